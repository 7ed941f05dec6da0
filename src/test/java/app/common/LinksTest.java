/*
 * Tests AppHelper.openLink from the main screen. With a token, each known name opens its own
 * activity, a mailto link starts a SENDTO intent, and a full URL opens H5Activity with the URL in
 * the uri extra. Without a token every link, even "#", leads to PhoneAndCodeActivity. With a
 * token, "#" and unknown names start nothing, and bs_pay follows the stored pay_channel.
 * assertOpens checks that each link starts exactly one activity.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.view.activity.AuditStepsActivity;
import com.ixrivio.cash.bl.view.activity.AuditWaitActivity;
import com.ixrivio.cash.bl.view.activity.CreditScoreActivity;
import com.ixrivio.cash.bl.view.activity.FeedbackActivity;
import com.ixrivio.cash.bl.view.activity.H5Activity;
import com.ixrivio.cash.bl.view.activity.MainActivity;
import com.ixrivio.cash.bl.view.activity.PayOptionalActivity;
import com.ixrivio.cash.bl.view.activity.PayScoreActivity;
import com.ixrivio.cash.bl.view.activity.PhoneAndCodeActivity;
import com.ixrivio.cash.bl.view.activity.ProductAllActivity;

import org.junit.Test;

public class LinksTest extends AppTestCase {

    @Test
    public void withATokenEachLinkOpensItsScreenMailOrWebPage() {
        // The stored token is what lets the links below open their screens; without it they open
        // sign-in, as the second test shows.
        signIn("9876543210");
        MainActivity main = launch(MainActivity.class);
        assertOpens(main, "bs_feed_back", FeedbackActivity.class);
        assertOpens(main, "bs_credit_report", CreditScoreActivity.class);
        assertOpens(main, "bs_view_all_product", ProductAllActivity.class);
        assertOpens(main, "bs_pay", PayOptionalActivity.class);
        assertOpens(main, "bs_pay_wating", AuditWaitActivity.class);
        assertOpens(main, "bs_my_verify", AuditStepsActivity.class);

        // A mailto link opens no screen of the app; only the intent's action and its unchanged
        // data are checked.
        AppHelper.openLink(main, "mailto:service@example.com");
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@example.com", mail.getDataString());

        // The full URL must reach H5Activity unchanged in the uri extra.
        assertEquals(backend.baseUrl() + "page/privacy",
                assertOpens(main, backend.baseUrl() + "page/privacy", H5Activity.class).getStringExtra("uri"));
    }

    @Test
    public void routesFollowThePayChannelOnlyExactNamesOpenAndNoTokenMeansSignIn() {
        MainActivity main = launch(MainActivity.class);
        assertOpens(main, "bs_feed_back", PhoneAndCodeActivity.class);
        assertOpens(main, backend.baseUrl() + "page/privacy", PhoneAndCodeActivity.class);
        assertOpens(main, "#", PhoneAndCodeActivity.class);

        signIn("9876543210");
        AppHelper.openLink(main, "#");
        // Names match exactly: bs_feed_back_later begins with bs_feed_back yet opens nothing.
        AppHelper.openLink(main, "bs_feed_back_later");
        assertNull(peekStarted());
        // bs_pay reads pay_channel each time it opens: PayD leads to PayScoreActivity, and PayX to
        // PayOptionalActivity.
        prefs().put("pay_channel", "PayD");
        assertOpens(main, "bs_pay", PayScoreActivity.class);
        prefs().put("pay_channel", "PayX");
        assertOpens(main, "bs_pay", PayOptionalActivity.class);
    }

    private Intent assertOpens(MainActivity from, String link, Class<?> screen) {
        AppHelper.openLink(from, link);
        Intent started = nextStarted();
        // The link is the assertion message, so a failure names the link that opened the wrong
        // screen; the null check after it proves no second activity started.
        assertEquals(link, screen.getName(), started.getComponent().getClassName());
        assertNull(peekStarted());
        return started;
    }
}
