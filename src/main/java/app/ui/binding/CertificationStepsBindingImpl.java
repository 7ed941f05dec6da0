/*
 * Concrete binding for the certification steps layout. It only locates views and carries no data
 * into them. Construction gathers eight slots, passes seven to the base fields and keeps the root.
 * Dirty flags exist only so that a pending rebind is visible, and executeBindings just clears
 * them.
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

public class CertificationStepsBindingImpl extends CertificationStepsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids and their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the array that mapBindings returns. The constructor's casts
        // read those same slots, so the two must change together. Slot 0 is the root.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.labelText, 2);
        sViewsWithIds.put(R.id.stepsProgress, 3);
        sViewsWithIds.put(R.id.stepOne, 4);
        sViewsWithIds.put(R.id.stepTwo, 5);
        sViewsWithIds.put(R.id.stepThree, 6);
        sViewsWithIds.put(R.id.stepsPager, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public CertificationStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CertificationStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base fields in argument order: 1 goes to logoImage (id backButton), 3 to
        // progressBar, 4 to 6 to the step labels, 2 to stepTitle (id labelText) and 7 to
        // viewPager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.ixrivio.cash.bl.custom.NoSlidingViewPager) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Only id 5 is known. Its value goes to setViewModel and the call returns true, while
        // every other id returns false.
        if (5 == variableId) {
            setViewModel((com.ixrivio.cash.bl.viewmodel.CertificationStepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrivio.cash.bl.viewmodel.CertificationStepsViewModel ViewModel) {
        // the view model is not bound in this layout
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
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
