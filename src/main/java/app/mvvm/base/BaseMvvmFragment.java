/*
 * Subclasses name a layout and a BR variable id, and the base keeps the resulting binding and
 * ViewModel in public fields that stay null until onCreateView has run. The ViewModel comes from
 * ViewModelProviders scoped to this fragment, so it outlives a recreated view of the same
 * fragment, and the host activity receives its uiChange events.
 */
package app.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixrivio.cash.mvvm.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The fragment counterpart of BaseActivity: inflates the layout through data binding, binds the
 * ViewModel named by the second type argument, then runs lockPortrait, loadData and observeData.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public V binding;
    public VM viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is the observer, and it is tied to the view's lifecycle, so delivery stops
        // when this view is destroyed.
        viewModel.uiChange.observe(getViewLifecycleOwner(), requireActivity());
        lockPortrait();
        loadData();
        observeData();
    }

    /**
     * The first class argument VM finds up the superclass chain, e.g. HomeViewModel for
     * HomeFragment extends BaseBindingFragment&lt;HomeBinding, HomeViewModel&gt;; else BaseViewModel.
     */
    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass() {
        // Walks up from the runtime class. A superclass whose second argument is still a type
        // variable, as in Base<V, VM> extends BaseMvvmFragment<V, VM>, is passed over and the next
        // class up is tried. Each parameterized superclass met needs at least two type arguments,
        // since index 1 is read.
        for (Class<?> c = getClass(); c != BaseMvvmFragment.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (argument instanceof Class) {
                    return (Class<VM>) argument;
                }
            }
        }
        return (Class<VM>) BaseViewModel.class;
    }

    /**
     * The three hooks run in this order once the view exists, and they do nothing unless
     * overridden.
     */
    public void lockPortrait() {
    }

    public void loadData() {
    }

    public void observeData() {
    }

    /**
     * @return the layout id to inflate
     */
    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * @return the BR id of the ViewModel variable
     */
    public abstract int getVariableId();
}
