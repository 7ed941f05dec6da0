/*
 * Maps a layout whose root LinearLayout holds a FrameLayout container and a BottomNavigationView
 * into MainBinding's view fields. No value is bound: the view model is the only variable accepted
 * and it is ignored, so each rebind just clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.viewmodel.MainViewModel;

public class MainBinding2 extends MainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // container lands at index 1 and view_bottom at index 2 of the mapped array; index 0 holds
        // the root LinearLayout.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.view_bottom, 2);
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout linearLayout;

    public MainBinding2(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // 3 covers the root at index 0 plus the two ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed by position, so index 1 must be a FrameLayout and index 2 a
        // BottomNavigationView, or the cast throws while the binding is built.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (BottomNavigationView) bindings[2]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only id accepted, and it reports true even though setViewModel stores
        // nothing.
        if (5 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // nothing in this layout is bound to the view model
    }

    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing into them. The -1 from the field
            // initializer becomes 0x2, so hasPendingBindings() is already true when requestRebind()
            // is reached.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, and afterwards hasPendingBindings() returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
