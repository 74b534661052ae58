package com.fenvavik.yd252;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.fenvavik.yd252.net.HttpManager;
import com.fenvavik.yd252.ui.LoginActivity;
import com.pdf.sanweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Starts the backend stub once, points the app at it, and waits for the app's background work. */
public final class TestSupport {
    private static BackendServer server;

    public static BackendServer backend() {
        // Runs before any screen starts, so no event reaches an old bus.
        freshEventBus();
        if (server == null) {
            // Kept in a static field so the stub starts once. Port 0 lets the system pick a free
            // port.
            server = BackendServer.start(0);
        }
        String url = "http://127.0.0.1:" + server.port() + "/";
        HttpManager.setBaseUrl(url);
        // Panorama requests go to the same stub as the app's HTTP calls.
        PanoramaRequest.setServerUrl(url);
        return server;
    }

    /**
     * Each test gets a new default EventBus: Robolectric drops the main looper's messages when a test ends, and an
     * event still queued then would leave the old bus's main-thread poster waiting for ever (old screens too).
     */
    private static void freshEventBus() {
        try {
            // This relies on EventBus's private field name; if the field is missing, the helper
            // throws IllegalStateException. The next getDefault() builds a new bus.
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time. idle() runs only messages that are due and
        // never moves the looper clock, so delayed work needs advance().
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the app's request threads time to answer between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** A form POST straight to the backend stub; returns the body. */
    public static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            // setDoOutput makes the request a POST.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                // \A matches only at the start, so the one token is the whole body.
                return in.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers a new user (password "pw") on the stub, a VIP there if asked, and logs in on the login screen; returns
     * the name. The screen closes on the login's AutoLoginEvent, posted after its last request: none is left running.
     */
    public static String login(boolean vip) {
        // nanoTime keeps names apart across calls within one run.
        String name = "u" + System.nanoTime();
        post("user/register", "userName=" + name + "&password=pw");
        // Marked before the login, so the login sees the VIP flag.
        if (vip) server.markVip(name);
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextView) c.get().findViewById(R.id.etPhone)).setText(name);
        ((TextView) c.get().findViewById(R.id.etPass)).setText("pw");
        c.get().findViewById(R.id.tvLo).performClick();
        waitFor(c.get()::isFinishing);
        c.pause().stop().destroy();
        return name;
    }

    /** Collects what the app posts on the default EventBus from now on (every event also reaches Object). */
    public static final class Posted {
        private final List<Object> events = new CopyOnWriteArrayList<>();

        public Posted() {
            EventBus.getDefault().register(this);
        }

        /**
         * With the default thread mode the handler runs on the posting thread, hence the
         * thread-safe list.
         */
        @Subscribe
        public void on(Object event) {
            events.add(event);
        }

        /** Waits until an event of the type has been posted. */
        public void await(Class<?> type) {
            waitFor(() -> events.stream().anyMatch(type::isInstance));
        }
    }

    /** Whether the dialog's window, laid out, is wider than half the screen. */
    public static boolean wide(Dialog dialog) {
        advance(100);
        // For example, a 1080 px screen needs a window wider than 540 px.
        return dialog.getWindow().getDecorView().getWidth() * 2 > dialog.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** Lets the main looper's clock run, firing delayed messages on the way. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
