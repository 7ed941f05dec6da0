/*
 * Declares the app's HTTP endpoints as a Retrofit interface in which each call returns an RxJava
 * Observable of a BaseResponse envelope. The repositories obtain an implementation through
 * ApiClient. They fill a String map with form fields or query parameters and pass the Observable
 * back to their callers unchanged, so a request is only sent once a caller subscribes.
 */
package app.network.api;

import com.ixrivio.cash.mvvm.http.BaseResponse;

import app.loan.data.FormGroup;
import app.loan.data.ItemsHolder;
import app.loan.data.LoanCardItem;
import app.loan.data.LoanDetailItem;
import app.loan.data.LoanFormConfig;
import app.loan.data.LoanProductItem;
import app.loan.data.OrderPayInfo;
import app.loan.data.PassListResult;
import app.loan.data.PayStatus;
import app.loan.data.PaymentConfig;
import app.loan.data.ProductCardItem;
import app.loan.data.ProductList;
import app.loan.data.ScoreInfo;
import app.loan.data.TokenInfo;
import app.loan.data.UserItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root and drops any path
 * segment of the base URL. Methods that return a bare BaseResponse carry no typed payload, so
 * callers can read only the envelope.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("/user/login")
    Observable<BaseResponse<TokenInfo>> login(@FieldMap Map<String, String> map);

    @POST("/user/verifys")
    Observable<BaseResponse<PassListResult>> verifyUser();

    @GET("/main/app-version")
    Observable<BaseResponse<PaymentConfig>> getAppVersion(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/notify/get-order-free")
    Observable<BaseResponse> getOrderFree(@FieldMap Map<String, String> map);

    @POST("/user/user-center")
    Observable<BaseResponse<List<UserItem>>> getUserCenter();

    /**
     * Four repositories wrap this call unchanged: Card, Pay, Payment and VerificationStatus.
     */
    @GET("/user/get-verification-status")
    Observable<BaseResponse<PayStatus>> getVerificationStatus();

    @FormUrlEncoded
    @POST("/user/feedback")
    Observable<BaseResponse> submitFeedback(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/notify/app-active")
    Observable<BaseResponse> notifyAppActive(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/credit/submit-info")
    Observable<BaseResponse> submitCreditInfo(@FieldMap Map<String, String> map);

    /**
     * The query keys choose which modules come back; PayRepository asks with key set to
     * creditReport.
     */
    @GET("/main/get-modules")
    Observable<BaseResponse<List<LoanDetailItem>>> getModules(@QueryMap Map<String, String> map);

    @GET("/user/get-employment-info")
    Observable<BaseResponse<FormGroup>> getEmploymentInfo();

    @FormUrlEncoded
    @POST("/user/save-employment-info")
    Observable<BaseResponse> saveEmploymentInfo(@FieldMap Map<String, String> map);

    @GET("/home/main-index")
    Observable<BaseResponse<List<LoanCardItem>>> getMainIndex();

    @FormUrlEncoded
    @POST("/user/save-card-info")
    Observable<BaseResponse> saveCardInfo(@FieldMap Map<String, String> map);

    @GET("/pay/config-c")
    Observable<BaseResponse<LoanFormConfig>> getPayConfig();

    @GET("/credit/get-score")
    Observable<BaseResponse<ScoreInfo>> loadScoreInfo();

    @FormUrlEncoded
    @POST("/pay/create-order")
    Observable<BaseResponse<OrderPayInfo>> createOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/pay/pay-confirm")
    Observable<BaseResponse> payConfirm(@FieldMap Map<String, String> map);

    /**
     * loadProductList decodes into ProductCardItem elements and loadAllProducts into
     * LoanProductItem, so the two results are not interchangeable.
     */
    @GET("/main/yotu-product-list")
    Observable<BaseResponse<List<ProductCardItem>>> loadProductList();

    @GET("/main/yotu-product-all")
    Observable<BaseResponse<List<LoanProductItem>>> loadAllProducts();

    @GET("/user/card-info")
    Observable<BaseResponse<ProductList>> loadCardInfo();

    /**
     * Home, Product and ProductList repositories each build the same id and poisition fields for
     * this endpoint.
     */
    @FormUrlEncoded
    @POST("/main/product-detail-up")
    Observable<BaseResponse> updateProductDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user/protected-send-message")
    Observable<BaseResponse> sendProtectedMessage(@FieldMap Map<String, String> map);

    @GET("/user/person-info")
    Observable<BaseResponse<ItemsHolder>> loadPersonInfo();
}
