// Plain stand-in for the map SDK's location client (positioning service that cannot run here; it
// reads Android's own location services instead); written from the app's calls, not the SDK's code.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * Reports the device's own location, taken from Android's LocationManager (the newest last known
 * fix over the enabled providers) and named with Geocoder, to the listener on the main thread.
 * Error results: {@link AMapLocation#ERROR_NO_PERMISSION} (12) without a location permission,
 * {@link AMapLocation#ERROR_NO_LOCATION} (4) without a fix, {@link AMapLocation#ERROR_NO_CITY} (13)
 * when the fix cannot be named. Without once-location, later fixes are reported too until
 * {@link #onDestroy()}.
 */
public class AMapLocationClient {
    private static final String TAG = "AMapLocationClient";
    private static final long UPDATE_INTERVAL_MS = 2000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener updates;
    private volatile boolean destroyed;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    /** Looks the location up and reports it (asynchronously, on the main thread). */
    public void startLocation() {
        if (destroyed) {
            return;
        }
        if (!hasPermission()) {
            deliver(new AMapLocation(AMapLocation.ERROR_NO_PERMISSION,
                    "no location permission granted", 0, 0, null));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            deliver(new AMapLocation(AMapLocation.ERROR_NO_LOCATION,
                    "no location service on this device", 0, 0, null));
            return;
        }
        List<String> providers = manager.getProviders(true);
        Location best = null;
        try {
            for (String provider : providers) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
            if (!option.isOnceLocation()) {
                listenForUpdates(manager, providers);
            }
        } catch (SecurityException e) {
            deliver(new AMapLocation(AMapLocation.ERROR_NO_PERMISSION,
                    "location permission refused: " + e.getMessage(), 0, 0, null));
            return;
        }
        if (best == null) {
            if (option.isOnceLocation() || updates == null) {
                deliver(new AMapLocation(AMapLocation.ERROR_NO_LOCATION, providers.isEmpty()
                        ? "location services are off" : "no location fix available", 0, 0, null));
            }
            return;
        }
        resolveCity(best);
    }

    /** Stops location updates and drops the listener; the client cannot be used afterwards. */
    public void onDestroy() {
        destroyed = true;
        listener = null;
        if (updates != null) {
            LocationManager manager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(updates);
            }
            updates = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    private boolean hasPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void listenForUpdates(LocationManager manager, List<String> providers) {
        if (updates != null || providers.isEmpty()) {
            return;
        }
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                resolveCity(location);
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
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, updates,
                    Looper.getMainLooper());
        }
    }

    /** Names the fix off the main thread (Geocoder may go to the network) and reports it. */
    private void resolveCity(Location fix) {
        final double lat = fix.getLatitude();
        final double lng = fix.getLongitude();
        new Thread(() -> {
            String city = null;
            String problem = "no geocoder on this device";
            if (Geocoder.isPresent()) {
                try {
                    @SuppressWarnings("deprecation")
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(lat, lng, 1);
                    if (found != null && !found.isEmpty()) {
                        Address address = found.get(0);
                        city = firstNonEmpty(address.getLocality(), address.getSubAdminArea(),
                                address.getAdminArea());
                    }
                    problem = "no city known at " + lat + "," + lng;
                } catch (Exception e) {
                    problem = "city lookup failed: " + e.getMessage();
                }
            }
            deliver(city != null
                    ? new AMapLocation(AMapLocation.LOCATION_SUCCESS, "success", lat, lng, city)
                    : new AMapLocation(AMapLocation.ERROR_NO_CITY, problem, lat, lng, null));
        }, "location-geocoder").start();
    }

    private static String firstNonEmpty(String... names) {
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return null;
    }

    private void deliver(AMapLocation result) {
        if (result.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            Log.w(TAG, "location error " + result.getErrorCode() + ": " + result.getErrorInfo());
        }
        mainHandler.post(() -> {
            AMapLocationListener l = listener;
            if (l != null && !destroyed) {
                l.onLocationChanged(result);
            }
        });
    }
}
