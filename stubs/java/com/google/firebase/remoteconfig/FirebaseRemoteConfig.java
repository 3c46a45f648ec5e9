// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config). There is no backend
// here: fetches fail, and values come from the in-app defaults (or the static defaults: "", false, 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance per app name and answers every typed getter from the in-app defaults alone;
 * unlike Firebase Remote Config, fetch and fetchAndActivate fail at once without contacting any
 * server, and activate always gives false.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() { return forName("[DEFAULT]"); }
    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) { return forName(app.getName()); }
    private static FirebaseRemoteConfig forName(String name) {
        FirebaseRemoteConfig c = INSTANCES.get(name);
        if (c == null) { c = new FirebaseRemoteConfig(); INSTANCES.put(name, c); }
        return c;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings s) { settings = s; return Tasks.forResult(null); }
    public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() { return Tasks.forException(new FirebaseRemoteConfigException("Remote Config server not reachable")); }
    public Task<Void> fetch() { return Tasks.forException(new FirebaseRemoteConfigException("Remote Config server not reachable")); }
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) { return fetch(); }
    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public synchronized String getString(String key) {
        String v = defaults.get(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }
    public synchronized boolean getBoolean(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        return v.matches("(?i)1|true|t|yes|y|on");
    }
    public synchronized long getLong(String key) {
        try { return Long.parseLong(defaults.get(key)); } catch (Exception e) { return DEFAULT_VALUE_FOR_LONG; }
    }
    public synchronized double getDouble(String key) {
        try { return Double.parseDouble(defaults.get(key)); } catch (Exception e) { return DEFAULT_VALUE_FOR_DOUBLE; }
    }
}
