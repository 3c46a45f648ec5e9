package org.norvevik.f.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Analytics of the active platform: forwards to Google Firebase Analytics when a FirebaseApp is
 * initialised; otherwise events and screens are kept in memory (see {@link #getLoggedEvents()}).
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final com.google.firebase.analytics.FirebaseAnalytics gInstance;
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    /** An event logged while Firebase was not initialised; a screen view has name "screen_view". */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        /** Firebase's name of the e-commerce purchase event. */
        public static String getECOMMERCE_PURCHASE() {
            return "ecommerce_purchase";
        }
    }

    /** Firebase's names of the standard event parameters. */
    public static final class Param {
        private Param() {
        }

        public static String getCURRENCY() {
            return "currency";
        }

        public static String getVALUE() {
            return "value";
        }

        public static String getTRANSACTION_ID() {
            return "transaction_id";
        }

        public static String getCOUPON() {
            return "coupon";
        }
    }

    private FirebaseAnalytics(com.google.firebase.analytics.FirebaseAnalytics gInstance) {
        this.gInstance = gInstance;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            com.google.firebase.analytics.FirebaseAnalytics g = null;
            if (!FirebaseApp.getApps(context).isEmpty()) {
                g = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            }
            instance = new FirebaseAnalytics(g);
        }
        return instance;
    }

    public Object getGInstance() {
        return gInstance;
    }

    public void logEvent(String name, Bundle params) {
        if (gInstance != null) {
            gInstance.logEvent(name, params);
        } else {
            events.add(new Event(name, params == null ? null : new Bundle(params)));
        }
    }

    @SuppressWarnings("deprecation")
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        if (gInstance != null) {
            gInstance.setCurrentScreen(activity, screenName, screenClassOverride);
        } else {
            Bundle b = new Bundle();
            b.putString("screen_name", screenName);
            b.putString("screen_class", screenClassOverride != null ? screenClassOverride
                    : activity != null ? activity.getClass().getSimpleName() : null);
            events.add(new Event("screen_view", b));
        }
    }

    /** Events kept in memory because Firebase was not initialised, oldest first. */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
