/*
 * Base binding with an image view and a recyclerView, each final and set once by the subclass
 * constructor, plus a public adapter and layout manager. The two abstract setters are how a
 * subclass receives those values. The fields themselves are public and can also be written without
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.adapter.ProductAdapter;

public abstract class ProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    public ProductAdapter mAdapter;

    public LinearLayoutManager mLayoutManager;

    public ProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(ProductAdapter adapter);

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);
}
