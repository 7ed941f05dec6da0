/*
 * Walks the OTP sign-in screen. A short number only toasts. A valid one disables Get OTP behind a
 * countdown and has the backend send a code. A missing or wrong code keeps the user out. The right
 * one stores a token the backend accepts and opens the main screen. Back also leads to the main
 * screen.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    @Test
    public void otpSignInStoresTheTokenAndOpensTheMainScreen() {
        PhoneAndCodeActivity screen = launch(PhoneAndCodeActivity.class);
        EditText mobile = screen.findViewById(R.id.mobileInput);
        EditText otp = screen.findViewById(R.id.otpInput);
        TextView sendOtp = screen.findViewById(R.id.sendOtpButton);
        TextView signIn = screen.findViewById(R.id.signinButton);

        // Five digits fail the app's own check, so nothing is sent and the button keeps its label
        // and stays enabled.
        mobile.setText("98765");
        sendOtp.performClick();
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(sendOtp.isEnabled());
        assertEquals("Get OTP", sendOtp.getText().toString());

        mobile.setText("9876543210");
        sendOtp.performClick();
        assertFalse(sendOtp.isEnabled());
        waitUntil("the countdown", () -> "59 s".equals(sendOtp.getText().toString()));
        // The backend logs each OTP as a line ending in the six-digit code, and lastOtp reads the
        // latest one for this phone.
        waitUntil("the OTP", () -> backend.lastOtp("9876543210") != null);

        signIn.performClick();
        assertEquals("Please enter your mobile number or OTP", ShadowToast.getTextOfLatestToast());

        otp.setText("12345");
        signIn.performClick();
        waitUntil("the error", () -> "Loading failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("", prefs().getString("token"));

        otp.setText(backend.lastOtp("9876543210"));
        signIn.performClick();
        waitUntil("the main screen", () -> peekStarted() != null);
        follow(MainActivity.class);
        assertTrue(screen.isFinishing());
        // The stored token must be one the backend accepts: a protected call made with it answers
        // code 0.
        assertEquals(0, post("/user/user-center", prefs().getString("token"), "").get("code").getAsInt());
    }

    @Test
    public void aRefusedOtpRequestSaysSo() {
        PhoneAndCodeActivity screen = launch(PhoneAndCodeActivity.class);
        ((EditText) screen.findViewById(R.id.mobileInput)).setText("98765 4321");
        screen.findViewById(R.id.sendOtpButton).performClick();
        waitUntil("the refusal", () -> "Loading failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backOpensTheMainScreen() {
        PhoneAndCodeActivity screen = launch(PhoneAndCodeActivity.class);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        follow(MainActivity.class);
        assertTrue(screen.isFinishing());
    }
}
