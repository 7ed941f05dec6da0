/*
 * Concrete binding for a RelativeLayout with two SuperTextView buttons and a title, filled into
 * the fields of TwoSuperTextBinding. It binds no variables: setVariable stores nothing, and the
 * single dirty bit only marks the first pass as pending until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrivio.cash.bl.R;

public class RelativeSuperTextBinding extends TwoSuperTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids and their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is tipRightButton, 2 tipLeftButton and 3 titleText. Slot 0 is the root, making
        // four in all.
        sViewsWithIds.put(R.id.tipRightButton, 1);
        sViewsWithIds.put(R.id.tipLeftButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public RelativeSuperTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RelativeSuperTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is left, right, title. So slot 2 (tipLeftButton) becomes leftButton and
        // slot 1 (tipRightButton) becomes rightButton.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one flag, 0x1 is itself the invalidate bit.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the rebind only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
