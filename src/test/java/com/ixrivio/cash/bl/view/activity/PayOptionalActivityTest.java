/*
 * Covers the pay-plan screen reached through the bs_pay link. It shows the received amount, extra
 * interest and fee for the chosen amount and term rows, with a running countdown. Its header
 * button creates an order whose pay page opens in PayWebActivity. Also checked: a refused order, a
 * user who has already paid, and the pay page's SSL prompt.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.ui.binding.PayFreeBaseBinding;

public class PayOptionalActivityTest extends AppTestCase {

    private PayOptionalActivity openPlan() {
        openLink("bs_pay");
        PayOptionalActivity plan = follow(PayOptionalActivity.class);
        // The plan loads asynchronously; a filled amount text shows that the first computation has
        // been displayed.
        waitUntil("the plan", () -> plan.binding.amountText.length() > 0);
        return plan;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void planComputesTheFeesOfTheChosenAmountAndTermAndApplyOpensTheOrdersPayPage() {
        signIn("9876543210");
        PayFreeBaseBinding plan = openPlan().binding;
        assertEquals("Choose your plan", text(plan.actionText));
        assertEquals(0xFFFC700B, ((GradientDrawable) plan.moneyRecycler.getChildAt(1).findViewById(R.id.moneyButton).getBackground()).getColor().getDefaultColor());
        // 5000 for 30 days at 0.001 a day: no extra interest; the fee is 5000 - 4500.
        assertEquals("4500", text(plan.amountText));
        assertEquals("0", text(plan.rateText));
        assertEquals("500", text(plan.feeText));
        assertEquals(View.VISIBLE, plan.stageText.getVisibility());
        String countdown = text(plan.countdownView);
        // Advancing the main looper by two seconds must change the countdown text, so the
        // countdown ticks on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(countdown, text(plan.countdownView));

        // Amount row 2 is 8000: 7200 is received, and the 800 difference is the fee while the term
        // stays at 30 days.
        clickRow(plan.moneyRecycler, 2);
        assertEquals("7200", text(plan.amountText));
        assertEquals("800", text(plan.feeText));
        // 60 days at 0.0012: the 30 days beyond the free ones cost 8000 * 0.0012 * 30 = 288.
        clickRow(plan.termRecycler, 2);
        assertEquals("288", text(plan.rateText));
        // The fee adds both parts: 800 + 288 = 1088.
        assertEquals("1088", text(plan.feeText));
        // The stage text shows for the 30-day term but not for 60 days.
        assertEquals(View.GONE, plan.stageText.getVisibility());

        plan.headerLayout.performClick();
        waitUntil("the pay page", () -> peekStarted() != null);
        PayWebActivity page = follow(PayWebActivity.class);
        // Only one order exists in this test, so the first value is that order; its amount is 199,
        // not the 8000 chosen above.
        Map<String, String> order = backend.orders.values().iterator().next();
        assertEquals("199", order.get("amount"));
        // The new orderId is stored as order_id, and the same id is the query of the page that the
        // web screen loads.
        assertEquals(order.get("orderId"), prefs().getString("order_id"));
        assertEquals(backend.baseUrl() + "pay/page?orderId=" + order.get("orderId"),
                shadowOf(page.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void refusedOrderShowsTheFailureAndOpensNoPayPage() {
        signIn("9876543210");
        PayOptionalActivity plan = openPlan();
        // Without a stored token the backend refuses the create-order call, so the click ends in
        // the failure toast with no order and no page.
        prefs().remove("token");
        plan.binding.headerLayout.performClick();
        waitUntil("the failure toast", () -> "Loading failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(peekStarted());
        assertTrue(backend.orders.isEmpty());
    }

    @Test
    public void paidUserGetsThePaidDialogWhoseButtonOpensTheMainScreen() {
        String token = signIn("9876543210");
        saveTheThreeForms(token);
        payAnOrder(token);
        PayOptionalActivity plan = openPlan();
        // With the forms saved and an order paid, opening the plan brings up the paid dialog as a
        // fragment under the tag TAG.
        waitUntil("the paid dialog", () -> plan.getSupportFragmentManager().findFragmentByTag("TAG") != null);
        DialogFragment dialog = (DialogFragment) plan.getSupportFragmentManager().findFragmentByTag("TAG");
        dialog.getDialog().findViewById(R.id.submit_btn).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void payPageAsksWhatToDoAboutAnSslError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWebActivity.class)
                .putExtra("uri", backend.baseUrl() + "page/loan-terms");
        PayWebActivity page = launch(PayWebActivity.class, intent);
        String[] answer = new String[1];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        };
        page.webViewClient.onReceivedSslError(page.agentWeb.getWebCreator().getWebView(), handler, null);
        // The dialog appears asynchronously; until a button is pressed, the handler has been
        // neither proceeded nor cancelled.
        idle();
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertNull(answer[0]);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("cancel", answer[0]);
    }
}
