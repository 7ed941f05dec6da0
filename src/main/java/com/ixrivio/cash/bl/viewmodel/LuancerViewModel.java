/*
 * Reports app activation and fetches the app configuration through AppRepository, and caches
 * configuration values in the "_preferences" store through SPUtils. Both requests apply the
 * transformers and hand the Disposable to the view model through doOnSubscribe. Both show loading
 * on subscribe, dismiss it on error or completion, and show a toast for a ResponseThrowable error.
 * loadAppConfig writes each configuration field only when it is present and non-empty. It then
 * fires configLoaded so the caller can read the cached values afterwards.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.binding.constant.PayKeys;
import app.loan.data.PaymentConfig;
import app.network.repository.AppRepository;
import core.loan.base.common.livedata.SingleLiveEvent;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LuancerViewModel extends BaseViewModel {
    /**
     * One repository instance used by both uploadAppInfo and loadAppConfig.
     */
    public AppRepository repository = new AppRepository();
    /**
     * Fires true once a code-0 response with a non-null result has been written to preferences; a
     * failure, a non-zero code or a null result sends no value at all.
     */
    public SingleLiveEvent<Boolean> configLoaded = new SingleLiveEvent<>();

    public LuancerViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the advertising id, channel and context to notifyAppActive; the only lasting effect is
     * the "app_upload" flag written when a response arrives.
     */
    public void uploadAppInfo(String advertisingId, String channel, Context context) {
        repository.notifyAppActive(advertisingId, channel, context).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The flag is stored as the string "1" for any response, whatever its
                        // code; a failed request writes nothing.
                        SPUtils.getInstance("_preferences").put("app_upload", "1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        uiChange.dismissLoading();
                        if(e instanceof ResponseThrowable) {
                            ToastUtils.show(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        uiChange.dismissLoading();
                    }
                });
    }

    public void loadAppConfig() {
        repository.loadAppVersion().compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<PaymentConfig>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<PaymentConfig> baseResponse) {
                        // Only code 0 with a non-null result is processed; anything else leaves
                        // the cached preferences unchanged and configLoaded unset.
                        if(baseResponse.getCode() == 0) {
                            PaymentConfig result = baseResponse.getResult();
                            if(result != null) {
                                if(result.protocol != null) {
                                    // Empty strings are skipped, not written, so a value cached
                                    // earlier survives a response in which the field is blank.
                                    if(!TextUtils.isEmpty(result.protocol.content)) {
                                        SPUtils.getInstance("_preferences").put("app_config_agree_content", result.protocol.content);
                                    }
                                    if(!TextUtils.isEmpty(result.protocol.url)) {
                                        SPUtils.getInstance("_preferences").put("app_config_agree_url", result.protocol.url);
                                    }
                                }
                                if(result.appSchemas != null && !TextUtils.isEmpty(result.appSchemas.bsPay)) {
                                    SPUtils.getInstance("_preferences").put("pay_channel", result.appSchemas.bsPay);
                                }
                                if(result.verifyAlert != null) {
                                    if(!TextUtils.isEmpty(result.verifyAlert.btnText)) {
                                        SPUtils.getInstance("_preferences").put(PayKeys.keyButtonText, result.verifyAlert.btnText);
                                    }
                                    if(!TextUtils.isEmpty(result.verifyAlert.text)) {
                                        SPUtils.getInstance("_preferences").put(PayKeys.keyText, result.verifyAlert.text);
                                    }
                                    // The status is written whenever verifyAlert is present,
                                    // unlike the two text fields, which must also be non-empty.
                                    SPUtils.getInstance("_preferences").put(PayKeys.keyStatus, result.verifyAlert.status);
                                }
                                if(!TextUtils.isEmpty(result.onlineService)) {
                                    SPUtils.getInstance("_preferences").put("app_config_service", result.onlineService);
                                }
                                // A zero waiting time counts as absent, so an earlier stored value
                                // remains; for example 0 keeps the old value, while 30 replaces it
                                // with 30.
                                if(result.payWaitingTime != 0) {
                                    SPUtils.getInstance("_preferences").put(PayKeys.keyPayWaitingTime, result.payWaitingTime);
                                }
                                // Set last, after every write, so an observer reacting to it reads
                                // the values just cached.
                                configLoaded.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uiChange.dismissLoading();
                        if(e instanceof ResponseThrowable) {
                            ToastUtils.show(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        uiChange.dismissLoading();
                    }
                });
    }
}
