/*
 * Displays one agreement page in a WebView on a screen that also shows an ad. startIntent puts the
 * page type into the intent, and initView reads it back. initView then attaches a script bridge
 * holding the app name, company and QQ metadata, configures the WebView and loads one of three
 * pages. The privacy page gets the same three values a second time, as query parameters filled
 * into a format template.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityPrivacyBinding;
import com.fenvavik.yd252.net.util.PublicUtil;
import com.fenvavik.yd252.view.LollipopFixedWebView;

/**
 * Shows one of three agreement pages chosen by the "type" extra. Any value other than
 * USER_AGREEMENT or PRIVACY_POLICY falls through to the combined page.
 */
public class HttpPrivacy2Activity extends BaseActivity<ActivityPrivacyBinding> {
    public static final int USER_AGREEMENT = 1;
    public static final int PRIVACY_POLICY = 2;
    /**
     * Starts as USER_AGREEMENT and is replaced by the intent extra in initView.
     */
    private int type = USER_AGREEMENT;
    private String userAgreementUrl = "file:///android_asset/user_agreement.html";
    /**
     * The three %s placeholders are filled in the order app name, company, QQ in initView.
     */
    private String privacyUrl = "http://privacy.app.example/earthdq.html?n=%s&gs=%s&qq=%s";
    private String agreementAndPrivacyUrl = "file:///android_asset/user_agreement_and_privacy.html";

    /**
     * type is passed as the "type" extra that initView reads to choose the page.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // If the activity was started without the "type" extra, this falls back to
            // USER_AGREEMENT and shows the user agreement.
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        // The bridge is added before any loadUrl call, so the first page loaded can already reach
        // it as DuanZiObject.
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // Exposes app name, company and QQ to the agreement pages
        webView.addJavascriptInterface(new PrivacyJsBridge(this, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        // The pages read their values through the bridge from script, so JavaScript must be on for
        // them to fill in.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Removes any interfaces registered under these three names; the DuanZiObject bridge added
        // above stays attached.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == USER_AGREEMENT) {
            setTitle("用户协议");
            webView.loadUrl(userAgreementUrl);
        } else if (type == PRIVACY_POLICY) {
            setTitle("隐私政策");
            // String.format writes "null" for a missing metadata value, so the page receives the
            // literal text null in that parameter.
            webView.loadUrl(String.format(privacyUrl, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")));
        } else {
            setTitle("用户协议和隐私政策");
            webView.loadUrl(agreementAndPrivacyUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so the ad in adLinearLayout is shown again
        // each time the screen comes back to the front.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public static class PrivacyJsBridge {
        public String appName;
        public String kefuQQ;
        public String company;

        /**
         * The parameters come in the order app name, company, QQ, which matches the call in
         * initView. This differs from the order the fields are declared in.
         */
        public PrivacyJsBridge(Context mContext, String appName, String company, String kefuQQ) {
            this.appName = appName;
            this.kefuQQ = kefuQQ;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQQ;
        }
    }
}
