package app.loan.data;

import d.h.d.s.c_2;

public class OrderPayInfo {
    @c_2("key_id")
    public String keyId;
    /**
     * This key is camelCase "orderId", unlike the snake_case keys beside it.
     */
    @c_2("orderId")
    public String orderId;
    @c_2("razorpay_order_id")
    public String razorpayOrderId;
    @c_2("pay_url")
    public String payUrl;
}
