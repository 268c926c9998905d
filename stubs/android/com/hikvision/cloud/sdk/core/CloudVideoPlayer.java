// Plain stand-in for the cloud video SDK's player (a camera stream that cannot run here); written
// from the app's calls, not the SDK's code.
package com.hikvision.cloud.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.hikvision.cloud.sdk.CloudOpenSDK;

/**
 * Live-preview player for one camera channel. No stream can be received here, so nothing is drawn:
 * the player only checks what a real start needs (authorised SDK, a device serial, a surface) and
 * reports the outcome. Every callback is posted to the main thread, so a listener set right after
 * {@link #startRealPlay()} still receives it.
 */
public class CloudVideoPlayer {
    private static final String TAG = "CloudVideoPlayer";
    private static final String MODULE = "CloudOpenSDK";

    /** The SDK has no access token. */
    public static final int ERROR_NOT_AUTHORISED = 400001;
    /** No device serial was given. */
    public static final int ERROR_NO_DEVICE = 400002;
    /** No surface holder was set. */
    public static final int ERROR_NO_SURFACE = 400003;

    private final CloudOpenSDK sdk;
    private final String deviceSerial;
    private final int channelNo;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile SurfaceHolder surfaceHolder;
    private volatile CloudOpenSDKListener.OnRealPlayListener listener;

    public CloudVideoPlayer(CloudOpenSDK sdk, String deviceSerial, int channelNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    /** Code for devices whose stream is encrypted; no stream is decoded here. */
    public void setPlayVerifyCode(String code) {
    }

    public void setOnRealPlayListener(CloudOpenSDKListener.OnRealPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses the channel's stream definition (an EZConstants.EZVideoLevel value). Returns whether
     * it is accepted, which needs an authorised SDK. May be called off
     * the main thread.
     */
    public boolean setVideoLevel(int level) {
        if (sdk.getAccessToken() == null) {
            Log.w(TAG, "setVideoLevel(" + level + ") refused for " + deviceSerial + "/" + channelNo);
            return false;
        }
        return true;
    }

    /** Starts the live preview; the outcome arrives as onRealPlaySuccess or onRealPlayFailed. */
    public void startRealPlay() {
        final int error;
        final String description;
        final String solution;
        if (sdk.getAccessToken() == null) {
            error = ERROR_NOT_AUTHORISED;
            description = "SDK not authorised";
            solution = "set the access token first";
        } else if (TextUtils.isEmpty(deviceSerial)) {
            error = ERROR_NO_DEVICE;
            description = "no device serial";
            solution = "create the player with a device serial";
        } else if (surfaceHolder == null) {
            error = ERROR_NO_SURFACE;
            description = "no surface";
            solution = "set a surface holder first";
        } else {
            error = 0;
            description = null;
            solution = null;
        }
        if (error == 0) {
            Log.i(TAG, "real play " + deviceSerial + "/" + channelNo);
        }
        mainHandler.post(() -> {
            if (error == 0) {
                listener.onRealPlaySuccess();
            } else {
                listener.onRealPlayFailed(error, MODULE, description, solution);
            }
        });
    }

    /** Stops the live preview; reports onStopRealPlaySuccess to a listener that is set. */
    public void stopRealPlay() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onStopRealPlaySuccess();
            }
        });
    }

    /** Frees the player; reports not yet delivered are dropped. */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
