/*
 * Typed references to the magnetic field screen's back button, dial view and reading texts, each
 * final and set once by the constructor.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenvavik.yd252.view.DecibelView;

/**
 * Binding for the magnetic field screen; the ad layout, title bar and title text are not kept.
 */
public abstract class ActivityMagneticBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final DecibelView dashboardView;
    @NonNull
    public final TextView tvMax;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvX;
    @NonNull
    public final TextView tvY;
    @NonNull
    public final TextView tvZ;

    /**
     * Takes eleven views in alphabetical order of name and stores eight of them under new names.
     * clickFinish becomes ivBack and decibelView becomes dashboardView, while tvXMagnetic,
     * tvYMagnetic, tvZMagnetic, tvMaxMagnetic and tvMinMagnetic drop their suffix. A subclass must
     * still pass all eleven in this order.
     */
    public ActivityMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLinearLayout, ImageView clickFinish, DecibelView decibelView, RelativeLayout rlTitle, TextView tvContent, TextView tvMaxMagnetic, TextView tvMinMagnetic, TextView tvStatus, TextView tvXMagnetic, TextView tvYMagnetic, TextView tvZMagnetic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = clickFinish;
        this.dashboardView = decibelView;
        this.tvMax = tvMaxMagnetic;
        this.tvMin = tvMinMagnetic;
        this.tvStatus = tvStatus;
        this.tvX = tvXMagnetic;
        this.tvY = tvYMagnetic;
        this.tvZ = tvZMagnetic;
    }
}
