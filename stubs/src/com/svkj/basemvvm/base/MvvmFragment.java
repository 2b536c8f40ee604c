/*
 * Stand-in for the maker's base library (com.svkj.basemvvm, not served): a fragment that inflates
 * its layout's binding, creates its view model, hands it to the binding, then calls initView,
 * initData and initViewObservable; lazyLoad runs once, the first time the fragment is shown.
 */
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {
    public V binding;
    public V mViewDataBinding;
    public VM viewModel;
    private boolean loaded;

    public abstract int getLayoutId();

    /** The id of the layout variable that receives the view model. */
    public abstract int getBindingVariable();

    public abstract VM createViewModel();

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void lazyLoad() {
    }

    public <T extends ViewModel> T provideViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(modelClass);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mViewDataBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = createViewModel();
        binding.setVariable(getBindingVariable(), viewModel);
        initView(view);
        initData();
        initViewObservable();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !loaded && isResumed()) {
            loaded = true;
            lazyLoad();
        }
    }
}
