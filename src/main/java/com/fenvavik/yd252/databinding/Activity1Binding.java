/*
 * Typed references to the main screen's views, each set once by the constructor and final after
 * that; Activity1BindingImpl finds the views and passes them in.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the main screen: the two bottom tabs and the banner ad container.
 */
public abstract class Activity1Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final LinearLayout btnTab1;
    @NonNull
    public final ImageView ivTab1;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final LinearLayout btnTab2;
    @NonNull
    public final ImageView ivTab2;
    @NonNull
    public final TextView tvTab2;

    /**
     * Parameters are in alphabetical order of name, not field order (btnTab2 comes before ivTab1),
     * and the subclass's super call must follow them. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public Activity1Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adContainer, LinearLayout btnTab1, LinearLayout btnTab2, ImageView ivTab1, ImageView ivTab2, TextView tvTab1, TextView tvTab2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnTab1 = btnTab1;
        this.ivTab1 = ivTab1;
        this.tvTab1 = tvTab1;
        this.btnTab2 = btnTab2;
        this.ivTab2 = ivTab2;
        this.tvTab2 = tvTab2;
    }
}
