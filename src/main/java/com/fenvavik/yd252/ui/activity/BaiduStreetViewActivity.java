/*
 * Shows a street view page in an AgentWeb view. When started with coordinates, it converts them to
 * x/y values and sends a GET whose reply comes back as an EventBus event on the main thread. It
 * then extracts a street id from the JSON and loads a page URL built from that id. When started
 * with a "url" extra, it loads that URL directly. EventBus registration in initView comes before
 * the request so the reply can be received, and onDestroy unregisters and destroys the web view.
 */
package com.fenvavik.yd252.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.base.util.CoordinateConverter;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;

import com.just.agentweb.AgentWeb;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.bean.event.StreetMessageEvent;
import com.fenvavik.yd252.databinding.ActivityBaiduStreetviewBinding;
import com.fenvavik.yd252.net.HttpManager;
import com.fenvavik.yd252.net.util.PublicUtil;
import com.fenvavik.yd252.net.util.SharePreferenceUtils;
import com.fenvavik.yd252.ui.BaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class BaiduStreetViewActivity extends BaseActivity<ActivityBaiduStreetviewBinding> implements View.OnClickListener {


    /**
     * Replaced by each loadStreetByUrl call and used by that call's WebViewClient to reload the
     * page; null until the first page load.
     */
    private AgentWeb mAgentWeb;

    /**
     * Only coordinates are put in the intent, so a screen opened this way always goes through the
     * street id lookup.
     */
    public static void startMe(Context context, double latitude, double longitude){
        Intent intent = new Intent(context, BaiduStreetViewActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }

    //解析并获取百度街景ID
    private String getBaiduStreetId(String result) {
        // Stays empty when the JSON is malformed, has no "content" array, or its first item is
        // missing. The caller then shows the error instead of a page with an empty pid.
        String streetId = "";
        try {
            JSONObject data = new JSONObject(result);
            JSONArray contentArray = data.optJSONArray("content");

            if (contentArray != null && contentArray.length() > 0) {
                JSONObject item = contentArray.optJSONObject(0);
                if (item != null) {
                    // optString returns an empty string when "ID" is absent, which the caller
                    // treats the same as a failed request.
                    streetId = item.optString("ID");
                }
            }
        } catch (JSONException e) {
        }

        return streetId;
    }

    //在网页中加载街景地址
    private void loadStreetByUrl(final String url) {
        System.out.println("-----"+url);
        LinearLayout linearLayout = findViewById(R.id.web_layout);
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();

        // Links with the baidumap scheme are never followed in the WebView. The first time, judged
        // by the stored isFirstLoad flag, the original page URL is loaded again and the flag is
        // cleared; after that, such links are simply swallowed. Every other URL keeps the default
        // handling.
        builder.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String urlNew = request.getUrl().toString();
                if (!TextUtils.isEmpty(urlNew)) {
                    if (urlNew.startsWith("baidumap")) {
                        if (((Boolean) SharePreferenceUtils.get("isFirstLoad", true))) {
                            // This callback runs during page loading, after go() below has
                            // assigned mAgentWeb.
                            mAgentWeb.getUrlLoader().loadUrl(url);
                            SharePreferenceUtils.put("isFirstLoad", false);
                        }

                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                // toSetting applies the library's default settings first, so the overrides below
                // take precedence over them.
                super.toSetting(agentWeb.getWebCreator().getWebView());

                WebSettings settings = getWebSettings();

                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setBlockNetworkImage(false);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // LOAD_NO_CACHE makes each page load come from the network rather than the WebView
                // cache.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        // ready() prepares the web view before go() starts loading the URL.
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();

        mAgentWeb = preAgentWeb.go(url);
    }


    private void loadStreetData(double latitude, double longitude) {

        // The converter takes longitude first and returns a map with "x" and "y" entries. Both are
        // truncated toward zero by intValue, so 12958160.7 becomes 12958160.
        Map<String, Double> baiduPoint =
                CoordinateConverter.convert(longitude, latitude);

        int x = baiduPoint.get("x").intValue();
        int y = baiduPoint.get("y").intValue();
        // The host is the value PublicUtil.metadata reads under STREET_VIEW_HOST, and the query
        // asks for qsdata at the integer coordinates.
        String url = String.format(PublicUtil.metadata(this, "STREET_VIEW_HOST") + "?qt=qsdata&x=%s&y=%s&action=1", x, y);

        // The reply is delivered as a BaiduLocationMessageEvent and handled by
        // processBaiduLocationData.
        HttpManager.getInstance().doGet(url, new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_baidu_streetview;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        Intent intent = getIntent();
        // Missing coordinates default to 0.
        double latitude = intent.getDoubleExtra("latitude",0);
        double longitude = intent.getDoubleExtra("longitude",0);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        findViewById(R.id.ivBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);

        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        // A non-empty url extra takes priority: that page is loaded directly and no lookup is
        // made.
        if (!TextUtils.isEmpty(url)){
            loadStreetByUrl(url);
            return;
        }

        loadStreetData(latitude, longitude);

    }

    @Override
    public void onResume() {
        super.onResume();

        // 打开广告
        adControl.showAd(findViewById(R.id.adLinearLayout),this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread, so it can touch views and build the web view directly. A failed
     * request, an empty body and a body without a street id all show the same error toast.
     * Otherwise the id is appended as pid to a fixed street view page URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent event) {
        if (event.success){
            String result = event.result;
            if (TextUtils.isEmpty(result) || TextUtils.isEmpty(getBaiduStreetId(result))){
                Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
                return;
            }

            loadStreetByUrl("https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" +
                    getBaiduStreetId(result));
        }else {
            Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAgentWeb is still null when no page was ever loaded, for example after a failed lookup.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
