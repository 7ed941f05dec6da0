/*
 * Built with an activity, but init must run before showContent, because it sets contentLayout to
 * the activity's android.R.id.content frame. showContent then empties that frame and adds the
 * given view as its only child.
 */
package lib.loan.core.mvvm.status;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps the view shown as an activity's content.
 */
public class StatusLayoutManager {
    public final Activity activity;
    public ViewGroup contentLayout;

    public StatusLayoutManager(Activity activity) {
        this.activity = activity;
    }

    public void init(Activity activity) {
        contentLayout = activity.findViewById(android.R.id.content);
    }

    /**
     * Shows v as the only content, taking it from any parent it has.
     */
    public void showContent(View v) {
        // A view can have only one parent, and addView throws if it has one, so the view is
        // detached first; this also holds when it already sits in this frame.
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        contentLayout.removeAllViews();
        contentLayout.addView(v);
    }
}
