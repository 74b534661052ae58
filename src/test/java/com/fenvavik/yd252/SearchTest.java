/*
 * Robolectric tests of place search, the place details screen with its Baidu satellite map,
 * navigation to a map app, and street view, all answered by the BackendServer stub. setUp points
 * the STREET_VIEW_HOST meta-data at the stub's port and clears Blankj's shared preferences. Each
 * activity started through start is recorded so tearDown can end its lifecycle. details() chains a
 * search, a tap on the first result and the launch of the details screen. It waits until the map
 * is in satellite mode and the street list is cached, so later steps check zoom, overlays and
 * dialogs on a settled screen.
 */
package com.fenvavik.yd252;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.blankj.utilcode.util.SPUtils;
import com.fenvavik.yd252.bean.PoiModel;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.ui.HometownActivity;
import com.fenvavik.yd252.ui.SearAddressActivity;
import com.fenvavik.yd252.ui.SearchStrDetailsActivity;
import com.fenvavik.yd252.ui.activity.BaiduStreetViewActivity;
import com.google.gson.reflect.TypeToken;
import com.pdf.sanweisjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import base.common.core.util.SpUtils;
import stubserver.BackendServer;

/** Place search, place details, navigation and street view, against the backend stub. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Controllers of every activity opened through start, kept so tearDown can take each one down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
        // Has to be set before any activity reads the host. The last test points it at port 1 to
        // make the lookup fail.
        streetViewHost("http://127.0.0.1:" + server.port() + "/");
        SPUtils.getInstance().clear(); // Blankj's SPUtils keeps one SharedPreferences for the whole run
    }

    @After
    public void tearDown() {
        // Each activity is paused, stopped and destroyed, in the order it was started.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    /** The STREET_VIEW_HOST setting, pointed at this test's backend. */
    private static void streetViewHost(String url) {
        // Writes into the metaData bundle of the app's own package info in the shadow package
        // manager. That bundle must already exist, or putString throws NullPointerException.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("STREET_VIEW_HOST", url);
    }

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // The controller is stored before returning, so tearDown can still reach it if the test
        // fails later.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private SearAddressActivity search(String keyword) {
        SearAddressActivity a = start(SearAddressActivity.class, null);
        ((EditText) a.findViewById(R.id.etSearch)).setText(keyword);
        return a;
    }

    /** Searches, waits for the list, and opens the first result's details. */
    private SearchStrDetailsActivity details(String keyword) {
        SearAddressActivity a = search(keyword);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Measures and lays the list out at 1000 by 1000 so it binds rows; without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchStrDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The cache key depends on the place: a PoiModel with isWorld() true is cached under
        // worldStreet, any other under baiduStreet.
        String cache = ((PoiModel) next.getParcelableExtra("mPoi")).isWorld() ? "worldStreet" : "baiduStreet";
        SearchStrDetailsActivity d = start(SearchStrDetailsActivity.class, next);
        // Satellite mode is taken as the sign that the details screen has set up its map.
        TestSupport.waitFor(() -> map(d).getMapType() == BaiduMap.MAP_TYPE_SATELLITE);
        // The screen's street list is fetched and cached.
        TestSupport.waitFor(() -> SpUtils.getObject(cache, new TypeToken<List<ScenicSpotVO>>() {
        }.getType()) != null);
        return d;
    }

    private static BaiduMap map(SearchStrDetailsActivity d) {
        return d.viewBinding.mapView.getMap();
    }

    /**
     * Advances 50 ms so the map status change from a zoom click has been applied before the zoom
     * is read.
     */
    private static float zoom(SearchStrDetailsActivity d) {
        TestSupport.advance(50);
        return map(d).getMapStatus().zoom;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The VIP prompt for zooming is detected by the presence of a fragment tagged circleDialog.
     */
    private static boolean scaleVipPrompt(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("circleDialog") != null;
    }

    @Test
    public void searchListsPlacesClearHidesThemAndTapOpensDetails() {
        // Entry: the hometown list's search icon.
        HometownActivity home = start(HometownActivity.class, null);
        home.findViewById(R.id.ivTitleRight).performClick();
        SearAddressActivity a = start(SearAddressActivity.class, shadowOf(home).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.etSearch)).setText("西湖");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits for the result container, which appears only after the stub's answer for "西湖" is
        // shown.
        TestSupport.waitFor(() -> shown(a, R.id.resultContainer));
        assertTrue(shown(a, R.id.resultTitleView));
        assertFalse(shown(a, R.id.emptyView));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The stub returns a single match, and the first row shows its name and address.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("西湖断桥", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("浙江省杭州市西湖区北山街", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());

        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchStrDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("西湖断桥", ((PoiModel) next.getParcelableExtra("mPoi")).getName());

        // Clearing empties the field and hides the results, the result title and the clear icon
        // itself.
        a.findViewById(R.id.ivClear).performClick();
        assertEquals("", text(a, R.id.etSearch));
        assertFalse(shown(a, R.id.resultContainer));
        assertFalse(shown(a, R.id.resultTitleView));
        assertFalse(shown(a, R.id.ivClear));
        // An answer that comes after the field was cleared shows nothing.
        ((EditText) a.findViewById(R.id.etSearch)).setText("西湖");
        a.findViewById(R.id.ivClear).performClick();
        // The field is cleared right after typing, so the answer arrives later. The test waits for
        // the progress dialog to close as the sign that it came, then checks the results stay
        // hidden.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shown(a, R.id.resultContainer));
    }

    @Test
    public void blankKeywordSendsNothingAndNoMatchShowsEmptyView() {
        SearAddressActivity a = search("   ");
        // Three spaces count as blank. After 500 ms no dialog was ever shown, so getLatestDialog
        // is null, and neither the empty view nor the results appear.
        a.findViewById(R.id.tvSearchs).performClick();
        TestSupport.advance(500);
        assertNull("no request, no progress", ShadowDialog.getLatestDialog());
        assertFalse(shown(a, R.id.emptyView));
        assertFalse(shown(a, R.id.resultContainer));

        ((EditText) a.findViewById(R.id.etSearch)).setText("火星基地");
        TestSupport.waitFor(() -> shown(a, R.id.emptyView));
        assertFalse(shown(a, R.id.resultContainer));
        assertFalse(shown(a, R.id.resultTitleView));
    }

    @Test
    public void detailsShowPlaceOnSatelliteMapWithZoomGateAndCachedStreetList() {
        SearchStrDetailsActivity d = details("天安门");
        assertEquals("天安门广场", text(d, R.id.tvName));
        assertEquals("北京市东城区东长安街", text(d, R.id.tvAddress));
        // Exactly one overlay, the place marker, and the camera opens at zoom 15 centred on the
        // place's latitude.
        assertEquals(1, map(d).getOverlays().size());
        assertEquals(15f, zoom(d), 0);
        assertEquals(39.9087, map(d).getMapStatus().target.latitude, 1e-9);

        // Plus and minus step the zoom by 1. The location button recentres without changing zoom
        // or adding an overlay, so the marker count stays 1.
        d.findViewById(R.id.ivMapPlus).performClick();
        assertEquals(16f, zoom(d), 0);
        d.findViewById(R.id.ivMyLocation).performClick();
        assertEquals("recentres, keeps the zoom", 16f, zoom(d), 0);
        assertEquals("the one marker", 1, map(d).getOverlays().size());
        d.findViewById(R.id.ivMapMinus).performClick();
        assertEquals(15f, zoom(d), 0);

        // Past 17 the locked user is sent back to 15 and asked to unlock VIP.
        d.findViewById(R.id.ivMapPlus).performClick();
        d.findViewById(R.id.ivMapPlus).performClick();
        assertFalse(scaleVipPrompt(d));
        d.findViewById(R.id.ivMapPlus).performClick();
        assertEquals(15f, zoom(d), 0);
        assertTrue(scaleVipPrompt(d));

        // The style dialog, with GPS on and the location permission granted.
        shadowOf((android.location.LocationManager) d.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(d.getApplication()).grantPermissions(com.fenvavik.yd252.ui.MJMeasureActivity252.PERMISSIONS_LOCATION);
        d.findViewById(R.id.ivMapType).performClick();
        Dialog style = ShadowDialog.getLatestDialog();
        assertTrue(style.isShowing());
        style.findViewById(R.id.imgAlg1).performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map(d).getMapType());
    }

    @Test
    public void worldPlaceZoomsTo7AndGatesPast8() {
        // A world place opens at zoom 7. One plus click reaches 8 without a prompt; a second would
        // pass 8, so the zoom returns to 7 and the prompt shows.
        SearchStrDetailsActivity d = details("埃菲尔");
        assertEquals(7f, zoom(d), 0);
        d.findViewById(R.id.ivMapPlus).performClick();
        assertEquals(8f, zoom(d), 0);
        assertFalse(scaleVipPrompt(d));
        d.findViewById(R.id.ivMapPlus).performClick();
        assertEquals(7f, zoom(d), 0);
        assertTrue(scaleVipPrompt(d));
    }

    @Test
    public void goThereStartsInstalledMapAppAndToastsMissingOnes() {
        SearchStrDetailsActivity d = details("天安门");
        // Only the Baidu map package is installed, so only the Baidu option can start an app.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(d.getPackageManager()).installPackage(baidu);

        d.findViewById(R.id.cardGoThere).performClick();
        Dialog nav = ShadowDialog.getLatestDialog();
        assertTrue(nav.isShowing());
        assertTrue(TestSupport.wide(nav));
        nav.findViewById(R.id.tvBaidu).performClick();
        Intent go = shadowOf(d).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", go.getPackage());
        // The intent targets that package with a baidumap direction URI. The place's latitude and
        // longitude come first, followed by its name, and the dialog closes after the choice.
        assertTrue(go.getDataString(), go.getDataString().startsWith("baidumap://map/direction?destination=latlng:39.9087,116.3975|name:"));
        assertFalse(nav.isShowing());

        // Neither the amap nor the Tencent option has an app installed, so each tap starts nothing
        // and shows a toast.
        for (int id : new int[]{R.id.tvAmap, R.id.tvTencent}) {
            d.findViewById(R.id.cardGoThere).performClick();
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
            assertNull(shadowOf(d).getNextStartedActivity());
        }
        assertEquals("未安装腾讯地图", ShadowToast.getTextOfLatestToast());
        // Two toasts, one per missing app, and the later one names the Tencent app.
        assertEquals(2, ShadowToast.shownToastCount());

        d.findViewById(R.id.cardGoThere).performClick();
        nav = ShadowDialog.getLatestDialog();
        // closeImg dismisses the navigation dialog without starting anything.
        nav.findViewById(R.id.closeImg).performClick();
        assertFalse(nav.isShowing());
    }

    @Test
    public void streetViewOpensPanoramaPageOfPlace() {
        SearchStrDetailsActivity d = details("天安门");
        // This place has a panorama, so the thumbnail is shown.
        assertTrue(shown(d, R.id.ivThumbnail));
        // Locked: the VIP prompt (login first) instead of the street view.
        d.findViewById(R.id.ivThumbnail).performClick();
        TestSupport.advance(50);
        assertNotNull(d.getSupportFragmentManager().findFragmentByTag("DialogLogHintNew"));
        assertNull(shadowOf(d).getNextStartedActivity());

        // After login(true) the same tap opens BaiduStreetViewActivity. Its WebView is added to
        // web_layout asynchronously, hence the wait before reading the loaded URL.
        TestSupport.login(true);
        d.findViewById(R.id.ivThumbnail).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(BaiduStreetViewActivity.class.getName(), next.getComponent().getClassName());
        BaiduStreetViewActivity sv = start(BaiduStreetViewActivity.class, next);
        ViewGroup web = sv.findViewById(R.id.web_layout);
        TestSupport.waitFor(() -> web.getChildCount() > 0);
        String url = shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
        // The loaded URL must end with the panorama id the stub gave for the place.
        assertTrue(url, url.endsWith("&pid=09000200011601010000000001"));
    }

    @Test
    public void placeWithoutPanoramaHasNoThumbnailAndFailedLookupSaysSo() {
        SearchStrDetailsActivity d = details("东方明珠");
        // The stub has no panorama for this place, so the thumbnail stays hidden.
        assertFalse(shown(d, R.id.ivThumbnail));

        // Pointing the host at port 1 makes the lookup fail. The activity is then started directly
        // with coordinates, without going through the details screen.
        streetViewHost("http://127.0.0.1:1/");
        BaiduStreetViewActivity sv = start(BaiduStreetViewActivity.class,
                new Intent().putExtra("latitude", 39.9087).putExtra("longitude", 116.3975));
        // The failure must surface as an error toast, and no WebView is added to web_layout.
        TestSupport.waitFor(() -> "加载街景出错".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) sv.findViewById(R.id.web_layout)).getChildCount());
    }
}
