/*
 * Loads and saves the employment form. loadWorkInfo fetches a FormGroup, sends its fields to
 * workList and its id to workStatus. submitWorkInfo posts the answers as a string map and sets
 * submitted to true on success. Both calls show the shared loading dialog until the stream ends.
 * Both tie their Disposable to the ViewModel's lifetime through doOnSubscribe.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.FormGroup;
import app.network.repository.EmploymentRepository;
import core.loan.base.common.livedata.SingleLiveEvent;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class WorkInfoViewModel extends BaseViewModel {

    public EmploymentRepository workInfoRepository;

    /**
     * Fields of the loaded form group; set together with workStatus, and only after a load that
     * returns code 0 and at least one item.
     */
    public MutableLiveData<List<FormGroup.FormField>> workList;
    public MutableLiveData<Boolean> submitted;
    /**
     * Carries the group id as text; for example, an id of 3 is published as "3".
     */
    public SingleLiveEvent<String> workStatus;

    public WorkInfoViewModel(Application application) {
        super(application);
        workInfoRepository = new EmploymentRepository();
        workList = new MutableLiveData<>();
        submitted = new MutableLiveData<>();
        workStatus = new SingleLiveEvent<>();
    }

    public void loadWorkInfo(){
        workInfoRepository.loadEmploymentInfo()
                          .compose(RxTransformers.schedulersTransformer())
                          .compose(RxTransformers.exceptionTransformer())
                          .doOnSubscribe(this)
                          .subscribe(new Observer<BaseResponse<FormGroup>>(){

                              @Override
                              public void onSubscribe(Disposable d) {
                                uiChange.showLoading();
                              }

                              @Override
                              public void onNext(BaseResponse<FormGroup> baseResponse) {
                                // A non-zero code, or a group with no items, publishes nothing, so
                                // observers keep whatever they last showed. workStatus is set
                                // before workList, so a workList observer that reads workStatus
                                // already sees the matching id.
                                if (baseResponse.getCode() == 0) {
                                    if (!baseResponse.getResult().items.isEmpty()) {
                                        workStatus.setValue(String.valueOf(baseResponse.getResult().id));
                                        workList.setValue(baseResponse.getResult().items);
                                    }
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
     * options maps form field keys to the entered values and is passed to the repository
     * unchanged. Only code 0 sets submitted to true, and submitted is never reset to false here.
     */
    public void submitWorkInfo(Map<String, String> options){
        workInfoRepository.saveEmploymentInfo(options)
                       .compose(RxTransformers.schedulersTransformer())
                       .compose(RxTransformers.exceptionTransformer())
                       .doOnSubscribe(this)
                       .subscribe(new Observer<BaseResponse>(){

                           @Override
                           public void onSubscribe(Disposable d) {
                               uiChange.showLoading();
                           }

                           @Override
                           public void onNext(BaseResponse baseResponse) {
                             if (baseResponse.getCode() == 0) {
                                 submitted.setValue(true);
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
