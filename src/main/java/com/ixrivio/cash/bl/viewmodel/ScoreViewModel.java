/*
 * Fetches a credit score from CreditScoreRepository on each loadScore call and publishes it
 * through scoreResult for an observing screen. The request's Disposable goes to the base class
 * through doOnSubscribe, so the request is cancelled when the ViewModel is cleared. The observer
 * drives the shared uiChange signals: the loading dialog while the request runs, a generic error
 * for a non-zero response code, and a toast for a ResponseThrowable.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.ScoreInfo;
import app.network.repository.CreditScoreRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ScoreViewModel extends BaseViewModel {

    /**
     * Set only for responses with code 0; any other code leaves the previous value in place and
     * fires the generic error event instead.
     */
    public MutableLiveData<ScoreInfo> scoreResult;
    public CreditScoreRepository scoreRepository;

    public ScoreViewModel(Application application) {
        super(application);
        scoreRepository = new CreditScoreRepository();
        scoreResult = new MutableLiveData<>();
    }

    /**
     * Loading is shown on subscribe and hidden by whichever terminal callback ends the stream,
     * onComplete or onError, so a finished request hides the dialog whether it succeeded or
     * failed.
     */
    public void loadScore(){
        scoreRepository.loadCreditScore()
                       .compose(RxTransformers.schedulersTransformer())
                       .compose(RxTransformers.exceptionTransformer())
                       .doOnSubscribe(this)
                       .subscribe(new Observer<BaseResponse<ScoreInfo>>(){

                           @Override
                           public void onSubscribe(Disposable d) {
                               uiChange.showLoading();
                           }

                           @Override
                           public void onNext(BaseResponse<ScoreInfo> scoreInfoBaseResponse) {
                               if (scoreInfoBaseResponse.getCode() == 0) {
                                   scoreResult.setValue(scoreInfoBaseResponse.getResult());
                               } else {
                                   uiChange.showError();
                               }
                           }

                           @Override
                           public void onError(Throwable e) {
                               uiChange.dismissLoading();
                               // Only a ResponseThrowable carries a message to toast; any other
                               // throwable just hides the loading dialog.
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
