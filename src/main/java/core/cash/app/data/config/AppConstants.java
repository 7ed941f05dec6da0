/*
 * Holds one static key string for the attribution SDK; the class is final.
 */
package core.cash.app.data.config;

public final class AppConstants {
    /**
     * The attribution SDK's dev key (placeholder).
     */
    public static final String TRACKING_KEY = "YOUR_APPSFLYER_DEV_KEY";
}
