package com.ixrivio.cash.bl.app;

import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.razorpay.Checkout;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.view.activity.MainActivity;
import com.ixrivio.cash.mvvm.base.BaseApplication;
import com.ixrivio.cash.mvvm.crash.CaocConfig;

import core.cash.app.data.config.AppConstants;
import core.cash.app.support.debug.DebugConfig;

import d.b.g_2;
import d.b.h;

import java.util.Map;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // super.onCreate runs first so the base application setup is done before anything here.
        super.onCreate();

        // The crash handler is installed before the other SDK setup, so failures there are caught
        // too.
        DebugConfig.init(false);

        //异常捕获
        initCrashHandler();

        Utils.l(this);

        //跨进程通信实时消息通知
        LiveEventBus
                .config()
                .supportBroadcast(this)
                .lifecycleObserverAlwaysActive(true);

        // 支付相关
        Checkout.preload(this);

        // Facebook
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        // The application id is set before initialization so the SDK starts with it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        initSdk();

    }

    public final void initSdk() {
        // All attribution callbacks are empty, so the data they receive is dropped.
        g_2 getConversionListener = new g_2() {
            @Override
            public void a(Map<String, String> attributionData) { }

            @Override
            public void c(String string) { }

            @Override
            public void d(String string) { }

            @Override
            public void b(Map<String, String> data) {

            }
        };

        h.e().h(AppConstants.TRACKING_KEY, getConversionListener, getApplicationContext());
        h.e().k(this);

    }


    /**
     * 异常捕获
     */
    public final void initCrashHandler() {
        CaocConfig.a_2 builder = CaocConfig.a_2.c();
        builder.b(0);
        builder.d(true);
        builder.h(true);
        builder.i(true);
        builder.j(true);
        builder.f(2000);
        builder.e(R.mipmap.ic_launcher_crash);
        builder.g(MainActivity.class);
        builder.a();
    }
}
