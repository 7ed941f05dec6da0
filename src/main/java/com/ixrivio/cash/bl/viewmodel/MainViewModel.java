/*
 * Loads the verification status for the home screen through VerificationStatusRepository and
 * publishes it to homeData. A loading indicator shows for the length of the request, and a
 * ResponseThrowable error also shows a toast.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.PayStatus;
import app.network.repository.VerificationStatusRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainViewModel extends BaseViewModel {
    public VerificationStatusRepository repository = new VerificationStatusRepository();
    /**
     * Holds the PayStatus from the latest code-0 response; the result is published even when it is
     * null.
     */
    public MutableLiveData<PayStatus> homeData = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
    }

    public void loadHome() {
        repository.loadVerificationStatus().compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<PayStatus>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<PayStatus> baseResponse) {
                        // A non-zero code publishes nothing and shows no error view; only the
                        // loading indicator is dismissed when the stream completes.
                        if(baseResponse.getCode() == 0) {
                            homeData.setValue(baseResponse.getResult());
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
