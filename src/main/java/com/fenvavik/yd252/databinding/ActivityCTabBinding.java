/*
 * Holds typed references to the views of one layout, filled once by a subclass constructor that
 * passes already-located views in a fixed parameter order. Six of the seven views the constructor
 * takes are kept as final fields, and titleView is accepted but not stored.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final RecyclerView countryRecyclerView;
    @NonNull
    public final RecyclerView spotRecyclerView;
    @NonNull
    public final TextView tvExpand;

    public ActivityCTabBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, LinearLayout contentLayout, ImageView emptyImage, RecyclerView recyclerView, RecyclerView recyclerViewDate, TextView titleView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLayout;
        this.contentLayout = contentLayout;
        this.emptyView = emptyImage;
        this.countryRecyclerView = recyclerView;
        this.spotRecyclerView = recyclerViewDate;
        // tvExpand takes the last argument, titleText, not titleView.
        this.tvExpand = titleText;
    }
}
