package com.ixrivio.cash.mvvm.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Each Disposable given to accept, for example through doOnSubscribe(this), is added to
 * compositeDisposable, which onCleared then acts on.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver, Consumer<Disposable> {

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        addSubscription(disposable);
    }

    public void addSubscription(Disposable disposable) {
        // If the field is null, a new container is created so the subscription is still tracked.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.c(disposable);
    }

    /**
     * Rxjava取消订阅
     *
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.d();
        }
    }
}
