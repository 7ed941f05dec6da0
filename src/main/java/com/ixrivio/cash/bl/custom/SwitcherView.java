/*
 * Switches between the two children placed in the layout, with no view factory. getNextView picks
 * the hidden child by the displayed index, and prepareNextView makes that child visible. A caller
 * can therefore fill the incoming child while the other one is still on screen.
 */
package com.ixrivio.cash.bl.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

/**
 * A ViewSwitcher over the two children its layout declares; no factory is needed.
 */
public class SwitcherView extends ViewSwitcher {

    public SwitcherView(Context context) {
        super(context);
    }

    public SwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the child that showNext brings in visible, so it can be filled before it shows.
     */
    public void prepareNextView() {
        getNextView().setVisibility(VISIBLE);
    }

    /**
     * The child that is not shown, found through getDisplayedChild (Robolectric's host tracks the
     * shown child there and not in the field ViewSwitcher reads).
     */
    @Override
    public View getNextView() {
        // Index 0 shown gives child 1, and any other index gives child 0, so exactly two children
        // are expected.
        return getChildAt(getDisplayedChild() == 0 ? 1 : 0);
    }
}
