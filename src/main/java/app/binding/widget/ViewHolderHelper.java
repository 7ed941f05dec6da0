/*
 * Caches child views of one root by id so repeated lookups skip findViewById, and chains
 * click-listener setup through setOnClickListener returning this.
 */
package app.binding.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class ViewHolderHelper {
    public final View rootView;
    public final SparseArray<View> viewCache;

    public ViewHolderHelper(Context context, View rootView) {
        this.rootView = rootView;
        this.viewCache = new SparseArray<>();
    }

    public final <T extends View> T getView(int id) {
        View view = viewCache.get(id);
        // A missing id caches null, so the search repeats on every call, and setOnClickListener then
        // throws NullPointerException.
        if (view == null) {
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        // The cast is unchecked: a caller asking for the wrong view type gets ClassCastException
        // at its own assignment, not here.
        return (T) view;
    }

    public ViewHolderHelper setOnClickListener(int id, View.OnClickListener listener) {
        View v = getView(id);
        v.setOnClickListener(listener);
        return this;
    }
}
