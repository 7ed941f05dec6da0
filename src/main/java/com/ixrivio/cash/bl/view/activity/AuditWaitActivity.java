/*
 * Waiting screen that sends the user back to MainActivity: the action button and the back key both
 * start MainActivity and finish this screen, while the top image only finishes it.
 */
package com.ixrivio.cash.bl.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.WaitViewModel;

import app.ui.binding.WaitBindingBase;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrivio.cash.bl.R;

public class AuditWaitActivity extends BaseActivity<WaitBindingBase, WaitViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wait;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.imageView.setOnClickListener(v -> finish());
        binding.superTextView.setOnClickListener(v -> {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            // Returning true consumes the back press so the default finish-only behavior does not
            // run, and the user lands on MainActivity instead.
            ActivityUtils.startActivity(MainActivity.class);
            finish();
            return true;
        }
        return false;
    }
}
