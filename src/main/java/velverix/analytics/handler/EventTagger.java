/*
 * Static entry points that record an event through the SessionTracker from Api when one exists, or
 * through the EventManager singleton otherwise, calling SessionTracker.ensureInitialized before
 * recording on each path. The context variants fill ContextApplication.appContext only when it is
 * unset and then delegate to the plain variants, so an earlier stored context is kept. When there
 * is no tracker and no device id, tagEvent queues its recording on the shared background executor,
 * while the attribute path records directly either way. Failures inside the routing go to the SDK
 * exception handler rather than being thrown.
 */
package velverix.analytics.handler;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import velverix.activitysdk.Api;
import velverix.activitysdk.ContextApplication;
import velverix.context.utility.Utility;
import velverix.taskmanager.task.InstanceProvider;

public class EventTagger {

    /**
     * The nested try guards against the exception handler itself throwing.
     */
    public static void tagEvent(final String keyString, final String idString, final int countValue) {
        try {
            tagEventInternal(keyString, idString, countValue);
        } catch (Throwable t) {
            try {
                Utility.handleSDKException("SDK", t);
            } catch (Throwable tt) {
                Utility.handleSDKException("SDK", tt);
            }
        }
    }

    private static void tagEventInternal(final String keyString, final String idString, final int countValue) {
        try {
            SessionTracker tracker = Api.getInstance().getAnalyticsHandler();
            Context context = ContextApplication.appContext;

            if (tracker != null) {
                SessionTracker.ensureInitialized(context);
                // The tracker's recordDurationEvent receives the same three values as the
                // EventManager path.
                tracker.recordDurationEvent(keyString, idString, countValue);
            } else {
                String deviceId = Api.getDeviceId(context);

                if (deviceId != null && deviceId.length() > 0) {
                    SessionTracker.ensureInitialized(context);
                    EventManager manager = EventManager.getInstance(context);
                    manager.recordDurationEvent(keyString, idString, countValue);
                } else {
                    // without a device id the event is queued as a background task
                    InstanceProvider.getInstance().getExecutor().submitTask("tagEventHandler", new Callable<Void>() {
                        @Override
                        public Void call() {
                            // The task uses the context captured at submit time, so later changes
                            // to ContextApplication.appContext do not affect it.
                            SessionTracker.ensureInitialized(context);
                            EventManager manager = EventManager.getInstance(context);
                            manager.recordDurationEvent(keyString, idString, countValue);
                            return null;
                        }
                    });
                }
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    public static void tagEventWithContext(final String keyString, final String idString, final int countValue, final Context context) {
        try {
            tagEventWithContextInternal(keyString, idString, countValue, context);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    private static void tagEventWithContextInternal(String keyString, String idString, int countValue, Context context) {
        try {
            // The given context is used only when none is stored; getApplicationContext stores the
            // application-wide context rather than the caller's own.
            if (ContextApplication.appContext == null) {
                ContextApplication.appContext = context.getApplicationContext();
            }

            tagEvent(keyString, idString, countValue);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    public static void tagEventWithAttributes(final String keyString, final String idString, Map<String, String> attributes) {
        // Going through a raw Map lets the String-valued attributes pass as Map<String, Object>,
        // and the wrapper makes the passed map read-only.
        Map map = attributes;
        map = Collections.unmodifiableMap(map);

        try {
            tagEventWithAttributesInternal(keyString, idString, map);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    private static void tagEventWithAttributesInternal(final String keyString, final String idString, Map<String, Object> payload) {
        try {
            SessionTracker tracker = Api.getInstance().getAnalyticsHandler();
            Context context = ContextApplication.appContext;

            if (tracker != null) {
                SessionTracker.ensureInitialized(context);
                // The tracker path takes no count or sum.
                tracker.recordCampaignEvent(keyString, idString, payload);
            } else {
                String deviceId = Api.getDeviceId(context);

                // Both branches make the same call, so the device id does not change the route
                // here, unlike in tagEventInternal.
                if (deviceId != null && deviceId.length() > 0) {
                    SessionTracker.ensureInitialized(context);
                } else {
                    SessionTracker.ensureInitialized(context);
                }
                EventManager manager = EventManager.getInstance(context);
                // count 1 and sum 1.0 are fixed values, and EventManager does not store them.
                manager.recordCampaignEvent(keyString, idString, payload, 1, 1.0);
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    public static void tagEventWithAttributesAndContext(final String keyString, final String idString, final Map<String, String> attributes, final Context context) {
        try {
            tagEventWithAttributesAndContextInternal(keyString, idString, attributes, context);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    private static void tagEventWithAttributesAndContextInternal(String keyString, String idString, Map<String, String> attributes, Context context) {
        try {
            if (ContextApplication.appContext == null) {
                ContextApplication.appContext = context.getApplicationContext();
            }

            tagEventWithAttributes(keyString, idString, attributes);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }
}
