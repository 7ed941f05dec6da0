/*
 * View references are fixed once at construction. The adapter and layout manager are replaced
 * through the abstract setters, which the subclass implements to mark them dirty and request a
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.adapter.CreditScoreAdapter;

/**
 * Holds the back button, the item list and the button of the credit score screen, plus the
 * adapter and layout manager that the subclass applies to recyclerView on rebind.
 */
public abstract class CreditScoreBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperTextView superTextView;

    /**
     * Written by setAdapter. Assigning it directly marks nothing dirty, so recyclerView keeps its
     * old adapter until invalidateAll or setAdapter sets the matching bit.
     */
    public CreditScoreAdapter mAdapter;

    public LinearLayoutManager mLayoutManager;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    public CreditScoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RecyclerView recyclerView, SuperTextView superTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.superTextView = superTextView;
    }

    public abstract void setAdapter(CreditScoreAdapter adapter);

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);
}
