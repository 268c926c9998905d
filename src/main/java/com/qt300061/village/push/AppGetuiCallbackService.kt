/*
 * Receives Getui push SDK callbacks through GTIntentService overrides. Only the client-id callback
 * acts, by logging the id, and every other callback ignores its input.
 */
package com.qt300061.village.push

import android.content.Context
import app.data.model.LogHelper
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage

class AppGetuiCallbackService : GTIntentService() {
    override fun onReceiveServicePid(context: Context?, pid: Int) {

    }

    override fun onReceiveClientId(context: Context?, clientId: String?) {
        // clientId is nullable, and toString() turns null into the text "null" instead of
        // throwing, so a missing id is still logged.
        LogHelper.Logger.log("AppGetuiCallbackService",clientId.toString())

    }

    override fun onReceiveMessageData(context: Context?, message: GTTransmitMessage?) {

    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {

    }

    override fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage?) {

    }

    override fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage?) {

    }

    override fun onReceiveCommandResult(context: Context?, message: GTCmdMessage?) {

    }


}
