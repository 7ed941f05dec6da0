/*
 * Turns off paging by touch: both touch hooks answer false, so the pager never takes a gesture
 * from its pages and never handles one itself. Touches still reach the page's children, and only
 * code switches pages.
 */
package com.ixrivio.cash.bl.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes; only setCurrentItem changes the page.
 */
public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means no drag ever starts, and the event goes back up to the parent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets the current page's views receive every touch.
        return false;
    }
}
