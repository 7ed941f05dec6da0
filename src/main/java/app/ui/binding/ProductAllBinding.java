/*
 * Base binding for the full product list screen. It holds a back button image, a recyclerView and
 * a text view named emptyText, all final and set once by the subclass constructor. The adapter and
 * layout manager fields stay mutable; a subclass receives them through the two abstract setters
 * and applies them to recyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.adapter.ProductAllAdapter;

public abstract class ProductAllBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    /**
     * This field is public, so it can be written without the setter, but then no dirty bit or
     * rebind follows.
     */
    public ProductAllAdapter mAdapter;

    public LinearLayoutManager mLayoutManager;

    public ProductAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, RecyclerView recyclerView, TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setAdapter(ProductAllAdapter adapter);

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);
}
