package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Binding for the map measuring screen; fourteen of the sixteen views passed in are kept as
 * fields, and contentLayout and mapLayout are dropped.
 */
public abstract class ActivityMjMeasureBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView clickFinish;
    @NonNull
    public final RelativeLayout controlLayout;
    @NonNull
    public final ImageView relClean;
    @NonNull
    public final ImageView ivMyLocation;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout layoutExtra;
    /**
     * The Baidu map view is exposed directly; its lifecycle calls are not handled by this binding.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView ivMapPlus;
    @NonNull
    public final ImageView ivMapMinus;
    @NonNull
    public final ImageView relWithdraw;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvPerimeter;
    @NonNull
    public final TextView tvNotice;

    /**
     * Sixteen views follow the local field count, so the subclass's casts must match this order
     * one for one, including the two that are dropped.
     */
    public ActivityMjMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adContainer, ImageView clickFinish, RelativeLayout controlLayout, ImageView relClean, ImageView ivMyLocation, RelativeLayout titleLayout, LinearLayout contentLayout, LinearLayout layoutExtra, MapView mapView, RelativeLayout mapLayout, ImageView ivMapPlus, ImageView ivMapMinus, ImageView relWithdraw, TextView tvArea, TextView tvPerimeter, TextView tvNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.clickFinish = clickFinish;
        this.controlLayout = controlLayout;
        this.relClean = relClean;
        this.ivMyLocation = ivMyLocation;
        this.titleLayout = titleLayout;
        this.layoutExtra = layoutExtra;
        this.mapView = mapView;
        this.ivMapPlus = ivMapPlus;
        this.ivMapMinus = ivMapMinus;
        this.relWithdraw = relWithdraw;
        this.tvArea = tvArea;
        this.tvPerimeter = tvPerimeter;
        this.tvNotice = tvNotice;
    }
}
