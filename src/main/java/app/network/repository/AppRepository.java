/*
 * Builds the two startup requests: an activation report that carries device details plus the
 * advertising and market ids given by the caller, and an app-version lookup with fixed query
 * values.
 */
package app.network.repository;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.common.ApiClient;
import app.util.DeviceInfo;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class AppRepository extends BaseModel{

	/**
	 * DeviceInfo is read when this method runs, so the report holds the device state at that
	 * moment. advertisingId and appMarket must be non-null, or Retrofit rejects the form map.
	 */
	public Observable notifyAppActive(String advertisingId, String appMarket, Context context) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("brand", DeviceInfo.getBrand());
		hashMap.put("device", DeviceInfo.getModel());
		hashMap.put("device_id", DeviceInfo.getDeviceId(context));
		hashMap.put("model", DeviceInfo.getModel());
		hashMap.put("name", "vcash");
		hashMap.put("os", DeviceInfo.getBrand());
		hashMap.put("os_type", "Android");
		hashMap.put("os_ver", DeviceInfo.getOsVersion());
		hashMap.put("ver", DeviceInfo.getAppVersion(context));
		hashMap.put("advertising_id", advertisingId);
		hashMap.put("app_market", appMarket);
		return apiService.notifyAppActive(hashMap);
	}

	/**
	 * Both query values are literals, so the reported version does not follow
	 * DeviceInfo.getAppVersion or the installed build.
	 */
	public Observable loadAppVersion() {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("version_num", "1.0.5");
		hashMap.put("os_type", "android");
		return apiService.getAppVersion(hashMap);
	}
}
