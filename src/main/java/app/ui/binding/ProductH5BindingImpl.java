/*
 * Binds this layout without any data. One walk of the view tree finds the root, imageView and
 * frameLayout; setVariable takes only the viewModel id and discards the value; executeBindings
 * just resets the dirty mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrivio.cash.bl.R;

public class ProductH5BindingImpl extends ProductH5BindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids and their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * mapBindings fills the array by the indexes in sViewsWithIds, with the root at 0. The second
     * constructor casts index 2 to FrameLayout and index 1 to ImageView, so the two must change
     * together.
     */
    public ProductH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ProductH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0 here and false from onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is no longer needed after mapping, so it is cleared.
        this.rootLayout.setTag(null);
        // Ties this binding to root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks 0x2 and requests a rebind; until executeBindings runs, hasPendingBindings answers
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; nothing is bound from variables.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 (viewModel) is accepted.
        if (5 == variableId) {
            // Anything other than a ProductH5ViewModel or null throws ClassCastException at this
            // cast; an accepted value is not kept.
            setViewModel((com.ixrivio.cash.bl.viewmodel.ProductH5ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrivio.cash.bl.viewmodel.ProductH5ViewModel ViewModel) {
        // the view model is not bound in this layout
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the mask under the same lock that invalidateAll uses keeps hasPendingBindings
        // consistent; no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
