/*
 * Exercises the map and measuring screens under Robolectric. Before every test the backend stub's
 * configs are loaded and the GPS provider of the shadow LocationManager is enabled. Fixes are
 * simulated at one fixed point, and permission requests are answered by hand through
 * onRequestPermissionsResult. Map state is read from BaiduMap: zoom, target, overlays by type,
 * traffic and map type. Dialogs are found by fragment tag and buttons by exact text. Taps are
 * single ACTION_UP events at pixel offsets from the map's centre, which lets the area tests
 * compute exact expected sizes.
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
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;


import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.ui.LoginActivity;
import com.fenvavik.yd252.ui.MJMeasureActivity252;
import com.fenvavik.yd252.ui.MainActivity;
import com.fenvavik.yd252.ui.MapActivity252;
import com.fenvavik.yd252.ui.SearAddressActivity;
import com.pdf.sanweisjdt.R;

import common.app.ui.dialog.PayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The map screen, its VIP zoom gate, and area measuring. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private static final double LAT = 30.5, LNG = 114.3;
    private Application app;
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        TestSupport.backend();
        LoginInterface.loadConfigs();
        // Waiting for one config key ensures loadConfigs has stored its answer before any screen
        // reads the notice text.
        TestSupport.waitFor(() -> CacheUtils.getConfig("notice_text", null) != null);
        app = RuntimeEnvironment.getApplication();
        // The shadow lets the tests switch providers on and feed fixes to the screens' location
        // listeners.
        locations = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(LAT);
        l.setLongitude(LNG);
        l.setTime(System.currentTimeMillis());
        // Both clocks are set to now, so the fix carries current timestamps.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(l);
        TestSupport.advance(10);
    }

    private void grant() {
        // Granting before the screen opens means it never asks, and the fix that follows reaches
        // its location client.
        shadowOf(app).grantPermissions(MJMeasureActivity252.PERMISSIONS_LOCATION);
        fix();
    }

    /** Answers the activity's last permission request (and drops the request's own intent). */
    private void answer(Activity a, boolean grant) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Requesting permissions also records a started intent; draining it keeps started() from
        // returning that intent later.
        shadowOf(a).getNextStartedActivity();
        // The shadow app is granted too, so later checkSelfPermission calls agree with the
        // reported results.
        if (grant) shadowOf(app).grantPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        Arrays.fill(results, grant ? 0 : -1);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        TestSupport.advance(10);
    }

    private static <A extends Activity> A open(Class<A> type) {
        A a = Robolectric.buildActivity(type).setup().get();
        TestSupport.advance(100);
        return a;
    }

    private static BaiduMap map(Activity a, int id) {
        return ((MapView) a.findViewById(id)).getMap();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.advance(10);
    }

    private static View byText(View v, String text) {
        // The search is depth-first and needs an exact text match, unlike findViewsWithText; it
        // returns the first hit or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View dialogView(FragmentActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // A dialog that is absent, or no longer added after dismissal, gives null, which lets
        // tests assertNull.
        return d == null || !d.isAdded() ? null : d.requireView();
    }

    private static void answerDialog(FragmentActivity a, String button) {
        byText(dialogView(a, "circleDialog"), button).performClick();
        TestSupport.advance(10);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static long count(BaiduMap map, Class<? extends Overlay> type) {
        return map.getOverlays().stream().filter(type::isInstance).count();
    }

    private static void plus(Activity a, int times) {
        for (int i = 0; i < times; i++) click(a, R.id.ivMapPlus);
    }

    /** A tap on the map at an offset (px) from its centre. */
    private static void tap(MapView view, float dx, float dy) {
        // For example, on a 1080×1920 view, dx=-50 and dy=-50 give (490, 910).
        float x = view.getWidth() / 2f + dx, y = view.getHeight() / 2f + dy;
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent; the tests rely on the map view taking it as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.advance(10);
    }

    /** Taps corners of a 100 px square round the centre; three make a half. */
    private static void square(MapView view, int corners) {
        // The four corners are (-50,-50), (50,-50), (50,50) and (-50,50), clockwise from top-left.
        // The first three form a right triangle of half the square.
        for (int i = 0; i < corners; i++) tap(view, i == 0 || i == 3 ? -50 : 50, i < 2 ? -50 : 50);
    }

    private static double figure(Activity a, int id, int index) {
        // "411.60m    0.41km" splits to ["411.60","0.41"] and "169414.00m²  254.12亩" to
        // ["169414.00","254.12"]. The trailing unit match leaves an empty piece that split drops,
        // and km and km² are handled by the optional k.
        return Double.parseDouble(text(a, id).split("k?m²? +|k?m²?$|亩")[index]);
    }

    @Test
    public void measureButtonOpensMapThatFollowsLocationAndSwitchesStyle() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.lin_map_position);
        // The measure entry asks for location first; only after the grant does it start
        // MapActivity252.
        answer(main, true);
        assertEquals(MapActivity252.class.getName(), started(main));

        MapActivity252 screen = open(MapActivity252.class);
        BaiduMap map = map(screen, R.id.map);
        fix();
        // The first fix centres the map on it at zoom 15.
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertEquals(LAT, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(1L, count(map, Marker.class));
        // The fix is also stored in the application's POI model.
        assertEquals(LAT, MyApplication.getInstance().getPoiModel().getLatitude(), 1e-9);
        // The stub's config turns the notice strip on and supplies its text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llMapNoContainer).getVisibility());
        assertEquals(CacheUtils.getConfig("notice_text", ""), text(screen, R.id.tvMapNo));

        // My-location recentres, moves the one marker and keeps the user's zoom; zoom out stops at the minimum.
        click(screen, R.id.ivMapPlus);
        click(screen, R.id.ivMyLocation);
        assertEquals("已移动到当前位置", ShadowToast.getTextOfLatestToast());
        // One plus took the zoom from 15 to 16, and recentring leaves it there.
        assertEquals(16f, map.getMapStatus().zoom, 0);
        assertEquals(1L, count(map, Marker.class));
        // Clicks past the minimum leave the zoom clamped at getMinZoomLevel().
        for (int i = 0; i < 13; i++) click(screen, R.id.ivMapMinus);
        assertEquals(map.getMinZoomLevel(), map.getMapStatus().zoom, 0);

        // Style dialog: the current style is marked; traffic, then satellite.
        click(screen, R.id.styleImg);
        Dialog style = ShadowDialog.getLatestDialog();
        // The current style's label is drawn in 0xFF2178FE; the first entry is current at start.
        assertEquals(0xFF2178FE, ((TextView) style.findViewById(R.id.selectedTv1)).getCurrentTextColor());
        style.findViewById(R.id.imgAlg2).performClick();
        assertTrue(map.isTrafficEnabled());
        click(screen, R.id.styleImg);
        style = ShadowDialog.getLatestDialog();
        assertEquals(0xFF2178FE, ((TextView) style.findViewById(R.id.selectedTv2)).getCurrentTextColor());
        style.findViewById(R.id.imgAlg3).performClick();
        // Switching to satellite turns traffic off again.
        assertFalse(map.isTrafficEnabled());
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());

        click(screen, R.id.relAddress);
        assertEquals(SearAddressActivity.class.getName(), started(screen));
    }

    @Test
    public void zoomGateAndMeasureTileAskForVip() {
        grant();
        MapActivity252 screen = open(MapActivity252.class);
        BaiduMap map = map(screen, R.id.map);
        plus(screen, 3);
        // Without VIP the zoom stays at 15; the clicks past it raise the unlock prompt in
        // circleDialog instead.
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertNotNull(byText(dialogView(screen, "circleDialog"), "继续放大地图，请解锁VIP会员"));
        // Logged out: unlocking, and the measure tile, offer the login.
        answerDialog(screen, "解锁");
        // Logged out, unlocking leads to the login hint, whose confirm button opens the login
        // screen.
        dialogView(screen, "DialogLogHintNew").findViewById(R.id.clickOk).performClick();
        assertEquals(LoginActivity.class.getName(), started(screen));
        click(screen, R.id.mapmjclImg);
        assertNotNull(dialogView(screen, "DialogLogHintNew"));

        // Logged in without VIP: the pay dialog.
        TestSupport.login(false);
        plus(screen, 3);
        answerDialog(screen, "解锁");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());
        pay.dismiss();
        click(screen, R.id.mapmjclImg);
        // The measure tile opens a new PayDialog rather than the dismissed one, and no activity is
        // started.
        assertTrue(ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void vipZoomsToTheMaximumAndOpensMeasuring() {
        TestSupport.login(true);
        grant();
        MapActivity252 screen = open(MapActivity252.class);
        BaiduMap map = map(screen, R.id.map);
        // For a VIP, seven steps from 15 reach getMaxZoomLevel() with no gate dialog.
        plus(screen, 7); // from 15
        assertEquals(map.getMaxZoomLevel(), map.getMapStatus().zoom, 0);
        assertNull(dialogView(screen, "circleDialog"));
        click(screen, R.id.mapmjclImg);
        assertEquals(MJMeasureActivity252.class.getName(), started(screen));
    }

    @Test
    public void measuringDrawsTheAreaAndClearsOnConfirm() {
        grant();
        MJMeasureActivity252 screen = open(MJMeasureActivity252.class);
        BaiduMap map = map(screen, R.id.mapView);
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertEquals(CacheUtils.getConfig("notice_text", ""), text(screen, R.id.tvNotice));
        MapView view = screen.findViewById(R.id.mapView);
        square(view, 2);
        assertEquals(0L, count(map, Polygon.class));
        // Two points make no polygon and leave the area empty; the third tap draws it.
        assertEquals("", text(screen, R.id.tvArea));
        tap(view, 50, 50);
        assertEquals(1L, count(map, Polygon.class));
        // Perimeter is given in m and km separated by four spaces; area in m² and mu separated by
        // two.
        assertTrue(text(screen, R.id.tvPerimeter).matches("[\\d.]+m {4}[\\d.]+km"));
        assertTrue(text(screen, R.id.tvArea).matches("[\\d.]+m² {2}[\\d.]+亩"));
        tap(view, -50, 50); // a fourth point redraws the one area
        assertEquals(1L, count(map, Polygon.class));
        click(screen, R.id.ivMyLocation);
        assertEquals("已移动到当前位置", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.relClean);
        // Answering no keeps the shape; answering yes removes every overlay and the area text.
        answerDialog(screen, "否");
        assertEquals(1L, count(map, Polygon.class));
        click(screen, R.id.relClean);
        answerDialog(screen, "是");
        assertEquals("", text(screen, R.id.tvArea));
        assertTrue(map.getOverlays().isEmpty());

        // The same zoom gate as the map; logged out, unlocking offers the login.
        plus(screen, 3);
        assertEquals(15f, map.getMapStatus().zoom, 0);
        // Here the gate's login offer comes in circleDialog again, so both answers go through
        // answerDialog.
        answerDialog(screen, "解锁");
        answerDialog(screen, "登录");
        assertEquals(LoginActivity.class.getName(), started(screen));
    }

    /** A 100 px square at zoom 15 has sides of R·cos(lat)·100·2π/(256·2^15) m; at zoom 12, 8 times. */
    @Test
    public void knownSquareAreaAndPerimeter() {
        grant();
        MJMeasureActivity252 screen = open(MJMeasureActivity252.class);
        square(screen.findViewById(R.id.mapView), 4);
        // 6378137 m is the equatorial radius, and 2π·R/(256·2^15) ≈ 4.777 m per pixel. Times
        // cos(30.5°) ≈ 0.8616 gives ≈ 4.116 m/px, so a side is ≈ 411.6 m and the area ≈ 169,400
        // m².
        double side = 6378137 * Math.cos(Math.toRadians(LAT)) * 100 * 2 * Math.PI / (256 * Math.pow(2, 15));
        double area = side * side;
        assertEquals(4 * side, figure(screen, R.id.tvPerimeter, 0), 4 * side * 0.002);
        // The km figure is compared with an absolute margin of 0.051, since it is shown with few
        // decimals.
        assertEquals(4 * side / 1000, figure(screen, R.id.tvPerimeter, 1), 0.051);
        assertEquals(area, figure(screen, R.id.tvArea, 0), area * 0.004);
        // The mu value is m² × 0.0015, since one mu is about 666.67 m²; the square is ≈ 254 mu.
        assertEquals(area * 0.0015, figure(screen, R.id.tvArea, 1), area * 0.0015 * 0.004);

        click(screen, R.id.relClean);
        answerDialog(screen, "是");
        // Three steps from 15 to 12 make each pixel 8 times longer and the area 64 times larger, ≈
        // 10.84 km², which the screen shows in km².
        for (int i = 0; i < 3; i++) click(screen, R.id.ivMapMinus);
        square(screen.findViewById(R.id.mapView), 4);
        assertEquals(64 * area / 1e6, figure(screen, R.id.tvArea, 0), 0.011);
        assertEquals(64 * area * 0.0015, figure(screen, R.id.tvArea, 1), 64 * area * 0.0015 * 0.004);
    }

    @Test
    public void undoRemovesTheLastPointAndClearsAtThree() {
        grant();
        MJMeasureActivity252 screen = open(MJMeasureActivity252.class);
        BaiduMap map = map(screen, R.id.mapView);
        MapView view = screen.findViewById(R.id.mapView);
        square(view, 4);
        String square = text(screen, R.id.tvArea);
        // (-50,0) lies on the edge from the fourth corner back to the first, so adding it leaves
        // the area unchanged.
        tap(view, -50, 0); // on the closing edge: the same area
        click(screen, R.id.relWithdraw);
        assertEquals(1L, count(map, Polygon.class));
        // The first undo drops that fifth point and leaves the four-corner square.
        assertEquals(4L, count(map, Marker.class));
        assertEquals(square, text(screen, R.id.tvArea));
        click(screen, R.id.relWithdraw);
        assertEquals(1L, count(map, Polygon.class));
        assertEquals(3L, count(map, Marker.class));
        double half = figure(screen, R.id.tvArea, 0);
        // After the second undo, three corners remain: a triangle of half the square's area.
        assertEquals(Double.parseDouble(square.split("m²")[0]) / 2, half, half * 0.002);
        // At three points, undo clears all; the next taps start a new shape.
        click(screen, R.id.relWithdraw);
        assertTrue(map.getOverlays().isEmpty());
        assertEquals("", text(screen, R.id.tvPerimeter));
        square(view, 3);
        // The same three taps on the same view rebuild an identical triangle, so the figures match
        // exactly.
        assertEquals(half, figure(screen, R.id.tvArea, 0), 0);
    }

    /** Asked on the screen itself: one location client for the two permissions, stopped on pause. */
    @Test
    public void grantingOnTheScreenStartsOneLocationClient() {
        ActivityController<MapActivity252> c = Robolectric.buildActivity(MapActivity252.class).setup();
        TestSupport.advance(100);
        // The screen made its own request; granting it starts location updates for both
        // permissions.
        answer(c.get(), true);
        fix();
        assertEquals(15f, map(c.get(), R.id.map).getMapStatus().zoom, 0);
        c.pause();
        // Pausing stops the client, so no location listener stays registered.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    /** Denied for good (Android shows no rationale): the tip leads to the app's settings. */
    @Test
    public void deniedLocationOnMeasuringOffersSettings() {
        MJMeasureActivity252 screen = open(MJMeasureActivity252.class);
        // Robolectric shows no rationale, so a denial counts as final and the screen offers its
        // settings tip.
        answer(screen, false);
        answerDialog(screen, "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
