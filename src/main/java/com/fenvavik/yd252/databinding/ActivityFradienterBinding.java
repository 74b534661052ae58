/*
 * Keeps three of the six views its constructor receives as final fields: the ad container, the
 * root layout and the numbers text. The back image, the LevelView and the title bar are accepted
 * but discarded.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenvavik.yd252.view.LevelView;

public abstract class ActivityFradienterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView numbersText;

    public ActivityFradienterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, ImageView clickFinish, LevelView gvHv, RelativeLayout rlTitle, RelativeLayout rootLayout, TextView numbersText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are assigned by position, so the subclass's casts must follow this parameter
        // order.
        this.adLayout = adLayout;
        this.rootLayout = rootLayout;
        this.numbersText = numbersText;
    }
}
