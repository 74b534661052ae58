/*
 * Checks the tools screens by feeding fake sensor events and GPS fixes through Robolectric
 * shadows, then reads their text views and what their views draw. setUp registers an accelerometer
 * and a magnetometer, enables the GPS provider, and replaces RxJava's computation scheduler with a
 * TestScheduler. SpeedActivity's interval therefore moves only when a test advances it. Screens
 * are reached through tools() and open, or built directly. fix gives each location a timestamp 10
 * s after the last. answer settles the screen's permission request by hand. tearDown resets RxJava
 * so the scheduler swap does not leak into other tests.
 */
package com.fenvavik.yd252;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenvavik.yd252.bean.event.PerEvent;
import com.fenvavik.yd252.ui.GpsListActivity;
import com.fenvavik.yd252.ui.HorizontalActivity;
import com.fenvavik.yd252.ui.MJMeasureActivity252;
import com.fenvavik.yd252.ui.MainActivity;
import com.fenvavik.yd252.ui.SouthGActivity;
import com.fenvavik.yd252.ui.SpeedActivity;
import com.fenvavik.yd252.ui.TcyActivity;
import com.fenvavik.yd252.view.CompassView;
import com.pdf.sanweisjdt.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

/** The tools of the home tab: level, magnetometer, speedometer and compass, and their gates. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * The same permission array the measuring screen requests, so granting it up front skips the
     * request.
     */
    private static final String[] LOCATION = MJMeasureActivity252.PERMISSIONS_LOCATION;
    /** Degrees of latitude per metre on the sphere DistanceUtil measures on. */
    private static final double DEG_PER_M = 360 / (2 * Math.PI * 6378137);
    /**
     * Time on this scheduler stands still until advanceTimeBy moves it.
     */
    private final TestScheduler ticks = new TestScheduler();
    private Application app;
    private SensorManager sensors;
    private LocationManager locations;
    /**
     * The elapsed-realtime stamp of the last fix. It starts at 0 in each test instance and grows
     * by 10 s per fix.
     */
    private long fixTime;

    @Before
    public void setUp() {
        TestSupport.backend();
        // SpeedActivity's 5 s interval runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        // Without these added sensors, getDefaultSensor returns null, and sense would send events
        // with no sensor.
        app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabled so the GPS gate passes; the gate test turns it off for one step.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs only the main-looper tasks due now; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab's tools entry. */
    private GpsListActivity tools() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's posted start-up work run before the click.
        idle();
        main.findViewById(R.id.lingps).performClick();
        return Robolectric.buildActivity(GpsListActivity.class, started(main, GpsListActivity.class)).setup().get();
    }

    private static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        idle();
        // The click only records the start; the screen is built from that intent.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void sense(int type, double x, double y, double z) {
        // Reaches every listener registered for the sensor type at that moment, so the screen must
        // be resumed.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type))
                .setValues(new float[]{(float) x, (float) y, (float) z}).build());
    }

    /** Device flat, turned to the heading (degrees from north); enough readings for the filter. */
    private void heading(double degrees) {
        // With the device flat, gravity is straight up z. The horizontal field (−40·sin h, 40·cos
        // h) points along +y at 0° and gives (−40, 0) at 90°, which the compass reads as east. The
        // −30 z component is a downward field part.
        double r = Math.toRadians(degrees);
        for (int i = 0; i < 300; i++) {
            sense(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81);
            sense(Sensor.TYPE_MAGNETIC_FIELD, -40 * Math.sin(r), 40 * Math.cos(r), -30);
        }
    }

    /** Device tilted so the level reads the roll and pitch (degrees). */
    private void tilt(double roll, double pitch) {
        double r = Math.toRadians(roll), p = Math.toRadians(pitch);
        // This is the gravity vector for roll r and pitch p. For 3.7° and −1.2° it is about
        // (0.633, 0.205, 9.787). The fixed magnetic reading gives the orientation maths a field to
        // pair with it.
        sense(Sensor.TYPE_ACCELEROMETER, 9.81 * Math.cos(p) * Math.sin(r), -9.81 * Math.sin(p), 9.81 * Math.cos(p) * Math.cos(r));
        sense(Sensor.TYPE_MAGNETIC_FIELD, 0, 30, -40);
    }

    private void fix(double lat, double lng, float metresPerSecond, double altitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setSpeed(metresPerSecond);
        l.setAltitude(altitude);
        // The location client asks for a fix every 10 s at most.
        l.setElapsedRealtimeNanos(fixTime += 10_000_000_000L);
        // The shadow delivers the fix to the registered listeners; idle then runs the screen's
        // main-thread update.
        shadowOf(locations).simulateLocation(l);
        idle();
    }

    private static ShadowCanvas drawn(View view) {
        // ShadowCanvas records text and circle draw calls, so the tests read what a view drew
        // instead of its pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /** The number on a dial. */
    private static String dialText(View view) {
        ShadowCanvas c = drawn(view);
        // The dial's number is the last text the view draws.
        return c.getDrawnTextEvent(c.getTextHistoryCount() - 1).text;
    }

    private static Bitmap picture(View view) {
        // Pixel comparison needs real rendering, which is why the speed test sets NATIVE graphics
        // mode.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Answers the screen's last permission request. */
    private void answer(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("permission asked", request);
        // Consumes the system permission activity so later getNextStartedActivity checks see only
        // the app's own starts.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        // Granting on the application makes later permission checks pass, as after a real grant.
        if (granted) shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    @Test
    public void levelShowsLargerTiltAndCentresBubbleWhenLevel() {
        // The display shows 3° for a 3.7° roll and a −1.2° pitch, so it reads the larger tilt with
        // the fraction dropped. The second circle drawn is the bubble; it sits more than 1 px
        // right of and above the centre.
        HorizontalActivity level = open(tools(), R.id.relalg4, HorizontalActivity.class);
        View levelView = level.findViewById(R.id.gv_hv);
        tilt(3.7, -1.2);
        assertEquals("3°", text(level, R.id.tvNumbers));
        ShadowCanvas.CirclePaintHistoryEvent bubble = drawn(levelView).getDrawnCircle(1);
        assertTrue("towards the raised right edge", bubble.centerX > levelView.getWidth() / 2f + 1);
        assertTrue("towards the raised top edge", bubble.centerY < levelView.getHeight() / 2f - 1);
        int tiltedColour = bubble.paint.getColor();
        // Both axes are under 1°, so the reading is 0°. The bubble returns to within 1 px of the
        // centre and changes colour.
        tilt(-0.9, 0.9);
        assertEquals("0°", text(level, R.id.tvNumbers));
        bubble = drawn(levelView).getDrawnCircle(1);
        assertEquals(levelView.getWidth() / 2f, bubble.centerX, 1f);
        assertNotEquals(tiltedColour, bubble.paint.getColor());
        System.out.println("level: tilt 3.7°/-1.2° shows 3°; level shows 0°, bubble centred");
    }

    @Test
    public void magnetometerShowsAxesTotalAndRunningRange() {
        TcyActivity magnet = open(tools(), R.id.relalg3, TcyActivity.class);
        // The total field is √(30² + 40²) = 50, shown on the dial. The status reads the checking
        // text.
        sense(Sensor.TYPE_MAGNETIC_FIELD, 30, 40, 0);
        assertEquals("30.0uT", text(magnet, R.id.tvXMagnetic));
        assertEquals("40.0uT", text(magnet, R.id.tvYMagnetic));
        assertEquals("0.0uT", text(magnet, R.id.tvZMagnetic));
        assertEquals("检测中", text(magnet, R.id.tvStatus));
        assertEquals("50.0", dialText(magnet.findViewById(R.id.decibelView)));
        // The totals are 5, 100 and 20, so the maximum is 100 and the minimum 5; the dial shows
        // the latest, 20.
        sense(Sensor.TYPE_MAGNETIC_FIELD, 3, 4, 0);
        sense(Sensor.TYPE_MAGNETIC_FIELD, 60, 80, 0);
        sense(Sensor.TYPE_MAGNETIC_FIELD, 12, 16, 0);
        assertEquals("100.0uT", text(magnet, R.id.tvMaxMagnetic));
        assertEquals("5.0uT", text(magnet, R.id.tvMinMagnetic));
        assertEquals("20.0", dialText(magnet.findViewById(R.id.decibelView)));
        System.out.println("magnetometer: axes, total on the dial, max and min");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void speedometerShowsEachFixAndMovesTheDial() {
        // Granted before opening, so the screen starts its location updates without asking.
        shadowOf(app).grantPermissions(LOCATION);
        SpeedActivity speed = open(tools(), R.id.relalg1, SpeedActivity.class);
        View dial = speed.findViewById(R.id.speedDashboard);
        Bitmap still = picture(dial);
        // 10 m/s × 3.6 = 36.0 km/h, and 52.4 m is shown as 52. Coordinates are shown with six
        // decimals.
        fix(39.9, 116.4, 10f, 52.4);
        assertEquals("36.0公里/小时", text(speed, R.id.tvSpeed));
        assertEquals("36.0公里/小时", text(speed, R.id.tvMaxSpeed));
        assertEquals("39.900000", text(speed, R.id.tvLatitude));
        assertEquals("116.400000", text(speed, R.id.tvLongitude));
        assertEquals("52米", text(speed, R.id.tvAltitude));
        assertFalse("the dial moved", still.sameAs(picture(dial)));
        // 5 m/s gives 18.0 km/h, while the maximum keeps 36.0.
        fix(39.9, 116.4, 5f, 52.4);
        assertEquals("18.0公里/小时", text(speed, R.id.tvSpeed));
        assertEquals("36.0公里/小时", text(speed, R.id.tvMaxSpeed));
        // The dial reads up to 240 km/h: 180 and 216 km/h point apart.
        fix(39.9, 116.4, 50f, 52.4);
        Bitmap at180 = picture(dial);
        fix(39.9, 116.4, 60f, 52.4);
        assertFalse(at180.sameAs(picture(dial)));
        System.out.println("speedometer: fix shown, the dial turns up to 240");
    }

    @Test
    public void compassShowsHeadingAndFixAndOpensTheLevel() {
        shadowOf(app).grantPermissions(LOCATION);
        SouthGActivity compass = open(tools(), R.id.relalg2, SouthGActivity.class);
        heading(90);
        assertEquals("东90°", text(compass, R.id.tvDirection));
        assertEquals("90°", dialText(compass.findViewById(R.id.compassView)));
        // On the compass, coordinates are shown as given, with one decimal.
        fix(39.9, 116.4, 0f, 50);
        assertEquals("39.9", text(compass, R.id.tvLatitude));
        assertEquals("116.4", text(compass, R.id.tvLongitude));
        // open itself asserts that the level screen was started.
        open(compass, R.id.btnHorizontal, HorizontalActivity.class);
        System.out.println("compass: heading, fix shown, level opened");
    }

    @Test
    public void directionSectorsTurnJustPastTheirEdges() {
        shadowOf(app).grantPermissions(LOCATION);
        SouthGActivity compass = Robolectric.buildActivity(SouthGActivity.class).setup().get();
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北", "北"};
        for (int i = 0; i < 8; i++) {
            // The sector edges lie at 22.5 + 45·i. For i = 0, 22.4° reads as north 22° and 22.6°
            // as northeast 23°. For i = 7, 337.6° wraps back to north, which is why names repeats
            // 北 at its end.
            double edge = 22.5 + 45 * i;
            heading(edge - 0.1);
            assertEquals(names[i] + Math.round(edge - 0.1) + "°", text(compass, R.id.tvDirection));
            heading(edge + 0.1);
            assertEquals(names[i + 1] + Math.round(edge + 0.1) + "°", text(compass, R.id.tvDirection));
        }
    }

    @Test
    public void distanceFromFirstFixIsShownEveryFiveSecondsOnlyWhenItGrows() {
        shadowOf(app).grantPermissions(LOCATION);
        SpeedActivity speed = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        fix(39.9, 116.4, 1f, 0);
        // 360 / (2π · 6378137) is about 8.98e-6 degrees per metre, so 100 m due north is about
        // 0.000898° of latitude.
        fix(39.9 + 100 * DEG_PER_M, 116.4, 1f, 0);
        // After 4 s the five-second interval has not yet fired, so the display still reads 0m. At
        // 5 s it shows 100 m from the first fix.
        assertEquals("0m", distanceAfter(speed, 4));
        assertEquals("100m", distanceAfter(speed, 1));
        // This fix is only 50 m from the first. The display keeps 100m because it is not updated
        // when the distance shrinks.
        fix(39.9 + 50 * DEG_PER_M, 116.4, 1f, 0);
        assertEquals("100m", distanceAfter(speed, 5));
        fix(39.9 + 1600 * DEG_PER_M, 116.4, 1f, 0);
        // 1600 m is shown in whole kilometres, as 2km.
        assertEquals("2km", distanceAfter(speed, 5));
    }

    private String distanceAfter(SpeedActivity speed, int seconds) {
        // Moves the TestScheduler so the interval fires; idle then runs the update it posts to the
        // main thread.
        ticks.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
        return text(speed, R.id.tvDistance);
    }

    @Test
    public void gpsToolsRefuseWithoutNetworkGpsOrPermission() {
        GpsListActivity tools = tools();
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network, both GPS entries only show the toast and start nothing.
        shadowOf(net).setActiveNetworkInfo(null);
        for (int entry : new int[]{R.id.relalg1, R.id.relalg2}) {
            // Cleared so each entry's toast is checked on its own.
            ShadowToast.reset();
            tools.findViewById(entry).performClick();
            idle();
            assertEquals("请检查网络状态", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(tools).getNextStartedActivity());
        }
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With a network but GPS off, each entry shows circleDialog and asks for no permission.
        // Its "打开" button opens the location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        for (int entry : new int[]{R.id.relalg1, R.id.relalg2}) {
            tools.findViewById(entry).performClick();
            idle();
            DialogFragment dialog = (DialogFragment) tools.getSupportFragmentManager().findFragmentByTag("circleDialog");
            assertNotNull("GPS dialog", dialog);
            assertNull("no permission asked", shadowOf(tools).getLastRequestedPermission());
            // The dialog's button has no id used here, so it is found by its label.
            click(dialog.getDialog().getWindow().getDecorView(), "打开");
            idle();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(tools).getNextStartedActivity().getAction());
        }
        // With everything on, the entry asks for location permission; refusing it starts no
        // screen.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (int entry : new int[]{R.id.relalg1, R.id.relalg2}) {
            tools.findViewById(entry).performClick();
            idle();
            answer(tools, false);
            assertNull(shadowOf(tools).getNextStartedActivity());
        }
    }

    @Test
    public void speedScreenAsksItselfAndStartsOneLocationClient() {
        // The speed screen asks for permission itself on create. Refusing leaves no location
        // listener.
        SpeedActivity refused = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        answer(refused, false);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        ActivityController<SpeedActivity> c = Robolectric.buildActivity(SpeedActivity.class).setup();
        SpeedActivity speed = c.get();
        answer(speed, true);
        // Granting registers exactly one GPS listener, and destroying the screen removes it.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        fix(39.9, 116.4, 10f, 0);
        assertEquals("36.0公里/小时", text(speed, R.id.tvSpeed));
        c.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    /** Back from another screen the compass follows the location again; a PerEvent leaves one client. */
    @Test
    public void compassLocationResumesAndPerEventKeepsOneClient() {
        shadowOf(app).grantPermissions(LOCATION);
        ActivityController<SouthGActivity> c = Robolectric.buildActivity(SouthGActivity.class).setup();
        // The event is posted while the screen is resumed. Pausing must then leave no listener,
        // and resuming must bring back updates.
        EventBus.getDefault().post(new PerEvent());
        c.pause();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        c.resume();
        fix(31.2, 121.5, 0f, 0);
        assertEquals("31.2", text(c.get(), R.id.tvLatitude));
    }

    @Test
    public void compassLockTapTellsTheListenerTheNewState() {
        // The view is measured and laid out by hand at 600 × 600, with no activity around it.
        CompassView dial = new CompassView(app);
        dial.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        dial.layout(0, 0, 600, 600);
        boolean[] told = new boolean[1];
        dial.setLockListener(lock -> told[0] = lock);
        // A press at (599, 0), the top-right corner, toggles the lock on and reports true to the
        // listener.
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 599, 0, 0));
        assertTrue(dial.isLock());
        assertTrue(told[0]);
    }

    /**
     * A depth-first walk that clicks every TextView whose text equals the label; it does not stop
     * at the first match.
     */
    private static void click(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), label);
        }
    }
}
