package com.ixrivio.cash.bl.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ixrivio.cash.bl.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.SigninViewModel;

import app.ui.binding.SigninBinding;
import app.loan.core.mvvm.util.ToastUtils;

import d.d.a.a.a_2;
import d.d.a.a.g_2;

import e.a.x.b_2;

import java.util.concurrent.TimeUnit;

/**
 * Sign-in screen. The toast messages show that codeInput holds the mobile number and nameInput the
 * OTP; a non-empty token leads on to MainActivity.
 */
public class PhoneAndCodeActivity extends BaseActivity<SigninBinding, SigninViewModel> {
    /**
     * Null until the first OTP request; kept so onDestroy can dispose the running countdown.
     */
    public b_2 countdownSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes to MainActivity and closes this screen. Returning true stops the
        // default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreateCheck() {
        super.onCreateCheck();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        binding.codeLabel.setOnClickListener(view -> {
            // Only exactly 10 characters pass. The text is not trimmed here, unlike in the sign-in
            // handler, so spaces count toward the 10.
            if (TextUtils.isEmpty(binding.codeInput.getText().toString()) || binding.codeInput.getText().toString().length() != 10) {
                ToastUtils.show("Please enter your mobile number");
                return;
            }
            viewModel.sendVerifyCode(binding.codeInput.getText().toString());
            // Stays disabled so repeated taps cannot request another code mid-countdown; only the
            // callback below enables it again. Tick n shows 59 - n, so the first tick reads "59
            // s".
            binding.codeLabel.setEnabled(false);
            //display 60 s counter.
            countdownSubscription = e.a.e_2.g(1, TimeUnit.SECONDS)
                    .s(61)
                    .h(aLong -> 60 - aLong - 1)
                    .i(e.a.w.b.a_2.a())
                    .e(aLong -> binding.codeLabel.setText(String.valueOf(aLong) + " s"))
                    .c(() -> {
                        binding.codeLabel.setEnabled(true);
                        binding.codeLabel.setText("Enter OTP");
                    }).o();
        });

        binding.nameLabel.setOnClickListener(view -> {
            // Both fields only need to be non-blank after trimming; the 10-character rule is not
            // checked again here.
            if (TextUtils.isEmpty(binding.codeInput.getText().toString().trim())
                    || TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
                ToastUtils.show("Please enter your mobile number or OTP");
                return;
            }
            viewModel.signin(
                    binding.codeInput.getText().toString().trim(),
                    binding.nameInput.getText().toString().trim());
        });

        viewModel.signinResult.observe(this, tokenInfo -> {
            // An empty token leaves the user on this screen with no message.
            if (!TextUtils.isEmpty(tokenInfo.token)) {
                // Kept under "token" in "_preferences", the same key WelcomeActivity checks to
                // choose between this screen and MainActivity.
                g_2.c("_preferences").j("token", tokenInfo.token);
                a_2.g(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return 2131427358;
    }

    @Override
    public int getVariableId() {
        return 5;
    }
}
