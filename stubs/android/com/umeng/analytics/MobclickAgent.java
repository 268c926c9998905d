// Plain stand-in for the analytics SDK (a reporting service that cannot run here); written from the
// app's calls, not the SDK's code.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Page and screen analytics; here the events are only written to the log. */
public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + name(context));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + name(context));
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "page end " + pageName);
    }

    private static String name(Context context) {
        return context.getClass().getSimpleName();
    }
}
