/*
 * Binds a FrameLayout root whose RecyclerView receives a PayScoreAdapter and a
 * LinearLayoutManager, and maps a back ImageView and a title TextView into fields. Each setter
 * stores its value, ORs in its dirty bit and requests a rebind. executeBindings() copies and
 * clears the bits under the lock and applies only the values its masks select. The view model is
 * accepted and ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.adapter.PayScoreAdapter;
import com.ixrivio.cash.bl.viewmodel.PayScoreViewModel;

public class PayScoreBinding extends PayScoreBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // btnBack lands at index 2 and titleLayout at index 3; index 0 holds the root and index 1
        // the RecyclerView.
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
    }
    // dirty bits: 0x1 adapter, 0x2 layout manager, 0x8 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout frameLayout;

    public PayScoreBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // 4 is one above the highest index used, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PayScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, index 2 fills imageView, index 1 fills recyclerView and index 3 fills
        // textView. A type mismatch throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Clears the tags on the root and the RecyclerView once both are mapped.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 3 match the ids the setters pass to notifyPropertyChanged. A wrong type throws
        // at the cast, while null passes and clears the value.
        if (1 == variableId) {
            setAdapter((PayScoreAdapter) variable);
        }
        else if (3 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else if (5 == variableId) {
            setViewModel((PayScoreViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable is not in this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayScoreViewModel ViewModel) {
        // nothing in this layout is bound to the view model
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 makes the first executeBindings() set both values, using null for any whose
            // setter was never called.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setAdapter(@Nullable PayScoreAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        // Stored in mLayoutManagers, the field executeBindings() reads. It is written outside the
        // lock, so a pass sees the value present when it runs.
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
            // Copying and clearing in one locked step keeps a bit set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value fields.
        PayScoreAdapter adapter = this.mAdapter;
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
