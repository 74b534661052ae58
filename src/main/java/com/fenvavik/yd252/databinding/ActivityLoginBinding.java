/*
 * Keeps only the ad container of the six views its constructor takes; the back image, two text
 * inputs, regLayout and tvLo are received and dropped.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;

    /**
     * adLayout must be the first view argument, since it is the only one assigned.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, ImageView clickFinish, AppCompatEditText etPass, AppCompatEditText etPhone, LinearLayout regLayout, TextView tvLo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
    }
}
