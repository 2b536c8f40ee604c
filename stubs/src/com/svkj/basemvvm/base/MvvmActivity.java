/*
 * Stand-in for the maker's base library (com.svkj.basemvvm, not served): an activity that sets its
 * layout's binding as content, creates its view model, hands it to the binding, then calls initView
 * and showAd.
 */
package com.svkj.basemvvm.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends FragmentActivity {
    public V binding;
    public VM viewModel;

    public abstract int getLayoutId();

    /** The id of the layout variable that receives the view model. */
    public abstract int getViewModelVariableId();

    public abstract VM createViewModel();

    public void initView() {
    }

    public void showAd() {
    }

    public <T extends ViewModel> T provideViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        binding.setVariable(getViewModelVariableId(), viewModel);
        initView();
        showAd();
    }
}
