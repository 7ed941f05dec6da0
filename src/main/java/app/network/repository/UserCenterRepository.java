/*
 * Fetches the user-center item list with a POST that has no parameters and returns Retrofit's
 * Observable raw-typed.
 */
package app.network.repository;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class UserCenterRepository extends BaseModel{

	public Observable loadUserCenter() {
		return ApiClient.getInstance().create(ApiService.class).getUserCenter();
	}
}
