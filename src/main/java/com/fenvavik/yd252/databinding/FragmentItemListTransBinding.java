/*
 * Abstract holder for a list fragment's views: the constructor stores an ad container, a
 * RecyclerView, a SmartRefreshLayout and a title TextView as public final fields.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentItemListTransBinding extends ViewDataBinding{

    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;

    public FragmentItemListTransBinding(  Object bindingComponent, View root, int localFieldCount,
         LinearLayout adLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView title22
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // The title22 argument is kept as titleView; the other three keep their parameter names.
        this.titleView = title22;


    }

}
