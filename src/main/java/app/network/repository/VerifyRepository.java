/*
 * Calls the verifys endpoint with a POST that has no parameters and returns its PassListResult
 * envelope as a raw Observable.
 */
package app.network.repository;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class VerifyRepository extends BaseModel{

	public Observable verifyUser() {
		return ApiClient.getInstance().create(ApiService.class).verifyUser();
	}
}
