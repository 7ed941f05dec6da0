/*
 * Gson model for payment settings. It holds a verify alert with its status, text and button text,
 * an online service string, and a protocol with content and a URL. It also holds app schemas and a
 * pay waiting time, with each nested object mirroring its JSON object.
 */
package app.loan.data;

import com.google.gson.annotations.SerializedName;

public class PaymentConfig {

    @SerializedName("verify_alert")
    public VerifyAlert verifyAlert;
    @SerializedName("online_service")
    public String onlineService;
    @SerializedName("protocol")
    public Protocol protocol;
    @SerializedName("app_schemas")
    public AppSchemas appSchemas;
    /**
     * Int field, so it is 0 when the JSON omits the key.
     */
    @SerializedName("pay_waiting_time")
    public int payWaitingTime;

    public static class VerifyAlert {

        @SerializedName("status")
        public boolean status;
        @SerializedName("text")
        public String text;
        @SerializedName("btntext")
        public String btnText;
    }

    public static class Protocol {

        @SerializedName("content")
        public String content;
        @SerializedName("url")
        public String url;
    }

    public static class AppSchemas {

        @SerializedName("bs_pay")
        public String bsPay;
    }
}
