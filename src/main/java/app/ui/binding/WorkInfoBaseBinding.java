/*
 * Abstract base holding a RecyclerView and a SuperTextView, plus the WkInfoAdapter and
 * LinearLayoutManager meant for the RecyclerView. Subclasses implement the two setters, which
 * decide when the stored values reach the list. Writing the public fields directly marks no rebind
 * in WorkInfoBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.adapter.WkInfoAdapter;

public abstract class WorkInfoBaseBinding extends ViewDataBinding {
    public WkInfoAdapter mAdapter;
    public LinearLayoutManager mLayoutManagers;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperTextView superTextView;

     public WorkInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SuperTextView superTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.superTextView = superTextView;
    }

    public abstract void setAdapter(@Nullable WkInfoAdapter Adapter);
    public abstract void setLayoutManager(@Nullable LinearLayoutManager LayoutManager);
}
