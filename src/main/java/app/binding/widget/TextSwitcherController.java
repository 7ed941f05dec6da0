/*
 * Rotates a list of HTML-formatted lines through a SwitcherView, one every 3.2 seconds. setItems
 * or replaceItems copies the lines and calls startSwitching, which clears any pending message,
 * resets index to 0 and posts message 0; handleMessage fills the switcher's next view with the
 * line at index, shows it, advances index with wrap-around and posts the next message. The
 * switcher stays invisible from construction until the first line is shown. Any exception in a
 * step restarts the cycle from the first line.
 */
package app.binding.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.custom.SwitcherView;

import java.util.ArrayList;
import java.util.List;

public class TextSwitcherController {
    public SwitcherView switcher;
    public volatile int index;

    public ArrayList<String> items = new ArrayList<>();

    public TextSwitcherController(View rootView) {
        switcher = rootView.findViewById(R.id.messageSwitcher);
        switcher.setVisibility(View.INVISIBLE);
    }

    public final void replaceItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        startSwitching();
    }

    public void setItems(List<String> items) {
        stopSwitching();
        replaceItems(items);
    }

    public final void setItemText(View view, String text) {
        if (view.getContext() == null) return;
        TextView itemText = view.findViewById(R.id.labelText);
        if (!TextUtils.isEmpty(text)) {
            // The text is parsed as HTML. Empty text blanks the reused view's earlier line.
            itemText.setText(Html.fromHtml(text));
        } else {
            itemText.setText("");
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 0) {
                    // With no items the handler still reschedules itself, so the loop keeps
                    // running every 3200 ms until stopSwitching removes the message.
                    if (items != null && items.size() > 0) {
                        switcher.prepareNextView();
                        String resp = items.get(index);
                        if (TextUtils.isEmpty(resp))
                            resp = "";

                        View nextView = switcher.getNextView();
                        switcher.setVisibility(View.VISIBLE);

                        setItemText(nextView, resp);
                        switcher.showNext();

                        // Example with three items: index goes 0, 1, 2, then back to 0 after the
                        // third line is shown.
                        if (index >= items.size() - 1) {
                            index = 0;
                        } else {
                            index++;
                        }
                    }
                    switchHandler.sendEmptyMessageDelayed(0, 3200);
                }
            } catch (Exception e) {
                index = 0;
                startSwitching();
            }
        }
    };

    public void startSwitching() {
        try {
            if (switchHandler != null) {
                switchHandler.removeMessages(0);
                index = 0;
                switchHandler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Removes the pending message and resets index, so no new line appears until startSwitching
     * runs again; the switcher keeps showing its last line.
     */
    public void stopSwitching() {
        try {
            if (switchHandler != null) {
                switchHandler.removeMessages(0);
                index = 0;
            }
        } catch (Exception e) {
            // Ignored
        }
    }
}
