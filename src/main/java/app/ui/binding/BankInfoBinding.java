/*
 * Base binding for the bank details screen. A subclass sets the three view fields once through the
 * constructor. The adapter and layout manager stay mutable and reach the subclass through the two
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.adapter.BakInfoAdapter;

/**
 * Holds a recyclerView, a submit button and a footer, plus the adapter and layout manager that the
 * subclass applies to recyclerView on each rebind.
 */
public abstract class BankInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperTextView submitButton;
    @NonNull
    public final TextView footerText;

    /**
     * Public and not final. The subclass setters write it, and its rebind copies it into
     * recyclerView. Assigning it directly sets no dirty bit, so no rebind follows.
     */
    public BakInfoAdapter mAdapter;

    public LinearLayoutManager mLayoutManager;

    public BankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SuperTextView submitButton, TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.footerText = footerText;
    }

    public abstract void setAdapter(BakInfoAdapter adapter);

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);
}
