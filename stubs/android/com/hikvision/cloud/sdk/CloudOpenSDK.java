// Plain stand-in for the cloud video SDK (a camera service that cannot run here); written from the
// app's calls, not the SDK's code.
package com.hikvision.cloud.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.hikvision.cloud.sdk.core.CloudVideoPlayer;

/**
 * Entry point of the cloud video service. The app authorises it with the access token it fetched
 * from its backend ({@link #setAccessToken(String)}); players created before that still exist, but
 * their start fails with {@link CloudVideoPlayer#ERROR_NOT_AUTHORISED}.
 */
public final class CloudOpenSDK {
    private static final String TAG = "CloudOpenSDK";
    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();

    private volatile String accessToken;

    private CloudOpenSDK() {
    }

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    /** Authorises the SDK with a service access token; null or empty withdraws authorisation. */
    public void setAccessToken(String token) {
        this.accessToken = TextUtils.isEmpty(token) ? null : token;
        Log.i(TAG, accessToken == null ? "access token cleared" : "access token set");
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** A live-preview player for one channel of one device. */
    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(this, deviceSerial, channelNo);
    }
}
