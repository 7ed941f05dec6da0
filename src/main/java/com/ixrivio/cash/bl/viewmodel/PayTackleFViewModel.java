/*
 * Holds no fields or requests of its own: the constructor passes the application to BaseViewModel
 * and builds four LiveData objects that no field keeps.
 */
package com.ixrivio.cash.bl.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ixrivio.cash.mvvm.base.BaseViewModel;

import core.loan.base.common.livedata.SingleLiveEvent;

public class PayTackleFViewModel extends BaseViewModel {
    public PayTackleFViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new SingleLiveEvent<>();
        new MutableLiveData<>();
    }
}
