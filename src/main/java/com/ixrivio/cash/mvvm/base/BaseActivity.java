/*
 * Builds a data-bound screen in onCreate, which calls initParam, inflates the layout and binds a
 * ViewModel, then calls initData and initViewObservable. Subclasses can therefore rely on binding
 * and viewModel from initData onward. The ViewModel comes from createViewModel or, when that
 * returns null, from ViewModelProviders using the class given as the second type argument. The
 * ViewModel's uiChange is observed here, so each subclass gets the loading dialog and failure
 * toast without extra code.
 */
package com.ixrivio.cash.mvvm.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import lib.loan.core.mvvm.view.BaseView;
import lib.loan.core.mvvm.status.StatusLayoutManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Des:BaseActivity
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity implements BaseView {

    //Binding
    public V binding;
    //ViewModel
    public VM viewModel;
    /**
     * BR id returned by getBindingVariable; the layout receives the ViewModel under this variable.
     */
    public int variableId;

    public StatusLayoutManager statusLayoutManager;

    //刷新布局
    public void showNormalLayout(View v) {
        // The manager is created lazily on the first call and reused on later calls.
        if (null == statusLayoutManager) {
            statusLayoutManager = new StatusLayoutManager(this);
            statusLayoutManager.init(this);
        }
        statusLayoutManager.showContent(v);
    }

    public void initParam() {

    }

    @SuppressWarnings({"unchecked"})
    public final void initViewModel(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        variableId = getBindingVariable();
        viewModel = createViewModel();
        binding.setLifecycleOwner(this);
        if (null == viewModel) {
            // Reads VM from the direct superclass. For example, a class declared as
            // BaseActivity<SomeBinding, ScoreViewModel> yields ScoreViewModel at index 1. If the
            // direct superclass is not parameterized, a plain BaseViewModel is used instead.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                viewModel = getViewModel(this, (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1]);
            } else {
                viewModel = getViewModel(this, (Class<VM>) BaseViewModel.class);
            }
        }
        binding.setVariable(variableId, viewModel);
        getLifecycle().addObserver(viewModel);
        // Shows the loading dialog and the failure toast that the ViewModel asks for.
        viewModel.uiChange.observe(this, this);
    }

    public <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> modelClass) {
        // The ViewModel is scoped to the activity, so the same instance survives configuration
        // changes. The default factory builds AndroidViewModel subclasses through their
        // Application constructor, which is why each ViewModel here takes one.
        return ViewModelProviders.of(activity).get(modelClass);
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    @Override
    public void showNormal() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewModel(savedInstanceState);
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * Override to supply a ViewModel directly; returning null selects the reflective lookup in
     * initViewModel.
     */
    public VM createViewModel() {
        return null;
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int getLayoutId(Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int getBindingVariable();
}
