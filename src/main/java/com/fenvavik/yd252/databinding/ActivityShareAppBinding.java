/*
 * Gives the share screen's code direct access to its views through final fields, each assigned
 * once by the constructor.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the share screen: the QR image, the share button and the ad container.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView fsdfTextView;
    @NonNull
    public final LinearLayout adLinearLayout;

    /**
     * The parameter order is ad container, text, image, which is the reverse of the field order.
     */
    public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLinearLayout, TextView fsdfTextView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.fsdfTextView = fsdfTextView;
        this.adLinearLayout = adLinearLayout;
    }
}
