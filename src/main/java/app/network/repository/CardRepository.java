package app.network.repository;

import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import e.a.k;

public class CardRepository extends BaseModel{

	public k loadCardInfo() {
		return ApiClient.getInstance().create(ApiService.class).loadCardInfo();
	}

	public k loadVerificationStatus() {
		return ApiClient.getInstance().create(ApiService.class).getVerificationStatus();
	}

	/**
	 * The map is sent unchanged as form fields, and it must hold no null keys or values.
	 */
	public k saveCardInfo(Map<String, String> map) {
		return ApiClient.getInstance().create(ApiService.class).saveCardInfo(map);
	}
}
