/*
 * Maps the views of a LinearLayout-rooted layout into OpinionBaseBinding's fields and binds no
 * data. The view model is the only variable accepted, and it is ignored, so a rebind only clears
 * the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.viewmodel.OpinionViewModel;

public class OpinionBinding extends OpinionBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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

    public OpinionBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // 5 covers the root at index 0 plus the four ids listed above, at indexes 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OpinionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position: index 3 fills editText, 1 fills imageView, 4 fills
        // superTextView and 2 fills textView. A view of a different type throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (SuperTextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then stores this binding on
        // the root.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted, and it returns true although nothing is stored.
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

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 from the field initializer with one pending bit, which
            // executeBindings() clears.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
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
            // Clearing the flags is the whole pass, and afterwards hasPendingBindings() returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
