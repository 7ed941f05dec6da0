/*
 * Binds a layout whose root FrameLayout holds a RecyclerView, and pushes an adapter and a
 * LinearLayoutManager into that RecyclerView. Each setter stores its value in a field inherited
 * from ProductBinding, ORs in its own dirty bit and requests a rebind. executeBindings() later
 * copies and clears the bits under the object lock and applies only the values whose bit, or the
 * full-rebind bit, is set. The view model is accepted but changes nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.ProductAdapter;
import com.ixrivio.cash.bl.viewmodel.LoanListViewModel;

public class LoanListBinding extends ProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id refresh lands at index 2 of the mapped array; index 0 holds the root
        // and index 1 the RecyclerView.
        sViewsWithIds.put(R.id.refresh, 2);
    }
    // dirty bits: 0x1 adapter, 0x2 layout manager, 0x8 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout frameLayout;

    public LoanListBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // 3 is the size of the mapped array and must stay one above the highest index read below,
        // which is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LoanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are chosen by array index and passed by position, so a view whose type does not
        // match its cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the tags on the root and the RecyclerView once both have been mapped into fields.
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, so the first pass finds recyclerView set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 3 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast, while null passes it and clears the
        // stored value.
        if (1 == variableId) {
            setAdapter((ProductAdapter) variable);
        }
        else if (3 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((LoanListViewModel) variable);
        }
        else {
            // Unknown ids return false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoanListViewModel ViewModel) {
        // nothing in this layout is bound to the view model
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit 0x8. The first executeBindings() then applies both the
            // adapter and the layout manager even if neither setter ran, passing null for any that
            // is unset.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing is observed and no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setAdapter(@Nullable ProductAdapter Adapter) {
        // The field is written outside the lock, so a pass applies whatever value is stored when
        // it runs.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value fields.
        ProductAdapter adapter = this.mAdapter;
        LinearLayoutManager layoutManager = this.mLayoutManager;

        // executeInBindings.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter((adapter));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setLayoutManager((layoutManager));
        }
    }
}
