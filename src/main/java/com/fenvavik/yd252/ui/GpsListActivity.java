/*
 * Presents a menu of tools. The level (HorizontalActivity) and the TcyActivity entries open
 * directly. The SpeedActivity and SouthGActivity entries each pass three checks in order: a
 * network connection, GPS being on, then location permission. When GPS is off, checkGpsEnabled
 * shows a dialog offering the system location settings and returns false, so that click ends and
 * the user must tap again. Permission denial does nothing.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.name.ToastUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mylhyl.circledialog.CircleDialog;
import common.app.ui.util.PermissionChecker;
import lib.common.base.util.LocationUtils;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityToolListBinding;

public class GpsListActivity extends BaseActivity<ActivityToolListBinding> {

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.imgBacks).setOnClickListener(this::onBackClick);

        viewBinding.relAlg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GpsListActivity.this.startActivity(new Intent(GpsListActivity.this, HorizontalActivity.class));
            }
        });

        viewBinding.relAlg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check comes first. Without a connection only a toast appears, and
                // neither the GPS dialog nor the permission request is reached.
                if (!NetworkUtils.isConnected())//检查网络状态
                {
                    ToastUtils.showMessage(GpsListActivity.this, "请检查网络状态");

                } else {
                    if (checkGpsEnabled()) {
                        // Uses the location permission list held by MJMeasureActivity252.
                        // SpeedActivity starts only from onGranted.
                        PermissionChecker.requestPermissions(GpsListActivity.this, PermissionChecker.LOCATION_REQUEST_CODE, MJMeasureActivity252.PERMISSIONS_LOCATION, new PermissionChecker.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                GpsListActivity.this.startActivity(new Intent(GpsListActivity.this, SpeedActivity.class));
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                    }
                }
            }
        });


        viewBinding.relAlg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GpsListActivity.this.startActivity(new Intent(GpsListActivity.this, TcyActivity.class));
            }
        });


        viewBinding.relAlg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isConnected())//检查网络状态
                {
                    ToastUtils.showMessage(GpsListActivity.this, "请检查网络状态");

                } else {
                    if (checkGpsEnabled()) {
                        // Same flow as the relAlg1 entry, but a grant opens SouthGActivity.
                        PermissionChecker.requestPermissions(GpsListActivity.this, PermissionChecker.LOCATION_REQUEST_CODE, MJMeasureActivity252.PERMISSIONS_LOCATION, new PermissionChecker.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                GpsListActivity.this.startActivity(new Intent(GpsListActivity.this, SouthGActivity.class));
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                    }
                }
            }
        });


    }

    @Override
    public boolean isUserEvent() {
        return false;
    }

    /**
     * Overridden with an empty body and no call to super, so a right image click does nothing
     * here.
     */
    @Override
    public void onRightImageClick(View v) {

    }

    /**
     * Returns true immediately below API 23, without checking GPS. On API 23 or later with GPS off
     * it shows the dialog and returns false, which makes the caller skip the permission request.
     */
    public boolean checkGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !LocationUtils.isGpsEnabled(GpsListActivity.this)) {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setTitle("提示");
            builder.configTitle(params -> {
                // Shows the divider under the title.
                params.isShowBottomDivider = true;
            });
            builder.setWidth(.5f);
            builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
            builder.setNegative("暂不", null);
            // The lambda returns whatever openLocationSettings returns, and that is always true.
            builder.setPositive("打开", view -> {
                return openLocationSettings(view);
            });
            builder.show(getSupportFragmentManager());
            return false;
        }
        return true;
    }

    private boolean openLocationSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the system location-source settings under request code 9007.
        startActivityForResult(intent, 9007);
        return true;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Needs no extras, because every entry in this menu is fixed.
     */
    public static void startIntent(Context mContext) {
        Intent intent = new Intent(mContext, GpsListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return  R.layout.activity_tool_list;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }
}
