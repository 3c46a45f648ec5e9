// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): fetch settings.
package com.google.firebase.remoteconfig;

/**
 * Its builder accepts any value, negative ones included, where the Firebase builder throws
 * IllegalArgumentException for a negative fetch timeout.
 */
public class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;
    FirebaseRemoteConfigSettings(Builder b) {
        fetchTimeoutInSeconds = b.fetchTimeoutInSeconds;
        minimumFetchIntervalInSeconds = b.minimumFetchIntervalInSeconds;
    }
    public long getFetchTimeoutInSeconds() { return fetchTimeoutInSeconds; }
    public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }

    public static class Builder {
        long fetchTimeoutInSeconds = 60;
        long minimumFetchIntervalInSeconds = 43200;
        public Builder setFetchTimeoutInSeconds(long s) { fetchTimeoutInSeconds = s; return this; }
        public Builder setMinimumFetchIntervalInSeconds(long s) { minimumFetchIntervalInSeconds = s; return this; }
        public long getFetchTimeoutInSeconds() { return fetchTimeoutInSeconds; }
        public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }
        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}
