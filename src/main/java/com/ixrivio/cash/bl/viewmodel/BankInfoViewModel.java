/*
 * Backs the bank card screen with three CardRepository requests: loading the card form, loading
 * the verification status, and saving the filled-in form. Each request shows the loading state
 * when subscribed, dismisses it on error or completion, toasts the message only for a
 * ResponseThrowable, and passes its Disposable to this view model. A response code of 0 is the
 * only success case; any other code publishes nothing and shows no error. Each result goes out
 * through its own LiveData field, so the screen must observe each field rather than read return
 * values.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.PayStatus;
import app.loan.data.ProductList;
import app.network.repository.CardRepository;
import core.loan.base.common.livedata.SingleLiveEvent;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BankInfoViewModel extends BaseViewModel {
    public CardRepository repository = new CardRepository();
    public MutableLiveData<List<ProductList.ProductListItem>> bankInfoListLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, by saveBankInfo. A failed save leaves it untouched, so observers
     * never receive false from this view model.
     */
    public MutableLiveData<Boolean> saveSuccessLiveData = new MutableLiveData<>();
    public SingleLiveEvent<String> bankTitleLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<String> bankIdLiveData = new SingleLiveEvent<>();

    /**
     * Holds the PayStatus from loadBankConfig and is left unchanged when the code is non-zero.
     */
    public MutableLiveData<PayStatus> bankConfigLiveData = new MutableLiveData<>();

    public BankInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadBankInfo() {
        repository.loadCardInfo()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ProductList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ProductList> productListBaseResponse) {
                        // The id is set first, then the items, then the title. setValue notifies
                        // active observers at once, so an observer of the list can already read
                        // the new id but not yet the new title.
                        if (productListBaseResponse.getCode() == 0) {
                            bankIdLiveData.setValue(productListBaseResponse.getResult().id);
                            bankInfoListLiveData.setValue(productListBaseResponse.getResult().getItems());
                            bankTitleLiveData.setValue(productListBaseResponse.getResult().desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uiChange.dismissLoading();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.show(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        uiChange.dismissLoading();
                    }
                });
    }

    /**
     * Shares the loading and error handling of loadBankInfo, but publishes the status object
     * whole, without reading any of its fields.
     */
    public void loadBankConfig() {
        repository.loadVerificationStatus()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PayStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<PayStatus> customResponseBaseResponse) {
                        if (customResponseBaseResponse.getCode() == 0) {
                            bankConfigLiveData.setValue(customResponseBaseResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uiChange.dismissLoading();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.show(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        uiChange.dismissLoading();
                    }
                });
    }

    /**
     * Sends the caller's key-value map to saveCardInfo without checking it. Success is signalled
     * only through saveSuccessLiveData.
     */
    public void saveBankInfo(Map<String, String> body) {
        repository.saveCardInfo(body)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            saveSuccessLiveData.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uiChange.dismissLoading();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.show(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        uiChange.dismissLoading();
                    }
                });
    }
}
