// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging). There is no FCM
// backend here: getToken fails with an IOException ("SERVICE_NOT_AVAILABLE"); topic subscriptions
// are kept in memory.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());
    private boolean autoInitEnabled = true;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() { return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")); }
    public Task<Void> deleteToken() { return Tasks.forResult(null); }
    public Task<Void> subscribeToTopic(String topic) { topics.add(topic); return Tasks.forResult(null); }
    public Task<Void> unsubscribeFromTopic(String topic) { topics.remove(topic); return Tasks.forResult(null); }
    public boolean isAutoInitEnabled() { return autoInitEnabled; }
    public void setAutoInitEnabled(boolean enabled) { autoInitEnabled = enabled; }
    /** Topics subscribed through this stand-in. */
    public Set<String> getSubscribedTopics() { return new LinkedHashSet<>(topics); }
}
