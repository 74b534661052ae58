// Stand-in for the Baidu Location SDK's LocationClient (not served by any registry; the location
// service is a device): hands on android.location.LocationManager fixes as BDLocations on the
// main looper. Without location permission it stays silent.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation lastLocation;
    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Nothing is collected beyond what Android hands on, so consent changes nothing here. */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Asks GPS (when the option opens it) and network for fixes; the last known one comes first. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if ((option.openGps || !provider.equals(LocationManager.GPS_PROVIDER)) && manager.isProviderEnabled(provider)) {
                    // Unlike Baidu's client, which locates only once when the scan span is under
                    // 1000 ms, this keeps asking Android for updates at that span, even 0.
                    manager.requestLocationUpdates(provider, option.scanSpan, 0, androidListener, Looper.getMainLooper());
                }
            }
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    mainHandler.post(() -> {
                        if (started) {
                            deliver(last);
                        }
                    });
                    break;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // no location permission, or no such provider on this device
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(androidListener);
    }

    public boolean isStarted() {
        return started;
    }

    /** The last fix this client handed on, or null before the first. */
    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private void deliver(Location location) {
        String city = "", addrStr = "";
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    city = a.getLocality() != null ? a.getLocality() : "";
                    addrStr = a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null ? a.getAddressLine(0) : "";
                }
            } catch (Exception e) {
                // no geocoder answer: the address stays empty
            }
        }
        lastLocation = new BDLocation(location.getLatitude(), location.getLongitude(), location.getAltitude(),
                location.getSpeed() * 3.6f, city, addrStr);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(lastLocation);
        }
    }
}
