/*
 * Drives the loans tab of MainActivity end to end. A user is signed in and given a paid order
 * through the backend, then the tab is opened, and the test waits on background network results
 * before reading the RecyclerView's laid-out rows. It checks each row's view type, texts and star
 * colour, and advances the main looper's clock to step the message carousel. Finally it taps rows
 * to see which activity each one starts, including the tap report that reaches the backend on its
 * own thread.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.custom.SwitcherView;
import com.ixrivio.cash.bl.view.activity.H5Activity;
import com.ixrivio.cash.bl.view.activity.MainActivity;
import com.ixrivio.cash.bl.view.activity.PayOptionalActivity;
import com.ixrivio.cash.bl.view.activity.ProductAllActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LoanListFragmentTest extends AppTestCase {

    @Test
    public void paidUserSeesTheLoansTabRowsAndItsCardsOpenTheirLinks() {
        String token = signIn("9876543210");
        // The loans tab is only checked after a paid order exists; its visibility is asserted as
        // soon as the home data arrives.
        payAnOrder(token);
        MainActivity main = launch(MainActivity.class);
        waitUntil("the verification status", () -> main.viewModel.homeData.getValue() != null);
        View loans = main.findViewById(R.id.nav_loans);
        assertEquals(View.VISIBLE, loans.getVisibility());
        loans.performClick();
        idle();
        // Index 1 of tabFragments is the loans tab; its binding is read directly so the list can
        // be inspected without searching the view tree.
        RecyclerView list = ((LoanListFragment) main.tabFragments.get(1)).binding.recyclerView;
        waitUntil("the loan rows", () -> list.getAdapter().getItemCount() == 7);
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the looper
        // is flushed once more after the adapter count reaches 7.
        idle();

        // top_text, notify, main_product, product x3, view_all
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            types.add(list.findViewHolderForAdapterPosition(i).getItemViewType());
        }
        assertEquals(Arrays.asList(1, 4, 3, 5, 5, 5, 6), types);
        assertEquals(Arrays.asList("Recommended for you", "Picked from your profile"), rowTexts(list, 0));
        assertEquals(Arrays.asList("Quick Cash", "Maximum amount", "8000", "Get it now"), rowTexts(list, 2));
        assertEquals(Arrays.asList("Salary Advance", "Hot", "8000", "Max amount", "0.1%", "Daily interest",
                "30-60 days", "Term", "5"), rowTexts(list, 3));
        assertEquals(Color.parseColor("#FFAD03"), star(list, 3));
        assertEquals(Color.parseColor("#2DAE6B"), star(list, 4));
        assertEquals(Color.parseColor("#70A2C7"), star(list, 5));
        assertEquals(Collections.singletonList("View all products>>"), rowTexts(list, 6));

        // the carousel shows the next message every 3.2 s, and wraps
        List<String> messages = Arrays.asList("A user in Pune received 5000", "A user in Delhi repaid on time",
                "New limits are out today");
        SwitcherView switcher = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.messageSwitcher);
        // The carousel may already have advanced while the test waited, so the expected order
        // starts from whichever message is shown now, not from the first.
        int shown = messages.indexOf(shownText(switcher));
        for (int i = 1; i <= 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
            // Worked example: if index 1 is shown first, the three steps expect indices 2, 0 and
            // 1, so the second step proves the wrap past the end and the third returns to the
            // start.
            assertEquals(messages.get((shown + i) % 3), shownText(switcher));
        }

        clickRow(list, 0); // the section opens nothing
        // peekStarted leaves the queue alone, so a null here means tapping row 0 queued no
        // activity at all.
        assertNull(peekStarted());
        clickRow(list, 4); // a product with a web link, not a pay one
        Intent web = nextStarted();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "page/partner-loan", web.getStringExtra("uri"));
        clickRow(list, 2); // the filter card is a pay item
        assertEquals(PayOptionalActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The tap is reported to the backend over the network after the pay screen starts, so the
        // count is polled; the backend's lock guards clicks against its own request threads.
        waitUntil("the tap to be reported", () -> {
            synchronized (backend) {
                return backend.clicks.size() == 1;
            }
        });
        synchronized (backend) {
            assertEquals(Map.of("phone", "9876543210", "id", "201", "poisition", "1"), backend.clicks.get(0));
        }
        clickRow(list, 6);
        assertEquals(ProductAllActivity.class.getName(), nextStarted().getComponent().getClassName());
    }


    /**
     * Text colour of the star view in a row; rows 3 to 5 each expect a different colour.
     */
    private static int star(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.star)).getCurrentTextColor();
    }

    private static String shownText(SwitcherView switcher) {
        return ((TextView) switcher.getCurrentView()).getText().toString();
    }
}
