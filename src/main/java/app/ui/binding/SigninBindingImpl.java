/*
 * Concrete binding for the sign-in layout. It locates the root and five views and hands them to
 * SigninBinding. A view model is accepted under id 5 but never applied. The dirty flags only
 * record that a rebind is pending, and executeBindings clears them without touching any view.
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

public class SigninBindingImpl extends SigninBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids and their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Ids give index 1 mobileInput, 2 otpInput, 3 sendOtpButton, 4 signinTitle and 5
        // signinButton. The constructor's casts depend on these numbers.
        sViewsWithIds.put(R.id.mobileInput, 1);
        sViewsWithIds.put(R.id.otpInput, 2);
        sViewsWithIds.put(R.id.sendOtpButton, 3);
        sViewsWithIds.put(R.id.signinTitle, 4);
        sViewsWithIds.put(R.id.signinButton, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public SigninBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SigninBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers: otpInput,
        // signinButton, signinTitle, sendOtpButton, mobileInput. That is why the indices read 2,
        // 5, 4, 3, 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag here. The other views are found by id, so only the
        // root's tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It keeps hasPendingBindings true until the next
                // executeBindings.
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
        // Id 5 goes to setViewModel and returns true, and every other id returns false.
        if (5 == variableId) {
            setViewModel((com.ixrivio.cash.bl.viewmodel.SigninViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrivio.cash.bl.viewmodel.SigninViewModel ViewModel) {
        // the view model is not bound in this layout
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression is bound, so there is nothing to apply beyond resetting the flags.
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
