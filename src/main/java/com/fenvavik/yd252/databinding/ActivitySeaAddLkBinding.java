/*
 * Holds the spot search screen's views as final fields that screen code reads directly. The
 * constructor assigns each field once, from views the subclass has already found and cast.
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

/**
 * Binding for the spot search screen.
 */
public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final LinearLayout adLayout;

    /**
     * Parameters come in alphabetical order of field name, not field order; ivBack and emptyView
     * are both ImageView, so swapping them compiles but binds the wrong view.
     */
    public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, ImageView emptyView, EditText etSearch, ImageView ivBack, RecyclerView recyclerView, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.adLayout = adLayout;
    }
}
