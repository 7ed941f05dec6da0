/*
 * Drives the feedback screen: empty or whitespace-only text must only toast and start no request,
 * while real text is sent trimmed, with the signed-in phone, and closes the screen.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;


public class FeedbackTest extends AppTestCase {

    @Test
    public void blankFeedbackToastsAndSentFeedbackClosesTheScreen() {
        signIn("9876543210");
        openLink("bs_feed_back");
        FeedbackActivity screen = follow(FeedbackActivity.class);
        // In this layout the text field carries the id btnSubmit and the submit control tvSubmit,
        // so the two lookups pair them that way round.
        EditText text = screen.findViewById(R.id.btnSubmit);
        View submit = screen.findViewById(R.id.tvSubmit);

        int dialogs = ShadowDialog.getShownDialogs().size();
        for (String blank : new String[] {"", "   "}) {
            text.setText(blank);
            submit.performClick();
            assertEquals("Hello, please describe your question", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("no request was started", dialogs, ShadowDialog.getShownDialogs().size());

        text.setText("  The OTP came late  ");
        submit.performClick();
        waitUntil("the screen to close", screen::isFinishing);
        Map<String, String> sent = new LinkedHashMap<>();
        sent.put("phone", "9876543210");
        sent.put("content", "The OTP came late");
        // The backend appends to this list while answering on its server thread and holds its own
        // monitor, so the list is read under the same lock.
        synchronized (backend) {
            assertEquals(Collections.singletonList(sent), backend.feedback);
        }
    }
}
