package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.adapter.BicInfoAdapter;

/**
 * Holds a recyclerView and a submit button, plus the adapter and layout manager that the subclass
 * applies to recyclerView when it rebinds.
 */
public abstract class BasicInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperTextView submitButton;

    /**
     * Stays null until setAdapter runs, and reaches recyclerView only on the next rebind.
     */
    public BicInfoAdapter mAdapter;

    public LinearLayoutManager mLayoutManager;

    public BasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SuperTextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
    }

    public abstract void setAdapter(BicInfoAdapter adapter);

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);
}
