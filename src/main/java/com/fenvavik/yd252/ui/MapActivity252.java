/*
 * Shows a map screen centred on the user's own position. Once the map has loaded,
 * verifyPermissions checks location access. When it is granted, initMapSdk builds and starts a
 * location client. Each fix goes through showLocation, which may recenter the camera and move the
 * single position marker, and is also written into the app-wide POI model before a PositionEvent
 * is posted. Zooming past level 17, and opening the measuring screen, are gated behind a paid
 * feature. The lifecycle methods forward to the map view and pause or resume the location client
 * and orientation manager.
 */
package com.fenvavik.yd252.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.core.content.ContextCompat;

import lib.common.base.util.LocationUtils;
import lib.common.base.util.OrientationManager;
import common.app.ui.util.PermissionChecker;
import app.ui.dialog.MapStyleDialog;
import common.app.ui.dialog.PayDialog;

import lib.settings.core.config.ConfigUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.MyApplication;
import com.fenvavik.yd252.bean.event.PerEvent;
import com.fenvavik.yd252.bean.event.PositionEvent;
import com.fenvavik.yd252.databinding.FragmentMapBinding;
import com.fenvavik.yd252.dialog.DialogLogHintNew;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own map-loaded callback, click handler for the zoom, location and style buttons, and
 * orientation listener.
 */
public class MapActivity252 extends BaseActivity<FragmentMapBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, OrientationManager.OnOrientationListener {


    /**
     * Started in onResume and stopped in onPause; its callback onOrientationChanged is empty here.
     */
    private OrientationManager myOrientationListener;
    // 定位相关
    private LocationClient mLocClient;
    /**
     * Set by positionTo and cleared in showLocation once a valid fix has moved the camera, so the
     * periodic fixes that follow don't keep recentering.
     */
    private boolean isRequest = true;//是否手动触发请求定位
    /**
     * Only the first valid fix also forces zoom 15; later recenterings keep whatever zoom the user
     * has.
     */
    private boolean isFirstLocation = true;//是否首次定位
    private BaiduMap baiduMap;
    /**
     * Null until the first valid fix places a marker.
     */
    private Marker mLocationMarker;

    public long time;

    /**
     * Created lazily in initEngineManager and reused if it already exists.
     */
    private BMapManager mBMapManager = null;

    /**
     * Replaced with a new dialog on every showVipDialog call.
     */
    private PayDialog mPayDialog;


    /**
     * Map style code from MapStyleDialog; it is passed back to the dialog as the current choice
     * and applied through setMapType.
     */
    private int mType =1;


