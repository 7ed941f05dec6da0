/*
 * Checks both exits of AuditWaitActivity, opened from MainActivity by its link: the button and the
 * back key each start MainActivity and finish the waiting screen.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;

import org.junit.Test;

import app.common.AppHelper;

public class AuditWaitTest extends AppTestCase {

    @Test
    public void theButtonAndBackOpenTheMainScreen() {
        signIn("9876543210");
        MainActivity main = launch(MainActivity.class);
        // The link queues AuditWaitActivity, and follow launches it from that intent.
        AppHelper.openLink(main, "bs_pay_wating");
        AuditWaitActivity wait = follow(AuditWaitActivity.class);
        assertTrue(texts(wait.getWindow().getDecorView()).contains("Back to home"));
        wait.findViewById(R.id.superTextView).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(wait.isFinishing());

        // The first waiting screen is finishing, so a second one is opened from the same main
        // activity to test the back key.
        AppHelper.openLink(main, "bs_pay_wating");
        AuditWaitActivity again = follow(AuditWaitActivity.class);
        // Only ACTION_DOWN is sent; that alone starts MainActivity and finishes the screen.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
