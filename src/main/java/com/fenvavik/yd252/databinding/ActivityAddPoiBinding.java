/*
 * Typed references to the place screen's map, back, label, map-control and place-card views, each
 * final and set once by the constructor. ActivityAddPoiBindingImpl looks the views up and passes
 * them in. mapView is the map SDK's MapView, so the layout must use that class at its id.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Binding for the place detail screen: the map, its buttons and the place card.
 */
public abstract class ActivityAddPoiBinding extends ViewDataBinding {
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout layoutLabel;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final ImageView ivMapType;
    @NonNull
    public final ImageView ivMapPlus;
    @NonNull
    public final ImageView ivMapMinus;
    @NonNull
    public final ImageView ivMyLocation;
    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView cardGoThere;

    /**
     * Parameters come in alphabetical order of name rather than field order, from cardGoThere to
     * tvName. A new view therefore has to be placed by name both here and in the subclass's super
     * call. _localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityAddPoiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardGoThere, ImageView ivBack, ImageView ivMapMinus, ImageView ivMapPlus, ImageView ivMapType, ImageView ivMyLocation, ImageView ivThumbnail, LinearLayout layoutLabel, MapView mapView, TextView tvAddress, TextView tvLabel, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.ivBack = ivBack;
        this.layoutLabel = layoutLabel;
        this.tvLabel = tvLabel;
        this.ivMapType = ivMapType;
        this.ivMapPlus = ivMapPlus;
        this.ivMapMinus = ivMapMinus;
        this.ivMyLocation = ivMyLocation;
        this.ivThumbnail = ivThumbnail;
        this.tvName = tvName;
        this.tvAddress = tvAddress;
        this.cardGoThere = cardGoThere;
    }
}
