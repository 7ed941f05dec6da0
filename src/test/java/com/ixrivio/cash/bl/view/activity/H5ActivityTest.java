/*
 * Checks how the web screens' WebViewClient handles links and SSL errors. H5Activity loads the
 * link it was opened with, keeps web links in its own WebView, and hands other schemes to the
 * system as browsable VIEW intents. On an SSL error, H5Activity cancels at once, while
 * PayWebActivity first shows a dialog and still only cancels. The handlers are called directly on
 * the activities' clients, not through a real page load.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.ixrivio.cash.bl.AppTestCase;

import app.common.AppHelper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class H5ActivityTest extends AppTestCase {

    @Test
    public void loadsItsLinkKeepsWebLinksInsideAndHandsOtherSchemesOn() {
        signIn("9876543210");
        MainActivity main = launch(MainActivity.class);
        AppHelper.openLink(main, backend.baseUrl() + "page/loan-terms");
        H5Activity h5 = follow(H5Activity.class);
        WebView webView = h5.agentWeb.getWebCreator().getWebView();
        assertEquals(backend.baseUrl() + "page/loan-terms", shadowOf(webView).getLastLoadedUrl());

        // A web link returns true yet starts nothing: the client loads it into the same WebView
        // itself, which shows up as the last loaded URL.
        assertTrue(h5.webViewClient.shouldOverrideUrlLoading(webView, backend.baseUrl() + "page/privacy"));
        assertEquals(backend.baseUrl() + "page/privacy", shadowOf(webView).getLastLoadedUrl());
        assertNull(peekStarted());

        assertTrue(h5.webViewClient.shouldOverrideUrlLoading(webView, "market://details?id=x"));
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=x", market.getDataString());
        assertTrue(market.hasCategory(Intent.CATEGORY_BROWSABLE));

        // an intent:// link may name a component; it is dropped, so only browsable apps answer
        assertTrue(h5.webViewClient.shouldOverrideUrlLoading(webView,
                "intent://pay#Intent;scheme=upi;package=com.example.wallet;component=com.example.wallet/.Main;end"));
        Intent wallet = nextStarted();
        assertEquals("upi://pay", wallet.getDataString());
        assertEquals("com.example.wallet", wallet.getPackage());
        assertNull(wallet.getComponent());
        assertTrue(wallet.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void anSslErrorCancelsTheLoad() {
        H5Activity h5 = launch(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("uri", backend.baseUrl() + "page/privacy"));
        boolean[] cancelled = {false};
        // The SslError argument is null, so the client must decide without reading the error, and
        // it must cancel within this call, since nothing idles before the check.
        h5.webViewClient.onReceivedSslError(h5.agentWeb.getWebCreator().getWebView(), new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public void proceed() {
                throw new AssertionError("an SSL error must not proceed");
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void thePayPageShowsAnSslErrorAndOnlyCancels() {
        PayWebActivity pay = launch(PayWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayWebActivity.class)
                .putExtra("uri", backend.baseUrl() + "pay/page?orderId=SO1"));
        int[] cancels = {0};
        pay.webViewClient.onReceivedSslError(pay.agentWeb.getWebCreator().getWebView(), new SslErrorHandler() {
            @Override
            public void cancel() {
                cancels[0]++;
            }

            @Override
            public void proceed() {
                throw new AssertionError("an SSL error must not proceed");
            }
        }, null);
        // Both the positive button and the dialog's own cancel are used, yet the handler must have
        // been cancelled exactly once and never proceeded.
        AlertDialog dialog = (AlertDialog) latestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.cancel();
        idle();
        assertEquals(1, cancels[0]);
    }
}
