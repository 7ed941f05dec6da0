/*
 * Concrete binding for the basic info layout. It collects the root, recyclerView and submit
 * button, then keeps an adapter and layout manager that it applies to recyclerView on rebind.
 * Setters store their value, set one dirty bit each and request a rebind. executeBindings reads
 * and clears the bits under the object lock and touches only what changed. The view model id is
 * accepted but nothing is kept from it, and no fields are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrivio.cash.bl.R;

public class BasicInfoBindingImpl extends BasicInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids and their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Only submitButton (index 2) is found by id. recyclerView takes index 1 through its binding
        // tag, and index 0 is the root.
        sViewsWithIds.put(R.id.basicSubmit, 2);
    }
    // views
    @NonNull
    public final NestedScrollView rootLayout;

    public BasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root, recyclerView and submitButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. bindings[1] becomes recyclerView and
        // bindings[2] the submit button.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[2]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Once mapBindings has filled the array, the binding tags that located the root and
        // recyclerView are no longer needed, so both are cleared.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Until this call the flags hold all ones from the field initializer. After it they hold
        // only 0x8, which both rebind masks match.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole value is replaced, not ORed. Any single-variable bits set earlier are
                // dropped, since 0x8 already covers both bindings.
                mDirtyFlags = 0x8L;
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
        // The variable ids map as 1 adapter, 3 layout manager and 5 view model. Unknown ids return
        // false, and a non-null value of the wrong type fails at the cast.
        if (1 == variableId) {
            setAdapter((com.ixrivio.cash.bl.adapter.BicInfoAdapter) variable);
        }
        else if (3 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.ixrivio.cash.bl.viewmodel.BasicInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ixrivio.cash.bl.adapter.BicInfoAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 is matched by mask 0x9 only, so a rebind caused by this setter leaves the
            // layout manager untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixrivio.cash.bl.viewmodel.BasicInfoViewModel ViewModel) {
        // the view model is not bound in this layout
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter call made
            // meanwhile is not lost but waits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrivio.cash.bl.adapter.BicInfoAdapter adapter = mAdapter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
        // Worked case: the flags are 0x3 after both setters. 0x3 & 0x9 = 0x1 and 0x3 & 0xa = 0x2,
        // so both calls run.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
