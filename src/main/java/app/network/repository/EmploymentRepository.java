/*
 * Loads and saves the employment form. The save passes the caller's map straight through, so its
 * keys must match the server's fields and no value may be null.
 */
package app.network.repository;

import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class EmploymentRepository extends BaseModel{

	public Observable saveEmploymentInfo(Map<String, String> map) {
		return ApiClient.getInstance().create(ApiService.class).saveEmploymentInfo(map);
	}

	public Observable loadEmploymentInfo() {
		return ApiClient.getInstance().create(ApiService.class).getEmploymentInfo();
	}
}
