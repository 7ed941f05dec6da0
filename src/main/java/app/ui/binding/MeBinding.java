/*
 * Binds a FrameLayout root that holds one RecyclerView, applying a MeAdapter and a
 * LinearLayoutManager to it. Each setter stores its value in a MeBaseBinding field, ORs in its
 * dirty bit and requests a rebind. executeBindings() copies and clears the bits under the lock and
 * applies only what its masks select. The view model is accepted and ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.adapter.MeAdapter;
import com.ixrivio.cash.bl.viewmodel.MeViewModel;

public class MeBinding extends MeBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 adapter, 0x2 layout manager, 0x8 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout frameLayout;

    public MeBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView is taken from index 1 and passed by position; a view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Clears the tags on the root and the RecyclerView once both have been mapped into fields.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 3 match the ids the setters pass to notifyPropertyChanged. A wrongly typed
        // value throws at the cast, while null passes and clears the stored value.
        if (1 == variableId) {
            setAdapter((MeAdapter) variable);
        }
        else if (3 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((MeViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MeViewModel ViewModel) {
        // nothing in this layout is bound to the view model
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 makes the first executeBindings() set both the adapter and the layout manager,
            // using null for any whose setter was never called.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observed change can request a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setAdapter(@Nullable MeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        // Stored in mLayoutManagers, the same field executeBindings() reads; it is written outside
        // the lock, so a pass sees the latest value.
        this.mLayoutManagers = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a setter that runs mid-pass
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value fields.
        MeAdapter adapter = this.mAdapter;
        LinearLayoutManager layoutManager = this.mLayoutManagers;

        // executeInBindings.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter((adapter));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setLayoutManager((layoutManager));
        }
    }
}
