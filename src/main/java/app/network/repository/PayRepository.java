/*
 * Drives the payment flow. createOrder asks the server for an order, and confirmPayment sends the
 * gateway's payment id, order id and signature together with a locally stored order id. The other
 * methods fetch order status, credit-report modules and verification status.
 */
package app.network.repository;

import java.util.HashMap;
import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import com.blankj.utilcode.util.SPUtils;
import io.reactivex.Observable;

public class PayRepository extends BaseModel{

	/**
	 * txStatus is forwarded unchanged, and the reply is an untyped envelope.
	 */
	public Observable getOrderFree(String txStatus) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("txStatus", txStatus);
		return apiService.getOrderFree(hashMap);
	}

	public Observable createOrder(String amount, String payType) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("amount", amount);
		hashMap.put("paytype", payType);
		return apiService.createOrder(hashMap);
	}

	/**
	 * The stored order id is read from the _preferences store when this method runs, and it must
	 * already be saved there for the server to receive it. If it is missing, an empty string is
	 * sent instead of null, which keeps the form map acceptable to Retrofit.
	 */
	public Observable confirmPayment(String paymentId, String orderId, String signature, String payType) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("razorpay_payment_id", paymentId);
		hashMap.put("razorpay_order_id", orderId);
		hashMap.put("razorpay_signature", signature);
		hashMap.put("paytype", payType);
		// order id kept in the "_preferences" store
		hashMap.put("orderId", SPUtils.getInstance("_preferences").getString("order_id", ""));
		return apiService.payConfirm(hashMap);
	}

	public Observable loadCreditReportModules() {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("key", "creditReport");
		return apiService.getModules(hashMap);
	}

	public Observable loadVerificationStatus() {
		return ApiClient.getInstance().create(ApiService.class).getVerificationStatus();
	}
}
