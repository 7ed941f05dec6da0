/*
 * Sets up process-wide services when the app starts: a crash screen, a utility library, an in-app
 * event bus, payment preloading, Facebook event logging and AppsFlyer attribution. All of it runs
 * once in onCreate, in the order written, after the base class has run its own setup.
 */
package com.ixrivio.cash.bl.app;

import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.razorpay.Checkout;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.view.activity.MainActivity;
import com.ixrivio.cash.mvvm.base.BaseApplication;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import core.cash.app.data.config.AppConstants;
import core.cash.app.support.debug.DebugConfig;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        DebugConfig.init(false);

        //异常捕获
        initCrashHandler();

        Utils.init(this);

        //跨进程通信实时消息通知
        LiveEventBus
                .config()
                .setContext(this)
                .lifecycleObserverAlwaysActive(true);

        // 支付相关
        Checkout.preload(this);

        // Facebook
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        initSdk();

    }

    /**
     * The conversion listener's callbacks are all empty, so attribution and conversion results
     * reach no app code, while AppsFlyer still starts with the key from AppConstants.
     */
    public final void initSdk() {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) { }

            @Override
            public void onAttributionFailure(String error) { }

            @Override
            public void onConversionDataFail(String error) { }

            @Override
            public void onConversionDataSuccess(Map<String, String> data) {

            }
        };

        AppsFlyerLib.getInstance().init(AppConstants.TRACKING_KEY, conversionListener, getApplicationContext());
        // init only configures the SDK and start begins tracking, so start must follow init.
        AppsFlyerLib.getInstance().start(this);

    }


    /**
     * 异常捕获
     */
    public final void initCrashHandler() {
        // The crash screen restarts MainActivity, shows error details and a restart button, and is
        // not shown while the app is in the background. A crash within 2000 ms of the previous one
        // does not show it again.
        CaocConfig.Builder builder = CaocConfig.Builder.create();
        builder.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT);
        builder.enabled(true);
        builder.showErrorDetails(true);
        builder.showRestartButton(true);
        builder.trackActivities(true);
        builder.minTimeBetweenCrashesMs(2000);
        builder.errorDrawable(R.mipmap.ic_launcher_crash);
        builder.restartActivity(MainActivity.class);
        builder.apply();
    }
}
