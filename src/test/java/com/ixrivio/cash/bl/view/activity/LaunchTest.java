package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrivio.cash.bl.AppTestCase;

import org.junit.Test;

public class LaunchTest extends AppTestCase {

    @Test
    public void firstStartWithoutTokenReportsActivationAndOpensSignIn() {
        launch(WelcomeActivity.class);
        waitUntil("sign-in to open", () -> peekStarted() != null);
        PhoneAndCodeActivity signIn = follow(PhoneAndCodeActivity.class);
        waitUntil("activation", () -> backend.activations.size() == 1);
        assertEquals("1", prefs().getString("app_upload"));
        assertEquals("PayC", prefs().getString("pay_channel"));
        assertTrue(prefs().getBoolean("status"));
        assertTrue(texts(signIn.getWindow().getDecorView()).contains("Get OTP"));
    }

    @Test
    public void storedTokenOpensTheMainScreenWithTheHomeCards() {
        signIn("9876543210");
        launch(WelcomeActivity.class);
        waitUntil("the main screen to open", () -> peekStarted() != null);
        MainActivity main = follow(MainActivity.class);
        waitUntil("the home cards", () -> texts(main.getWindow().getDecorView()).contains("Quick Cash"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Instant loans"));
        assertEquals(1, backend.activations.size());
    }
}
