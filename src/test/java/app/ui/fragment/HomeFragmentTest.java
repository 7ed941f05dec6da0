/*
 * Drives the home tab end to end against the test backend: the welcome screen caches the app
 * config, the main screen opens, and the home list fills with seven cards. It checks each card's
 * view type and texts, then taps rows. Text cards open nothing, the banner and button rows open
 * their links, and a web card opens H5Activity. A pay card that needs verification shows the
 * verify alert once, reports the tap, and opens its link when the report is answered. verifyAlert
 * finds that alert among all the dialogs shown.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.view.activity.AuditStepsActivity;
import com.ixrivio.cash.bl.view.activity.H5Activity;
import com.ixrivio.cash.bl.view.activity.MainActivity;
import com.ixrivio.cash.bl.view.activity.PayOptionalActivity;
import com.ixrivio.cash.bl.view.activity.ProductAllActivity;
import com.ixrivio.cash.bl.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HomeFragmentTest extends AppTestCase {

    @Test
    public void cardsShowInTheirRowsAndProductCardsOpenTheirLinkOrTheVerifyAlert() {
        // Signing in first makes the links below open their screens instead of sign-in.
        signIn("9876543210");
        launch(WelcomeActivity.class); // caches the app config, verify alert included
        // The test waits for the welcome screen to start the next screen, so the config it cached
        // is in place when MainActivity opens.
        waitUntil("the main screen to open", () -> peekStarted() != null);
        MainActivity main = follow(MainActivity.class);
        // Tab 0 is the home tab, and its binding holds the card list.
        RecyclerView list = ((HomeFragment) main.tabFragments.get(0)).binding.recyclerView;
        waitUntil("the home cards", () -> list.getAdapter().getItemCount() == 7);
        // idle lets the pending layout run so every position has a view holder;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        idle();

        // title_new, title, main, product, product, button, an unknown key
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            types.add(list.findViewHolderForAdapterPosition(i).getItemViewType());
        }
        // The numbers follow the row order listed above; the unknown key gets type 0, and its row
        // shows no text.
        assertEquals(Arrays.asList(5, 1, 2, 4, 4, 6, 0), types);
        assertEquals(Arrays.asList("Instant loans", "Up to 8000 in minutes"), rowTexts(list, 0));
        assertEquals(Collections.singletonList("Three steps to your first loan"), rowTexts(list, 1));
        assertNotNull(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView));
        assertEquals(Arrays.asList("Quick Cash", "5000", "30 days", "APPLY"), rowTexts(list, 3));
        assertEquals(Arrays.asList("Partner Loan", "3000", "7 days", "APPLY"), rowTexts(list, 4));
        assertEquals(Collections.singletonList("View more >>"), rowTexts(list, 5));
        assertEquals(Collections.emptyList(), rowTexts(list, 6));

        clickRow(list, 0); // a text card opens nothing
        assertNull(peekStarted());
        clickRow(list, 2); // the banner and the button row open their own links
        // nextStarted takes the started intent, so a later peekStarted sees only what the next
        // taps start.
        assertEquals(ProductAllActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickRow(list, 5);
        assertEquals(AuditStepsActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickRow(list, 4); // a web link, not a pay card
        Intent web = nextStarted();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        // The web card's URL travels in the uri extra.
        assertEquals(backend.baseUrl() + "page/partner-loan", web.getStringExtra("uri"));

        clickRow(list, 3); // is_verify and is_pay: the alert shows instead and the tap is reported
        Dialog alert = verifyAlert();
        assertEquals("Complete your verification to unlock your loan limit.",
                ((TextView) alert.findViewById(R.id.tvAlert)).getText().toString());
        assertEquals("Verify now", ((TextView) alert.findViewById(R.id.btnGreen)).getText().toString());
        // the report's answer opens the card's link (submitSuccessLiveData)
        waitUntil("the tap to be reported", () -> peekStarted() != null);
        // The recorded clicks are read under the backend's lock, so they stay stable while they
        // are compared.
        synchronized (backend) {
            // Exactly one report, carrying the phone, the card's id and a position, all as
            // strings.
            assertEquals(Collections.singletonList(Map.of("phone", "9876543210", "id", "101", "poisition", "1")), backend.clicks);
        }
        assertEquals(PayOptionalActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The alert's button closes it and opens the same card link again.
        alert.findViewById(R.id.btnGreen).performClick();
        assertFalse(alert.isShowing());
        assertEquals(PayOptionalActivity.class.getName(), nextStarted().getComponent().getClassName());

        clickRow(list, 3); // the alert was shown once: now the link opens at once
        // verifyAlert still finds the first alert, so no new alert was shown.
        assertEquals(alert, verifyAlert());
        assertEquals(PayOptionalActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitUntil("the second report", () -> peekStarted() != null);
        synchronized (backend) {
            // The second tap is reported as well, so reporting does not depend on the alert.
            assertEquals(2, backend.clicks.size());
        }
    }

    /** The verify alert shown last (the report's loading dialog may show after it). */
    private static Dialog verifyAlert() {
        // Later matches overwrite earlier ones, so the last shown dialog that has tvAlert wins;
        // the result is null if none has it.
        Dialog alert = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tvAlert) != null) {
                alert = dialog;
            }
        }
        return alert;
    }

}
