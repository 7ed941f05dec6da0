// Stand-in for Razorpay's Checkout (a billing service, not rebuilt): every payment is reported
// cancelled, unless a test's own succeedNextPayment() call lets the next one succeed.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    private static boolean succeedNext;
    private String keyId;

    /** Nothing to warm up in the stand-in. */
    public static void preload(Context context) {
    }

    /** The stand-in keeps no user data. */
    public static void clearUserData(Context context) {
    }

    /** For tests only: the next payment (one only) succeeds instead of being cancelled. */
    public static synchronized void succeedNextPayment() {
        succeedNext = true;
    }

    private static synchronized boolean takeSucceedNext() {
        boolean paid = succeedNext;
        succeedNext = false;
        return paid;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int drawableRes) {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String orderId = options == null ? null : options.optString("order_id", null);
        boolean paid = takeSucceedNext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                // Razorpay signs with HMAC-SHA256 over order_id|payment_id and the key secret;
                // this is only a string hash including the key id, so a server check of the
                // signature will not match it.
                String signature = Integer.toHexString((orderId + "|" + paymentId + "|" + keyId).hashCode());
                listener.onPaymentSuccess(paymentId, new PaymentData(paymentId, orderId, signature));
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user", new PaymentData(null, orderId, null));
            }
        });
    }
}
