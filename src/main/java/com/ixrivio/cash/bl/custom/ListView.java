/*
 * Gives android.widget.ListView a huge AT_MOST height, which makes it measure every row and report
 * their total height. Inside a scrolling parent it therefore shows all its items and leaves
 * scrolling to the parent.
 */
package com.ixrivio.cash.bl.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ListView as tall as all its rows, for use inside a scrolling list.
 */
public class ListView extends android.widget.ListView {

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by 2 keeps the size within the bits a MeasureSpec holds for size, so the
        // AT_MOST mode survives; the width spec passes through as given.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
