/*
 * Shows a live speedometer. Once location permission is held, a Baidu LocationClient delivers
 * positions every ten seconds. setSpeed writes coordinates, altitude and speed to the screen,
 * records the first position as the start point and tracks the highest speed. Separately, an
 * RxJava interval ticks every five seconds on the main thread, and updateDistance measures the
 * straight-line distance from that start point to the client's last known location, showing it
 * only when it grows. The map engine is initialised before super.onCreate, and onDestroy disposes
 * the timer and stops the client.
 */
package com.fenvavik.yd252.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.MyApplication;
import com.fenvavik.yd252.databinding.ActivitySpeedBinding;
import com.fenvavik.yd252.net.util.PublicUtil;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class SpeedActivity extends BaseActivity<ActivitySpeedBinding> {

    private BMapManager mBMapManager = null;//百度地图管理器
    private Disposable disposable;
    private LocationClient mLocClient;
    /**
     * Largest speed and distance so far; both start at 0, and startLatLng stays null until the
     * first accepted position.
     */
    private double maxSpeed;
    private LatLng startLatLng;
    private double maxDistance;

    private void countDownInMain() {
        // 每5秒在主线程刷新一次距离
        disposable = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountdownTick);
    }

    private void cancelCountDown() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void onCountdownTick(Long aLong) throws Exception {
        updateDistance();
    }

    /**
     * requestEachCombined emits a single Permission that is granted only when every requested
     * permission is. If it is denied, no location client is created and the screen keeps its
     * initial values.
     */
    private void onPermissionResult(Permission permission) throws Throwable {
        if (permission.granted)
            initMapSdk();
    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(MJMeasureActivity252.PERMISSIONS_LOCATION)
                .subscribe(this::onPermissionResult);
    }

    private void updateDistance() {
        // Before the first accepted position startLatLng is null, and the client may have no last
        // location yet; in either case a tick does nothing.
        if (startLatLng != null &&
                mLocClient != null &&
                mLocClient.getLastKnownLocation() != null) {
            LatLng latLng = new LatLng(mLocClient.getLastKnownLocation().getLatitude(),
                    mLocClient.getLastKnownLocation().getLongitude());
            double distance = DistanceUtil.getDistance(startLatLng, latLng);
            // The maxDistance == 0 test lets the first measurement show even at 0 m. For example,
            // 1500 m gives 1.5 > 1 and shows 2km after rounding, while 800 m shows 800m.
            if (distance > maxDistance || maxDistance == 0) {
                maxDistance = distance;
                viewBinding.tvDistance.setText(distance / 1000d > 1 ?
                        (Math.round(maxDistance / 1000d)) + "km" : Math.round(distance) + "m");
            }
        }
    }

    /**
     * 初始化地图引擎
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        // The status callback is empty; only a false return from init is reported, with a toast.
        if (!mBMapManager.init(status -> {

        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 注册定位
     */
    public void initMapSdk() {
        try {
            mLocClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式为高精度
        option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        option.setOpenGps(true); // 设置使用gps
        option.setScanSpan(10 * 1000); // 设置发起定位请求的间隔
        option.setIsNeedAltitude(true);// 设置需要海拔信息
        option.setIsNeedAddress(true);// 设置需要地址信息
        option.setIsNeedLocationDescribe(true);// 设置需要地址描述
        option.setLocationNotify(true);// 设置当gps有效时输出GPS结果
        option.setNeedDeviceDirect(true);// 设置需要设备方向结果
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                if (null == location) {
                    return;
                }
                // Only latitude is checked: positions with latitude 0 or Double.MIN_VALUE are
                // skipped.
                if (location.getLatitude() != 0 && location.getLatitude() != Double.MIN_VALUE)
                    setSpeed(location);
            }
        });
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void initView() {
        super.initView();
        //设置初始速度
        viewBinding.tvSpeed.setText("0.0米/秒");
        viewBinding.tvMaxSpeed.setText("0.0米/秒");
        verifyPermissions();
        countDownInMain();
        // The dashboard scale runs to 240, in the same unit as the speed passed to setData.
        viewBinding.speedDashboard.setMax(240);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the engine exists before anything the base class does
        // on creation.
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDown();
        // Stops location updates; the client may be null if permission was never granted.
        if (mLocClient != null) mLocClient.stop();
    }

    public void setSpeed(BDLocation location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        double altitude = location.getAltitude();//海拔
        double speed = location.getSpeed();//实时速度
        DecimalFormat decimalFormat = new DecimalFormat("#.000000");
        viewBinding.tvLatitude.setText(decimalFormat.format(latitude));
        viewBinding.tvLongitude.setText(decimalFormat.format(longitude));
        viewBinding.tvAltitude.setText(Math.round(altitude) + "米");
        viewBinding.tvSpeed.setText(speed + "公里/小时");
        viewBinding.speedDashboard.setData((float)speed);
        // The first position handled becomes the start point for every later distance measurement.
        if (startLatLng == null) {
            startLatLng = new LatLng(latitude, longitude);
        }
        // maxSpeed starts at 0, so a speed of 0 never changes the label; the new maximum is passed
        // through PublicUtil.round with 1 before display.
        if (speed > maxSpeed) {
            maxSpeed = speed;
            viewBinding.tvMaxSpeed.setText(PublicUtil.round(maxSpeed, 1) + "公里/小时");
        }
    }

    public void verifyPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the
            // sum equals PERMISSION_GRANTED only when both location permissions are held.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) +
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                initMapSdk();
            } else {
                requestPermission();
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so the client is started
            // directly.
            initMapSdk();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_speed;
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }
}
