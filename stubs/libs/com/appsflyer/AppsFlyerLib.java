// Stand-in for AppsFlyer's SDK (an attribution service, not rebuilt): keeps its key, listener and
// start, and reports nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private Context context;
    private boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        this.context = context.getApplicationContext();
        return this;
    }

    public void start(Context context) {
        started = true;
    }
}
