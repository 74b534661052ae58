/*
 * Inflates the layout id from initContentView with DataBinding in onCreateView; then, in
 * onViewCreated, registers with EventBus and runs initData before initView. Registration ends in
 * onDestroyView, so a fragment on the back stack gets no events until its view is created again.
 */
package com.fenvavik.yd252.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import lib.common.base.util.LocationUtils;

/**
 * Base of the tab fragments: binds the layout from initContentView, then runs initData and
 * initView; registers with EventBus while the view exists when isUserEvent.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B viewBinding;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData();

    public void initView() {
    }

    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering only after the view exists lets subscribers touch viewBinding; a subclass
        // opting in needs at least one @Subscribe method, or EventBus throws.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public boolean checkGpsEnabled() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return LocationUtils.isGpsEnabled(requireContext());
    }
}
