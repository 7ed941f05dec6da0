// Stand-in for Play services' AdvertisingIdClient (an ad service, not rebuilt): answers as the
// platform does when ad tracking is limited, an all-zero id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    private static final String LIMITED_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * Returns at once on any thread, unlike Play services, which blocks and throws when called on
     * the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(LIMITED_ID, true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
