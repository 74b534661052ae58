package com.fenvavik.yd252;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.fenvavik.yd252.net.HttpManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Starts the backend stub once, points the app at it, and waits for the app's background work. */
public final class TestSupport {
    private static BackendServer server;

    public static BackendServer backend() {
        freshEventBus();
        if (server == null) {
            server = BackendServer.start(0);
        }
        String url = "http://127.0.0.1:" + server.port() + "/";
        HttpManager.setBaseUrl(url);
        PanoramaRequest.setServerUrl(url);
        return server;
    }

    /**
     * Each test gets a new default EventBus: Robolectric drops the main looper's messages when a test ends, and an
     * event still queued then would leave the old bus's main-thread poster waiting for ever (old screens too).
     */
    private static void freshEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lets the main looper's clock run, firing delayed messages on the way. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
