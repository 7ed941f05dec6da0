/*
 * Concrete binding for the full product list layout. Construction maps four slots into the back
 * button, recyclerView and text view, then marks everything dirty. Each setter stores a value,
 * sets its own bit and requests a rebind. executeBindings snapshots and clears the bits under the
 * object lock and updates recyclerView only for the bits that are set. A view model is accepted
 * through setVariable but not kept, and no observable fields are watched.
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

public class ProductAllBindingImpl extends ProductAllBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids and their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root and 1 is recyclerView. recyclerView has no id entry and is found by
        // its binding tag, which the constructor clears afterwards. Ids map to 2 (backButton) and
        // 3 (emptyText).
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.labelText, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ProductAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProductAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The casts read the slots set up above, so the
        // view with id labelText becomes emptyText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x8, the bit both rebind masks include.
        // The first rebind therefore sets the adapter and layout manager even if neither setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The ids map as 1 adapter, 3 layout manager and 5 view model of type AllProductViewModel.
        // Unrecognised ids return false, and a wrong non-null type throws at the cast.
        if (1 == variableId) {
            setAdapter((com.ixrivio.cash.bl.adapter.ProductAllAdapter) variable);
        }
        else if (3 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.ixrivio.cash.bl.viewmodel.AllProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ixrivio.cash.bl.adapter.ProductAllAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 is covered by mask 0x9 but not by 0xa, so this setter alone never resets the
            // layout manager.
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
    public void setViewModel(@Nullable com.ixrivio.cash.bl.viewmodel.AllProductViewModel ViewModel) {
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
            // The flags are read and reset under the same lock. A setter called during this rebind
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrivio.cash.bl.adapter.ProductAllAdapter adapter = mAdapter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
        // Example: the flags are 0xa after invalidateAll and then setLayoutManager. 0xa & 0x9 =
        // 0x8 sets the adapter, and 0xa & 0xa = 0xa sets the layout manager.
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
