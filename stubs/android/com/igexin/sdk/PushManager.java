// Plain stand-in for the push SDK's client (a push service that cannot run here); written from the
// app's calls, not the SDK's code.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

/**
 * The push client. {@link #registerPushIntentService} gives the client an id (generated once per
 * process), returned by {@link #getClientid} and handed to the registered intent service's
 * onReceiveClientId. No push server is contacted, so no messages arrive.
 */
public final class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push client with the app's push service class; there is no server to reach. */
    public void initialize(Context context, Class<? extends Service> pushService) {
    }

    /** Names the service that receives the client's events and hands it the client id. */
    public void registerPushIntentService(Context context,
                                          Class<? extends GTIntentService> intentService) {
        // Each call makes a new id; the real SDK gets a lasting one from the push server.
        clientId = UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "client id " + clientId);
        context.startService(new Intent(context, intentService)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    /** This process's client id, or null until the intent service is registered. */
    public String getClientid(Context context) {
        return clientId;
    }
}
