package com.fenvavik.yd252.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the street view screen; the screen finds its views by id, so no field is kept.
 */
public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0.
     */
    public ActivityBaiduStreetviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
