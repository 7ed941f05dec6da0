package com.ixrivio.cash.bl.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ixrivio.cash.bl.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.WaitViewModel;

import app.ui.binding.WaitBindingBase;
import d.d.a.a.a_2;

public class AuditWaitActivity extends BaseActivity<WaitBindingBase, WaitViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return 2131427368;
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        binding.imageView.setOnClickListener(v -> finish());
        binding.superTextView.setOnClickListener(v -> {
            a_2.g(MainActivity.class);
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and runs the same action as superTextView, so the default back
        // handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            a_2.g(MainActivity.class);
            finish();
            return true;
        }
        // Other keys return false without calling super, so default key handling is skipped for
        // them.
        return false;
    }
}
