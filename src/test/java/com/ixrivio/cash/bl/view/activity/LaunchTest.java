/*
 * Follows cold starts through WelcomeActivity. The first start reports activation, stores the app
 * config in preferences and routes to sign-in. A second start must not report activation again. A
 * stored token routes to the main screen with its home cards loaded.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrivio.cash.bl.AppTestCase;

import org.junit.Test;

public class LaunchTest extends AppTestCase {

    @Test
    public void firstStartReportsActivationOnceCachesTheConfigAndOpensSignIn() {
        launch(WelcomeActivity.class);
        waitUntil("sign-in to open", () -> peekStarted() != null);
        PhoneAndCodeActivity signIn = follow(PhoneAndCodeActivity.class);
        // Activation runs in the background, so the test waits for the stored app_upload flag
        // before reading what the backend received.
        waitUntil("activation", () -> "1".equals(prefs().getString("app_upload")));
        assertEquals("googleplay", backend.activations.get(0).get("app_market"));
        assertEquals("PayC", prefs().getString("pay_channel"));
        assertTrue(prefs().getBoolean("status"));
        assertEquals("Complete your verification to unlock your loan limit.", prefs().getString("text"));
        assertEquals("Verify now", prefs().getString("btn_text"));
        assertEquals("mailto:service@example.com", prefs().getString("app_config_service"));
        assertEquals(backend.baseUrl() + "page/loan-terms", prefs().getString("app_config_agree_url"));
        assertEquals("By signing in you agree to the Loan Terms and the Privacy Policy.", prefs().getString("app_config_agree_content"));
        assertEquals(30, prefs().getInt("pay_waiting_time"));
        assertTrue(texts(signIn.getWindow().getDecorView()).contains("Get OTP"));

        // A second WelcomeActivity start in the same test exercises the once-only activation
        // report checked below.
        launch(WelcomeActivity.class);
        waitUntil("the second start to route", () -> peekStarted() != null);
        follow(PhoneAndCodeActivity.class);
        assertEquals(1, backend.activations.size());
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
