/*
 * Covers the Me tab's menu list. Each test signs in through the backend, opens the tab with
 * openMeTab and reads the list's rendered texts or view types. Row taps are judged by the activity
 * or dialog they produce. A token removed after the tab has loaded switches the header and link
 * rows to the sign-in screen instead.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.view.activity.H5Activity;
import com.ixrivio.cash.bl.view.activity.MainActivity;
import com.ixrivio.cash.bl.view.activity.PhoneAndCodeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeTabTest extends AppTestCase {

    @Test
    public void menuShowsTheUserAndTheHeaderLogsOut() {
        signIn("9876543210");
        RecyclerView list = openMeTab();
        assertEquals(Arrays.asList("User 3210", "9876543210", "My verification", "3 steps", "Credit score",
                "Loan status", "Feedback", "Privacy policy", "Customer service: service@example.com"), texts(list));

        // Position 5 is the privacy row; it opens H5Activity with the backend's page URL in the
        // uri extra.
        clickRow(list, 5);
        Intent link = nextStarted();
        assertEquals(H5Activity.class.getName(), link.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "page/privacy", link.getStringExtra("uri"));

        clickRow(list, 0);
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Are you sure to logout?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The confirmed logout leaves the stored token empty, and the next started activity must
        // be the sign-in screen, which follow then launches.
        assertEquals("", prefs().getString("token"));
        follow(PhoneAndCodeActivity.class);
    }

    @Test
    public void eachMenuKeyGetsItsRowTypeAndAnUnknownKeyAGap() {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("key", "promo");
        unknown.addProperty("name", "Promo");
        // The extra entry is appended to the backend's catalogue before the app loads the menu, so
        // it reaches the list along with the other entries.
        backend.catalogue().getAsJsonArray("menu").add(unknown);
        signIn("9876543210");
        RecyclerView list = openMeTab();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // Eight types cover the header, the menu entries and the extra one; the extra entry's
        // type, the last, differs from all the others, and its name is never rendered.
        assertEquals(Arrays.asList(1, 2, 2, 2, 2, 2, 4, 0), types);
        assertEquals(-1, texts(list).indexOf("Promo"));
    }

    @Test
    public void withoutATokenTheHeaderAndTheLinkRowsOpenSignIn() {
        signIn("9876543210");
        RecyclerView list = openMeTab();
        // The token is dropped only after the menu has loaded, so the list is the signed-in one
        // while the taps see no token.
        prefs().remove("token");
        for (int row : new int[] {0, 4}) {
            clickRow(list, row);
            // follow consumes each started intent, so each row's tap is checked on its own.
            follow(PhoneAndCodeActivity.class);
        }
        // The header tap showed no logout confirmation.
        assertFalse(latestDialog() instanceof AlertDialog);
    }

    /** Opens the main screen and taps Me; answers the menu list once the backend's menu shows. */
    private RecyclerView openMeTab() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.nav_me).performClick();
        idle();
        // Index 2 of tabFragments is the Me tab; waiting on the privacy row's text ensures the
        // backend's menu has been bound, not just the tab opened.
        RecyclerView list = ((MeFragment) main.tabFragments.get(2)).binding.recyclerView;
        waitUntil("the menu", () -> texts(list).contains("Privacy policy"));
        return list;
    }
}
