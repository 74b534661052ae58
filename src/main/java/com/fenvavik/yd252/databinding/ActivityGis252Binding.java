/*
 * Holds references to three views of a layout that also has text inputs and labels, set once by a
 * subclass that casts each argument from its own binding array.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps adContainer, backView, regLayout; the two text inputs, checkbox and labels are passed in but
 * not stored as fields.
 */
public abstract class ActivityGis252Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final LinearLayout regLayout;

    public ActivityGis252Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, ImageView checkbox, ImageView clickFinish, AppCompatEditText etPass, AppCompatEditText etPass2, AppCompatEditText etPhone, LinearLayout linAlgHttp, LinearLayout regLayout, TextView tvAgreement, TextView tvChecks, TextView tvLo, TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        // The ad container arrives as adLayout and is stored as adContainer, and the clickFinish
        // image becomes backView.
        this.adContainer = adLayout;
        this.backView = clickFinish;
        // regLayout is the eighth of the twelve view arguments; only the first, third and eighth
        // are kept.
        this.regLayout = regLayout;
    }
}
