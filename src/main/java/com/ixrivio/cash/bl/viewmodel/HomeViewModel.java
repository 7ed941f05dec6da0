/*
 * Feeds the home screen: loadHomeItems fetches the card list from HomeRepository and publishes it
 * through itemsLiveData. submitCode sends a key and value and signals success through
 * submitSuccessLiveData. Both requests show the loading state on subscription, dismiss it on error
 * or completion, toast only ResponseThrowable messages, and pass their Disposable to this view
 * model. The two handle failure differently: submitCode shows the error state for any non-zero
 * code, while loadHomeItems shows it only for a code of 0 with a null result.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.LoanCardItem;
import app.network.repository.HomeRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeViewModel extends BaseViewModel {
    /**
     * Set only when the result is non-null and non-empty.
     */
    public MutableLiveData<List<LoanCardItem>> itemsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitSuccessLiveData = new MutableLiveData<>();
    public HomeRepository repository = new HomeRepository();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike AllProductViewModel.submitProduct, this request shows loading and reports its
     * outcome.
     */
    public void submitCode(String key, String value) {
        repository.updateProductDetail(key, value)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse loanProductItemBaseResponse) {
                        // Success sets true. A non-zero code shows the error state instead, and
                        // onComplete still clears the loading.
                        if (loanProductItemBaseResponse.getCode() == 0) {
                            submitSuccessLiveData.setValue(true);
                        } else {
                            uiChange.showError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

    public void loadHomeItems() {
        repository.loadMainIndex()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<LoanCardItem>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<LoanCardItem>> listBaseResponse) {
                        // Traced cases: code 0 with three items publishes them; code 0 with an
                        // empty list publishes nothing and shows no error; code 0 with a null
                        // result shows the error state; a non-zero code does nothing here.
                        if (listBaseResponse.getCode() == 0) {
                            if (listBaseResponse.getResult() != null) {
                                List<LoanCardItem> items = listBaseResponse.getResult();
                                if (items.size() > 0) {
                                    itemsLiveData.setValue(listBaseResponse.getResult());
                                }
                            } else {
                                uiChange.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
