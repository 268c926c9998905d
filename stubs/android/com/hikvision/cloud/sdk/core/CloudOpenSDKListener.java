// Plain stand-in for the cloud video SDK's listener types (a camera service that cannot run here);
// written from the app's calls, not the SDK's code.
package com.hikvision.cloud.sdk.core;

/** Holder of the SDK's callback interfaces. */
public final class CloudOpenSDKListener {
    private CloudOpenSDKListener() {
    }

    /** Live-preview events, delivered on the main thread. */
    public interface OnRealPlayListener {
        void onRealPlaySuccess();

        void onRealPlayFailed(int errorCode, String moduleCode, String description, String solution);

        void onStopRealPlaySuccess();

        void onVideoSizeChanged(int width, int height);
    }
}
