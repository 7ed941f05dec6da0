/*
 * Asks Google Play services for the device's advertising ID; any failure of that lookup reaches
 * the caller as an exception.
 */
package app.loan.core.client.util;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdHelper {

    /**
     * Blocks, so call it off the main thread.
     */
    public static String getAdvertisingId(Context context) throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
