/*
 * Base class for every app test here. Each test gets a fresh BackendServer and cleared
 * preferences, and teardown closes every activity the test launched. Tests set up server-side
 * state through post and the sign-in, form and payment helpers, which speak HTTP as another client
 * would, then drive the UI with launch and follow. Because the app's network calls run on other
 * threads, UI checks go through waitUntil, which alternates advancing the main looper with real
 * sleeps. The view helpers read only visible TextViews, so hidden rows never count.
 */
package com.ixrivio.cash.bl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrivio.cash.bl.view.activity.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.AppHelper;
import standin.BackendServer;

/**
 * Runs the app under Robolectric against a stand-in backend on a free loopback port: the real
 * Application from the manifest, real activities, real network calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The three verification forms as the app's forms send them. */
    public static final String BASIC_FORM = "full_name=Asha Rao&email=a@b.in&contact_phone=9123456780"
            + "&birthday=1990-05-17&gender=2&education=2&marital=1";
    public static final String WORK_FORM = "id=12&work_phone=9876543210&entry_date=2020-01-02&income=1&job_type=self";
    public static final String BANK_FORM = "id=7&account_name=Asha Rao&account_number=123456789&ifsc=SBIN0000001";

    /**
     * Replaced in startBackend for each test; tests lock on it when reading the lists and maps its
     * request threads fill.
     */
    public BackendServer backend;
    /**
     * Every launched activity is recorded here so stopBackend can take each one through pause,
     * stop and destroy.
     */
    public final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() {
        // Port 0 lets the server pick a free port; baseUrl carries that port, so it can only be
        // read after start.
        backend = BackendServer.start(0);
        // Set before any activity is launched in the test; each test overwrites it with its own
        // server's URL.
        System.setProperty("api.base.url", backend.baseUrl());
        // Wiping this preference file means no token survives from an earlier test, so each test
        // starts signed out unless it calls signIn.
        prefs().clear(true);
    }

    @After
    public void stopBackend() {
        // Each recorded activity is paused, stopped and destroyed, in launch order, before the
        // backend shuts down.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        ActivityUtils.finishAllActivities();
        backend.stop();
    }

    public static SPUtils prefs() {
        return SPUtils.getInstance("_preferences");
    }

    /** Signs in through the backend's own OTP flow and stores the token as the app does. */
    public String signIn(String phone) {
        post("/user/protected-send-message", null, "phone=" + phone);
        // The OTP comes from the backend's record for this phone, which exists only after the send
        // call, so the order of the two posts matters.
        JsonObject answer = post("/user/login", null, "phone=" + phone + "&message_code=" + backend.lastOtp(phone));
        String token = answer.getAsJsonObject("result").get("token").getAsString();
        // Stored under the key that MeTabTest later reads and removes, so screens launched
        // afterwards find the user signed in.
        prefs().put("token", token);
        return token;
    }

    public void saveTheThreeForms(String token) {
        post("/credit/submit-info", token, BASIC_FORM);
        post("/user/save-employment-info", token, WORK_FORM);
        post("/user/save-card-info", token, BANK_FORM);
    }

    /** Creates an order and confirms its payment, as checkout and the app would: the user is paid. */
    public void payAnOrder(String token) {
        // The confirm call needs the order id from the create call's result; together the two
        // calls mark the user as paid.
        String orderId = post("/pay/create-order", token, "amount=149&paytype=epay")
                .getAsJsonObject("result").get("orderId").getAsString();
        post("/pay/pay-confirm", token, "orderId=" + orderId + "&razorpay_payment_id=pay_1");
    }

    /** Opens a link from the main screen, as a tap there would. */
    public void openLink(String link) {
        // A MainActivity is launched first because openLink needs a host activity; the activity it
        // starts stays queued for follow or nextStarted.
        AppHelper.openLink(launch(MainActivity.class), link);
    }

    /** A form POST to the backend as another client would send it; answers the envelope. */
    public JsonObject post(String path, String token, String form) {
        try {
            // baseUrl ends with a slash (pages are built as baseUrl plus a relative path), so the
            // leading slash of path is dropped: "/user/login" becomes baseUrl + "user/login".
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path.substring(1)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                // Authenticated endpoints get the token as a plain request header named token; the
                // sign-in calls pass null and send none.
                connection.setRequestProperty("token", token);
            }
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Any IO failure, including an error status surfacing from getInputStream, is
                // rethrown unchecked so callers need no throws clause.
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible; the
        // controller is kept for teardown, and the main looper is flushed so posted work has run
        // before the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the activity that the app started last, as Android would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Class<T> type) {
        // nextStarted consumes the intent, so a second follow sees the next one; launching with
        // that same intent carries its extras into the new activity.
        Intent intent = nextStarted();
        // A null intent short-circuits before getComponent, so the failure message reports null
        // instead of throwing.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return launch(type, intent);
    }

    public Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Unlike nextStarted, this leaves the intent queued, so it can be polled inside waitUntil and
     * then taken.
     */
    public Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the network threads and the main looper run until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is in wall-clock time: ten seconds of real waiting, however far the
        // looper's virtual clock moves.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first advances the main looper 20 ms so posted and delayed callbacks run,
            // then checks; a condition that is already true still costs one advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The real sleep lets the app's network threads and the backend answer between
                // rounds; advancing the looper alone would never bring in their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible TextView under root that shows exactly text. */
    public static TextView findText(View root, String text) {
        // A hidden or gone view hides its whole subtree, matching what a user can see.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first in child order and the first match wins, so among
                // duplicate texts the one laid out earliest is returned.
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of a list at an adapter position, as a finger would. */
    public static void clickRow(RecyclerView list, int position) {
        // Throws if the row is not laid out, since findViewHolderForAdapterPosition then returns
        // null; the idle runs the click's posted work.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The texts of a list's row at an adapter position. */
    public static List<String> rowTexts(RecyclerView list, int position) {
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The dialog shown last, of any kind. */
    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped so blank fields add no empty entries to the lists the tests
        // compare.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
