/*
 * Gson model for a created payment order: a key id, an order id, a gateway order id and a payment
 * URL.
 */
package app.loan.data;

import com.google.gson.annotations.SerializedName;

public class OrderPayInfo {
    @SerializedName("key_id")
    public String keyId;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("razorpay_order_id")
    public String razorpayOrderId;
    @SerializedName("pay_url")
    public String payUrl;
}
