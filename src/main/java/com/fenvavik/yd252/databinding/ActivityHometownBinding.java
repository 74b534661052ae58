/*
 * Keeps four views of one layout as final fields, among them a RecyclerView and a
 * SmartRefreshLayout, set once by a subclass constructor.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHometownBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * titleView is the fifth argument and is not stored; the subclass keeps its own contentLayout
     * because this class has none.
     */
    public ActivityHometownBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, ImageView emptyImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
