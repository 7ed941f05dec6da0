/*
 * Loads the personal-info form definition and saves the user's answers, both through
 * PersonRepository. loadFormFields turns each field's server type into an adapter item type before
 * publishing the list through formFieldsLiveData. saveBasicInfo posts the answers and signals
 * success through saveSuccessLiveData. Both requests show the loading state on subscription,
 * dismiss it on error or completion, toast only ResponseThrowable messages, and pass their
 * Disposable to this view model. A non-zero response code publishes nothing and shows no error.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.ItemsHolder;
import app.network.repository.PersonRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BasicInfoViewModel extends BaseViewModel {
    public PersonRepository repository = new PersonRepository();
    /**
     * Set only when the code is 0 and the form has at least one field.
     */
    public MutableLiveData<List<ItemsHolder.FieldItem>> formFieldsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveSuccessLiveData = new MutableLiveData<>();

    public BasicInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadFormFields() {
        repository.loadPersonInfo()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ItemsHolder>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ItemsHolder> holderBaseResponse) {
                        if (holderBaseResponse.getCode() == 0) {
                            ItemsHolder items = holderBaseResponse.getResult();
                            // An empty field list publishes nothing, so the form keeps whatever it
                            // showed before.
                            if (items.items.size() > 0) {
                                // map the server's field type to the adapter's item type
                                for (ItemsHolder.FieldItem item : items.items) {
                                    // Null items and items with no type are skipped here but still
                                    // included in the published list.
                                    if (item == null || TextUtils.isEmpty(item.type)) {
                                        continue;
                                    }
                                    // With no default case, an unlisted type keeps its existing
                                    // item type. For example, "dropdown" and "select_pop" both map
                                    // to 2, "select_date" to 1, "select_radio" to 3 and
                                    // "text_input" to 0.
                                    switch (item.type) {
                                        case "select_date":
                                            item.setItemType(1);
                                            break;
                                        case "select_radio":
                                            item.setItemType(3);
                                            break;
                                        case "select_pop":
                                        case "dropdown":
                                            item.setItemType(2);
                                            break;
                                        case "text_input":
                                            item.setItemType(0);
                                            break;
                                    }
                                }
                                formFieldsLiveData.setValue(items.items);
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

    /**
     * The answers go to submitCreditInfo exactly as the caller keyed them. Only a code of 0 sets
     * saveSuccessLiveData, and it is only ever set to true, never to false.
     */
    public void saveBasicInfo(Map<String, String> items) {
        repository.submitCreditInfo(items)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            saveSuccessLiveData.setValue(true);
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
