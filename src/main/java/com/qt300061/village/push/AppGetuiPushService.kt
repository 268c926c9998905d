/*
 * Extends the Getui SDK's PushService without overriding anything, keeping its default behavior.
 */
package com.qt300061.village.push

import com.igexin.sdk.PushService

class AppGetuiPushService :PushService()
