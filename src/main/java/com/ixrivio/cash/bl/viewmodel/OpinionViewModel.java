/*
 * Submits feedback text through FeedbackRepository and reports success through submitResult.
 * Loading shows on subscribe and is dismissed on error or completion, and a ResponseThrowable
 * error shows a toast.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.network.repository.FeedbackRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OpinionViewModel extends BaseViewModel {
    public FeedbackRepository repository = new FeedbackRepository();
    /**
     * Only ever set to true, so a caller waiting on a failure has to rely on the error view or the
     * toast instead.
     */
    public MutableLiveData<Boolean> submitResult = new MutableLiveData<>();

    public OpinionViewModel(Application application) {
        super(application);
    }

    /**
     * Passes the content to submitFeedback as given, with no check here for null or empty text.
     */
    public void submitOpinion(String content) {
        repository.submitFeedback(content).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 posts true; any other code shows the error view, and onComplete
                        // then closes the loading indicator.
                        if(baseResponse.getCode() == 0) {
                            submitResult.setValue(true);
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
}
