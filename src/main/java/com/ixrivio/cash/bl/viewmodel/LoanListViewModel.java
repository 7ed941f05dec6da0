/*
 * Loads the loan product list and submits a loan application through ProductListRepository, and
 * exposes the results to the screen through LiveData fields. Each request follows the same chain.
 * The repository observable is composed with the schedulers and exception transformers. The view
 * model receives the subscription's Disposable through doOnSubscribe. An anonymous Observer shows
 * loading on subscribe and dismisses it on error or completion. Before publishing the list,
 * loadLoanList turns each product card's key into a numeric item type.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;
import com.ixrivio.cash.mvvm.http.BaseResponse;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import app.loan.data.ProductCardItem;
import app.network.repository.ProductListRepository;
import core.loan.base.common.util.RxTransformers;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoanListViewModel extends BaseViewModel {
    /**
     * One instance per view model, shared by both requests; it is public and not final, so other
     * code can reach or replace it before a request starts.
     */
    public ProductListRepository repository = new ProductListRepository();
    /**
     * Receives the product list only after its item types are set, and only for a response with
     * code 0 and a non-empty list.
     */
    public MutableLiveData<List<ProductCardItem>> loanList = new MutableLiveData<>();
    /**
     * Set to true when applyLoan gets a response with code 0; nothing in this class sets it to
     * false.
     */
    public MutableLiveData<Boolean> success = new MutableLiveData<>();

    public LoanListViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the product id and position to updateProductDetail and reports the outcome: true in
     * success, the error view on a non-zero code, or a toast for a ResponseThrowable failure.
     */
    public void applyLoan(String id, String position) {
        repository.updateProductDetail(id, position).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 marks success; setValue, unlike postValue, must run on the main
                        // thread, so onNext has to be delivered there.
                        if(baseResponse.getCode() == 0) {
                            success.setValue(true);
                        }else{
                            uiChange.showError();
                        }
                    }

                    // Loading is dismissed here as well as in onComplete because an Observable
                    // ends with exactly one of the two; only ResponseThrowable errors show a
                    // toast, and any other error just closes the indicator.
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

    /**
     * Fetches the product modules, gives each card an item type from its key and publishes the
     * whole list to loanList.
     */
    public void loadLoanList() {
        repository.loadProductList().compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<List<ProductCardItem>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        uiChange.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ProductCardItem>> baseResponse) {
                        // A non-zero code changes nothing beyond the loading indicator; the error
                        // view appears only when code is 0 and the result is null or empty.
                        if(baseResponse.getCode() == 0) {
                            if(baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                                List<ProductCardItem> loanList = baseResponse.getResult();
                                for(ProductCardItem item : loanList) {
                                    // Null items and items with an empty key are skipped here but
                                    // stay in the published list, keeping whatever item type they
                                    // already had.
                                    if(item == null || TextUtils.isEmpty(item.key)) continue;
                                    // map the module key to the adapter's view type
                                    switch (item.key) {
                                        case "top_text":
                                            item.setItemType(1);
                                            break;
                                        case "notify":
                                            item.setItemType(4);
                                            break;
                                        case "main_product":
                                            item.setItemType(3);
                                            break;
                                        case "product":
                                            item.setItemType(5);
                                            break;
                                        case "view_all":
                                            item.setItemType(6);
                                            break;
                                        // Any key not listed above maps to 0; for example
                                        // "main_product" becomes 3 and "view_all" becomes 6, while
                                        // any other key becomes 0.
                                        default:
                                            item.setItemType(0);
                                            break;
                                    }
                                }
                                // The outer class name is needed because the local variable
                                // loanList shadows the field of the same name.
                                LoanListViewModel.this.loanList.setValue(loanList);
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
