/*
 * Exposes the address search screen's views as final fields that screen code reads directly. The
 * constructor assigns each field once, from views the subclass has already located and cast. Here
 * emptyView is a TextView, unlike the ImageView field of the same name in ActivitySeaAddLkBinding.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the address search screen; the back button is found by id.
 */
public abstract class ActivitySearchAllBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvSearchs;
    @NonNull
    public final TextView resultTitleView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final LinearLayout resultContainer;
    /**
     * The layout must use this third-party class at the refreshLayout id, or the subclass's cast
     * fails.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout adContainer;

    /**
     * Parameters are alphabetical, not in field order. Three TextViews and two LinearLayouts are
     * mixed in among them, so swapping two arguments of the same type compiles but wires the wrong
     * view.
     */
    public ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adContainer, TextView emptyView, EditText etSearch, ImageView ivClear, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout resultContainer, TextView resultTitleView, TextView tvSearchs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.tvSearchs = tvSearchs;
        this.resultTitleView = resultTitleView;
        this.emptyView = emptyView;
        this.resultContainer = resultContainer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
    }
}
