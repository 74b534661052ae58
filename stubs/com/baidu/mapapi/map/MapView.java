// Stand-in for the Baidu Map SDK's MapView (not served by any registry; the map renderer is not
// rebuilt): a plain surface at child 0, zoom controls at child 1, and the BaiduMap that keeps the
// map's state. A tap becomes a map click at the tapped point of the current view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE_KEY = "com.baidu.mapapi.map.MapView.status";
    private final BaiduMap map = new BaiduMap();
    private final ZoomControls zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setBackgroundColor(0xFFE9E5DC);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        zoomControls = new ZoomControls(context);
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        double[] s = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_KEY);
        if (s != null) {
            map.setMapStatus(new MapStatus(new LatLng(s[0], s[1]), (float) s[2]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        MapStatus s = map.getMapStatus();
        outState.putDoubleArray(STATE_KEY, new double[]{s.target.latitude, s.target.longitude, s.zoom});
    }

    /** Nothing runs in the background: no tiles are drawn or fetched. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.laidOut();
    }

    /** Web-Mercator view of 256 dp tiles centred on the map's target, at its zoom. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every release, even after a drag, counts as a click here; the view never pans or zooms
        // by gesture, unlike the SDK's map.
        if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
            MapStatus s = map.getMapStatus();
            double worldPx = 256 * Math.pow(2, s.zoom) * getResources().getDisplayMetrics().density;
            double lng = s.target.longitude + (event.getX() - getWidth() / 2f) * 360 / worldPx;
            double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(s.target.latitude) / 2))
                    - (event.getY() - getHeight() / 2f) * 2 * Math.PI / worldPx;
            map.clickListener.onMapClick(new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2), lng));
        }
        return true;
    }
}
