package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.viewmodel.OpinionViewModel;

/**
 * Binds no variables. All views are only captured for use by callers.
 */
public class OpinionBinding extends OpinionBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These fill slots 1 to 4. The root LinearLayout is slot 0, so mapBindings is called with
        // 5.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.btnSubmit, 3);
        sViewsWithIds.put(R.id.tvSubmit, 4);
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout linearLayout;

    public OpinionBinding(@Nullable  a.k.f_2 bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OpinionBinding(a.k.f_2 bindingComponent, View root, Object[] bindings) {
        // The casts depend on these slots. btnBack (1) goes in as the ImageView, titleLayout (2)
        // as the TextView, btnSubmit (3) as the EditText and tvSubmit (4) as the SuperTextView.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (SuperTextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        v(root);
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted. The view model is dropped, so setting it never causes a rebind.
        if (5 == variableId) {
            setViewModel((OpinionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OpinionViewModel ViewModel) {
        // nothing in this layout is bound to the view model
    }

    public void markDirty() {
        synchronized(this) {
            // Overwrites the -1 from the field initializer with one pending bit, which g() clears.
            mDirtyFlags = 0x2L;
        }
        this.t();
    }

    @Override
    public boolean n() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
