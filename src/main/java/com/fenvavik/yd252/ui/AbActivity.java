/*
 * Fills the about screen with the app label and the installed version, with the back button
 * closing it.
 */
package com.fenvavik.yd252.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityAboutMeBinding;
import com.fenvavik.yd252.net.util.PublicUtil;

/**
 * About screen: the app's name and the versionName of the installed package.
 */
public class AbActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void initView() {
        super.initView();
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        try {
            // The versionName is prefixed with V, so 1.2.0 shows as V1.2.0; if the lookup fails,
            // the text keeps its layout value and the stack trace is printed.
            viewBinding.tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
