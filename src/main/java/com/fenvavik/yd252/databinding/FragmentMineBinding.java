package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the mine fragment. It keeps thirteen of the twenty-two views it receives,
 * mostly the clickable rows and the profile views.
 */
public abstract class FragmentMineBinding extends ViewDataBinding{

    @NonNull
    public final RelativeLayout cancelLayout;
    @NonNull
    public final RelativeLayout click1Layout;
    @NonNull
    public final RelativeLayout click2Layout;
    @NonNull
    public final RelativeLayout click3Layout;
    @NonNull
    public final RelativeLayout click4Layout;
    @NonNull
    public final RelativeLayout clickOptionLayout;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final RelativeLayout loginOutLayout;
    @NonNull
    public final ImageView mineVisibleImgArrowLoginImage;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final View viewLineVisbielCancelView;
    @NonNull
    public final LinearLayout vipAblBg;

    // the alg* images, headerLayout and titleMine are passed in but not kept as fields
    public FragmentMineBinding(  Object bindingComponent, View root, int localFieldCount,
         ImageView alg11, ImageView alg12, ImageView alg12422, ImageView alg13, ImageView alg14, ImageView alg1422, ImageView algOption, RelativeLayout cancel, RelativeLayout click1, RelativeLayout click2, RelativeLayout click3, RelativeLayout click4, RelativeLayout clickOption, RelativeLayout headerLayout, ImageView imgHeaders, RelativeLayout loginOut, ImageView mineVisibleImgArrowLogin, TextView titleMine, TextView tvStatue, TextView username, View viewLineVisbielCancel, LinearLayout vipBg
    ) {
        // The local field count comes from the Impl and is 0, so no observable is registered.
        super(bindingComponent, root, localFieldCount);
        this.cancelLayout = cancel;
        this.click1Layout = click1;
        this.click2Layout = click2;
        this.click3Layout = click3;
        this.click4Layout = click4;
        this.clickOptionLayout = clickOption;
        // The imgHeaders parameter is filled from the slot mapped to the id imgHeaders2.
        this.imageHeader = imgHeaders;
        this.loginOutLayout = loginOut;
        this.mineVisibleImgArrowLoginImage = mineVisibleImgArrowLogin;
        // The parameter named tvStatue is stored in the field tvStatus.
        this.tvStatus = tvStatue;
        this.usernameText = username;
        this.viewLineVisbielCancelView = viewLineVisbielCancel;
        // The vipBg parameter is stored in the vipAblBg field.
        this.vipAblBg = vipBg;


    }

}
