/*
 * Abstract base holding the RecyclerView of a list layout, together with the MeAdapter and
 * LinearLayoutManager meant for it. Subclasses implement the two setters, which decide when the
 * stored values reach the RecyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.adapter.MeAdapter;

public abstract class MeBaseBinding extends ViewDataBinding {
    public MeAdapter mAdapter;
    /**
     * Writing this public field directly marks nothing dirty in MeBinding; setLayoutManager is the
     * path that gets it applied.
     */
    public LinearLayoutManager mLayoutManagers;
    @NonNull
    public final RecyclerView recyclerView;

     public MeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable MeAdapter Adapter);
    public abstract void setLayoutManager(@Nullable LinearLayoutManager LayoutManager);
}
