/*
 * Runs the launch screen. On first run a privacy dialog must be accepted before anything starts;
 * initAll then starts the map SDK, analytics, login and a splash ad. Navigation goes through one
 * main-thread handler: any message it receives starts MainActivity and finishes this screen.
 * Message 2 is a seven-second fallback that is cancelled when an ad appears. Message 1 is the
 * one-second delay jumpDelay posts when the ad ends, fails repeatedly or is not ready, or when the
 * user returns after an ad click.
 */
package com.fenvavik.yd252.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import lib.ads.core.ad.AdListener;
import lib.ads.core.AppConfig;
import app.ui.dialog.BaseDialog;
import lib.ads.core.util.AdHelper;

import com.google.android.material.snackbar.Snackbar;
import com.pdf.sanweisjdt.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.fenvavik.yd252.MyApplication;
import com.fenvavik.yd252.databinding.ActivitySplLaunchBinding;
import com.fenvavik.yd252.dialog.DialogPrivacy;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.net.event.AutoLoginEvent;
import com.fenvavik.yd252.net.util.PublicUtil;
import com.fenvavik.yd252.net.util.SharePreferenceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplLaunchActivity extends BaseActivity<ActivitySplLaunchBinding> {
    /**
     * Makes initAds return at once if called again while the ad thread is still preparing.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Counts splash ad failures for the retry limit in onAdFailed.
     */
    private int failCount;
    private BaseDialog privacyPolicyDialog;
    /**
     * Set when the user taps the ad; dismissal and onResume then behave differently.
     */
    private boolean isClickAd = false;


    private void autoLogin() {
        // With no saved user name only configs are loaded; otherwise the saved name and password
        // are used to log in, and the outcome arrives as an AutoLoginEvent.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        } else
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
    }

    private void initAds() {
        if (isLoading.get()) return;
        isLoading.set(true);
        // 初始化腾讯Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // AdHelper.init runs off the main thread; the ad itself is then loaded back on the UI
        // thread.
        new Thread(() -> prepareAndShowAd()).start();
    }

    private void initAll() {
        // Fallback: if no ad appears within 7 s, message 2 opens the main screen.
        handler.sendEmptyMessageDelayed(2, 7000);
        MyApplication.getInstance().initMapSdk();
        initUmeng();
        autoLogin();
        initAds();
    }

    /**
     * 初始化umeng
     */
    private void initUmeng() {
        String channelName = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // A channel of 360 is renamed c360, and the channel value given to UMConfigure is the
        // manifest metadata stored under that name.
        channelName = "360".equals(channelName) ? "c360" : channelName;
        UMConfigure.init(this,
                PublicUtil.metadata(this, "UMENG_APPKEY"),
                //appkey
                PublicUtil.metadata(this, channelName),
                //渠道
                UMConfigure.DEVICE_TYPE_PHONE,
                //设备类型
                null);
        //页面数据采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Only failures are reported; a successful login shows nothing.
        if (event != null)
            if (!event.isSuccess()) {
                Snackbar.make(viewBinding.splashContainer, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT)
                        .show();
            }
    }

    /**
     * 初始化广告信息，并展示
     */
    private void prepareAndShowAd() {
        AdHelper.init(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdHelper.isReady())
                    adControl.loadSplashAd(SplLaunchActivity.this, viewBinding.splashContainer, null, listener);
                else jumpDelay();
            }
        });
        // The flag is cleared once the UI work is posted, not when that work has run.
        isLoading.set(false);
    }

    /**
     * 延迟跳转到主界面
     */
    private void jumpDelay() {

        SharedPreferences preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        AppConfig.giveHaoping = preferences.getBoolean("ISGiveHaoping", false);
        // Removing any pending message 1 first means repeated calls leave a single pending
        // one-second jump.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void jumpWhenCanClick() {
        jumpDelay();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Splash ad callbacks; isClickAd and failCount decide between jumping, retrying and waiting.
     */
    public AdListener listener = new AdListener() {

        @Override
        public void onAdDismissed() {
            // Without a click the screen jumps after 1 s. After a click it re-arms the
            // seven-second fallback, and onResume jumps when the user comes back.
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                handler.sendEmptyMessageDelayed(2, 7000);
            }
        }

        @Override
        public void onAdFailed(String s) {
            // failCount is incremented before the test, so failures 1, 2 and 3 reload the ad and
            // the fourth, where the count of 4 exceeds 3, jumps.
            if (++failCount > 3) {
                jumpDelay();
            } else {
                adControl.loadSplashAd(SplLaunchActivity.this, viewBinding.splashContainer, null, listener);
            }
        }

        @Override
        public void onAdPresent() {
            // Once an ad is visible the seven-second fallback is cancelled, and navigation then
            // depends on the later callbacks.
            handler.removeMessages(2);
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdTick(long l) {

        }
    };

    private void showPrivacyDialog() {
        DialogPrivacy dialogPrivacy = DialogPrivacy.newInstance();
        dialogPrivacy.setListener(new DialogPrivacy.PrivacyListener() {
                                      @Override
                                      public void onAgree(String from) {
                                          // Stored so later launches skip the dialog and go
                                          // straight to initAll.
                                          SharePreferenceUtils.put("isReadPrivacy", true);
                                          initAll();
                                      }

                                      @Override
                                      public void cancel() {
                                          // Declining closes the screen without starting any SDK.
                                          finish();
                                      }
                                  }
        );

        dialogPrivacy.show(getSupportFragmentManager(), "DialogPrivacy");
    }

    @Override
    public void initView() {
        super.initView();
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }


    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The message code is not read, so messages 1 and 2 both lead here.
            Intent intent = new Intent(SplLaunchActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        handler.removeMessages(2);
        // Clears every pending message and callback, so no navigation fires after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 点击广告后返回时跳转
        if (isClickAd) {
            jumpDelay();
        }
    }
}
