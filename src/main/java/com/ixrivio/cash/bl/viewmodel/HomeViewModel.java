package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.bl.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.LoanCardItem;
import app.network.repository.HomeRepository;
import app.loan.core.mvvm.util.RxTransformers;
import app.loan.core.mvvm.util.ToastUtils;

import e.a.r;
import e.a.x.b_2;

import java.util.List;

/**
 * Loads the home screen cards and submits a key/value pair through updateProductDetail.
 */
public class HomeViewModel extends BaseViewModel {
    public MutableLiveData<List<LoanCardItem>> itemsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitSuccessLiveData = new MutableLiveData<>();
    public HomeRepository repository = new HomeRepository();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public void submitCode(String key, String value) {
        repository.updateProductDetail(key, value)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new r<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull b_2 d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse loanProductItemBaseResponse) {
                        // Unlike the list load below, a non-zero code here shows the load-failed
                        // state.
                        if (loanProductItemBaseResponse.getCode() == 0) {
                            submitSuccessLiveData.setValue(true);
                        } else {
                            uiChange.showLoadFailed();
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
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new r<BaseResponse<List<LoanCardItem>>>() {
                    @Override
                    public void onSubscribe(@NonNull b_2 d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<LoanCardItem>> listBaseResponse) {
                        // A non-zero code is ignored silently. Code 0 with a null result shows the
                        // load-failed state, while an empty list changes nothing.
                        if (listBaseResponse.getCode() == 0) {
                            if (listBaseResponse.getResult() != null) {
                                List<LoanCardItem> items = listBaseResponse.getResult();
                                if (items.size() > 0) {
                                    itemsLiveData.setValue(listBaseResponse.getResult());
                                }
                            } else {
                                uiChange.showLoadFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only ResponseThrowable errors produce a toast; loading is dismissed
                        // either way.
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
