/*
 * Static lookups of the device brand, model, OS version, Android ID and app version name, read
 * from android.os.Build and the utilcode helpers at each call; nothing is stored here.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

/**
 * Device and app facts that the requests report.
 */
public final class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return DeviceUtils.getSDKVersionName();
    }

    /**
     * The ANDROID_ID, or "" where the device has none.
     */
    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }

    /**
     * The context is unused; this overload returns exactly what getDeviceId() does.
     */
    public static String getDeviceId(Context context) {
        return getDeviceId();
    }

    /**
     * The versionName, or "" if the package can't be read.
     */
    public static String getAppVersion(Context context) {
        // The context parameter is not used.
        return AppUtils.getAppVersionName();
    }
}
