/*
 * Exposes five views of one layout as final fields, assigned once from the constructor, which a
 * generated subclass calls with views cast from its binding array.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView commitText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatEditText remarkEditText;
    @NonNull
    public final TextView countText;

    /**
     * The parameter order is the contract with the subclass: each argument lands in the field of
     * the same name.
     */
    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, TextView commitText, LinearLayout contentLayout, AppCompatEditText remarkEditText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.commitText = commitText;
        this.contentLayout = contentLayout;
        this.remarkEditText = remarkEditText;
        this.countText = countText;
    }
}
