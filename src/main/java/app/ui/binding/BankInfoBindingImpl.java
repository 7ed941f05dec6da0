/*
 * Concrete binding for the bank details layout. Construction gathers the root, recyclerView,
 * footer and submit button into one array and marks everything dirty. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the object lock and pushes only the changed values into recyclerView. A view model is
 * accepted through setVariable, but no value is kept and no observable field is watched.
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

public class BankInfoBindingImpl extends BankInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids and their binding indexes
        sViewsWithIds = new SparseIntArray();
        // recyclerView takes index 1 through its binding tag. These ids give 2, read as
        // footerText, and 3, read as submitButton.
        sViewsWithIds.put(R.id.bankFooter, 2);
        sViewsWithIds.put(R.id.bankSubmit, 3);
    }
    // views
    @NonNull
    public final NestedScrollView rootLayout;

    public BankInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root, recyclerView, the footer and the submit button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BankInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Binding tags are only needed while mapBindings walks the view tree, so the root's and
        // recyclerView's tags are cleared once both views sit in the array.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with the single invalidate bit, so the first
        // executeBindings applies both the adapter and the layout manager even while they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone matches both masks in executeBindings,
                // since 0x8 & 0x9 and 0x8 & 0xa are both non-zero, so every binding is redone.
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
        // Ids 1, 3 and 5 are the adapter, layout manager and view model, and any other id returns
        // false. A non-null value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAdapter((com.ixrivio.cash.bl.adapter.BakInfoAdapter) variable);
        }
        else if (3 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.ixrivio.cash.bl.viewmodel.BankInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ixrivio.cash.bl.adapter.BakInfoAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Only bit 0x1 is set. The next executeBindings matches the adapter mask 0x9 but not
            // the layout mask 0xa, so the layout manager is left alone.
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
    public void setViewModel(@Nullable com.ixrivio.cash.bl.viewmodel.BankInfoViewModel ViewModel) {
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
            // The snapshot and reset happen in one locked step. A setter that runs during the
            // rebind sets fresh bits that survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrivio.cash.bl.adapter.BakInfoAdapter adapter = mAdapter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
        // Example: after only setLayoutManager the flags are 0x2. 0x2 & 0x9 = 0, so the adapter
        // call is skipped, and 0x2 & 0xa = 0x2, so the layout manager is applied.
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
