/*
 * Abstract base holding an ImageView, a RecyclerView and a TextView, plus the PayScoreAdapter and
 * LinearLayoutManager meant for that RecyclerView. Subclasses implement the two setters, which
 * control when the stored values are applied. Assigning the public fields directly marks no rebind
 * in PayScoreBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.adapter.PayScoreAdapter;

public abstract class PayScoreBaseBinding extends ViewDataBinding {
    public PayScoreAdapter mAdapter;
    public LinearLayoutManager mLayoutManagers;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

     /**
      * Views are assigned in parameter order, which PayScoreBinding fills by position.
      */
     public PayScoreBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public abstract void setAdapter(@Nullable PayScoreAdapter Adapter);
    public abstract void setLayoutManager(@Nullable LinearLayoutManager LayoutManager);
}
