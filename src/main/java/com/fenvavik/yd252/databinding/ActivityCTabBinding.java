package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one screen layout; only six of the nine view parameters are kept as fields,
 * the other views are reachable only through the root view.
 */
public abstract class ActivityCTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewDate;
    @NonNull
    public final TextView titleText;

    /**
     * The titleView argument is accepted but never stored, so the constructor's parameter order
     * must match the Impl's casts, not the field list.
     */
    public ActivityCTabBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, LinearLayout contentLayout, ImageView emptyImage, RecyclerView recyclerView, RecyclerView recyclerViewDate, TextView titleView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.contentLayout = contentLayout;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.recyclerViewDate = recyclerViewDate;
        this.titleText = titleText;
    }
}
