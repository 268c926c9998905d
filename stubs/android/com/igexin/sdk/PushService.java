// Plain stand-in for the push SDK's service (a push service that cannot run here); written from the
// app's calls, not the SDK's code.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push connection service the app subclasses and declares; there is no server to hold here. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
