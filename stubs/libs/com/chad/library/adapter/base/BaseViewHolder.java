// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder: caches child views and routes
// child clicks to the adapter's item-child click listener.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** A click on that child view goes to the adapter's child-click listener with the data position. */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                int position = dataPosition();
                if (adapter.onItemChildClickListener != null && position >= 0) {
                    adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }

    int dataPosition() {
        int position = getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - adapter.headerCount();
    }
}
