// Plain stand-in for the map SDK's location client (positioning service that cannot run here; it
// reads Android's own location services instead); written from the app's calls, not the SDK's code.
package com.amap.api.location;

/** Location request settings. */
public class AMapLocationClientOption {
    private boolean onceLocation;

    /** Whether one result per startLocation is asked for (both callers set it). */
    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }
}
