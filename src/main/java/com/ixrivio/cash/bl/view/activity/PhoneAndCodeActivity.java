/*
 * Drives sign-in in two steps: the OTP button checks the number, asks the view model to send a
 * code and then disables itself behind a one-second countdown, and the sign-in button sends the
 * trimmed number and code. The view model answers through signinResult. A token saved under
 * "token" in the "_preferences" store is what WelcomeActivity later reads to decide whether to
 * show this screen. The countdown subscription is kept in a field so onDestroy can dispose of it.
 * The back key is redirected to MainActivity instead of the default back handling.
 */
package com.ixrivio.cash.bl.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.SigninViewModel;

import app.ui.binding.SigninBinding;
import core.loan.base.common.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixrivio.cash.bl.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Sign-in screen: a mobile number and an OTP; a non-empty token leads on to MainActivity.
 */
public class PhoneAndCodeActivity extends BaseActivity<SigninBinding, SigninViewModel> {
    /**
     * Holds the running OTP countdown. It is set on each OTP request and disposed of in onDestroy,
     * so the timer stops writing to the binding once the screen is gone.
     */
    public Disposable countdownSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null until the OTP button has passed validation once.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity and finishes this screen. Returning true consumes the key, so
        // the default back handling does not also run.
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
    public void initParam() {
        super.initParam();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.sendOtpButton.setOnClickListener(view -> {
            // The raw, untrimmed text must be exactly 10 characters. For example, "98765 4321"
            // passes because the space counts, while "987654321" fails, and empty text fails the
            // length test as well.
            if (TextUtils.isEmpty(binding.mobileInput.getText().toString()) || binding.mobileInput.getText().toString().length() != 10) {
                ToastUtils.show("Please enter your mobile number");
                return;
            }
            viewModel.sendVerifyCode(binding.mobileInput.getText().toString());
            // Disabled before the timer starts, so a second press cannot start another countdown
            // and overwrite countdownSubscription.
            binding.sendOtpButton.setEnabled(false);
            //display 60 s counter.
            countdownSubscription = Flowable.interval(1, TimeUnit.SECONDS)
                    .take(61)
                    .map(aLong -> 60 - aLong - 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> binding.sendOtpButton.setText(String.valueOf(aLong) + " s"))
                    .doOnComplete(() -> {
                        // Runs right after the last tick. The interval emits ticks 0 to 60 (take
                        // 61), and 60 - n - 1 maps them to 59 down to -1, so the label reads "59
                        // s" one second after the press. The label is then replaced with "Enter
                        // OTP" here.
                        binding.sendOtpButton.setEnabled(true);
                        binding.sendOtpButton.setText("Enter OTP");
                    }).subscribe();
        });

        binding.signinButton.setOnClickListener(view -> {
            // Only checks that both trimmed fields are non-empty; the 10-character rule of the OTP
            // button is not applied here.
            if (TextUtils.isEmpty(binding.mobileInput.getText().toString().trim())
                    || TextUtils.isEmpty(binding.otpInput.getText().toString().trim())) {
                ToastUtils.show("Please enter your mobile number or OTP");
                return;
            }
            viewModel.signin(
                    binding.mobileInput.getText().toString().trim(),
                    binding.otpInput.getText().toString().trim());
        });

        // A null or empty token leaves the user on this screen with no message. Otherwise the
        // token is saved before MainActivity starts, so WelcomeActivity's token check routes past
        // sign-in on the next launch.
        viewModel.signinResult.observe(this, tokenInfo -> {
            if (!TextUtils.isEmpty(tokenInfo.token)) {
                SPUtils.getInstance("_preferences").put("token", tokenInfo.token);
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }
}
