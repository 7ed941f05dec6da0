package com.ixrivio.cash.bl.view.activity;

import a.l.a.k;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.facebook.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrivio.cash.bl.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.MainViewModel;

import d.d.a.a.a_2;
import d.d.a.a.g_2;
import app.ui.binding.MainBinding;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.LoanListFragment;
import app.ui.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Three bottom tabs; the second and third open only while a token is stored.
 */
public class MainActivity extends BaseActivity<MainBinding, MainViewModel> {

    /**
     * Tab Fragments
     */
    public List<Fragment> tabFragments;

    /**
     * Index into tabFragments of the tab now showing; it starts at 0.
     */
    public int currentTabIndex;
    public BottomNavigationView bottomNavigationView;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void lockOrientation() {
        super.lockOrientation();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The order must match the indices used by the navigation listener: 0 home, 1 loan list, 2 me.
     */
    public final void initFragments() {
        tabFragments = new ArrayList<>();
        tabFragments.add(HomeFragment.newInstance());
        tabFragments.add(LoanListFragment.newInstance());
        tabFragments.add(MeFragment.newInstance());

        // On the first call currentTabIndex is already 0, so the same fragment is passed as both
        // the one to hide and the one to show.
        switchFragment(0);
    }

    /**
     * Restores the default icon on all three items before the selected one gets its own icon.
     */
    public void resetNavIcons() {
        bottomNavigationView.getMenu().findItem(R.id.home).setIcon(2131558411);
        bottomNavigationView.getMenu().findItem(2131230842).setIcon(2131558407);
        bottomNavigationView.getMenu().findItem(2131231010).setIcon(2131558419);
    }

    public final void switchFragment(int tabIndex) {
        k transaction = getSupportFragmentManager().a();
        Fragment showFragment = tabFragments.get(tabIndex);
        // Read before currentTabIndex is overwritten, so this is the previous tab and not the new
        // one.
        Fragment hideFragment = tabFragments.get(currentTabIndex);
        currentTabIndex = tabIndex;
        transaction.p(hideFragment);
        // Only a fragment not yet added goes through this branch; later switches reuse the same
        // instance.
        if (!showFragment.isAdded()) {
            k ft = getSupportFragmentManager().a();
            ft.q(showFragment);
            ft.i();
            transaction.b(2131230946, showFragment);
        }
        transaction.x(showFragment);
        transaction.j();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return 2131427360;
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        initBottomNavigation();
        initFragments();
        viewModel.loadData();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        viewModel.homeData.observe(this, payStatus -> {
            if (getBottomNavigationView(MainActivity.this) != null) {
                // The menu item with id 2131230842 is visible only while payStatus.paid is true.
                getBottomNavigationView(MainActivity.this).getMenu().findItem(2131230842).setVisible(payStatus.paid);
            }
        });
    }

    public static BottomNavigationView getBottomNavigationView(MainActivity context) {
        return context.bottomNavigationView;
    }

    /**
     * Exit app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly; it always opens the quit prompt first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Prompt whether to exit the app
     */
    public final void showQuitDialog() {
        a.b.a.a_2.a_3 builder = new a.b.a.a_2.a_3(this);
        builder.o("Are you sure you want to quit the app");
        builder.l("YES", (d, which) -> a_2.c());
        builder.h("NO", (d, which) -> d.dismiss());
        a.b.a.a_2 dialog = builder.a();
        dialog.show();
        dialog.h(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FC700B"));
        dialog.h(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Initialize bottom navigation and its tab switching
     */
    public final void initBottomNavigation() {
        bottomNavigationView = binding.bottomNavigation;
        // A null tint list keeps each icon's own colours, so the selected and default icons show
        // as drawn.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.getMenu().findItem(R.id.home).setIcon(2131558413);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // The token is read on every selection so the current login state applies. With an
            // empty token, tabs 1 and 2 do not switch, yet the listener still returns true.
            String token = g_2.c("_preferences").f("token", "");
            resetNavIcons();
            switch (item.getItemId()) {
                case R.id.home:
                    switchFragment(0);
                    item.setIcon(2131558413);
                    break;
                case 2131230842:
                    if (!TextUtils.isEmpty(token)) {
                        switchFragment(1);
                        item.setIcon(2131558405);
                    } else {
                        a_2.g(PhoneAndCodeActivity.class);
                    }
                    break;
                case 2131231010:
                    if (!TextUtils.isEmpty(token)) {
                        switchFragment(2);
                        item.setIcon(2131558421);
                    } else {
                        a_2.g(PhoneAndCodeActivity.class);
                    }
                    break;
            }
            return true;
        });
    }
}
