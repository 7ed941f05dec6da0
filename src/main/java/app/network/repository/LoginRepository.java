/*
 * Phone login takes two steps. sendProtectedMessage posts the phone number, and login then posts
 * that phone with the message code and returns a TokenInfo envelope.
 */
package app.network.repository;

import java.util.HashMap;
import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class LoginRepository extends BaseModel{

	public Observable login(String phone, String messageCode) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("phone", phone);
		hashMap.put("message_code", messageCode);
		// source and location are fixed literals sent with every login.
		hashMap.put("source", "1");
		hashMap.put("location", "0");
		return apiService.login(hashMap);
	}

	public Observable sendProtectedMessage(String phone) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("phone", phone);
		return apiService.sendProtectedMessage(hashMap);
	}
}
