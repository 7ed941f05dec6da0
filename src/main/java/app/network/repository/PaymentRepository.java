/*
 * Serves the payment screen with pay configuration, verification status and order creation. Order
 * creation builds the same amount and paytype fields as PayRepository.createOrder.
 */
package app.network.repository;

import java.util.HashMap;
import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class PaymentRepository extends BaseModel{

	/**
	 * amount is sent as the caller's string unchanged, so its formatting and units are up to the
	 * caller.
	 */
	public Observable createOrder(String amount, String payType) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("amount", amount);
		hashMap.put("paytype", payType);
		return apiService.createOrder(hashMap);
	}

	public Observable loadPayConfig() {
		return ApiClient.getInstance().create(ApiService.class).getPayConfig();
	}

	public Observable loadVerificationStatus() {
		return ApiClient.getInstance().create(ApiService.class).getVerificationStatus();
	}
}
