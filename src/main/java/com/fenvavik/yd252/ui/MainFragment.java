/*
 * Home page made of buttons that each open another screen. initData wires all the click listeners;
 * most buttons call the target activity's static startIntent, passing fixed arguments for the two
 * data-list variants and the hometown screen. The measure button is the only gated one: it needs
 * checkGpsEnabled to return true, then requests location permissions and opens the map screen only
 * when they are granted. Its overrides switch ads and events off for this fragment.
 */
package com.fenvavik.yd252.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import common.app.ui.util.PermissionChecker;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.FragmentMainBinding;

public class MainFragment extends BaseFragment<FragmentMainBinding> {
    /**
     * Stores no arguments; MainActivity creates one instance for page 0.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }

    @Override
    public boolean isUserADControl() {
        return false;
    }

    @Override
    public boolean isUserEvent() {
        return false;
    }

    @Override
    public void initData() {
        initClickListeners();
    }
    /**
     * Declared final so subclasses cannot replace the wiring; its only caller here is initData.
     */
    public final void initClickListeners() {
        // 测量按钮点击事件
        viewBinding.btnMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this returns false the click does nothing further.
                if (checkGpsEnabled()) {
                    // The permission list comes from MJMeasureActivity252, while the screen opened
                    // once permission is granted is MapActivity252.
                    PermissionChecker.requestPermissions(
                        requireActivity(),
                        PermissionChecker.LOCATION_REQUEST_CODE,
                            MJMeasureActivity252.PERMISSIONS_LOCATION,
                        new PermissionChecker.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(requireActivity(), MapActivity252.class));
                            }
                            // Left empty, so a refusal has no visible effect.
                            @Override
                            public void onDenied() {
                            }
                        });
                }
            }
        });

        // 选择导航按钮点击事件
        viewBinding.btnGpsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GpsListActivity.startIntent(requireActivity());
            }
        });

        // 搜索地址按钮点击事件
        viewBinding.btnSearchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearAddressActivity.startIntent(requireActivity());
            }
        });

        // 数据列表(类型1)按钮点击事件 (Lambda表达式)
        viewBinding.btnDataListOne.setOnClickListener(this::onDataListOneClick);
        // 数据列表(类型3)按钮点击事件 (Lambda表达式)
        viewBinding.btnDataListThree.setOnClickListener(this::onDataListThreeClick);

        // TaTab按钮点击事件 (Lambda表达式)
        viewBinding.btnTaTab.setOnClickListener(this::onTaTabClick);

        //跳转家乡页面
        viewBinding.btnHometown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments 1 and 1 are passed unchanged; requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                HometownActivity.startIntent(requireActivity(),1,1);
            }
        });
    }

    private void onDataListOneClick(View view) {
        DataLisActivity.startIntent(requireActivity(), 1, -1);
    }

    private void onDataListThreeClick(View view) {
        DataLisActivity.startIntent(requireActivity(), 3, -1);
    }

    private void onTaTabClick(View view) {
        TaTabActivity.startIntent(requireActivity());
    }
}
