/*
 * Shows a single-column list of hometown street-view spots, fetched once through
 * MainDataModel.loadSpots, with refresh and paging turned off. The callback posts to the UI thread
 * and switches between the list and an empty image depending on whether the spots are null. A tap
 * on a VIP spot, when payment is needed and MAP_VR is not usable, leads to showVipDialog(0) for a
 * logged-in user or to a login prompt otherwise. Any other tap opens WebActivity. startIntent puts
 * "type" and "id" extras, which initView here does not read.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.app.core.callback.ScenicDataCallback;
import common.app.core.model.MainDataModel;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityHometownBinding;
import com.fenvavik.yd252.dialog.DialogLogHintNew;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.common.vo.CountryVO;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.ui.activity.WebActivity;
import com.fenvavik.yd252.ui.adapters.HomeTownAdapter;

import java.util.List;

public class HometownActivity extends BaseActivity<ActivityHometownBinding> {
    private HomeTownAdapter homeTownAdapter;
    private MainDataModel mainDataModel;

    @Override
    public void initView() {
        super.initView();
        // Created before loadSpots runs, since that call uses it.
        mainDataModel = new MainDataModel();
        setTitle("家乡街景");
        if (CacheUtils.isNeedPay()) {
            setRightImage(R.mipmap.search_right);
        }
        // The layout manager is set first, then the adapter, then the load. A late callback
        // therefore always finds homeTownAdapter assigned.
        setRecViewConfig();
        initRecyView();
        loadSpots();
    }

    private void initRecyView() {
        homeTownAdapter = new HomeTownAdapter(new HomeTownAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ScenicSpotVO scenicSpotVO) {
                // Uses the same three-part gate as the spot grid. Here a logged-in user, meaning
                // one with a non-empty stored user name, goes straight to the pay dialog without
                // an intermediate VIP hint.
                if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        showVipDialog(0);
                    } else {
                        DialogLogHintNew mDialogVipHint = DialogLogHintNew.newInstance();
                        mDialogVipHint.setListener(this::openLoginPage);
                        mDialogVipHint.show(getSupportFragmentManager(), "DialogLogHintNew");
                    }
                } else {
                    WebActivity.startMe(HometownActivity.this, scenicSpotVO);
                }
            }

            // Declared inside the anonymous listener, so this::openLoginPage above refers to it.
            // Its string argument is ignored.
            private void openLoginPage(String s) {
                HometownActivity.this.startActivity(new Intent(HometownActivity.this, LoginActivity.class));
            }
        });
        viewBinding.recyclerView.setAdapter(homeTownAdapter);
    }

    private void loadSpots() {
        mainDataModel.loadSpots(new ScenicDataCallback() {

            @Override
            public void onSpotsLoaded(List<ScenicSpotVO> spots) {
                // Results that arrive after the activity has started finishing are dropped without
                // touching the views.
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a null list shows the empty image. An empty but non-null list
                            // keeps the list visible with no rows.
                            if (homeTownAdapter != null && spots != null) {
                                homeTownAdapter.setItems(spots);
                                viewBinding.refreshLayout.setVisibility(View.VISIBLE);
                                viewBinding.emptyImage.setVisibility(View.GONE);
                            } else {
                                viewBinding.refreshLayout.setVisibility(View.GONE);
                                viewBinding.emptyImage.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCountriesLoaded(List<CountryVO> countryVOS) {

            }

        }, 0);
    }

    private void setRecViewConfig() {
        // Both gestures are off because loadSpots delivers all spots in one call.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerView.setHasFixedSize(true);
        viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        viewBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_hometown;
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

    @Override
    public void onRightImageClick(View v) {
        super.onRightImageClick(v);
        // The search icon appears only when CacheUtils.isNeedPay() is true, so this handler is
        // reachable only in that case.
        SearAddressActivity.startIntent(this);
    }

    /**
     * Kept with the same signature as the spot grid's launcher. The extras it adds are not
     * consulted in initView.
     */
    public static void startIntent(Context mContext, int type, long id) {
        Intent intent = new Intent(mContext, HometownActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }
}
