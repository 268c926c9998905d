// Plain stand-in for the push SDK's callback service (a push service that cannot run here); written
// from the app's calls, not the SDK's code.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives push client events. Started by {@link PushManager} with the client id once it is known;
 * the other callbacks would need a push server and are never called here.
 */
public abstract class GTIntentService extends IntentService {
    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.extra.CLIENT_ID";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);
}
