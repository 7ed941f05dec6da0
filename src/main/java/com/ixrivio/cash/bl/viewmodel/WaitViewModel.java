package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import com.ixrivio.cash.mvvm.base.BaseViewModel;

/**
 * Adds no state or requests; screens get only BaseViewModel behaviour.
 */
public class WaitViewModel extends BaseViewModel {
    public WaitViewModel(Application application) {
        super(application);
    }
}
