// Stand-in for the Sendbird Chat SDK v4: push token types and the push handler base class.
package com.sendbird.android.push

import android.content.Context

enum class PushTokenType(val value: String) {
    GCM("gcm"), APNS("apns"), APNS_VOIP("apns_voip"), HMS("huawei");
}

/** Base for an app's Sendbird push handler; none of its hooks is required here. */
open class SendbirdPushHandler {
    open fun onNewToken(token: String?) {}
    open fun onMessageReceived(context: Context, remoteMessage: com.google.firebase.messaging.RemoteMessage) {}
    open fun isUniquePushToken(): Boolean = false
}
