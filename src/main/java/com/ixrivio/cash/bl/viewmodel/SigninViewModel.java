/*
 * Runs the sign-in requests against LoginRepository. sendVerifyCode asks the repository to send a
 * message to a mobile number. signin passes a username and verify code and publishes the returned
 * TokenInfo through signinResult. Both requests hand their Disposable to the base class via
 * doOnSubscribe, so clearing the ViewModel cancels them. Only signin drives the loading dialog,
 * and both report failures through uiChange or a toast.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.TokenInfo;
import app.network.repository.LoginRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SigninViewModel extends BaseViewModel {

    /**
     * Receives the token only when the server answers with code 0; other codes fire
     * uiChange.showError and leave the previous value unchanged.
     */
    public MutableLiveData<TokenInfo> signinResult;

    public LoginRepository signinRepository;

    public SigninViewModel(Application application) {
        super(application);
        signinRepository = new LoginRepository();
        new MutableLiveData<>();
        signinResult = new MutableLiveData<>();
    }

    /**
     * Loading is raised in onSubscribe and cleared by whichever terminal callback runs, onComplete
     * or onError, so the dialog comes down after success, a failing code or a thrown error alike.
     */
    public void signin(String username, String verifyCode){
        signinRepository.login(username, verifyCode)
                    .compose(RxTransformers.schedulersTransformer())
                    .compose(RxTransformers.exceptionTransformer())
                    .doOnSubscribe(this)
                    .subscribe(new Observer<BaseResponse<TokenInfo>>(){

                        @Override
                        public void onSubscribe(Disposable d) {
                            uiChange.showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse<TokenInfo> tokenInfoBaseResponse) {
                            // A non-zero code still ends in onComplete, which hides the loading
                            // dialog after the error event has fired.
                            if (tokenInfoBaseResponse.getCode() == 0) {
                                signinResult.setValue(tokenInfoBaseResponse.getResult());
                            } else {
                                uiChange.showError();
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
     * Unlike signin, this shows no loading dialog and publishes no value on success. The caller
     * learns only about failures: a generic error event for a non-zero code, or a toast carrying
     * the message of a ResponseThrowable.
     */
    public void sendVerifyCode(String mobile){
        signinRepository.sendProtectedMessage(mobile)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() != 0) {
                            uiChange.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.show(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
