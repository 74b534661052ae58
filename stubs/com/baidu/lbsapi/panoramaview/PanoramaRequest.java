// Stand-in for the Baidu Panorama SDK's PanoramaRequest (not served by any registry): asks the
// street-view data server named by the manifest meta-data STREET_VIEW_HOST (or setServerUrl) for
// the panoramas near a point, given in EPSG:3857 metres.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.FutureTask;

public class PanoramaRequest {
    private static final double EARTH_RADIUS = 6378137;
    private static PanoramaRequest instance;
    private static String serverUrl;
    private final Context context;

    private PanoramaRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest(context);
        }
        return instance;
    }

    /** Points the lookups at another server; null goes back to the manifest's STREET_VIEW_HOST. */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /** Blocks until the server answers (it is asked off the calling thread); any failure means no panorama. */
    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        FutureTask<Boolean> task = new FutureTask<>(() -> askServer(lon, lat));
        new Thread(task).start();
        try {
            return new BaiduPanoData(task.get());
        } catch (Exception e) {
            return new BaiduPanoData(false);
        }
    }

    private boolean askServer(double lon, double lat) throws Exception {
        String server = serverUrl != null ? serverUrl : context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("STREET_VIEW_HOST");
        long x = Math.round(EARTH_RADIUS * Math.toRadians(lon));
        long y = Math.round(EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)));
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "?qt=qsdata&x=" + x + "&y=" + y + "&action=1").openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        try (InputStream in = connection.getInputStream()) {
            JSONArray content = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optJSONArray("content");
            return content != null && content.length() > 0;
        } finally {
            connection.disconnect();
        }
    }
}
