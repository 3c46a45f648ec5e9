// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the service that
// receives push messages and token changes. Nothing delivers pushes here; subclasses are called directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}
    public void onDeletedMessages() {}
    public void onMessageSent(String msgId) {}
    public void onSendError(String msgId, Exception exception) {}
    public void onNewToken(String token) {}
    @Override public IBinder onBind(Intent intent) { return null; }
}
