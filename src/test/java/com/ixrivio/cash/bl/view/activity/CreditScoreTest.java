/*
 * Checks the credit report screen for a user with only the basic form saved. The list shows the
 * score, the level, each form's status and the payment status. Its home button returns to
 * MainActivity and finishes the report.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;

import org.junit.Test;

import java.util.Arrays;


public class CreditScoreTest extends AppTestCase {

    @Test
    public void headerShowsTheScoreAndLevelAndTheListItsItems() {
        String token = signIn("9876543210");
        post("/credit/submit-info", token, BASIC_FORM);
        openLink("bs_credit_report");
        CreditScoreActivity screen = follow(CreditScoreActivity.class);
        // The score arrives over the network, and its text appearing marks the list as bound.
        waitUntil("the score", () -> texts(screen.binding.recyclerView).contains("450"));
        // Only the basic form was posted, so Work and Bank show Missing, and with no order Payment
        // shows Unpaid.
        assertEquals(Arrays.asList("450", "Your credit is Fair", "Get a loan", "Mobile", "9876543210",
                "Basic Info", "Completed", "Work Info", "Missing", "Bank Info", "Missing", "Name", "Asha Rao",
                "Payment", "Unpaid"), texts(screen.binding.recyclerView));

        screen.findViewById(R.id.creditHomeButton).performClick();
        follow(MainActivity.class);
        assertTrue(screen.isFinishing());
    }
}
