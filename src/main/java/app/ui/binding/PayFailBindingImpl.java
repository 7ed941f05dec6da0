/*
 * Keeps a dirty mask guarded by the object's lock. The adapter and layout manager setters store
 * into the inherited mAdapter and mLayoutManagers fields, set 0x1 or 0x2 and request a rebind;
 * executeBindings then snapshots and clears the mask before pushing only the marked values. The
 * constructor resolves all four views by id in one pass and starts with a full rebind.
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

/**
 * Binds activity_pay_tackle_f: its setters put the adapter and layout manager onto
 * parentRecyclerView at the next rebind.
 */
public class PayFailBindingImpl extends PayFailBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids and their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.parentRecyclerView, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All three views are found by id, so none carries a binding tag, and only the root's tag is
     * cleared below.
     */
    public PayFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PayFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ixrivio.cash.bl.custom.ParentRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on root so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // The rebind this schedules sets both values on parentRecyclerView even if neither setter
        // was called, passing null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks in executeBindings, so this reapplies both the adapter and
                // the layout manager.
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
        // Ids 1, 3 and 5 are adapter, layoutManager and viewModel. Any other id returns false.
        if (1 == variableId) {
            // A value that is not a PayFailAdapter throws ClassCastException here; null passes the
            // cast.
            setAdapter((com.ixrivio.cash.bl.adapter.PayFailAdapter) variable);
        }
        else if (3 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.ixrivio.cash.bl.viewmodel.PayTackleFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.ixrivio.cash.bl.adapter.PayFailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) reaches listeners registered on this binding, and rebind
        // requests coalesce: two setter calls before the next frame leave 0x3 and cause one pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
        // Stored in mLayoutManagers, the field that executeBindings reads; flag 0x2 selects the
        // 0xa branch.
        this.mLayoutManagers = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixrivio.cash.bl.viewmodel.PayTackleFViewModel ViewModel) {
        // the view model is not bound in this layout
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets in one locked step: a setter that runs during the pass adds its bit
        // to the fresh mask and is applied the next time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrivio.cash.bl.adapter.PayFailAdapter adapter = mAdapter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManagers;
        // 0x9 = adapter 0x1 | full rebind 0x8, and 0xa = layoutManager 0x2 | 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            // Each value is set only when its own bit or 0x8 is present; for example, a mask of
            // 0x2 touches only the layout manager.
            this.parentRecyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.parentRecyclerView.setLayoutManager(layoutManager);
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
