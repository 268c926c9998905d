// Plain stand-in for the video SDK's constants (the camera service cannot run here); written from
// the app's calls, not the SDK's code.
package com.videogo.openapi;

/** Constants shared with the cloud video player. */
public final class EZConstants {
    private EZConstants() {
    }

    /** Stream definition levels; the int is what CloudVideoPlayer.setVideoLevel takes. */
    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0),
        /**
         * The real SDK also defines levels 1 and 3.
         */
        VIDEO_LEVEL_HD(2);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }
}
