package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the mine fragment. It keeps fourteen of the twenty-two views it receives,
 * mostly the clickable rows and the profile views.
 */
public abstract class FragmentMineBinding extends ViewDataBinding{

    @NonNull
    public final RelativeLayout cancelAccountView;
    @NonNull
    public final RelativeLayout privacyView;
    @NonNull
    public final RelativeLayout agreementView;
    @NonNull
    public final RelativeLayout shareView;
    @NonNull
    public final RelativeLayout aboutView;
    @NonNull
    public final RelativeLayout feedbackView;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final RelativeLayout exitLoginView;
    @NonNull
    public final RelativeLayout loginEntryView;
    @NonNull
    public final ImageView loggedOutView;
    @NonNull
    public final TextView tvVipState;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View loggedInView;
    @NonNull
    public final LinearLayout openVipView;

    // the alg* images and titleMine are passed in but not kept as fields
    public FragmentMineBinding(  Object bindingComponent, View root, int localFieldCount,
         ImageView alg11, ImageView alg12, ImageView alg12422, ImageView alg13, ImageView alg14, ImageView alg1422, ImageView algOption, RelativeLayout cancel, RelativeLayout click1, RelativeLayout click2, RelativeLayout click3, RelativeLayout click4, RelativeLayout clickOption, RelativeLayout headerLayout, ImageView imgHeaders, RelativeLayout loginOut, ImageView mineVisibleImgArrowLogin, TextView titleMine, TextView tvStatue, TextView username, View viewLineVisbielCancel, LinearLayout vipBg
    ) {
        // The local field count comes from the Impl and is 0, so no observable is registered.
        super(bindingComponent, root, localFieldCount);
        this.cancelAccountView = cancel;
        this.privacyView = click1;
        this.agreementView = click2;
        this.shareView = click3;
        this.aboutView = click4;
        this.feedbackView = clickOption;
        // The imgHeaders parameter is filled from the slot mapped to the id imgHeaders2.
        this.imageHeader = imgHeaders;
        this.exitLoginView = loginOut;
        this.loginEntryView = headerLayout;
        this.loggedOutView = mineVisibleImgArrowLogin;
        // The parameter named tvStatue is stored in the field tvVipState.
        this.tvVipState = tvStatue;
        this.tvUserName = username;
        this.loggedInView = viewLineVisbielCancel;
        // The vipBg parameter is stored in the openVipView field.
        this.openVipView = vipBg;


    }

}
