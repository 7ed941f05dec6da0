/*
 * Provides the base for the screen ViewModels. It collects Rx subscriptions so they are cancelled
 * when the ViewModel is cleared, and exposes uiChange, a pair of LiveData signals for a loading
 * dialog and a generic failure toast. Subclasses pass this object to doOnSubscribe, which calls
 * accept with each new Disposable. On the activity side, UIChange.observe turns the signals into a
 * dialog and a toast.
 */
package com.ixrivio.cash.mvvm.base;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import core.loan.base.common.livedata.SingleLiveEvent;
import core.loan.base.common.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver, Consumer<Disposable> {

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public UIChange uiChange = new UIChange();

    public BaseViewModel(Application application) {
        super(application);
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        addSubscription(disposable);
    }

    public void addSubscription(Disposable disposable) {
        // Recreates the container if it is null, so the Disposable is still tracked.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Rxjava取消订阅
     *
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            // clear disposes every tracked request but, unlike dispose, leaves the container
            // usable for later additions.
            compositeDisposable.clear();
        }
    }

    /**
     * Loading and failure signals for the screen. Called on the main thread.
     */
    public static class UIChange {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
        public final SingleLiveEvent<Void> error = new SingleLiveEvent<>();

        public void showLoading() {
            // setValue must run on the main thread, which is why the subclasses call these from
            // observers on the scheduled stream.
            loading.setValue(true);
        }

        public void dismissLoading() {
            loading.setValue(false);
        }

        public void showError() {
            error.call();
        }

        /**
         * Shows a loading dialog while a request runs and a toast when a load fails, for as long
         * as owner lives. context must be an activity.
         */
        public void observe(LifecycleOwner owner, Context context) {
            // One dialog per observe call serves every loading signal: true shows it and false
            // dismisses it, so repeated true values just keep it open.
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("Loading...");
            dialog.setCanceledOnTouchOutside(false);
            loading.observe(owner, show -> {
                if (show) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            });
            error.observe(owner, v -> ToastUtils.show("Loading failed, please try again"));
            // Dismisses the dialog when the owner is destroyed so its window is not left attached
            // to a finished activity.
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner source) {
                    dialog.dismiss();
                }
            });
        }
    }
}
