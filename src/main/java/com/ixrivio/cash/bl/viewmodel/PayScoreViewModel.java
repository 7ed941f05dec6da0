/*
 * Runs five PayRepository requests: it sends a code to getOrderFree, creates an order, loads the
 * credit-report modules, confirms a payment and loads the verification status. Each request
 * composes the schedulers and exception transformers and hands the Disposable to the view model
 * through doOnSubscribe. Each shows loading on subscribe, dismisses it on error or completion, and
 * shows the message of a ResponseThrowable as a toast. Results land in separate LiveData fields:
 * scoreDetail for the order, scoreItems for the modules, submitEvent for the confirmation and
 * scoreInfo for the status. The requests share no state apart from the repository, so they can be
 * called in any order.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.LoanDetailItem;
import app.loan.data.OrderPayInfo;
import app.loan.data.PayStatus;
import app.network.repository.PayRepository;
import core.loan.base.common.livedata.SingleLiveEvent;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PayScoreViewModel extends BaseViewModel {
    /**
     * One repository instance shared by all five requests.
     */
    public PayRepository repository = new PayRepository();
    /**
     * Module list whose item types are already set; it is written only for a code-0 response with
     * a non-empty list.
     */
    public MutableLiveData<List<LoanDetailItem>> scoreItems = new MutableLiveData<>();
    public MutableLiveData<OrderPayInfo> scoreDetail = new MutableLiveData<>();
    /**
     * Receives true after confirmPayment returns code 0; nothing here sets it to false.
     */
    public SingleLiveEvent<Boolean> submitEvent = new SingleLiveEvent<>();
    public MutableLiveData<PayStatus> scoreInfo = new MutableLiveData<>();

    public PayScoreViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the code to getOrderFree; the response body is not inspected, so the caller sees only
     * the loading indicator and, for a ResponseThrowable, a toast.
     */
    public void verify(String code) {
        repository.getOrderFree(code).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer()).doOnSubscribe(this).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                uiChange.showLoading();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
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
     * Passes both ids to the repository's createOrder and publishes the OrderPayInfo to
     * scoreDetail, even when it is null; a non-zero code shows the error view.
     */
    public void loadScoreDetail(String disbursementId, String orderId) {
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
                            scoreDetail.setValue(baseResponse.getResult());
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
     * Loads the credit-report modules, maps each module key to an item type and publishes the list
     * to scoreItems.
     */
    public void loadScoreItems() {
        repository.loadCreditReportModules().compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<List<LoanDetailItem>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<LoanDetailItem>> baseResponse) {
                        // Here a non-zero code shows the error view while a null or empty list on
                        // code 0 does nothing, the reverse of how loadLoanList treats these cases.
                        if(baseResponse.getCode() == 0) {
                            List<LoanDetailItem> newItems = baseResponse.getResult();
                            if(newItems != null && newItems.size() > 0) {
                                for(LoanDetailItem item : newItems) {
                                    // Null items and items with an empty key stay in the published
                                    // list with their current item type.
                                    if(item == null || TextUtils.isEmpty(item.key)) continue;
                                    // map the module key to the adapter's view type
                                    switch (item.key) {
                                        case "loan_amount":
                                            item.setItemType(1);
                                            break;
                                        case "sub_title":
                                            item.setItemType(2);
                                            break;
                                        case "base_info":
                                            item.setItemType(3);
                                            break;
                                        case "base_score":
                                            item.setItemType(4);
                                            break;
                                        // Any other key becomes 0; for example "loan_amount" gives
                                        // 1, "sub_title" gives 2 and "base_score" gives 4.
                                        default:
                                            item.setItemType(0);
                                            break;
                                    }
                                }
                                scoreItems.setValue(newItems);
                            }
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
     * Passes the disbursement id, order id, rl and free unchanged to confirmPayment, then signals
     * submitEvent on code 0 or shows the error view for any other code.
     */
    public void submitScore(String disbursementId, String orderID, String rl, String free) {
        repository.confirmPayment(disbursementId, orderID, rl, free).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer()).doOnSubscribe(this).subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode() == 0) {
                            // Set only on success; on a ResponseThrowable failure the caller sees
                            // only the toast and the dismissed indicator.
                            submitEvent.setValue(true);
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
     * Loads the verification status into scoreInfo.
     */
    public void loadScoreInfo() {
        repository.loadVerificationStatus().compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<PayStatus>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<PayStatus> baseResponse) {
                        // A non-zero code or a null result leaves scoreInfo as it was and shows no
                        // error view.
                        if(baseResponse.getCode() == 0) {
                            if(baseResponse.getResult() != null) {
                                scoreInfo.setValue(baseResponse.getResult());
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
