/*
 * Abstract holder for the tool list screen's views: a subclass finds the views and passes them in,
 * and the constructor keeps five of them, one ad container and four relative layouts, as public
 * final fields.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToolListBinding extends ViewDataBinding{

    // algLintop and imgBacks are passed in but not kept as fields
    public ActivityToolListBinding(Object bindingComponent, View root, int localFieldCount,
         LinearLayout adLinearLayout, LinearLayout algLintop, ImageView imgBacks, RelativeLayout relalg1, RelativeLayout relalg2, RelativeLayout relalg3, RelativeLayout relalg4) {
        super(bindingComponent, root, localFieldCount);
        // The adLinearLayout argument is exposed as adLayout, and relalg1 to relalg4 become
        // relAlg1 to relAlg4.
        this.adLayout = adLinearLayout;
        this.relAlg1 = relalg1;
        this.relAlg2 = relalg2;
        this.relAlg3 = relalg3;
        this.relAlg4 = relalg4;
    }

    @NonNull
    public final RelativeLayout relAlg1;
    @NonNull
    public final RelativeLayout relAlg2;
    @NonNull
    public final RelativeLayout relAlg3;
    @NonNull
    public final RelativeLayout relAlg4;

    @NonNull
    public final LinearLayout adLayout;
}
