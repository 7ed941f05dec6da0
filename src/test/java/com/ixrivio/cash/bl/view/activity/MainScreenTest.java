/*
 * Checks MainActivity's bottom navigation. Home is selected first. Without a token, Loans and Me
 * open sign-in and leave Home selected, and back asks before quitting. Once the user has signed
 * in, Loans is shown only after a paid order, and each tab shows its fragment and icons. Icons are
 * compared by the resource each drawable was created from.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends AppTestCase {

    @Test
    public void homeShowsFirstAndWithoutATokenLoansAndMeOpenSignIn() {
        MainActivity main = launch(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        waitUntil("the home cards", () -> texts(screen).contains("Quick Cash"));
        assertEquals(Arrays.asList(R.mipmap.nav_home_selected, R.mipmap.nav_loans_normal, R.mipmap.nav_me_normal), icons(main));

        // Each tap without a token must start PhoneAndCodeActivity rather than switch tabs, which
        // the checks after the loop confirm.
        for (int item : new int[] {R.id.nav_loans, R.id.nav_me}) {
            main.findViewById(item).performClick();
            idle();
            follow(PhoneAndCodeActivity.class);
        }
        assertTrue(main.tabFragments.get(0).isVisible());
        assertEquals(R.id.home, ((BottomNavigationView) main.findViewById(R.id.view_bottom)).getSelectedItemId());
        assertEquals(Arrays.asList(R.mipmap.nav_home_selected, R.mipmap.nav_loans_normal, R.mipmap.nav_me_normal), icons(main));

        // A back press on the home tab opens a confirmation dialog instead of finishing.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(latestDialog().isShowing());
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "Are you sure you want to quit the app"));
    }

    @Test
    public void signedInTabsSwitchAndLoansShowsOnlyOncePaid() {
        String token = signIn("9876543210");
        MainActivity unpaid = launch(MainActivity.class);
        // The Loans item is read only after homeData has loaded, the status its visibility depends
        // on.
        waitUntil("the status", () -> unpaid.viewModel.homeData.getValue() != null);
        assertEquals(View.GONE, unpaid.findViewById(R.id.nav_loans).getVisibility());

        payAnOrder(token);
        // A fresh MainActivity is launched after paying so that its status load sees the paid
        // order.
        MainActivity main = launch(MainActivity.class);
        waitUntil("the status", () -> main.viewModel.homeData.getValue() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav_loans).getVisibility());

        main.findViewById(R.id.nav_loans).performClick();
        idle();
        assertTrue(main.tabFragments.get(1).isVisible());
        assertEquals(Arrays.asList(R.mipmap.nav_home_normal, R.mipmap.nav_loans_selected, R.mipmap.nav_me_normal), icons(main));

        main.findViewById(R.id.nav_me).performClick();
        idle();
        assertTrue(main.tabFragments.get(2).isVisible());
        assertEquals(Arrays.asList(R.mipmap.nav_home_normal, R.mipmap.nav_loans_normal, R.mipmap.nav_me_selected), icons(main));
    }

    /** The resources that the Home, Loans and Me icons were made from. */
    private static List<Integer> icons(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.view_bottom);
        Integer[] ids = new Integer[3];
        for (int i = 0; i < 3; i++) {
            // Robolectric's drawable shadow records the resource a drawable was inflated from,
            // which tells selected and normal icons apart.
            ids[i] = shadowOf(nav.getMenu().getItem(i).getIcon()).getCreatedFromResId();
        }
        return Arrays.asList(ids);
    }
}
