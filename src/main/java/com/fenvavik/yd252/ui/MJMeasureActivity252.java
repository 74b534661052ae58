/*
 * Lets the user tap points on a Baidu map to measure a closed area with its perimeter, or a
 * running distance, and shows the results in two text views. Once the map loads, the location
 * permission check runs and, when it passes, initMapSdk starts a location client. The first valid
 * fix centres the map at zoom 15, is stored in the application's shared POI model and gets a
 * marker, and showLocation stops the client until positionTo starts it again. Each tap goes
 * through updateMapState, which appends to points, redraws the line or polygon once enough points
 * exist and updates the totals. Undo removes the last point and redraws everything on a cleared
 * map. Zooming past level 17 is sent back to 15 with a VIP dialog when CacheUtils reports that
 * payment is needed and MAP_VR cannot be used.
 */
package com.fenvavik.yd252.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import common.app.ui.dialog.PayDialog;
import common.app.ui.util.PermissionChecker;
import lib.settings.core.config.ConfigUtils;
import com.mylhyl.circledialog.CircleDialog;
import common.log.util.core.LogHelper;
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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.AreaUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.MyApplication;
import com.fenvavik.yd252.databinding.ActivityMjMeasureBinding;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.net.util.PublicUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for measuring by tapping points. In area mode (mMeasureMode 1, the default) the points form a
 * filled polygon. In distance mode (mMeasureMode 0) they form a polyline.
 */
