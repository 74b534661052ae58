/*
 * Shows an image whose URL ImageUtils.buildUrl builds from the app_download_url config value,
 * falling back to the app name, at 100dp square with rounded corners, plus a button that shares
 * the app. Sharing sends a link when app_download_url is configured and plain text otherwise, and
 * an ad is shown in the ad container on every resume.
 */
package com.fenvavik.yd252.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import base.common.core.util.ImageUtils;
import base.common.core.util.ShareUtils;
import base.display.core.screen.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityShareAppBinding;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.util.PublicUtil;
import com.fenvavik.yd252.view.GlideRectRound;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("分享应用");
        // Here the config default is the app name; shareApp uses an empty default so it can test
        // whether the value is set.
        Glide.with(this)
                .load(ImageUtils.buildUrl(CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)),DensityUtils.dpToPx(100.0f),DensityUtils.dpToPx(100.0f),null))
                .transform(new GlideRectRound(this,12))
                .into(viewBinding.imageView);
        viewBinding.fsdfTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fsdf:shareApp();break;
            default:break;
        }
    }

    private void shareApp(){
        // An empty or missing download URL falls back to a text-only share.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))){
            ShareUtils.shareTextOnly(this);
        }else {
            ShareUtils.shareWithLink(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // adControl comes from the base class, and the ad is requested again on every resume.
        adControl.showAd(viewBinding.adLinearLayout,this);
    }

}
