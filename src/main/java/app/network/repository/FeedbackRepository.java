/*
 * Sends the user's feedback text as a single form field.
 */
package app.network.repository;

import java.util.HashMap;
import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class FeedbackRepository extends BaseModel{

	/**
	 * The map is sized for its one entry. A null content fails the request because Retrofit
	 * rejects null field values.
	 */
	public Observable submitFeedback(String content) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>(2);
		hashMap.put("content", content);
		return apiService.submitFeedback(hashMap);
	}
}
