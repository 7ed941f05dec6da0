/*
 * Covers the credit-report pay screen, which lists the report's modules and whose Pay and view
 * button runs checkout for the module's amount. A cancelled checkout is reported to the backend as
 * CANCELLED and leaves the user unpaid. A successful one ends in a paid order and the paid dialog.
 * A confirmation the backend refuses only toasts.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.custom.GridView;
import com.ixrivio.cash.bl.custom.ListView;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;


public class PayScoreActivityTest extends AppTestCase {

    private PayScoreActivity openReport() {
        // The same bs_pay link opens PayOptionalActivity in the other tests, where pay_channel is
        // not set to PayD.
        prefs().put("pay_channel", "PayD");
        openLink("bs_pay");
        PayScoreActivity page = follow(PayScoreActivity.class);
        waitUntil("the modules", () -> findText(page.getWindow().getDecorView(), "Pay and view") != null);
        return page;
    }

    private boolean paid() {
        // The backend's request handler writes orders while holding this object's monitor, so they
        // are read under the same lock.
        synchronized (backend) {
            return backend.orders.values().stream().anyMatch(order -> "true".equals(order.get("paid")));
        }
    }

    @Test
    public void checkoutAnswersUnpaidUntilATestLetsThePaymentThroughThenThePaidDialogShows() {
        saveTheThreeForms(signIn("9876543210"));
        PayScoreActivity page = openReport();
        View screen = page.getWindow().getDecorView();
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Credit report", "What the report covers", "Repayment history", "Income")));
        assertEquals(4, ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(4, ((GridView) screen.findViewById(R.id.gridView)).getAdapter().getCount());

        findText(screen, "Pay and view").performClick();
        waitUntil("the cancel report", () -> !backend.orderFreeReports.isEmpty());
        assertEquals("CANCELLED", backend.orderFreeReports.get(0).get("txStatus"));
        assertEquals("49", page.amount); // checkout was given the module's amount
        assertFalse(paid());

        // From here the next checkout completes instead of cancelling, so the second tap reaches
        // confirmation.
        Checkout.succeedNextPayment();
        findText(screen, "Pay and view").performClick();
        waitUntil("the paid dialog", () -> page.getSupportFragmentManager().findFragmentByTag("TAG") != null);
        // The order to check is the one whose id the screen stored as order_id.
        Map<String, String> order = backend.orders.get(prefs().getString("order_id"));
        assertEquals("49", order.get("amount"));
        assertEquals("true", order.get("paid"));
    }

    @Test
    public void refusedConfirmationShowsTheFailureAndTheUserStaysUnpaid() {
        signIn("9876543210");
        PayScoreActivity page = openReport();
        // The stored order_id names no order on the backend, so the confirmation that submitScore
        // sends is refused.
        prefs().put("order_id", "SO-unknown");
        page.viewModel.submitScore("pay_1", "order_1", "signature", "razorpay");
        waitUntil("the failure toast", () -> "Loading failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("TAG"));
        assertFalse(paid());
    }
}
