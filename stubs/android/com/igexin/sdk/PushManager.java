// Plain stand-in for the push SDK's client (a push service that cannot run here); written from the
// app's calls, not the SDK's code.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

/**
 * The push client. Once both {@link #initialize} and {@link #registerPushIntentService} have been
 * called, the client has an id (generated once per process), returned by
 * {@link #getClientid} and handed once per process to the registered intent service's
 * onReceiveClientId. No push server is contacted, so no messages arrive.
 */
public final class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private Class<? extends Service> pushService;
    private Class<? extends GTIntentService> intentService;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push client with the app's push service class. */
    public synchronized void initialize(Context context, Class<? extends Service> pushService) {
        this.appContext = context.getApplicationContext();
        this.pushService = pushService;
        register();
    }

    /** Names the service that receives the client's events. */
    public synchronized void registerPushIntentService(Context context,
                                                      Class<? extends GTIntentService> intentService) {
        this.appContext = context.getApplicationContext();
        this.intentService = intentService;
        register();
    }

    /** This install's client id, or null until the client is initialised and registered. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    private void register() {
        if (clientId != null || pushService == null || intentService == null) {
            return;
        }
        clientId = UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "client id " + clientId);
        try {
            appContext.startService(new Intent(appContext, intentService)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        } catch (RuntimeException e) {
            // For example a background start refused by the system; the id stays available.
            Log.w(TAG, "could not deliver the client id to " + intentService.getName(), e);
        }
    }
}
