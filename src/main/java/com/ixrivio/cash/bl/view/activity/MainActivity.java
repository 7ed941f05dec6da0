/*
 * Main screen with a bottom navigation bar that switches three tab fragments (home, loans, me) in
 * one container. initData wires the navigation listener, creates the fragments and shows tab 0,
 * then asks the view model for home data. The homeData observer shows or hides one menu item by
 * paid status. switchFragment keeps currentTabIndex across calls to know which fragment to hide.
 * The loans and me tabs need a saved login token, otherwise the phone and code screen opens, and
 * the back key asks before closing every activity.
 */
package com.ixrivio.cash.bl.view.activity;

import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;

import com.ixrivio.cash.bl.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.MainViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import app.ui.binding.MainBinding;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.LoanListFragment;
import app.ui.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainBinding, MainViewModel> {

    /**
     * Tab Fragments
     */
    public List<Fragment> tabFragments;

    /**
     * Index into tabFragments of the fragment now shown; it starts at 0, which matches the first
     * switchFragment(0) call.
     */
    public int currentTabIndex;
    public BottomNavigationView bottomNavigationView;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void initParam() {
        super.initParam();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The order of these adds sets tab indices 0 home, 1 loans and 2 me, matching the cases in the
     * navigation listener.
     */
    public final void initFragments() {
        tabFragments = new ArrayList<>();
        tabFragments.add(HomeFragment.newInstance());
        tabFragments.add(LoanListFragment.newInstance());
        tabFragments.add(MeFragment.newInstance());

        switchFragment(0);
    }

    /**
     * Sets all three icons to their normal image so the listener can then mark only the chosen
     * item as selected.
     */
    public void resetNavIcons() {
        bottomNavigationView.getMenu().findItem(R.id.home).setIcon(R.mipmap.nav_home_normal);
        bottomNavigationView.getMenu().findItem(R.id.nav_loans).setIcon(R.mipmap.nav_loans_normal);
        bottomNavigationView.getMenu().findItem(R.id.nav_me).setIcon(R.mipmap.nav_me_normal);
    }

    /**
     * Hides the fragment at currentTabIndex and shows the one at tabIndex in one transaction. On
     * the first call both indices are 0, so the same fragment is hidden and then shown, which
     * leaves it visible. A fragment not yet added is first removed in a separate commitNow
     * transaction, then added to R.id.container. commitAllowingStateLoss lets the switch commit
     * even after state has been saved.
     */
    public final void switchFragment(int tabIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment showFragment = tabFragments.get(tabIndex);
        // This is read before currentTabIndex is overwritten, otherwise the old fragment would
        // never be hidden.
        Fragment hideFragment = tabFragments.get(currentTabIndex);
        currentTabIndex = tabIndex;
        transaction.hide(hideFragment);
        if (!showFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(showFragment);
            ft.commitNow();
            transaction.add(R.id.container, showFragment);
        }
        transaction.show(showFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        initBottomNavigation();
        initFragments();
        viewModel.loadHome();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.homeData.observe(this, payStatus -> {
            if (getBottomNavigationView(MainActivity.this) != null) {
                // The menu item with this id is shown only when payStatus.paid is true, and the
                // null check skips the update if the bar has not been set up.
                getBottomNavigationView(MainActivity.this).getMenu().findItem(2131230842).setVisible(payStatus.paid);
            }
        });
    }

    /**
     * Returns null until initBottomNavigation has run.
     */
    public static BottomNavigationView getBottomNavigationView(MainActivity context) {
        return context.bottomNavigationView;
    }

    /**
     * Exit app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        // YES closes every activity through ActivityUtils, and NO only dismisses the dialog. The
        // button colors are set after show() because AlertDialog creates its buttons only when
        // shown, and getButton returns null before that.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to quit the app");
        builder.setPositiveButton("YES", (d, which) -> ActivityUtils.finishAllActivities());
        builder.setNegativeButton("NO", (d, which) -> d.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FC700B"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Initialize bottom navigation and its tab switching
     */
    public final void initBottomNavigation() {
        bottomNavigationView = binding.bottomNavigation;
        // A null tint list keeps the icons' own colors, so the normal and selected mipmaps show as
        // drawn.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.getMenu().findItem(R.id.home).setIcon(R.mipmap.nav_home_selected);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // The token is read on every selection so the current login state applies. With an
            // empty token, tabs 1 and 2 do not switch and the listener returns false, so the bar
            // keeps the tab that is shown.
            String token = SPUtils.getInstance("_preferences").getString("token", "");
            // The home tab switches whether or not there is a token.
            switch (item.getItemId()) {
                case R.id.home:
                    resetNavIcons();
                    switchFragment(0);
                    item.setIcon(R.mipmap.nav_home_selected);
                    break;
                case R.id.nav_loans:
                    if (!TextUtils.isEmpty(token)) {
                        resetNavIcons();
                        switchFragment(1);
                        item.setIcon(R.mipmap.nav_loans_selected);
                    } else {
                        ActivityUtils.startActivity(PhoneAndCodeActivity.class);
                        return false;
                    }
                    break;
                case R.id.nav_me:
                    if (!TextUtils.isEmpty(token)) {
                        resetNavIcons();
                        switchFragment(2);
                        item.setIcon(R.mipmap.nav_me_selected);
                    } else {
                        ActivityUtils.startActivity(PhoneAndCodeActivity.class);
                        return false;
                    }
                    break;
            }
            return true;
        });
    }
}
