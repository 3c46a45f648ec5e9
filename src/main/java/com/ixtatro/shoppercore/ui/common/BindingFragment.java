package com.ixtatro.shoppercore.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A {@link BaseFragment} whose layout is inflated through data binding. The binding is made once
 * per fragment instance and kept, like the inflated view of BaseFragment.
 */
public abstract class BindingFragment<T extends ViewDataBinding> extends BaseFragment {

    private T binding;

    public T getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false);
            inflatingView = binding.getRoot();
        }
        return binding.getRoot();
    }
}
