// Plain stand-in for the map SDK's location client (positioning service that cannot run here; it
// reads Android's own location services instead); written from the app's calls, not the SDK's code.
package com.amap.api.location;

/** Receives location results on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
