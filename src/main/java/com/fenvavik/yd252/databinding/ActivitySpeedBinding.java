/*
 * Holds the speed screen's gauge, an FbyDecibelView, and its reading labels as final fields.
 * Screen code reads them directly, and the constructor sets each one once.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenvavik.yd252.view.FbyDecibelView;

/**
 * Binding for the speed screen: the gauge and the readings.
 */
public abstract class ActivitySpeedBinding extends ViewDataBinding {
    @NonNull
    public final FbyDecibelView speedDashboard;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvMaxSpeed;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvAltitude;

    /**
     * The gauge comes first, then the six TextViews in alphabetical order: altitude, distance,
     * latitude, longitude, max speed, speed. Swapping two of them compiles but shows a reading in
     * the wrong label.
     */
    public ActivitySpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, FbyDecibelView speedDashboard, TextView tvAltitude, TextView tvDistance, TextView tvLatitude, TextView tvLongitude, TextView tvMaxSpeed, TextView tvSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedDashboard = speedDashboard;
        this.tvSpeed = tvSpeed;
        this.tvMaxSpeed = tvMaxSpeed;
        this.tvDistance = tvDistance;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvAltitude = tvAltitude;
    }
}
