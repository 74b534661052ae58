/*
 * Reads the ScenicSpotVO that startMe passes as a serializable extra, builds a
 * LollipopFixedWebView in code and adds it to the webView container so it fills it, then fills the
 * title and introduction and loads the spot's url. The web view is destroyed in onDestroy.
 */
package com.fenvavik.yd252.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityWebBinding;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.ui.BaseActivity;
import com.fenvavik.yd252.view.LollipopFixedWebView;

/**
 * Shows a scenic spot's page in a web view under its title, with a panel for the spot's
 * introduction that the info button opens and the close button hides.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {
    private LollipopFixedWebView webView;

    public static void startMe(Context context, ScenicSpotVO spot) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("spot", spot);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        super.initView();
        // Null when the activity is started without startMe's extra; the buttons are still wired
        // and the web view is added, but nothing loads.
        ScenicSpotVO spot = (ScenicSpotVO) getIntent().getSerializableExtra("spot");
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.ivIntroduce.setOnClickListener(v -> viewBinding.llIntroduce.setVisibility(View.VISIBLE));
        viewBinding.ivCloseIntroduce.setOnClickListener(v -> viewBinding.llIntroduce.setVisibility(View.GONE));
        // Built with this activity and a null attribute set; the field keeps it so that onDestroy
        // can release it.
        webView = new LollipopFixedWebView(this, null);
        // Both settings are applied before loadUrl, so the first page load uses them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        viewBinding.webView.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (spot == null) return;
        viewBinding.tvTitle.setText(spot.getTitle());
        viewBinding.tvIntroduce.setText(spot.getIntroduction());
        webView.loadUrl(spot.getUrl());
    }

    @Override
    public void onDestroy() {
        // Null if initView never created it; destroy releases the web view's resources before the
        // activity goes.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
