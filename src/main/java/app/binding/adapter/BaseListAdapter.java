/*
 * Base for list adapters that keep their rows in a public items list, report its size as the count
 * and use the row position as the item id; subclasses supply getView.
 */
package app.binding.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items = new ArrayList<>();

    public void replaceItems(List<T> items) {
        // An empty list leaves the current items and the view untouched.
        if (!items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null || position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int postion) {
        return postion;
    }
}
