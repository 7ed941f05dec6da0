/*
 * Fetches the product card list and posts a product id with its position, using the same poisition
 * key as HomeRepository and ProductRepository.
 */
package app.network.repository;

import java.util.HashMap;
import java.util.Map;

import app.common.ApiClient;
import app.mvvm.base.BaseModel;
import app.network.api.ApiService;
import io.reactivex.Observable;

public class ProductListRepository extends BaseModel{

	/**
	 * Both arguments are strings, and a null for either makes Retrofit reject the form map.
	 */
	public Observable updateProductDetail(String productId, String position) {
		ApiService apiService = ApiClient.getInstance().create(ApiService.class);
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("id", productId);
		hashMap.put("poisition", position);
		return apiService.updateProductDetail(hashMap);
	}

	public Observable loadProductList() {
		return ApiClient.getInstance().create(ApiService.class).loadProductList();
	}
}
