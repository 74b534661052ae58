/*
 * Talks HTTP to the app's server and turns replies into BaseResponse objects or EventBus events.
 * call joins the base address and a path, encodes key/value pairs with form, then fetches and
 * parses the reply on the calling thread; Android forbids network access on the main thread, so it
 * belongs on a worker such as the one run feeds. doGet queues its own request and reports through
 * the event it is given. fetch is the single place that opens connections, and onMain hands
 * results back to the UI thread.
 */
package com.fenvavik.yd252.net;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.fenvavik.yd252.bean.BaseResponse;
import com.fenvavik.yd252.bean.event.StreetMessageEvent.BaiduLocationMessageEvent;
import com.fenvavik.yd252.net.util.PublicUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP to the app's server (base URL: manifest meta-data API_BASE_URL, or setBaseUrl) on a background executor.
 */
public class HttpManager {
    /**
     * Shared across the package. A Gson instance is thread-safe, so the executor thread and other
     * callers can use it together.
     */
    static final Gson GSON = new Gson();
    /**
     * Created eagerly. There are no instance fields, so all state lives in the statics.
     */
    private static final HttpManager INSTANCE = new HttpManager();
    /** One request at a time, so answers arrive in the order asked (the last keystroke's search wins). */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * volatile so that a setBaseUrl write on one thread is seen by the executor thread when call
     * reads it.
     */
    private static volatile String baseUrl;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** Points the app at another server (tests); null = the manifest's API_BASE_URL. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Jobs queue on the single executor thread and run one after another in submission order. A
     * request that waits out its connect and read timeouts holds up every job behind it.
     */
    static void run(Runnable job) {
        EXECUTOR.execute(job);
    }

    /**
     * Creates a Handler on the main looper for each call; the job runs on the UI thread after
     * whatever is already queued there.
     */
    static void onMain(Runnable job) {
        new Handler(Looper.getMainLooper()).post(job);
    }

    /** GETs a full URL in the background, then posts the event with success and the body as result. */
    public void doGet(String url, BaiduLocationMessageEvent event) {
        // The event is filled in and posted from the executor thread, so subscribers run there
        // unless they ask EventBus for another thread mode.
        run(() -> {
            try {
                event.result = fetch(url, null);
                event.success = true;
            } catch (IOException e) {
                // This covers a malformed URL and any non-200 status. result keeps whatever it
                // held before, so it means something only when success is true.
                event.success = false;
            }
            // Posted on success and failure alike.
            EventBus.getDefault().post(event);
        });
    }

    /** Blocking: GET (post false, params in the query) or form POST to path under the base URL. */
    <T> BaseResponse<T> call(String path, Type dataType, boolean post, Object... keyValues) {
        // Built before the URL because the same string serves as the GET query or the POST body.
        String form = form(keyValues);
        // A non-null value from setBaseUrl takes priority; otherwise the manifest meta-data entry
        // API_BASE_URL is read on every call.
        String base = baseUrl != null ? baseUrl : PublicUtil.metadata(Utils.getApp(), "API_BASE_URL");
        // Adds a slash only when the base lacks one. A base ending in "/api" and the path "login"
        // give "/api/login", while a base ending in "/api/" gives the same result.
        String url = base + (base.endsWith("/") ? "" : "/") + path;
        BaseResponse<T> r = null;
        String error = "";
        try {
            // For a GET with no non-null values, form is empty and the URL ends in a bare "?".
            // getParameterized builds BaseResponse of dataType, so Gson fills data with that type
            // instead of a generic map.
            r = GSON.fromJson(fetch(post ? url : url + "?" + form, post ? form : null),
                    TypeToken.getParameterized(BaseResponse.class, dataType).getType());
        } catch (Exception e) {
            // The full-width colon separates the fixed Chinese error text from the exception
            // message, which may itself be "null".
            error = "：" + e.getMessage();
        }
        // Gson gives null for an empty body, and that case lands here together with the failures.
        // The method never returns null, and the caller can show msg.
        if (r == null) {
            r = new BaseResponse<>();
            r.msg = "网络错误" + error;
        }
        return r;
    }

    /**
     * Reads the arguments as key, value, key, value and needs an even count; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. Example: ("a", 1, "b", null, "c", "x y")
     * gives "a=1&c=x+y".
     */
    private static String form(Object... keyValues) {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                // A null value drops its key too, so the server sees the parameter as absent
                // rather than empty.
                if (keyValues[i + 1] == null) continue;
                // The separator is added only before a kept pair, so skipped pairs never leave
                // "&&" or a leading "&".
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(String.valueOf(keyValues[i]), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(keyValues[i + 1]), "UTF-8"));
            }
        } catch (IOException e) {
            // UTF-8 is supported on every Java platform, so the encoding exception cannot occur in
            // practice and is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * A non-null form makes this a POST, because setDoOutput switches HttpURLConnection from GET.
     * A null form keeps the default GET.
     */
    private static String fetch(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each have their own 10-second limit, so one request can wait about 20
        // seconds before an IOException.
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try {
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            // Any status other than 200, including other 2xx codes, is treated as a failure. The
            // second getResponseCode call reuses the already-read status.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + c.getResponseCode());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                // read blocks until at least one byte arrives or returns -1 at the end, so the
                // loop stops only at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            // Always decodes as UTF-8, whatever charset the response header names.
            return body.toString("UTF-8");
        } finally {
            // Runs on success and on every exception, so no connection is left open.
            c.disconnect();
        }
    }
}
