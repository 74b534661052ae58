/*
 * Holds the compass screen's views as final fields for screen code, including a custom
 * CompassSatelliteView25_2. The constructor assigns each field once from views already found by
 * the subclass.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenvavik.yd252.view.CompassSatelliteView25_2;

/**
 * Binding for the compass screen; the back button is found by id.
 */
public abstract class ActivitySouthgBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDirection;
    @NonNull
    public final CompassSatelliteView25_2 compassView;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView btnHorizontal;
    @NonNull
    public final LinearLayout adContainer;

    /**
     * Parameters are alphabetical by field name: adContainer, btnHorizontal, compassView, then the
     * four tv fields. Five of them are TextViews, so a swap among those compiles without any
     * warning.
     */
    public ActivitySouthgBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adContainer, TextView btnHorizontal, CompassSatelliteView25_2 compassView, TextView tvAddress, TextView tvDirection, TextView tvLatitude, TextView tvLongitude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDirection = tvDirection;
        this.compassView = compassView;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvAddress = tvAddress;
        this.btnHorizontal = btnHorizontal;
        this.adContainer = adContainer;
    }
}
