/*
 * Builds analytics events, wraps each in a one-element JSON array and hands it to a
 * SessionTracker2 dispatcher, with the dispatcher method chosen by the event key. One shared
 * instance comes from getInstance, and init or initDatabase must run before events are sent, so
 * the dispatcher has its settings and an AnalyticsDatabase store. startTimer and stopTimer bracket
 * a tracked interval: a timer reports elapsed whole seconds to the dispatcher every 30 seconds
 * while the screen is on. sendEvent merges device context, the session id and timestamps, and for
 * Session_End it subtracts a duration carried in the segmentation before closing the session.
 */
package velverix.analytics.handler;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import io.fenranex.sdk.CampaignType;
import io.fenranex.sdk.ServerUrls;
import velverix.context.counthandler.DataSyncReceiver;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

public class EventManager {

    /**
     * Static and overwritten by every getInstance and init call; sendEvent and tickTracking read
     * it.
     */
    public static Context appContext;
    private static EventManager instance;
    /**
     * Seconds of the latest App_Foreground event. It is shared across calls, and 0 means none yet,
     * in which case App_Background reports a duration of 0.
     */
    private static long lastForegroundTime = 0;
    private SessionTracker2 dispatcher;
    private AnalyticsDatabase dbHelper = null;
    private Timer timer = null;
    private boolean sessionActive;
    /**
     * Epoch second where the current measuring interval began; tickTracking moves it forward and
     * pauseTracking leaves it unchanged.
     */
    private long sessionStartTime;
    /**
     * Seconds measured but not yet reported; each report subtracts the amount it passed on.
     */
    private long accumulatedSeconds;

