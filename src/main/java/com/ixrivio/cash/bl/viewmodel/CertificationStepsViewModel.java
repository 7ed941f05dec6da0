/*
 * Fetches the verification step list through VerifyRepository and publishes it through
 * stepsLiveData when the response code is 0. The loading state is shown on subscription and
 * dismissed on error or completion, with a toast only for ResponseThrowable errors.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.PassListResult;
import app.network.repository.VerifyRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CertificationStepsViewModel extends BaseViewModel {
    public VerifyRepository repository = new VerifyRepository();
    /**
     * Receives the whole PassListResult as returned. A non-zero code leaves the previous value in
     * place and shows no error.
     */
    public MutableLiveData<PassListResult> stepsLiveData = new MutableLiveData<>();

    public CertificationStepsViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSteps() {
        // Passes its Disposable to this view model through doOnSubscribe, like the other view
        // models here.
        repository.verifyUser()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PassListResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<PassListResult> passListResultBaseResponse) {
                        if (passListResultBaseResponse.getCode() == 0) {
                            stepsLiveData.setValue(passListResultBaseResponse.getResult());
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
