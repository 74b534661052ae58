/*
 * Turns onCreate into a fixed sequence: bind the layout, apply ImmersionBar if wanted, create
 * adControl, register with EventBus, wire ivTitleBack, then call initParam before initView.
 * Subclasses supply a layout id and override hooks. The title helpers look up views from
 * layout_title and do nothing when the layout lacks them. The progress dialog is made lazily and
 * reused.
 */
package com.fenvavik.yd252.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvavik.yd252.dialog.DialogLogHintNew;
import com.fenvavik.yd252.net.CacheUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.CircleDialog;
import com.pdf.sanweisjdt.R;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.LoadingDialog;
import common.app.ui.dialog.PayDialog;
import lib.ads.core.AdControl;

/**
 * Base of every screen: binds the layout from initContentView, then runs initParam and initView;
 * registers with EventBus when isUserEvent, creates adControl when isUserADControl, wires the
 * title bar of layout_title and offers the progress, VIP and settings helpers the screens share.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Set in onCreate before initParam and initView run, so those hooks can use it; it is null
     * before that.
     */
    public B viewBinding;
    /**
     * Null unless isUserADControl returns true, so any subclass that uses adControl must override
     * that method.
     */
    public AdControl adControl;
    /**
     * Created on the first showProgress and reused afterwards; hideProgress before that call does
     * nothing.
     */
    private LoadingDialog loadingDialog;

    public abstract int initContentView(Bundle savedInstanceState);

    public void initParam() {
    }

    public void initView() {
    }

    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    public boolean getImmersionBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContentView is called before the binding exists, so overrides cannot use viewBinding
        // there.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (getImmersionBar()) ImmersionBar.with(this).init();
        if (isUserADControl()) adControl = new AdControl();
        // isRegistered prevents a second register, which EventBus rejects with an exception; a
        // subclass returning true from isUserEvent also needs at least one @Subscribe method, or
        // register throws.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Layouts without layout_title have no ivTitleBack, and the null check lets them skip the
        // back wiring.
        View back = findViewById(R.id.ivTitleBack);
        if (back != null) back.setOnClickListener(v -> finish());
        // initParam runs first, so values read there are ready when initView builds the views.
        initParam();
        initView();
    }

    @Override
    public void onDestroy() {
        // Unregisters whenever the activity is registered, including registrations a subclass made
        // itself, so the bus keeps no destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setTitle(String title) {
        TextView tv = findViewById(R.id.tvTitleName);
        if (tv != null) tv.setText(title);
    }

    public void setRightImage(int resId) {
        ImageView iv = findViewById(R.id.ivTitleRight);
        if (iv == null) return;
        iv.setImageResource(resId);
        iv.setVisibility(View.VISIBLE);
        // Clicks go to onRightImageClick, which subclasses override; the default does nothing.
        iv.setOnClickListener(this::onRightImageClick);
    }

    public void onRightImageClick(View view) {
    }

    public void showProgress() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this, 0);
        loadingDialog.showProgress();
    }

    public void hideProgress() {
        if (loadingDialog != null) loadingDialog.dismissProgress();
    }

    /** VIP content: the pay dialog when logged in, otherwise the login hint that opens LoginActivity. */
    public void showVipDialog(int type) {
        // Logged in here means the cached user name is non-empty.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            PayDialog payDialog = new PayDialog(this);
            if (!payDialog.isShowing()) payDialog.show();
        } else {
            DialogLogHintNew loginHintDialog = DialogLogHintNew.newInstance();
            // Any message from the hint opens LoginActivity.
            loginHintDialog.setListener(msg -> startActivity(new Intent(this, LoginActivity.class)));
            loginHintDialog.show(getSupportFragmentManager(), "DialogLogHintNew");
        }
    }

    /** The prompt shown when zooming past the free limit; unlocking goes through showVipDialog. */
    public void showScaleVipDialog() {
        new CircleDialog.Builder()
                .setTitle("VIP会员专享")
                .configTitle(params -> params.isShowBottomDivider = true)
                .setWidth(0.5f)
                .setText("继续放大地图，请解锁VIP会员")
                .setNegative("取消", null)
                .setPositive("解锁", view -> {
                    showVipDialog(0);
                    return true;
                })
                .show(getSupportFragmentManager());
    }

    public void goIntentSetting() {
        // Opens the system details page of this package, addressed with a package: Uri built from
        // the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
