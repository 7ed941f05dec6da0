/*
 * Abstract base holding an ImageView, a ParentRecyclerView and a TextView from the subclass
 * constructor, plus public adapter and layout-manager fields. It declares no setter or rebind
 * logic, so nothing in this class moves those two fields onto the list view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrivio.cash.bl.adapter.PayFailAdapter;
import com.ixrivio.cash.bl.custom.ParentRecyclerView;

public abstract class PayFailBaseBinding extends ViewDataBinding {
    public PayFailAdapter mAdapter;
    public LinearLayoutManager mLayoutManagers;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ParentRecyclerView parentRecyclerView;
    @NonNull
    public final TextView textView;

     public PayFailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , ParentRecyclerView parentRecyclerView
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.parentRecyclerView = parentRecyclerView;
        this.textView = textView;
    }
}
