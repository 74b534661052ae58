/*
 * Application subclass that prepares the process once at start. It installs multidex before
 * onCreate, keeps itself in a static field for getInstance, and sets up utility and cache helpers.
 * Until the stored privacy flag is true, it pre-initialises the analytics SDK, then runs
 * AppStartup. onCreate does not call initMapSdk, so the map SDK starts only when that method is
 * called separately.
 */
package com.fenvavik.yd252;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import lib.common.app.startup.AppStartup;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.fenvavik.yd252.bean.PoiModel;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.NetApplication;
import com.fenvavik.yd252.net.util.PublicUtil;
import com.fenvavik.yd252.net.util.SharePreferenceUtils;

public class MyApplication extends NetApplication {

    public PoiModel poiModel;
    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded when onCreate runs.
        MultiDex.install(this);
    }

    public PoiModel getPoiModel() {
        // Created on first request and then shared, so every caller gets the same PoiModel until
        // the field is replaced.
        if (poiModel == null) {
            poiModel = new PoiModel();
        }
        return poiModel;
    }

    /**
     * 初始化地图SDK
     */
    public void initMapSdk() {
        try {
            // Privacy agreement is set before initialize. If any step throws, the stack trace is
            // printed and initialize is tried again with the Application itself.
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        // The BD09LL coordinate type is set whether the try block succeeded or the fallback ran.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        Utils.init(this);

        CacheUtils.init(this);

        //未同意隐私政策时预初始化友盟sdk
        boolean isRead = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        // The flag defaults to false, so on a first run with no stored value the analytics
        // pre-init happens, using the key and channel read from manifest metadata.
        if (!isRead) {
            String umengAppkey = PublicUtil.metadata(this, "UMENG_APPKEY");
            String umengChannel = PublicUtil.metadata(this, "UMENG_CHANNEL");
            UMConfigure.preInit(this, umengAppkey, umengChannel);
        }

        AppStartup.init(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }
}
