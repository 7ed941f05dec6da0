/*
 * Loads the person-info form and submits the caller's credit-info map unchanged. The caller must
 * supply keys the server expects and non-null values.
 */
package app.network.repository;

import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class PersonRepository extends BaseModel{

	public Observable loadPersonInfo() {
		return ApiClient.getInstance().create(ApiService.class).loadPersonInfo();
	}

	public Observable submitCreditInfo(Map<String, String> map) {
		return ApiClient.getInstance().create(ApiService.class).submitCreditInfo(map);
	}
}
