/*
 * Exposes the credit-score fetch as a raw Observable, creating the ApiService through ApiClient on
 * each call.
 */
package app.network.repository;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class CreditScoreRepository extends BaseModel{

	public Observable loadCreditScore() {
		return ApiClient.getInstance().create(ApiService.class).loadScoreInfo();
	}
}
