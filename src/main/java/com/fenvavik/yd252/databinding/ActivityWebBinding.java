/*
 * Abstract holder for the web screen's views: the constructor takes nine views in a fixed order
 * and stores each in a public final field, so a subclass only has to find the views and pass them
 * along.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding{

    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCloseIntroduce;
    @NonNull
    public final ImageView ivIntroduce;
    @NonNull
    public final LinearLayout llIntroduce;
    @NonNull
    public final RelativeLayout llTitleContainer;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvTitle;
    /**
     * Despite its name, this field is typed as a LinearLayout, not as a web view class.
     */
    @NonNull
    public final LinearLayout webView;

    public ActivityWebBinding(  Object bindingComponent, View root, int localFieldCount,
         LinearLayout adLayout, ImageView imgBacks, ImageView ivCloseIntroduce, ImageView ivIntroduce, LinearLayout llIntroduce, RelativeLayout llTitleContainer, TextView tvIntroduce, TextView tvTitle, LinearLayout webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        // The imgBacks argument is stored as ivBack; it is the only parameter whose name differs
        // from its field.
        this.ivBack = imgBacks;
        this.ivCloseIntroduce = ivCloseIntroduce;
        this.ivIntroduce = ivIntroduce;
        this.llIntroduce = llIntroduce;
        this.llTitleContainer = llTitleContainer;
        this.tvIntroduce = tvIntroduce;
        this.tvTitle = tvTitle;
        this.webView = webView;


    }

}
