/*
 * Runs the splash screen: it looks up the advertising id on a background thread, builds app info,
 * requests the app config, and leaves once the config result arrives. After the id lookup returns
 * to the main thread, the app info is uploaded only if the "app_upload" preference is still empty,
 * and the id is stored under "advertising_id". The id lookup and the config load are started
 * independently, so navigation does not wait for the id. When configLoaded changes, a one-second
 * timer opens PhoneAndCodeActivity if no token is stored, or MainActivity otherwise.
 */
package com.ixrivio.cash.bl.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.LuancerViewModel;

import app.ui.binding.SimpleBinding;
import app.loan.core.client.util.AdvertisingIdHelper;
import app.common.AppHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixrivio.cash.bl.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<SimpleBinding, LuancerViewModel> {

    @Override
    public void initData() {
        super.initData();

        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... params) {
                // Stays null when the lookup throws, and that null is still passed to
                // uploadAppInfo and stored.
                String id = null;
                try {
                    id = AdvertisingIdHelper.getAdvertisingId(WelcomeActivity.this.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return id;
            }

            @Override
            public void onPostExecute(String id) {
                super.onPostExecute(id);
                // upload the app info only while it has not been uploaded yet
                if (TextUtils.isEmpty(SPUtils.getInstance("_preferences").getString("app_upload", ""))) {
                    viewModel.uploadAppInfo(id, "googleplay", WelcomeActivity.this);
                }
                // Written on every launch after the upload check, so this launch's lookup result
                // overwrites the value from any earlier launch.
                SPUtils.getInstance("_preferences").put("advertising_id", id);
            }
        }.execute();
        AppHelper.buildAppInfo(this);
        viewModel.loadAppConfig();
    }

    @Override
    public void initParam() {
        super.initParam();
        // When the launch only brought an existing task to the front, this instance finishes at
        // once rather than staying on top of it.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.configLoaded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Fires on every change, whether the value is true or false, so any config result
                // starts the navigation timer.
                checkTokenAndNavigate();
            }
        });
    }

    public final void checkTokenAndNavigate() {
        // Waits one second before leaving the splash.
        // The view model disposes of the timer when the splash is left before it fires.
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(viewModel).subscribe(aLong -> {
            // The token is written by PhoneAndCodeActivity after sign-in. An absent or empty token
            // routes to sign-in.
            if (TextUtils.isEmpty(SPUtils.getInstance("_preferences").getString("token"))) {
                ActivityUtils.startActivity(PhoneAndCodeActivity.class);
            } else {
                ActivityUtils.startActivity(MainActivity.class);
            }
            finish();
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_luancer;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }
}
