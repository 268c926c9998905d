// Plain stand-in for the cloud video SDK (a camera service that cannot run here); written from the
// app's calls, not the SDK's code.
package com.hikvision.cloud.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
    private final Map<String, Integer> channelLevels = new ConcurrentHashMap<>();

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

    /** The definition a device channel streams at (0 until one is set). */
    public int getChannelLevel(String deviceSerial, int channelNo) {
        Integer level = channelLevels.get(deviceSerial + "/" + channelNo);
        return level == null ? 0 : level;
    }

    public void setChannelLevel(String deviceSerial, int channelNo, int level) {
        channelLevels.put(deviceSerial + "/" + channelNo, level);
    }

    /** A live-preview player for one channel of one device. */
    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(this, deviceSerial, channelNo);
    }
}