public class MJMeasureActivity252 extends BaseActivity<ActivityMjMeasureBinding>
        implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {
    /**
     * Set true by positionTo and cleared once a fix has been shown, so showLocation recentres the
     * map only on the first fix after each request.
     */
    private boolean isRequest = true;
    /**
     * The first accepted fix also sets zoom 15; later fixes move only the target and keep the
     * user's zoom.
     */
    private boolean isFirstLocation = true;
    /**
     * Stays null until initMapSdk builds it; positionTo treats null as "permissions not settled
     * yet" and reruns verifyPermissions.
     */
    private LocationClient mLocClient;

    /**
     * Built lazily by initEngineManager and reused on later calls.
     */
    private BMapManager mBMapManager = null;
    private BaiduMap baiduMap;
    private Marker mLocationMarker;
    private PayDialog mPayDialog;
    /**
     * One descriptor shared by every tapped-point marker, so redraws after an undo reuse it.
     */
    private BitmapDescriptor mbitmap = BitmapDescriptorFactory
            .fromResource(R.drawable.planimetering_dot_icon);
    /**
     * Vertices in tap order, read by the line and polygon overlays and by the perimeter and area
     * maths; an undo swaps in a subList of it.
     */
    private List<LatLng> points = new ArrayList<LatLng>();
    /**
     * Running distance-mode total in km at 0.1 precision; null until the first segment is added
     * and reset to null by clearData.
     */
    private BigDecimal totalDistanceKm;
    private int mMeasureMode = 1;//0: distance measuring, 1: area measuring
    /**
     * Latest tapped point, set by the click handler before updateMapState(true) reads it.
     */
    private LatLng mCurrentPt;
    /**
     * Start of the next distance segment; null means nothing has been tapped, so the next tap is
     * treated as the first point.
     */
    private LatLng mPreviousPt;
    /** The area drawn last; a redraw replaces it. */
    private Polygon mPolygon;

    /**
     * Coarse and fine location together, passed to both RxPermissions and PermissionChecker.
     */
    public static final String[] PERMISSIONS_LOCATION = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * baiduMap.clear() removes every overlay, the location marker included, and resetting
     * mPreviousPt makes the next tap start a new shape.
     */
    private void clearData() {
        baiduMap.clear();
        points.clear();
        totalDistanceKm = null;
        mPreviousPt = null;
        viewBinding.tvPerimeter.setText("");
        viewBinding.tvArea.setText("");
    }

    @Override
    public void onMapLoaded() {
        //Hide the map's built-in zoom control view
        View childAt = viewBinding.mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        verifyPermissions();
    }

    /**
     * On API 23 and above both location permissions must be granted, otherwise RxPermissions asks
     * for them. Below 23 they are granted at install, so the SDK starts straight away.
     */
    public void verifyPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermission();
            } else {
                initMapSdk();
            }
        } else {
            initMapSdk();
        }
    }

    @Override
    public void initView() {
        super.initView();
        viewBinding.clickFinish.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.relClean.setOnClickListener(this);
        viewBinding.relWithdraw.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        // INVISIBLE rather than GONE, so the notice area keeps its space in the layout when
        // hidden.
        viewBinding.layoutExtra.setVisibility(ConfigUtils.isMapNoticeVisible() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.mapView.showZoomControls(false);
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        // Every tap on the map becomes a new vertex.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mCurrentPt = latLng;
                // The first tap has no previous point, so it seeds mPreviousPt and marks it here.
                // The first distance segment then starts at this point.
                if (mPreviousPt == null) {
                    mPreviousPt = mCurrentPt;
                    MarkerOptions markerOptions = new MarkerOptions().position(mCurrentPt)
                            .icon(mbitmap).yOffset(20);
                    baiduMap.addOverlay(markerOptions);
                }
                // Appends mCurrentPt and redraws once enough points exist.
                updateMapState(true);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // The layout's default notice text stays unless the config supplies a non-empty one.
        if (!TextUtils.isEmpty(ConfigUtils.getMapNoticeText())) {
            viewBinding.tvNotice.setText(ConfigUtils.getMapNoticeText());
        }
    }

    /**
     * Only the finish callback acts, so the VIP check runs once per gesture rather than on every
     * frame.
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
            LogHelper.debug("map.zoom = " + mapStatus.zoom);
            //Zooming in past level 17 requires VIP
            if (mapStatus.zoom > 17) {
                // A NumberFormatException from the CacheUtils checks is swallowed, which leaves
                // the zoom as it is.
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        // The map animates back to 15 before the dialog opens. Its positive button
                        // leads to onVipUnlockClick.
                        MJMeasureActivity252.this.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                        CircleDialog.Builder builder = new CircleDialog.Builder();
                        builder.setTitle("VIP\u4f1a\u5458\u4e13\u4eab");
                        builder.configTitle(params -> params.isShowBottomDivider = true);
                        builder.setWidth(0.5F);
                        builder.setText("\u7ee7\u7eed\u653e\u5927\u5730\u56fe\uff0c\u8bf7\u89e3\u9501VIP\u4f1a\u5458");
                        builder.setNegative("\u53d6\u6d88", null);
                        builder.setPositive("\u89e3\u9501", view -> {
                            onVipUnlockClick(view);
                            return true;
                        });
                        builder.show(getSupportFragmentManager());
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
    };

    /**
     * The error callback passed to init is empty. Only a false return from init is reported, as a
     * long toast.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  \u521d\u59cb\u5316\u9519\u8bef!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    /**
     * If the LocationClient constructor throws, mLocClient keeps its previous value and nothing is
     * set up.
     */
    public void initMapSdk() {
        try {
            mLocClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        LocationClientOption option = new LocationClientOption();
        // bd09ll returns coordinates in the same system as the map's LatLng, so fixes and markers
        // line up. The scan span of 1000 * 10 ms asks for a fix every 10 seconds while the client
        // runs.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setScanSpan(1000 * 10);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        MyLocationConfiguration configuration = new MyLocationConfiguration
                (MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);
        // Every fix goes to showLocation, which decides whether to recentre.
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // A null fix is ignored and the client keeps running.
                if (location == null) {
                    return;
                }
                LogHelper.debug("HomeFragment", "" + location.getAddress().address);
                showLocation(location);

            }
        });
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Acts only on the first fix or after positionTo. A fix is rejected when either coordinate is
     * 0 or Double.MIN_VALUE, and that early return skips stop(), so the client keeps scanning
     * until a usable fix comes in.
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        if (isFirstLocation || isRequest) {

            if (location.getLatitude() == 0 || location.getLongitude() == 0
                    || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                return;
            }

            // The accepted fix is saved in the application's POI model, which positionTo reads to
            // move the camera at once.
            MyApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
            MyApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
            MyApplication.getInstance().getPoiModel().setName("\u6211\u7684\u4f4d\u7f6e");
            MyApplication.getInstance().getPoiModel().setCity(location.getCity());
            MyApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
            MyApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            if (isFirstLocation) {
                builder.zoom(15f);
                isFirstLocation = false;
            }

            LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            OverlayOptions option = new MarkerOptions().position(cenpt).icon(bitmap);
            // Only one location marker exists at a time; the old one is removed before the new one
            // is added.
            if (mLocationMarker != null) mLocationMarker.remove();
            mLocationMarker = (Marker) baiduMap.addOverlay(option);

            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Cleared so later fixes from the same run don't move the map the user may be panning.
            isRequest = false;
        }
        // Reached for every fix that isn't rejected, including fixes that arrive when neither flag
        // is set. So each start of the client ends after one accepted fix.
        mLocClient.stop();
    }

    /**
     * Restarts the client so the next fix recentres the map and refreshes the POI model. In the
     * meantime the map animates straight to the last stored position, which may be older than the
     * coming fix.
     */
    public void positionTo() {

        isRequest = true;
        if (mLocClient != null) {
            mLocClient.start();
            MapStatus.Builder builder = new MapStatus.Builder();
            double latitude = MyApplication.getInstance().getPoiModel().getLatitude();
            double longitude = MyApplication.getInstance().getPoiModel().getLongitude();
            builder.target(new LatLng(latitude, longitude));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            Toast.makeText(this, "\u5df2\u79fb\u52a8\u5230\u5f53\u524d\u4f4d\u7f6e", Toast.LENGTH_SHORT).show();
        } else {
            verifyPermissions();
        }
    }

    /**
     * Sums the distances between consecutive points in metres, with the closing edge from last back
     * to first. For points A, B, C this gives AB + BC + CA. Fewer than two points give 0.
     */
    private double getPerimeterMeter() {
        if (points.size() <= 1) {
            return 0d;
        } else {
            double results = 0;
            LatLng tmpLatLng = null;
            for (int i = 0; i < points.size(); i++) {
                if (tmpLatLng == null) {
                    tmpLatLng = points.get(i);
                } else {
                    results += DistanceUtil.getDistance(tmpLatLng, points.get(i));
                    tmpLatLng = points.get(i);
                }
            }
            // The closing edge is added even with two points, so A and B give AB + BA, twice the
            // segment length.
            return results + DistanceUtil.getDistance(tmpLatLng, points.get(0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            initMapSdk();
        } else if (requestCode == 9001
                && PermissionChecker.isGranted(this, PERMISSIONS_LOCATION)) {
            positionTo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clickFinish:
                finish();
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.relClean:
                // The drawing is cleared only from the dialog's positive button; the negative
                // button just closes it.
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("\u63d0\u793a");
                builder.configTitle(params -> params.isShowBottomDivider = true);
                builder.setWidth(0.7F);
                builder.setText("\u662f\u5426\u6e05\u9664\u7ed8\u5236\u7684\u6570\u636e\uff1f");
                builder.setNegative("\u5426", null);
                builder.setPositive("\u662f", view -> {
                    onClearConfirm(view);
                    return true;
                });
                builder.show(getSupportFragmentManager());
                break;
            case R.id.relWithdraw:
                //Undo the last point, or clear everything when too few points remain
                if (mMeasureMode == 0 ? points.size() <= 2 : points.size() <= 3) {
                    clearData();
                } else {
                    updateMapState(false);
                }
                break;
            case R.id.ivMyLocation:
                // A denial does nothing. A grant moves the map to the user's position.
                PermissionChecker.requestPermissions(this, PermissionChecker.LOCATION_REQUEST_CODE, PERMISSIONS_LOCATION, new PermissionChecker.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        positionTo();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Returns true, as the dialog's positive-button callback expects.
     */
    private boolean onClearConfirm(View view) {
        clearData();
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mj_measure;
    }

    /**
     * requestEachCombined merges both location permissions into a single Permission result.
     */
    private void requestPermission() {
        new RxPermissions(this)
                .requestEachCombined(PERMISSIONS_LOCATION)
                .subscribe(result -> onPermissionResult(result));
    }

    /**
     * The positive button leads to goIntentSetting through onSettingsClick; the negative button
     * only closes the dialog.
     */
    public void showPermissionSettingsDialog() {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle("\u6743\u9650\u7533\u8bf7");
        builder.configTitle(params -> params.isShowBottomDivider = true);
        builder.setWidth(0.5F);
        builder.setText("\u5f53\u524d\u529f\u80fd\u9700\u8981\u83b7\u5f97\u4f4d\u7f6e\u6743\u9650\uff0c\u5426\u5219\u60a8\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528");
        builder.setNegative("\u6682\u4e0d", null);
        builder.setPositive("\u53bb\u8bbe\u7f6e", view -> {
            onSettingsClick(view);
            return true;
        });
        builder.show(getSupportFragmentManager());
    }

    private boolean onSettingsClick(View view) {
        goIntentSetting();
        return true;
    }

    /**
     * When location is denied for good (Android shows no rationale any more), the settings dialog
     * is shown if the helper allows the tip, since the settings page is then the only way back.
     */
    private void onPermissionResult(Permission result) throws Throwable {
        if (result.granted) {
            initMapSdk();
        } else if (!result.shouldShowRequestPermissionRationale && PermissionChecker.shouldShowSettingsTip(this, PERMISSIONS_LOCATION)) {
            showPermissionSettingsDialog();
        }
    }


    /**
     * The zoom-in step is skipped at the map's maximum level. Passing level 17 this way still
     * triggers the VIP check in onMapStatusChangeFinish.
     */
    public void zoomIn() {
        float maxZoom = baiduMap.getMaxZoomLevel();
        float currentZoom = baiduMap.getMapStatus().zoom;
        if (maxZoom > currentZoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * Mirrors zoomIn: no step once the minimum level is reached.
     */
    public void zoomOut() {
        float minZoom = baiduMap.getMinZoomLevel();
        float currentZoom = baiduMap.getMapStatus().zoom;
        if (minZoom < currentZoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        if (mLocClient != null) {
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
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
     * isAdd true appends mCurrentPt. isAdd false drops the last point and redraws on a cleared
     * map. Drawing needs 2 points for a line and 3 for a polygon, so in area mode the first two
     * taps only place markers and the text views stay empty.
     */
    private void updateMapState(boolean isAdd) {
        if (isAdd) {
            points.add(mCurrentPt);
        }
        if (mMeasureMode == 0 ? points.size() >= 2 : points.size() >= 3) {
            if (!isAdd) {
                //Drop the last point and redraw from scratch
                points = points.subList(0, points.size() - 1);
                // Clearing also removes the location marker and every point marker; the marker
                // loop at the end puts the point markers back.
                baiduMap.clear();
            }
            if (mMeasureMode == 0) {
                // The line is rebuilt from the whole point list each time; it is 5 px wide and
                // solid.
                OverlayOptions ooPolyline = new PolylineOptions().width(5)
                        .color(Color.parseColor("#cc0000")).points(points);
                Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                polyline.setDottedLine(false);
            } else {
                OverlayOptions ooPolygon = new PolygonOptions().points(points)
                        .stroke(new Stroke(5, Color.argb(255, 0, 245, 255)))
                        .fillColor(Color.argb(100, 187, 255, 255));
                // Removing the old polygon first keeps a single fill on the map, so overlapping
                // translucent fills don't darken it.
                if (mPolygon != null) mPolygon.remove();
                mPolygon = (Polygon) baiduMap.addOverlay(ooPolygon);
            }
            if (mMeasureMode == 0) {
                if (isAdd) {
                    // Metres become km, and each segment is rounded up to 0.1 km through a
                    // String-built BigDecimal. For example, 1234 m gives 1.234, which becomes 1.3
                    // km added to the total.
                    double distance = DistanceUtil.getDistance(mPreviousPt, mCurrentPt) / 1000;
                    if (totalDistanceKm == null) {
                        totalDistanceKm = (new BigDecimal(String.valueOf(distance))).setScale(1, BigDecimal.ROUND_UP);
                    } else {
                        totalDistanceKm = (new BigDecimal(String.valueOf(distance))).setScale(1, BigDecimal.ROUND_UP).add(totalDistanceKm);
                    }
                } else {
                    // On undo, the distance is measured from mPreviousPt to the new last
                    // point, subtracted, and the total is rounded down to 0.1 km.
                    double distance = DistanceUtil.getDistance(mPreviousPt, points.get(points.size() - 1)) / 1000;
                    totalDistanceKm = totalDistanceKm.subtract((new BigDecimal(distance))).setScale(1, BigDecimal.ROUND_DOWN);
                }
            } else {
                setAreaData(isAdd);
            }
        }
        // After an add, the new point becomes the start of the next segment and gets its marker.
        // After an undo, the map was cleared, so every remaining point is marked again and the new
        // last point becomes mPreviousPt.
        if (isAdd) {
            mPreviousPt = mCurrentPt;
            OverlayOptions markerOptions = new MarkerOptions().position(mCurrentPt)
                    .icon(mbitmap).yOffset(20);
            baiduMap.addOverlay(markerOptions);
        } else {
            try {
                mPreviousPt = points.get(points.size() - 1);
                for (int i = 0; i < points.size(); i++) {
                    OverlayOptions markerOptions = new MarkerOptions().position(points.get(i))
                            .icon(mbitmap).yOffset(20);
                    baiduMap.addOverlay(markerOptions);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Perimeter in metres comes from getPerimeterMeter and area in square metres from AreaUtil
     * over the same points. The isAdd flag is not read.
     */
    private void setAreaData(boolean isAdd) {
        double perimeter = getPerimeterMeter();
        double area = AreaUtil.calculateArea(points);
        //Perimeter
        String perimeterText = "" + PublicUtil.round(perimeter, 1) + "m    "
                + PublicUtil.round(perimeter / 1000, 1) + "km";
        viewBinding.tvPerimeter.setText(perimeterText);
        //Area
        String areaText = null;
        // Areas above 1 km² (1,000,000 m²) are shown in km², smaller ones in m². For example,
        // 2,500,000 m² shows as 2.5 km², and 800 m² stays in m².
        if (area / (1000 * 1000) > 1) {
            areaText = "" + PublicUtil.round(area / (1000 * 1000), 2) + "km\u00b2";
        } else {
            areaText = "" + PublicUtil.round(area, 2) + "m\u00b2";
        }
        // A third unit is appended at 0.0015 per square metre, so 10,000 m² gives 15.
        areaText += "  " + PublicUtil.round(area * 0.0015, 2) + "\u4ea9";

        viewBinding.tvArea.setText(areaText);
    }

    /**
     * Builds a new PayDialog on each call and shows it.
     */
    private void showVipDialog() {
        mPayDialog = new PayDialog(this);
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

    /**
     * A non-empty stored user name counts as logged in and goes straight to the pay dialog.
     * Otherwise the user is asked to log in first.
     */
    private boolean onVipUnlockClick(View view) {
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            showVipDialog();
        } else {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setTitle("\u63d0\u793a");
            builder.configTitle(params -> params.isShowBottomDivider = true);
            builder.setWidth(0.6F);
            builder.setText("\u4f60\u8fd8\u672a\u767b\u5f55\uff0c\u662f\u5426\u7acb\u5373\u767b\u5f55\uff1f");
            builder.setNegative("\u53d6\u6d88", null);
            builder.setPositive("\u767b\u5f55", view1 -> onLoginClick(view1));
            builder.show(getSupportFragmentManager());
        }
        return true;
    }

    /**
     * Opens LoginActivity; the dialog callback receives true.
     */
    private boolean onLoginClick(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        return true;
    }

}
