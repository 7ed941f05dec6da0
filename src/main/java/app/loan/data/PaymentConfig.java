package app.loan.data;

import d.h.d.s.c_2;

public class PaymentConfig {

    /**
     * The nested-object fields stay null until assigned, so check verifyAlert, protocol and
     * appSchemas before reading their members.
     */
    @c_2("verify_alert")
    public VerifyAlert verifyAlert;
    @c_2("online_service")
    public String onlineService;
    @c_2("protocol")
    public Protocol protocol;
    @c_2("app_schemas")
    public AppSchemas appSchemas;
    @c_2("pay_waiting_time")
    public int payWaitingTime;

    public static class VerifyAlert {

        @c_2("status")
        public boolean status;
        @c_2("text")
        public String text;
        @c_2("btntext")
        public String btnText;
    }

    public static class Protocol {

        @c_2("content")
        public String content;
        @c_2("url")
        public String url;
    }

    public static class AppSchemas {

        @c_2("bs_pay")
        public String bsPay;
    }
}
