// Plain stand-in for the map SDK's location client (positioning service that cannot run here; it
// reads Android's own location services instead); written from the app's calls, not the SDK's code.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reports the device's own location, taken from Android's LocationManager (the newest last known
 * fix over the enabled providers) and named with Geocoder, to the listener on the main thread.
 * Both callers start it only with the location permission granted. Error results:
 * {@link AMapLocation#ERROR_NO_LOCATION} (4) without a fix, {@link AMapLocation#ERROR_NO_CITY} (13)
 * when the fix cannot be named. One result per {@link #startLocation()}, as both callers ask.
 */
public class AMapLocationClient {
    private static final String TAG = "AMapLocationClient";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Both callers ask for one fix, which is all this client gives. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Looks the location up and reports it (asynchronously, on the main thread). */
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        Location best = null;
        for (String provider : providers) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        if (best == null) {
            deliver(new AMapLocation(AMapLocation.ERROR_NO_LOCATION, providers.isEmpty()
                    ? "location services are off" : "no location fix available", 0, 0, null));
            return;
        }
        resolveCity(best);
    }

    /** Drops any pending result; the client cannot be used afterwards. */
    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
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
                } catch (IOException e) {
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
            if (!destroyed) {
                listener.onLocationChanged(result);
            }
        });
    }
}
