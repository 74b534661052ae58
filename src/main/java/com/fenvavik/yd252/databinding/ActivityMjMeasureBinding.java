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
 * Binding for the map measuring screen; thirteen of the fifteen views passed in are kept as
 * fields, and contentLayout and mapLayout are dropped.
 */
public abstract class ActivityMjMeasureBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final RelativeLayout controlLayout;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final ImageView locateImage;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * The Baidu map view is exposed directly; its lifecycle calls are not handled by this binding.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView measureImage;
    @NonNull
    public final ImageView resetImage;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView perimeterText;
    @NonNull
    public final TextView hintText;

    /**
     * Fifteen views follow the local field count, so the subclass's casts must match this order
     * one for one, including the two that are dropped.
     */
    public ActivityMjMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, ImageView closeImage, RelativeLayout controlLayout, ImageView clearImage, ImageView locateImage, RelativeLayout titleLayout, LinearLayout contentLayout, LinearLayout infoLayout, MapView mapView, RelativeLayout mapLayout, ImageView measureImage, ImageView resetImage, TextView areaText, TextView perimeterText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.closeImage = closeImage;
        this.controlLayout = controlLayout;
        this.clearImage = clearImage;
        this.locateImage = locateImage;
        this.titleLayout = titleLayout;
        this.infoLayout = infoLayout;
        this.mapView = mapView;
        this.measureImage = measureImage;
        this.resetImage = resetImage;
        this.areaText = areaText;
        this.perimeterText = perimeterText;
        this.hintText = hintText;
    }
}
