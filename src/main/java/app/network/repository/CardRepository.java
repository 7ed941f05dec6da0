/*
 * Wraps three card endpoints without changing their arguments or results. Each call creates an
 * ApiService through ApiClient and returns the Observable raw-typed.
 */
package app.network.repository;

import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class CardRepository extends BaseModel{

	public Observable loadCardInfo() {
		return ApiClient.getInstance().create(ApiService.class).loadCardInfo();
	}

	public Observable loadVerificationStatus() {
		return ApiClient.getInstance().create(ApiService.class).getVerificationStatus();
	}

	public Observable saveCardInfo(Map<String, String> map) {
		return ApiClient.getInstance().create(ApiService.class).saveCardInfo(map);
	}
}
