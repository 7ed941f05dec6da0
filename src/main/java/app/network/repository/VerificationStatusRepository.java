/*
 * Returns the verification-status Observable; CardRepository, PayRepository and PaymentRepository
 * make the same call.
 */
package app.network.repository;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class VerificationStatusRepository extends BaseModel{

	public Observable loadVerificationStatus() {
		return ApiClient.getInstance().create(ApiService.class).getVerificationStatus();
	}
}
