package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the agreement and privacy page; the web view is found by id.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    /**
     * Views arrive by position; the slot numbers live in the Impl, so this class only stores the
     * container.
     */
    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
    }
}
