/*
 * Fetches the full product list for ProductAllActivity and reports taps on paid products back to
 * the server. loadProducts shows the loading state, converts each item's server key into an
 * adapter item type, and publishes the list through productsLiveData. submitProduct sends an id
 * and a position and ignores every callback. Both requests pass their Disposable to this view
 * model through doOnSubscribe.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.LoanProductItem;
import app.network.repository.ProductRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AllProductViewModel extends BaseViewModel {
    /**
     * Set only for a code of 0 with a non-empty list, so a failed or empty load leaves the
     * previous list in place.
     */
    public MutableLiveData<List<LoanProductItem>> productsLiveData = new MutableLiveData<>();
    public ProductRepository repository = new ProductRepository();

    public AllProductViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fire-and-forget: all four callbacks are empty, so no loading indicator is shown and neither
     * success nor failure reaches the UI.
     */
    public void submitProduct(String id, String position) {
        repository.updateProductDetail(id, position)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadProducts() {
        repository.loadAllProducts()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<LoanProductItem>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Loading is shown on subscription and cleared by both onError and
                        // onComplete. A non-zero code shows the error state in onNext and leaves
                        // onComplete to clear the loading.
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<LoanProductItem>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 0) {
                            List<LoanProductItem> items = listBaseResponse.getResult();
                            // A null or empty result publishes nothing and shows no error.
                            if (items != null && items.size() > 0) {
                                // map the server's key to the adapter's item type
                                for (LoanProductItem item : items) {
                                    // Null items and items without a key keep whatever item type
                                    // they already had, but they stay in the published list.
                                    if (item == null || TextUtils.isEmpty(item.key)) {
                                        continue;
                                    }
                                    // For example, key "title" gives type 1, "product" gives type
                                    // 2 (the only type ProductAllActivity opens), and any other
                                    // non-empty key gives type 0.
                                    switch (item.key) {
                                        case "title":
                                            item.setItemType(1);
                                            break;
                                        case "product":
                                            item.setItemType(2);
                                            break;
                                        default:
                                            item.setItemType(0);
                                    }
                                }
                                productsLiveData.setValue(items);
                            }
                        } else {
                            uiChange.showError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        uiChange.dismissLoading();
                        // Other throwables dismiss the loading state without a toast.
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
