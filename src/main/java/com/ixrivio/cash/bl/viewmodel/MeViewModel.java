/*
 * Loads the user-center menu through UserCenterRepository, gives each menu entry an item type from
 * its key, and publishes the list to menuItems. Loading shows on subscribe and is dismissed on
 * error or completion. The Disposable is handed to the view model through doOnSubscribe, and a
 * ResponseThrowable error shows its message as a toast.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.UserItem;
import app.network.repository.UserCenterRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MeViewModel extends BaseViewModel {
    public UserCenterRepository repository = new UserCenterRepository();
    /**
     * Written only for a code-0 response whose list is non-empty; an empty list leaves the
     * previous value in place.
     */
    public MutableLiveData<List<UserItem>> menuItems = new MutableLiveData<>();

    public MeViewModel(Application application) {
        super(application);
    }

    public void loadMenu() {
        repository.loadUserCenter().compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<List<UserItem>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<UserItem>> baseResponse) {
                        // There are three outcomes on code 0: a null result shows the error view,
                        // an empty list does nothing, and a non-empty list is tagged and
                        // published; a non-zero code does nothing beyond closing the loading
                        // indicator.
                        if(baseResponse.getCode() == 0) {
                            if(baseResponse.getResult() != null) {
                                List<UserItem> items = baseResponse.getResult();
                                if(items.size() > 0) {
                                    for(UserItem item : items) {
                                        // Null entries and entries with an empty key keep their
                                        // current item type but are still included in the
                                        // published list.
                                        if(item == null || TextUtils.isEmpty(item.key)) continue;
                                        // map the menu key to the adapter's view type
                                        switch (item.key) {
                                            case "userinfo":
                                                item.setItemType(1);
                                                break;
                                            case "my_list":
                                                item.setItemType(2);
                                                break;
                                            case "customer_service":
                                                item.setItemType(4);
                                                break;
                                            // Keys other than the three listed map to 0; for
                                            // example "userinfo" gives 1, "my_list" gives 2 and
                                            // "customer_service" gives 4.
                                            default:
                                                item.setItemType(0);
                                                break;
                                        }
                                    }
                                    menuItems.setValue(items);
                                }
                            }else{
                                uiChange.showError();
                            }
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
