/*
 * Makes a RecyclerView report the full height of its content: onMeasure swaps the height spec for
 * a very large AT_MOST one, so every item is measured and laid out. The list then does no
 * scrolling of its own and relies on its parent for it.
 */
package com.ixrivio.cash.bl.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView as tall as all its rows, for use inside a scrolling parent.
 */
public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 still fits in the size bits of a MeasureSpec; the width spec is
        // kept as the parent gave it.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
