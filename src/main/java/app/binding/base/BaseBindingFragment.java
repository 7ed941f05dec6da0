/*
 * Passes a binding type and a view model type through to BaseMvvmFragment, bounding them to
 * ViewDataBinding and BaseViewModel.
 */
package app.binding.base;

import androidx.databinding.ViewDataBinding;

import app.mvvm.base.BaseMvvmFragment;

import com.ixrivio.cash.mvvm.base.BaseViewModel;

public abstract class BaseBindingFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseMvvmFragment<V, VM> {

    public BaseBindingFragment() {
        this.getClass().getSimpleName();
    }

}
