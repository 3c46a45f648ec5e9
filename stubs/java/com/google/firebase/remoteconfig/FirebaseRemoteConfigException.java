// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): a failed fetch.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) { super(message); }
}
