/*
 * Wraps three PaymentRepository requests for a payment screen: creating an order, loading the
 * payment form configuration and loading the verification status. Each result goes to its own
 * LiveData field. All three apply the schedulers and exception transformers and hand the
 * Disposable to the view model through doOnSubscribe. Each shows loading on subscribe, dismisses
 * it on error or completion, and shows a toast for a ResponseThrowable error. The requests share
 * only the repository, so they can be called in any order.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.LoanFormConfig;
import app.loan.data.OrderPayInfo;
import app.loan.data.PayStatus;
import app.network.repository.PaymentRepository;
import core.loan.base.common.livedata.SingleLiveEvent;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayFreeViewModel extends BaseViewModel {
    /**
     * One repository instance shared by all three requests.
     */
    public PaymentRepository repository = new PaymentRepository();
    public MutableLiveData<LoanFormConfig> freeInfo = new MutableLiveData<>();
    /**
     * Result of createOrder; it is set to whatever a code-0 response carries, including null.
     */
    public MutableLiveData<OrderPayInfo> payDetail = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> submitEvent = new SingleLiveEvent<>();
    /**
     * Unlike payDetail and freeInfo, this is written only when the result is non-null.
     */
    public MutableLiveData<PayStatus> limitInfo = new MutableLiveData<>();

    public PayFreeViewModel(Application application) {
        super(application);
    }

    /**
     * Calls createOrder with the disbursement and order ids and publishes the returned
     * OrderPayInfo to payDetail; a non-zero code shows the error view instead.
     */
    public void loadPayDetail(String disbursementId, String orderId) {
        repository.createOrder(disbursementId, orderId).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<OrderPayInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<OrderPayInfo> baseResponse) {
                        if(baseResponse.getCode() == 0) {
                            payDetail.setValue(baseResponse.getResult());
                        }else{
                            uiChange.showError();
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

    /**
     * Loads the payment form configuration into freeInfo; a non-zero code shows the error view.
     */
    public void loadFreeInfo() {
        repository.loadPayConfig().compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<LoanFormConfig>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<LoanFormConfig> baseResponse) {
                        if(baseResponse.getCode() == 0) {
                            freeInfo.setValue(baseResponse.getResult());
                        }else{
                            uiChange.showError();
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

    /**
     * Loads the verification status into limitInfo.
     */
    public void loadLimitInfo() {
        repository.loadVerificationStatus().compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<PayStatus>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<PayStatus> baseResponse) {
                        // A non-zero code or a null result leaves limitInfo unchanged and shows no
                        // error view, unlike the other two requests in this class.
                        if(baseResponse.getCode() == 0) {
                            if(baseResponse.getResult() != null) {
                                limitInfo.setValue(baseResponse.getResult());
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
