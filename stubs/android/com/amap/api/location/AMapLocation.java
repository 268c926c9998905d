// Plain stand-in for the map SDK's location client (positioning service that cannot run here; it
// reads Android's own location services instead); written from the app's calls, not the SDK's code.
package com.amap.api.location;

/**
 * One location result. Error code 0 means a fix with a city name; otherwise the code is one of the
 * ERROR_ constants and getErrorInfo says why.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    /** No location fix is available from the enabled providers. */
    public static final int ERROR_NO_LOCATION = 4;
    /** A fix was found but no city name could be resolved for it. */
    public static final int ERROR_NO_CITY = 13;

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String city;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** City name; non-null when the error code is 0. */
    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