    /**
     * Only onMapStatusChangeFinish does anything; it fires after gestures and after programmatic
     * animations alike.
     */
    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Strictly above 17: a finished zoom of 17.5 is checked, while exactly 17 is left
            // alone.
            if (mapStatus.zoom > 17) {
                try {
                    // Both must hold: payment is required and the MAP_VR feature is not unlocked.
                    // A NumberFormatException from these checks ends the handler with the zoom
                    // unchanged.
                    if (CacheUtils.isNeedPay()&&!CacheUtils.canUse(FeatureEnum.MAP_VR)) {

                        // Pulling back to 15 first puts the map under the threshold, so when this
                        // animation finishes the same callback sees 15 and does not open a second
                        // dialog.
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));

                        new CircleDialog.Builder()
                                .setTitle("VIP会员专享")
                                .setCancelable(true)
                                .setWidth(0.5f)
                                .setText("继续放大地图，请解锁VIP会员")

                                .setNegative("取消", null)
                                .setPositive("解锁", view -> checkLoginOrShowVip(view))
                                .show(getSupportFragmentManager());



                    }
                } catch (NumberFormatException e) {
                }
            }
        }

        // A non-empty stored user name counts as logged in and goes straight to the pay dialog;
        // otherwise a login hint appears whose listener opens LoginActivity. The true result is
        // handed back to the dialog's button callback.
        private boolean checkLoginOrShowVip(View v) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                showVipDialog();
            } else {
                DialogLogHintNew dlhn = DialogLogHintNew.newInstance();
                dlhn.setListener(this::startLogin);
                dlhn.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
            return true;
        }

        // The message from the hint dialog is ignored; it only triggers the login screen.
        private void startLogin(String msg) {
            startActivity(new Intent(MapActivity252.this, LoginActivity.class));
        }
    };

    @Override
    public boolean isUserADControl() {
        return false;
    }


    @Override
    public void initView() {
        super.initView();
        myOrientationListener = new OrientationManager(this);
        myOrientationListener.setOnOrientationListener(this);
        viewBinding.myLocationButton.setOnClickListener(this);
        viewBinding.zoomInButton.setOnClickListener(this);
        viewBinding.zoomOutButton.setOnClickListener(this);
        viewBinding.styleButton.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the notice's space in the layout when the config hides
        // it.
        viewBinding.mapNoContainer.setVisibility(ConfigUtils.isMapNoticeVisible() ? View.VISIBLE : View.INVISIBLE);

        // The SDK's built-in zoom controls are hidden because the screen uses its own zoom
        // buttons.
        viewBinding.mapView.showZoomControls(false);
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        // onMapLoaded is what starts the permission and location flow.
        baiduMap.setOnMapLoadedCallback(this);



        viewBinding.mapOverlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The measuring screen opens when the feature is unlocked or payment is not
                // required at all; only a paying-required user without MAP_VR gets the VIP dialog.
                if (CacheUtils.canUse(FeatureEnum.MAP_VR) || !CacheUtils.isNeedPay()){
                    startActivity(new Intent(MapActivity252.this, MJMeasureActivity252.class));
                }else {
                    showVipDialog(0);
                }
            }
        });

        // An empty config text keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(ConfigUtils.getMapNoticeText())) {
            viewBinding.mapNoText.setText(ConfigUtils.getMapNoticeText());
        }

        viewBinding.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearAddressActivity.startIntent(MapActivity252.this);

            }
        });

        // The address search entry is shown only when payment is required, and removed from the
        // layout otherwise.
        viewBinding.addressLayout.setVisibility( CacheUtils.isNeedPay() ?View.VISIBLE:View.GONE);

        viewBinding.mapNoContainer.setVisibility(ConfigUtils.isMapNoticeVisible() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_map;
    }


    @Override
    public void onOrientationChanged(float x) {


    }

    /**
     * Called from onCreate before super.onCreate. A false result from init shows a long toast; the
     * state passed to the init listener is ignored.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(state -> {
        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below Android M this always returns true without checking. On M and later it returns false
     * and offers to open the settings when GPS is off, so the caller skips its permission request
     * and the user has to tap again after enabling GPS.
     */
    public boolean checkGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isGpsEnabled(this)) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setCancelable(true)
                        .setWidth(0.5f)
                        .setText("您的GPS未打开，某些功能不能使用，请打开GPS")

                        .setNegative("暂不", null)
                        .setPositive("打开", view -> openLocationSettings(view))
                        .show(getSupportFragmentManager());
                return false;
            }
            return true;
        } else {
            return true;
        }
    }
    /**
     * Opens the system location settings with request code 9007; the true result is returned to
     * the dialog's button callback.
     */
    private boolean openLocationSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }

    //放大
    public void zoomIn() {
        float zoomLevel = baiduMap.getMaxZoomLevel();
        // Zooms in one step only while the current zoom is below the maximum; at the maximum a tap
        // does nothing.
        if (zoomLevel > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    //缩小
    public void zoomOut() {
        float zoomLevel = baiduMap.getMinZoomLevel();
        // The mirror of zoomIn: it steps out only while the current zoom is above the minimum.
        if (zoomLevel < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }


    //定位到自己的位置
    public void positionTo() {
        isRequest = true;
        // A null client means initMapSdk never succeeded, so the permission flow is run again
        // instead.
        if (mLocClient != null) {
            mLocClient.start();
            MapStatus.Builder builder = new MapStatus.Builder();
            double latitude = MyApplication.getInstance().getPoiModel().getLatitude();
            double longitude = MyApplication.getInstance().getPoiModel().getLongitude();
            // Zero or Double.MIN_VALUE in either coordinate counts as no known position. In that
            // case it returns without moving or showing the toast, but the client has already been
            // restarted and its next fix will recenter.
            if (latitude != 0.0 && longitude != 0.0 && latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
                builder.target(new LatLng(latitude, longitude));
            } else {
                return;
            }

            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            Toast.makeText(this, "已移动到当前位置", Toast.LENGTH_SHORT).show();
        } else {
            verifyPermissions();
        }

    }

    /**
     * Type 2 means the normal map with traffic and a FOLLOWING location mode. Type 3 maps to
     * satellite. Any other value is passed to setMapType unchanged, so type 1 sets map type 1.
     */
    public void setMapType(int type) {
        if (type == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);

            MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
            baiduMap.setMyLocationConfiguration(myLocationConfiguration);
        } else {
            // The FOLLOWING configuration set for type 2 is not reset here, so it stays after
            // switching to another style.
            baiduMap.setMapType(type == 3 ? BaiduMap.MAP_TYPE_SATELLITE : type);
            baiduMap.setTrafficEnabled(false);
        }
    }

    /**
     * Recenters only on the first fix or after a manual request. Other fixes skip straight to
     * stopping the client.
     */
    private void showLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        if (isFirstLocation || isRequest) {
            // An invalid fix records location_permission as false and returns before
            // mLocClient.stop(), so the client keeps polling every 10 seconds until a valid fix
            // arrives.
            if (bdLocation.getLatitude() == 0.0 || bdLocation.getLongitude() == 0.0
                    || bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE) {
                SharePreferenceUtils.put("location_permission", false);
                return;
            }
            SharePreferenceUtils.put("location_permission", true);

            // The shared POI model is what positionTo later reads for its immediate recentering.
            MyApplication.getInstance().getPoiModel().setLongitude(bdLocation.getLongitude());
            MyApplication.getInstance().getPoiModel().setLatitude(bdLocation.getLatitude());
            MyApplication.getInstance().getPoiModel().setName("我的位置");
            MyApplication.getInstance().getPoiModel().setCity(bdLocation.getCity());
            MyApplication.getInstance().getPoiModel().setAltitude(bdLocation.getAltitude());
            MyApplication.getInstance().getPoiModel().setAddress(bdLocation.getAddrStr());

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            if (isFirstLocation) {
                builder.zoom(15.0f);
                isFirstLocation = false;
            }


            LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_location_marker);
            // Each recentering moves the one marker: the earlier one is removed.
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            if (mLocationMarker != null) mLocationMarker.remove();
            // addOverlay returns the general overlay type, which is cast to Marker so it can be
            // removed on the next recentering.
            mLocationMarker = (Marker) baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            isRequest = false;
        }
        // Reached for every non-null fix that is not rejected as invalid, so the client stops
        // after one usable fix. onResume or positionTo start it again.
        mLocClient.stop();
    }

    /**
     * Called after the map loads with permission granted, from a permission result and from a
     * PerEvent. Each call builds a new client, registers a new listener and starts it.
     */
    public void initMapSdk() {
        // If construction throws, nothing is set up; mLocClient stays null or keeps its old value.
        try {
            mLocClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll coordinates match what the Baidu map expects for LatLng targets.
        option.setCoorType("bd09ll");
        option.setOpenGps(true); //设置是否使用gps
        // 10000 ms, so a running client reports roughly every 10 seconds.
        option.setScanSpan(10000);  //设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);

        // NORMAL mode with direction enabled and no custom icon, so the my-location layer does not
        // move the camera by itself.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(config);

        // showLocation runs first. Then every valid fix, even one that did not recenter, updates
        // the shared model and posts PositionEvent so subscribers elsewhere see the new position.
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                showLocation(bdLocation);

                if (bdLocation.getLatitude() != 0 && bdLocation.getLongitude() != 0 && bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE) {
                    MyApplication.getInstance().getPoiModel().setLongitude(bdLocation.getLongitude());
                    MyApplication.getInstance().getPoiModel().setLatitude(bdLocation.getLatitude());
                    MyApplication.getInstance().getPoiModel().setName("我的位置");
                    MyApplication.getInstance().getPoiModel().setCity(bdLocation.getCity());
                    MyApplication.getInstance().getPoiModel().setAltitude(bdLocation.getAltitude());
                    MyApplication.getInstance().getPoiModel().setAddress(bdLocation.getAddrStr());
                    EventBus.getDefault().post(new PositionEvent());
                }
            }
        });
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    @Override
    public void onClick(View view) {
        // Dispatches on view ids; ids not listed here fall through without action.
        switch (view.getId()) {
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.ivMyLocation:
                if (checkGpsEnabled()) {
                    // GPS must be on and location permission granted before positionTo runs; a
                    // denial does nothing.
                    PermissionChecker.requestPermissions(this, PermissionChecker.LOCATION_REQUEST_CODE, MJMeasureActivity252.PERMISSIONS_LOCATION, new PermissionChecker.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            positionTo();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            case R.id.styleImg:
                if (checkGpsEnabled()) {
                    PermissionChecker.requestPermissions(MapActivity252.this, PermissionChecker.LOCATION_REQUEST_CODE, MJMeasureActivity252.PERMISSIONS_LOCATION, new PermissionChecker.PermissionCallback() {
                        @Override
                        public void onGranted() {

                            // The dialog receives the current mType so it can mark it, and the
                            // chosen type is both stored and applied right away.
                            new MapStyleDialog(MapActivity252.this, new MapStyleDialog.OnStyleSelectListener() {
                                @Override
                                public void onStyleSelected(int type) {
                                    mType = type;
                                    setMapType(mType);
                                }
                            }, mType).show();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The engine manager is set up before the base class creates the screen.
        initEngineManager(MyApplication.getInstance());

        super.onCreate(savedInstanceState);
        // viewBinding is read only after super.onCreate has returned.
        viewBinding.mapView.onCreate(this, savedInstanceState);


    }

    @Override
    public void onMapLoaded() {
        // The map view's second child is hidden if it is an ImageView or ZoomControls; any other
        // view type at that index is left visible.
        View child = viewBinding.mapView.getChildAt(1);
        //判断child是否是ImageView 或 ZoomControls
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Permission checks and location start wait until the map has loaded, so initMapSdk can
        // configure baiduMap safely.
        verifyPermissions();
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // Stops the location client only if it exists and is running, so no fixes arrive while the
        // screen is paused.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        myOrientationListener.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        // Restarts an existing, stopped client even if showLocation stopped it after a fix. This
        // means every resume produces fresh fixes, though they recenter only if a flag is set.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        myOrientationListener.start();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }


    /**
     * requestEachCombined emits one combined result for all location permissions, handled by
     * handlePermissionResult.
     */
    private void requestPermission() {
        new RxPermissions(this)
                .requestEachCombined(MJMeasureActivity252.PERMISSIONS_LOCATION)
                .subscribe(this::handlePermissionResult);
    }

    /**
     * Granted starts the SDK. A denial that still allows a rationale stores "only" as true, so the
     * next verifyPermissions shows the explanation dialog instead of asking directly. A permanent
     * denial stores nothing.
     */
    private void handlePermissionResult(Permission permission) throws Throwable {
        if (permission.granted) {
            initMapSdk();
        } else if (permission.shouldShowRequestPermissionRationale) {
            SharePreferenceUtils.put("only", true);
        }
    }

    /**
     * The authorise button requests again; the true result goes back to the dialog callback.
     */
    private boolean onAuthorizeClick(View v) {
        requestPermission();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerEvent(PerEvent event) {
        try {
            initMapSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three paths on M and later: start when both permissions are held, ask directly if the "only"
     * flag is unset, or explain first and ask only when the user taps authorise. Below M the SDK
     * starts without checks.
     */
    public void verifyPermissions() {
        // The "only" preference defaults to false, so the first visit asks for permission
        // directly.
        boolean deniedBefore = (Boolean) SharePreferenceUtils.get("only", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int coarseCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            // Both coarse and fine location must be granted before the SDK starts.
            if (coarseCheck == PackageManager.PERMISSION_GRANTED && fineCheck == PackageManager.PERMISSION_GRANTED) {
                initMapSdk();
            } else if (!deniedBefore) {
                requestPermission();
            } else {
                new CircleDialog.Builder()
                        .setTitle("权限申请")
                        .setCancelable(true)
                        .setWidth(0.5f)
                        .setText("请授予应用位置权限，否则您无法正常使用部分功能")
                        .setNegative("暂不", null)
                        .setPositive("授权", view -> onAuthorizeClick(view))
                        .show(getSupportFragmentManager());
            }
        } else {
            initMapSdk();
        }
    }

    private void showVipDialog() {

        // Creates a fresh PayDialog on each call and shows it.
        mPayDialog = new PayDialog(this);
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

}
