/*
 * Shows one PoiModel, passed in the intent under "mPoi", as a marker on a Baidu map and offers
 * street view, navigation, map styles and zooming around it. initParam reads the model, fills the
 * name and address labels and shows the thumbnail only when a street panorama exists at its
 * coordinates. initView wires the buttons, registers for EventBus and defers map setup to
 * onMapLoaded, which calls initMap to switch to satellite and centre on the point. The cached
 * street list is fetched once when absent, and getStreetListEvent stores the reply. For users who
 * must pay and lack the MAP_VR feature, zooming past a limit is pulled back and a VIP dialog is
 * shown.
 */
package com.fenvavik.yd252.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import app.ui.dialog.MapNavDialog;
import app.ui.dialog.MapStyleDialog;
import lib.common.base.util.LocationUtils;
import lib.common.base.util.OrientationManager;
import common.app.ui.util.PermissionChecker;
import base.common.core.util.SpUtils;
import base.common.core.util.StatusBarUtils;
import app.name.ToastUtils;
import common.log.util.core.LogHelper;
import lib.settings.core.config.ConfigUtils;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.circledialog.CircleDialog;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.MyApplication;
import com.fenvavik.yd252.bean.PoiModel;
import com.fenvavik.yd252.bean.event.StreetMessageEvent;
import com.fenvavik.yd252.databinding.ActivityAddPoiBinding;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.PagedList;
import com.fenvavik.yd252.net.StreetNetEventBusAPI;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.ui.activity.BaiduStreetViewActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchStrDetailsActivity extends BaseActivity<ActivityAddPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationManager.OnOrientationListener {

    /**
     * Request code that startIntent uses for startActivityForResult, so a calling activity can
     * recognise this screen's result.
     */
    public static final int REQUEST_SETTING_HOME = 0xa6;
    /**
     * Longitude copied from mPoi in initParam and used for the panorama lookups and the street
     * view launch; it stays 0 when no model was passed.
     */
    private double mLng;
    private double mLat;

    /**
     * Cleared by the first showPoiLocation call with a non-null model.
     */
    private boolean isFirstRequest = true;

    private PoiModel mPoi;

    private BaiduMap baiduMap;

    private OrientationManager myOrientationListener;

    /**
     * Current map style id; 3 maps to satellite in setMapType, matching the satellite type initMap
     * sets, and it is passed to MapStyleDialog as the preselected style.
     */
    private int mType = 3;
    /**
     * Created lazily by initEngineManager and reused on later calls.
     */
    private BMapManager mBMapManager = null;
    /**
     * Marker currently drawn for the point; showPoiLocation removes it before adding a new one so
     * only one marker is shown.
     */
    private Marker mPoiMarker;

    /**
     * Both the cache key and the source follow mPoi.isWorld(): world points use "worldStreet" and
     * "google", others "baiduStreet" and "baidu". The reply comes back through getStreetListEvent,
     * which writes the same key. It dereferences mPoi, so mPoi must be set before this runs.
     */
    private void loadStreetListIfNotCached() {
        // A cached list under "worldStreet" or "baiduStreet" suppresses the network fetch.
        List<ScenicSpotVO> list = SpUtils.getObject(mPoi.isWorld() ? "worldStreet" : "baiduStreet", new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        // A null or empty cached list both count as missing and trigger the request.
        if (list == null || list.isEmpty())
            StreetNetEventBusAPI.getStreetListNew("", mPoi.isWorld() ? "google" : "baidu", mPoi.isWorld(), 0, new StreetMessageEvent.StreetViewListMessageEvent2());
    }

    /**
     * Positive-button handler of the GPS dialog in checkGpsEnabled; it opens the system location
     * settings with request code 9007.
     */
    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }

    public static void startIntent (Activity context, PoiModel poi) {
        Intent intent = new Intent(context, SearchStrDetailsActivity.class);
        intent.putExtra("mPoi", poi);
        context.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * Delivered on the main thread. hideProgress runs before any check, so the progress indicator
     * is hidden even when the reply is unusable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent2 event) {
        hideProgress();
        if (event == null)
            return;
        // A null reply, page or content list returns early and leaves the existing cache
        // untouched.
        PagedList<ScenicSpotVO> data = event.response.getData();
        if (data == null || data.getContent() == null) {
            return;
        }
        List<ScenicSpotVO> list = data.getContent();
        // Without a model the key cannot be chosen, so the list is dropped.
        if (mPoi != null)
            SpUtils.putObject(mPoi.isWorld() ? "worldStreet" : "baiduStreet", list);
    }

    /**
     * A failed init only shows a long toast; the map is still used afterwards. The error callback
     * passed to init does nothing.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs from onMapLoaded. It hides the SDK zoom controls because the plus and minus buttons
     * drive zooming, attaches the listener that enforces the zoom limit and centres on mPoi.
     */
    public void initMap() {
        viewBinding.mapView.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(config);
        showPoiLocation(mPoi);
    }

    @Override
    public void initParam() {
        super.initParam();
        // mPoi stays null when the intent lacks the extra; the block below is then skipped and the
        // labels keep their layout text.
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }
        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();
            // Either coordinate being exactly 0 is treated as unknown; only a toast is shown and
            // setup continues with those values.
            if (mLat == 0 || mLng == 0) {
                ToastUtils.showMessage(this, "抱歉，没有查到该位置的地理信息");
            }
            viewBinding.tvName.setText(mPoi.getName());
            viewBinding.tvAddress.setText(mPoi.getAddress());
            // Any exception from the lookup leaves the thumbnail at its layout visibility.
            try {
                if (PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano()) {
                    viewBinding.ivThumbnail.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        myOrientationListener = new OrientationManager(this);
        myOrientationListener.setOnOrientationListener(this);
        // The registration check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        baiduMap = viewBinding.mapView.getMap();

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.cardGoThere.setOnClickListener(this);
        viewBinding.ivMapType.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivThumbnail.setOnClickListener(this);

        // Map setup waits for this callback so initMap never runs against an unloaded map.
        baiduMap.setOnMapLoadedCallback(this);
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        viewBinding.layoutLabel.setVisibility(!ConfigUtils.isMapNoticeVisible() ? View.INVISIBLE : View.VISIBLE);
        // An empty config text keeps the label text from the layout.
        if (!TextUtils.isEmpty(ConfigUtils.getMapNoticeText())) {
            viewBinding.tvLabel.setText(ConfigUtils.getMapNoticeText());
        }
        loadStreetListIfNotCached();
    }

    /**
     * Below Android M it returns true without checking. From M on it reports the GPS state, and
     * when GPS is off it shows the dialog and returns false.
     */
    public boolean checkGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean gps = LocationUtils.isGpsEnabled(this);
            if (!gps) {
                // GPS is off: offer to open the location settings
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> params.isShowBottomDivider = true);
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", this::openLocationSettings);
                builder.show(getSupportFragmentManager());
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_poi;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivThumbnail:
                // The lookup is repeated here; as in initParam, a failed lookup counts as no pano.
                boolean hasPano = false;
                try {
                    hasPano = PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (hasPano) {
                    // The VIP dialog appears only when the feature is unavailable and payment is
                    // needed; in every other case street view opens.
                    if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
                        showVipDialog(0);
                        return;
                    }
                    BaiduStreetViewActivity.startMe(this, mLat, mLng);
                } else {
                    ToastUtils.showMessage(this, "暂无街景");
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.cardGoThere:
                // The navigation dialog receives mPoi, which may be null when the intent had no
                // model.
                MapNavDialog mapNavDialog = new MapNavDialog(this);
                mapNavDialog.setPoi(mPoi);
                mapNavDialog.show();
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.ivMapType:
                // When GPS is off, checkGpsEnabled shows its dialog and returns false, so the style
                // dialog is skipped until GPS is on and location permission is granted.
                if (checkGpsEnabled()) {
                    // Uses the location permission list from MJMeasureActivity252; a denial does
                    // nothing.
                    PermissionChecker.requestPermissions(this, PermissionChecker.LOCATION_REQUEST_CODE, MJMeasureActivity252.PERMISSIONS_LOCATION, new PermissionChecker.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            new MapStyleDialog(SearchStrDetailsActivity.this, new MapStyleDialog.OnStyleSelectListener() {

                                @Override
                                public void onStyleSelected(int id) {
                                    // Keeping the chosen id makes the next style dialog open with
                                    // it selected.
                                    mType = id;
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
            case R.id.ivMyLocation:
                // Recentres on the point of interest, not the device position.
                showPoiLocation(this.mPoi);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The engine manager is set up before super.onCreate, and the map view's own onCreate runs
        // after it, where viewBinding is first used in this method.
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // Child index 1 of the map view is hidden only when it is an ImageView or ZoomControls.
        View zoomView = viewBinding.mapView.getChildAt(1);
        if (zoomView != null && (zoomView instanceof ImageView || zoomView instanceof ZoomControls)) {
            zoomView.setVisibility(View.INVISIBLE);
        }
        initMap();
    }

    /**
     * Only onMapStatusChangeFinish acts; the other callbacks are empty.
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
            LogHelper.debug("zoom = " + mapStatus.zoom);
            // Limits are 8 for world points and 17 otherwise. Example: a non-world map settling at
            // 18 exceeds 17 and is animated back to 15; at exactly 17 nothing happens. The
            // pull-back finishes at 15, under the limit, so it does not fire again.
            if (mapStatus.zoom > (mPoi != null && mPoi.isWorld() ? 8 : 17)) {
                if (CacheUtils.isNeedPay()) {
                    if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(mPoi != null && mPoi.isWorld() ? 7 : 15));
                        showScaleVipDialog();
                    }
                }
            }
        }
    };

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // The location layer and orientation listener are stopped while paused and restarted in
        // onResume.
        baiduMap.setMyLocationEnabled(false);
        myOrientationListener.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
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
     * Orientation updates are received but ignored.
     */
    @Override
    public void onOrientationChanged(float x) {

    }

    /**
     * Type 2 selects the normal map with traffic and a FOLLOWING location mode; 3 becomes
     * satellite; any other value is passed to setMapType unchanged, with traffic off.
     */
    public void setMapType(int type) {
        if (type == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
            baiduMap.setMyLocationConfiguration(config);
        } else {
            type = type == 3 ? BaiduMap.MAP_TYPE_SATELLITE : type;
            baiduMap.setMapType(type);
            baiduMap.setTrafficEnabled(false);
        }
    }

    /**
     * A null model does nothing. The camera move is animated, and the target and marker use the
     * same coordinates.
     */
    public void showPoiLocation(PoiModel poi) {
        if (poi != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(poi.getLatitude(), poi.getLongitude()));
            // Only the first call sets the zoom (7 world, 15 otherwise); later "my location" taps
            // recentre but keep the user's current zoom. Each call replaces the marker.
            if (isFirstRequest) {
                builder.zoom(poi.isWorld() ? 7 : 15);
                isFirstRequest = false;
            }
            LatLng latLng = new LatLng(poi.getLatitude(), poi.getLongitude());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            OverlayOptions option = new MarkerOptions().position(latLng).icon(icon);
            if (mPoiMarker != null) mPoiMarker.remove();
            mPoiMarker = (Marker) baiduMap.addOverlay(option);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            baiduMap.animateMapStatus(mapStatusUpdate);
        }
    }

    public void zoomIn() {
        float maxZoom = baiduMap.getMaxZoomLevel();
        float currentZoom = baiduMap.getMapStatus().zoom;
        // Zooms in only while below the map's maximum level; zoomOut mirrors this against the
        // minimum.
        if (maxZoom > currentZoom) {
            MapStatusUpdate u = MapStatusUpdateFactory.zoomIn();
            baiduMap.animateMapStatus(u);
        }
    }

    public void zoomOut() {
        float minZoom = baiduMap.getMinZoomLevel();
        float currentZoom = baiduMap.getMapStatus().zoom;
        if (minZoom < currentZoom) {
            MapStatusUpdate u = MapStatusUpdateFactory.zoomOut();
            baiduMap.animateMapStatus(u);
        }
    }
}
