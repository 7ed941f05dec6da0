// Stand-in for AppsFlyer's AppsFlyerConversionListener: the attribution callbacks an app registers.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> attributionData);

    void onConversionDataSuccess(Map<String, String> conversionData);

    void onAttributionFailure(String error);

    void onConversionDataFail(String error);
}