    private EventManager() {
        try {
            dispatcher = new SessionTracker2();
            sessionActive = false;
            accumulatedSeconds = 0;
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Replaces appContext even when the instance already exists, so the latest caller's context is
     * the one used.
     */
    public static EventManager getInstance(Context context) {
        try {
            appContext = context;
            if (instance == null) {
                instance = new EventManager();
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        return instance;
    }

    /**
     * Opens an interval at the current second, resumes any pending dispatcher session and reports
     * a one-second duration before marking tracking active.
     */
    private void startTracking() {
        try {
            sessionStartTime = System.currentTimeMillis() / 1000;
            dispatcher.resumePendingSession();
            dispatcher.saveSessionDuration(1);
            sessionActive = true;
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Example: an interval started at 1000 s and paused at 1045 s adds 45, reports 45 and
     * subtracts it, leaving accumulatedSeconds at 0.
     */
    private void pauseTracking() {
        try {
            long nowSeconds = System.currentTimeMillis() / 1000;
            accumulatedSeconds += nowSeconds - sessionStartTime;
            int elapsed = (int) accumulatedSeconds;
            dispatcher.saveSessionDuration(elapsed);
            accumulatedSeconds -= elapsed;
            sessionActive = false;
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Runs on the timer thread every 30 seconds and returns early while tracking is inactive.
     */
    private void tickTracking() {
        try {
            if (!sessionActive) {
                return;
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

        try {
            // With the screen off, SessionTracker is notified and sessionStartTime is not moved,
            // so the next screen-on tick counts the whole span since the last report.
            if (!Utility.getScreenOnState(appContext))
            {
              SessionTracker.notifyScreenOff();
              return;
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

        try {
            long nowSeconds = System.currentTimeMillis() / 1000;
            accumulatedSeconds += nowSeconds - sessionStartTime;
            // Moving the interval start to now keeps the next tick from counting the same seconds
            // again; ticks at 1030 and 1060 after a start at 1000 each report 30.
            sessionStartTime = nowSeconds;
            int elapsed = (int) accumulatedSeconds;
            dispatcher.saveSessionDuration(elapsed);
            accumulatedSeconds -= elapsed;
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Cancels any previous timer first, so only one periodic task runs; the first tick fires 30
     * seconds after the call.
     */
    public void startTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    tickTracking();
                }
            }, 30000L, 30000L);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        try {
         // Runs in its own try, so tracking starts even if creating the timer failed.
         startTracking();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Ticks are cancelled before pauseTracking reports the final partial interval, so that
     * interval is not reported twice.
     */
    public void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        try {
            pauseTracking();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Uses the static appContext, so getInstance or init must have supplied a context first.
     */
    public void initDatabase() {
        try {
            dbHelper = new AnalyticsDatabase(appContext);
            dispatcher.setEventStore(dbHelper);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    public void flushEvents() {
        try {
            dispatcher.startTracking();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Stores the context, creates the database and passes each argument to a dispatcher setter by
     * position as written, e.g. baseUrl goes to setAppId and secretKey to setAndroidId.
     */
    public void init(
            Context context,
            String apiKey,
            String baseUrl,
            String hashToken,
            String payloadKey,
            String sessionToken,
            String userSegment,
            String secretKey,
            boolean registerCallback
    ) {
        try {
            appContext = context;
            dbHelper = new AnalyticsDatabase(context);
            dispatcher.ignoreFlag(registerCallback);
            dispatcher.setListener(this);
            dispatcher.setContext(context);
            dispatcher.skipAndroidId(payloadKey);
            dispatcher.setAppKey(apiKey);
            dispatcher.setAppId(baseUrl);
            dispatcher.setApiKey(hashToken);
            dispatcher.setDeviceId(sessionToken);
            dispatcher.setAppUserId(userSegment);
            dispatcher.setAndroidId(secretKey);
            dispatcher.setEventStore(dbHelper);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Sets only a seconds timestamp, so sendEvent sends no mtimestamp for these events.
     */
    public void recordDurationEvent(
            String key,
            String appid,
            int duration
    ) {
        try {
            EventData event = new EventData();
            event.key = key;
            event.appId = appid;
            event.duration = duration;
            event.timestamp = (System.currentTimeMillis() / 1000);
            sendEvent(event);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * count and sum are accepted but not stored in EventData.
     */
    public void recordCampaignEvent(
            String key,
            String campid,
            Map<String, Object> segmentation,
            int count,
            double sum
    ) {
        try {
            EventData event = new EventData();
            event.key = key;
            event.campaignId = campid;
            event.segmentation = segmentation;
            event.timestamp = (System.currentTimeMillis() / 1000);
            sendEvent(event);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * This recorder sets millisTimestamp, so its events can carry mtimestamp.
     */
    public void recordEventWithSegmentation(
            String key,
            Map<String, Object> segmentation,
            int count,
            double sum
    ) {
        try {
            EventData event = new EventData();
            event.key = key;
            event.segmentation = segmentation;
            long currentTimeMillis = System.currentTimeMillis();
            event.timestamp = (currentTimeMillis / 1000);
            event.millisTimestamp = currentTimeMillis;
            sendEvent(event);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Builds one JSON event from device context and the EventData, then picks one dispatcher call
     * by key; Session_End, Session_Start, CSession_*, App_Background and Session_Record each
     * return after their own call, and every other key goes to sendEventsBatch.
     */
    public void sendEvent(EventData data) {
        JSONArray requestArray = new JSONArray();

        JSONObject jsonEvent = null;
        int sessionDurationAfterSessionEnd = 0;

        try {
            try {
                // Starts from the DeviceMetrics context string, so each event carries those fields
                // plus its own.
                jsonEvent = new JSONObject(
                        DeviceMetrics.buildContextString(appContext, false)
                );

                jsonEvent.put("key", data.key);

                try {
                    // A stored session id wins; the segmentation's "sid" is used only when none is
                    // stored.
                    String sessionIdVal = PrefsStore.getString("sessionUniqueIDValue", appContext);
                    if (sessionIdVal != null && sessionIdVal.length() > 0) {
                        jsonEvent.put("sid", sessionIdVal);
                    } else {
                        if (data.segmentation != null && data.segmentation.containsKey("sid")) {
                            jsonEvent.put("sid", data.segmentation.get("sid"));
                        }
                    }
                } catch (Throwable tt) {
                    Utility.handleSDKException("SDK", tt);
                }

                long lastAppBackGrdEpoch = 0;

                // Session_End reuses the value saved by the last App_Background event, dividing it
                // by 1000 for timestamp and sending it unchanged as mtimestamp.
                if (data.key.equalsIgnoreCase("Session_End")) {
                    lastAppBackGrdEpoch = PrefsStore.getLong("lastAppBackGrdEpoch", appContext);

                    jsonEvent.put("timestamp", lastAppBackGrdEpoch / 1000);
                    jsonEvent.put("mtimestamp", lastAppBackGrdEpoch);

                } else if (data.key.equalsIgnoreCase("App_Background")) {
                    jsonEvent.put("timestamp", data.timestamp);

                    if (data.millisTimestamp > 0) {
                        jsonEvent.put("mtimestamp", data.millisTimestamp);
                    }

                    // Saved so a later Session_End can take its timestamp from it.
                    PrefsStore.putLong("lastAppBackGrdEpoch", data.timestamp, appContext);
                } else {
                    jsonEvent.put("timestamp", data.timestamp);

                    if (data.millisTimestamp > 0) {
                        jsonEvent.put("mtimestamp", data.millisTimestamp);
                    }
                }

                try {
                    if (data.key.equalsIgnoreCase("Session_End") && data.segmentation != null) {
                        // "_remove_duration" holds seconds as a String to subtract from the
                        // session length; once it is parsed, the whole segmentation is dropped so
                        // none of it is sent.
                        String sessionDurationStr = (String) data.segmentation.get("_remove_duration");
                        if (sessionDurationStr != null &&
                                sessionDurationStr.length() > 0) {
                            sessionDurationAfterSessionEnd = Integer.parseInt(sessionDurationStr);

                            data.segmentation.remove("_remove_duration");
                            data.segmentation = null;
                        }
                    }
                } catch (Throwable t2) {
                    Utility.handleSDKException("SDK", t2);
                }

                try {
                    // For campaign received, viewed, clicked and deleted keys, camp_type moves
                    // from the segmentation to a top-level field, and the rest of the segmentation
                    // is dropped.
                    if (data.key.equalsIgnoreCase(CampaignType.CmpTypeReceived.getLabel()) ||
                            data.key.equalsIgnoreCase(CampaignType.CmpTypeViewed.getLabel()) ||
                            data.key.equalsIgnoreCase(CampaignType.CmpTypeClicked.getLabel()) ||
                            data.key.equalsIgnoreCase(CampaignType.CmpTypeDeleted.getLabel())) {
                        if (data.segmentation != null) {
                            String campTypeStr = (String) data.segmentation.get("camp_type");
                            if (campTypeStr != null && campTypeStr.length() > 0) {
                                jsonEvent.put("camp_type", campTypeStr);

                                data.segmentation.remove("camp_type");
                                data.segmentation = null;
                            }
                        }
                    }
                } catch (Throwable t) {
                    Utility.handleSDKException("SDK", t);
                }

                try {
                    if (data.campaignId != null) {
                        jsonEvent.put("campid", data.campaignId);
                    }
                } catch (Throwable t) {
                    Utility.handleSDKException("SDK", t);
                }

                try {
                    if (data.appId != null) {
                        jsonEvent.put("appid", data.appId);
                    }
                } catch (Throwable t) {
                    Utility.handleSDKException("SDK", t);
                }

                if (data.segmentation != null) {
                    // Whatever segmentation is left after the steps above is sent as a nested
                    // object.
                    JSONObject segObj = new JSONObject(data.segmentation);
                    jsonEvent.put("segmentation", segObj);
                }
            } catch (Throwable xt) {
                // a failure while building the event is only logged; the event is still dispatched
                Utility.loginfo("Exception : " + xt.getLocalizedMessage());
            }

            requestArray.put(jsonEvent);

            String jsonString = requestArray.toString();

            try {
                if (ServerUrls.sdkEnabled) {
                    URLEncoder.encode(jsonString, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                Utility.handleSDKException("SDK", e);
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            try {
                // Runs before every dispatch, whichever key matched.
                dispatcher.fillDefaults();
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            try {
                if (data.key.equalsIgnoreCase("App_Foreground")) {
                    // A foreground event also triggers a combined put request and records the
                    // foreground second for the App_Background duration.
                    DataSyncReceiver.doCombinePutRequest(appContext);
                    lastForegroundTime = System.currentTimeMillis() / 1000;
                }
                if (data.key.equalsIgnoreCase("Session_End")) {
                    // Example: sessionStartTime 1000, now 1300.4, _remove_duration "12": (int)
                    // 300.4 gives 300, minus 12 sends 288. Ticks move sessionStartTime, so rawDiff
                    // counts from the last tick.
                    double nowSeconds = System.currentTimeMillis() / 1000.0;

                    int rawDiff = (int)(nowSeconds - sessionStartTime);
                    int adjusted = rawDiff - sessionDurationAfterSessionEnd;
                    dispatcher.endSessionWithEvents(requestArray, adjusted);
                    return;
                }
                if (data.key.equalsIgnoreCase("Session_Start")) {
                    dispatcher.beginSessionWithFcm(requestArray);
                    return;
                }
                if (data.key.equalsIgnoreCase("CSession_Start") ||
                        data.key.equalsIgnoreCase("CSession_End")) {
                    dispatcher.sendEventsWithDuration(requestArray, data.duration);
                    return;
                }
                if (data.key.equalsIgnoreCase("App_Background")) {
                    int sessionDuration = 0;
                    // Example: foreground at 2000 s and background at 2095 s gives 95.
                    if (lastForegroundTime > 0) {
                        long nowSecondsLong = System.currentTimeMillis() / 1000;
                        sessionDuration = (int)(nowSecondsLong - lastForegroundTime);
                    }
                    dispatcher.beginSession(requestArray, sessionDuration);
                    return;
                }
                if (data.key.equalsIgnoreCase("Session_Record")) {
                    // Session_Record is dispatched as a JSON string, not as the array.
                    dispatcher.sendEvents(requestArray.toString());
                    return;
                }
                dispatcher.sendEventsBatch(requestArray, data.key);
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }
}
