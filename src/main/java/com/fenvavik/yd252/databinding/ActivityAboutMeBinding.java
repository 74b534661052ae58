/*
 * Typed references to the about screen's back button, app name and version texts, each set once by
 * the constructor.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the about screen.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvVersion;

    /**
     * The subclass passes its bindings slots 1, 2 and 3 in this parameter order.
     */
    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvAppName, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }
}
