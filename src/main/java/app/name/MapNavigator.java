/*
 * Checks whether each of three map apps is installed and starts driving navigation in one of them.
 * Each navigateWith method builds that app's URI scheme string and fires an ACTION_VIEW intent
 * pinned to its package. Pair each navigateWith call with its isInstalled check: open does no
 * check of its own, and startActivity throws ActivityNotFoundException when the pinned package is
 * absent.
 */
package app.name;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * Hands a driving route to the destination over to an installed map app (Amap, Baidu, Tencent).
 */
public class MapNavigator {
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    public static boolean isAmapInstalled(Context context) {
        return isInstalled(context, AMAP);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, BAIDU);
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isInstalled(context, TENCENT);
    }

    public static void navigateWithAmap(Context context, LatLng latLng, String name) {
        // Uri.encode keeps a name like "A&B" from splitting the query, since it becomes "A%26B";
        // the coordinates go in unchanged.
        open(context, AMAP, "amapuri://route/plan/?dlat=" + latLng.latitude + "&dlon=" + latLng.longitude
                + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    public static void navigateWithBaiduMap(Context context, LatLng latLng, String name) {
        // Only this URI states a coordinate type; the other two apps receive the same latitude and
        // longitude with none.
        open(context, BAIDU, "baidumap://map/direction?destination=latlng:" + latLng.latitude + "," + latLng.longitude
                + "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving");
    }

    public static void navigateWithTencentMap(Context context, LatLng latLng, String name) {
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&tocoord=" + latLng.latitude + "," + latLng.longitude
                + "&to=" + Uri.encode(name));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks only for basic info; a package that isn't there throws
            // NameNotFoundException, which is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Context context, String packageName, String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName));
    }
}
