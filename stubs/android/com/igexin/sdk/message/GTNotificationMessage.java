// Plain stand-in for the push SDK's message type (a push service that cannot run here); written
// from the app's calls, not the SDK's code.
package com.igexin.sdk.message;

/** Message payload type; no push server reaches this app here, so none is ever delivered. */
public class GTNotificationMessage {
}
