/*
 * Builds analytics messages for session begin, session end and event batches, queues each one as a
 * row in the event store, then drains that queue to the server on the calling thread. Each builder
 * copies the identity fields set through the setters. It writes a JSON object when
 * ServerUrls.analyticsEnabled is set and a key=value form string otherwise, and takes its order_id
 * from the shared SessionTracker.sessionEventTotal counter. Session time builds up in the
 * lastAnalyticsDuration preference until an end-session message uses it and resets it to -1.
 * setContext and a store, or a listener that can create one, must be in place before any send.
 */
package velverix.analytics.handler;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sessionrecord.SessionRecorder;
import io.fenranex.sdk.ProfileAttribute;
import io.fenranex.sdk.ServerUrls;
import velverix.activitysdk.Api;
import velverix.activitysdk.ContextSdk;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.util.commlayer.CommLayerConfig;

/**
 * Holds one set of identity values plus a store and a listener. The initialized flag is static, so
 * while any instance is draining, initialize() on every other instance returns at once.
 */
class SessionTracker2 {
    
    /**
     * Passed to the preference reads, DeviceMetrics, ContextSdk and the child-id lookup, so
     * setContext must run before any session or send method.
     */
    private Context context;
    /**
     * Identity values copied into every queued message. fillDefaults can fill the empty ones, and
     * the sender fills gaps again in JSON rows at post time.
     */
    private String appKey;
    private String appId;
    private String apiKey;
    private String deviceId;
    /**
     * fillDefaults never sets this one. For JSON rows the sender replaces an empty appuserid with
     * Api.getUserId when posting.
     */
    private String appUserId;
    private String androidId;

    /**
     * Rows are added through insertConnection and removed by id through deleteConnection, only
     * after the server answers 200 or 400.
     */
    private AnalyticsDatabase eventStore;
    /**
     * Only used to call initDatabase when no store has been set through setEventStore.
     */
    private EventManager listener;
    /**
     * Re-entry guard around the drain pass. It is set true by initialize and cleared by
     * EventSender.onFinished when the pass ends.
     */
    private static boolean initialized;
    
    /**
     * Turns a raw duration into seconds between 0 and 10000. Values from 0 to 10000 pass
     * unchanged, and a larger positive value becomes 60. Negative values take one of the two paths
     * below.
     */
    private int clampDuration(int duration) {
        if(duration < 0) {
            // From -1 down to -3600 the sign is flipped, so -90 gives 90 and -3600 gives 3600.
            if(duration >= -3600) { //60min
                duration = duration * -1;
            } else {
                // A value below -3600 is read as a negated point in time in whole seconds and
                // turned into the time elapsed since it.
                try {
                    // Current whole seconds minus the magnitude of duration. With the clock at
                    // 4100 s, -4000 gives 4100 - 4000 = 100. A result under 0 or over 10000 is
                    // replaced by 60 on the next line.
                    duration = (int) ((System.currentTimeMillis() / 1000) - (duration) * -1);
                    if(duration < 0 || duration > 10000) {
                        duration = 60;
                    }
                } catch (Throwable t) {
                    Utility.handleSDKException("SDK", t);
                }
            }
        } else {
            if(duration > 10000) {
                duration = 60;
            }
        }
        return duration;
    }
    
    /**
     * Runs one drain of the queued rows on the calling thread, then dispatches a context-change
     * rule event. The flag is set before the drain and cleared in onFinished. A nested call during
     * the drain returns at once, while any later call drains again.
     */
    private void initialize() {
        try {
            // Returns before the flag is set, so an early return neither starts a drain nor
            // dispatches the rule event.
            if(initialized) return;
            initialized = true;
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        
        try {
            // runInBackground is called directly, not on a worker thread. The caller blocks until
            // the queue is empty, the network or registration check fails, a post is not accepted,
            // or a row cannot be processed.
            EventSender mSender = new EventSender();
            mSender.runInBackground();
            // Must follow the drain so initialized is cleared; without it every later initialize
            // would return at once.
            mSender.onFinished();
            
            // Passes the EVENTS profile attribute as the change type, after the guard has been
            // released.
            Api.getInstance().dispatchRuleEvent("rulemgr_context_change_event", "rulemgr_context_change_type", ProfileAttribute.EVENTS.toString());
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    /**
     * Public entry that only triggers a drain of whatever is already queued; it builds no message.
     */
    public void startTracking() {
        try {
            initialize();
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void skipAndroidId(String skipAndroidId) {
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }
    
    /**
     * Fills appId, appKey, apiKey, deviceId and androidId from ContextSdk only where they are null
     * or empty, so values given to the setters win. It needs context to be set first, and any
     * failure leaves the remaining fields as they were.
     */
    public void fillDefaults() {
        try {
            ContextSdk mContext = new ContextSdk(context);

            if (appId == null || appId.length() <= 0) {
                appId = mContext.getAppId();
            }
            if (appKey == null || appKey.length() <= 0) {
                appKey = mContext.getAppKey();
            }
            if (apiKey == null || apiKey.length() <= 0) {
                apiKey = mContext.getApiKey();
            }
            if (deviceId == null || deviceId.length() <= 0) {
                deviceId = mContext.getDeviceId();
            }
            if (androidId == null || androidId.length() <= 0) {
                androidId = mContext.getAndroidId();
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    /**
     * Adds one interval to the running total in preferences, with -1 as the empty marker. A stored
     * 30 plus a passed 45 stores 75, while a stored -1 stores just 45. The current whole-second
     * time goes to lastAnalyticsTimeStamp first.
     */
    public void saveSessionDuration(int sessionDuration) {
        try {
            PrefsStore.putLong("lastAnalyticsTimeStamp", (long) (System.currentTimeMillis() / 1000.0), context);
            long lastAnalyticsDuration = PrefsStore.getLong("lastAnalyticsDuration", context);
            if (lastAnalyticsDuration != -1) {
                // The stored long is cast to int before adding, so a total beyond int range wraps.
                sessionDuration += (int) lastAnalyticsDuration;
            }
            PrefsStore.putLong("lastAnalyticsDuration", sessionDuration, context);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    
    /**
     * A stored duration other than -1 is a total not yet carried by an end message, so
     * endSession(0) queues one with it. initialize then drains again even when nothing was
     * pending.
     */
    public void resumePendingSession() {
        try {
            long lastAnalyticsDuration = PrefsStore.getLong("lastAnalyticsDuration", context);
            if (lastAnalyticsDuration != -1) {
                endSession(0);
            }
            initialize();
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    /**
     * Does nothing unless a session total is stored. Otherwise it builds a one-element array
     * holding the DeviceMetrics context with key Session_End and the current time.
     * endSessionWithEvents adds duration to the stored total and queues the array.
     */
    public void endSession(int duration) {
        try {
            long lastAnalyticsDuration = PrefsStore.getLong("lastAnalyticsDuration", context);
            // Holds whole seconds despite the name, because of the division by 1000.
            long currentEpochMillis = System.currentTimeMillis() / 1000;
            
            if (lastAnalyticsDuration != -1) {
            
                JSONArray jarrCache = new JSONArray();
                JSONObject jEndEvent = null;
                try {
                    // If the context string cannot be parsed or a put fails, the error is only
                    // logged. jEndEvent, null or partly filled, is still added to the array.
                    jEndEvent = new JSONObject(DeviceMetrics.buildContextString(this.context, false));
                    jEndEvent.put("key", "Session_End");
                    jEndEvent.put("timestamp", currentEpochMillis);
                } catch (Throwable t) {
                    Utility.loginfo("Exception : " + t.getLocalizedMessage());
                }
                jarrCache.put(jEndEvent);

                String EventStrAsString = jarrCache.toString();
                try {
                    EventStrAsString = URLEncoder.encode(EventStrAsString, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Utility.handleSDKException("SDK", e);
                } catch (Throwable t) {
                    Utility.handleSDKException("SDK", t);
                }
                
                // Queued as a session-end message that carries the pending total and clears both
                // markers. A zero duration then runs one more send pass.
                endSessionWithEvents(jarrCache, duration);
                if (duration == 0) {
                    PrefsStore.putLong("lastAnalyticsTimeStamp", -1, context);
                    PrefsStore.putLong("lastAnalyticsDuration", -1, context);
                    initialize();
                }
            }            
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    
    /**
     * Queues a message marked end_session=1 whose duration is the passed value plus the stored
     * total, run through clampDuration. For example, a stored 75 with a passed 0 sends 75, and a
     * stored 20000 is sent as 60.
     */
    public void endSessionWithEvents(JSONArray events, int duration) {
        try {
            long lastAnalyticsDuration = PrefsStore.getLong("lastAnalyticsDuration", context);
            if (lastAnalyticsDuration != -1) {
                // -1 means no stored total and adds nothing; otherwise the long total is cast to
                // int before adding.
                duration += (int) lastAnalyticsDuration;
            }
            // Both markers are reset before the message is built. A stored total is used by one
            // end message only, even if a later step in this call fails.
            PrefsStore.putLong("lastAnalyticsTimeStamp", -1, context);
            PrefsStore.putLong("lastAnalyticsDuration", -1, context);
            // Milliseconds. timestamp gets the whole seconds and mtimestamp the full value.
            long currentEpochMillis = System.currentTimeMillis();
            StringBuilder data = new StringBuilder();
            // The flag picks the body format for the whole message: a JSON object here, or
            // &-joined key=value pairs in the else branch.
            if (ServerUrls.analyticsEnabled) {
                JSONObject jData = new JSONObject();
                jData.put("app_key", appKey);
                jData.put("app_id", appId);
                jData.put("api_key", apiKey);
                jData.put("device_id", deviceId);
                jData.put("appuserid", appUserId);
                jData.put("android_id", androidId);
                jData.put("childAppId", ContextSdk.getChildId(context));
                jData.put("timestamp", currentEpochMillis / 1000);
                jData.put("mtimestamp", currentEpochMillis);
                duration = clampDuration(duration);
                jData.put("duration", duration);
                jData.put("sdk_version", "SDK_v2.5.68");
                jData.put("sdk_i_version", 2568);
                jData.put("app_version", DeviceMetrics.getAppVersion(context));
                jData.put("app_code", DeviceMetrics.getAppCode(context));
                jData.put("end_session", "1");
                jData.put("events", events);
                // Pre-increment: the shared counter is raised first and the new value becomes the
                // order_id. Every builder here does the same, so queued messages get rising ids.
                jData.put("order_id", ++SessionTracker.sessionEventTotal);
                jData.put("message_id", Utility.getUUIDv4MsgId());
                data.append(jData.toString());
            }
            else
            {
                // The sender tells a form row from a JSON row by the &device_id= it contains.
                // device_id must therefore stay after at least one other pair, and values go in
                // without encoding except events.
                data.append("app_key");
                data.append("=");
                data.append(appKey);
                data.append("&");
                data.append("app_id");
                data.append("=");
                data.append(appId);
                data.append("&");
                data.append("api_key");
                data.append("=");
                data.append(apiKey);
                data.append("&");
                data.append("device_id");
                data.append("=");
                data.append(deviceId);
                data.append("&");
                data.append("appuserid");
                data.append("=");
                data.append(appUserId);
                data.append("&");
                data.append("android_id");
                data.append("=");
                data.append(androidId);
                data.append("&");
                data.append("timestamp");
                data.append("=");
                data.append(currentEpochMillis / 1000);
                data.append("&");
                data.append("mtimestamp");
                data.append("=");
                data.append(currentEpochMillis);
                data.append("&");
                data.append("childAppId");
                data.append("=");
                data.append(ContextSdk.getChildId(context));
                data.append("&");
                data.append("duration");
                data.append("=");
                // Clamped exactly as in the JSON branch, so both formats send the same duration.
                duration = clampDuration(duration);
                data.append(duration);
                data.append("&");
                data.append("end_session");
                data.append("=");
                data.append("1");
                // Events are attached only when ServerUrls.sdkEnabled is set, URL-encoded so their
                // JSON & and = cannot split the form pairs. If encoding fails, the key is still
                // sent with an empty value.
                if (ServerUrls.sdkEnabled) {
                    String events_send = "";
                    try {
                        events_send = URLEncoder.encode(events.toString(), "UTF-8");
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }

                    data.append("&");
                    data.append("events");
                    data.append("=");
                    data.append(events_send);
                }
                // Raised before being appended, which matches the pre-increment used in the JSON
                // branch.
                SessionTracker.sessionEventTotal++;
                data.append("&");
                data.append("order_id");
                data.append("=");
                data.append(SessionTracker.sessionEventTotal);
                data.append("&");
                data.append("message_id");
                data.append("=");
                data.append(Utility.getUUIDv4MsgId());
            }
            
            try {
                // When no store was given, the listener is asked to set one up. If eventStore is
                // still null after this, insertConnection throws, the outer catch reports it, and
                // the message is dropped.
                if (eventStore == null && listener != null) {
                    listener.initDatabase();
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            // Stored before initialize so the drain that follows can pick up this row.
            eventStore.insertConnection(data.toString());
            initialize();
            
            // setSessionID runs only after the end message has been queued and the drain has
            // returned.
            ContextSdk mContextSdk = new ContextSdk(context);
            mContextSdk.setSessionID(context);
            
        } catch (InternalError e) {
            Utility.handleSDKException("SDK", e);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    /**
     * Queues an events message from a JSON array string, always as JSON whatever
     * ServerUrls.analyticsEnabled says, and without the sdk or app version fields. A string that
     * is not a JSON array throws in the JSONArray constructor, and nothing is queued.
     */
    public void sendEvents(String eventsStr) {
        try {
            long currentEpochMillis = System.currentTimeMillis();
            JSONObject jData = new JSONObject();
            jData.put("app_key", appKey);
            jData.put("app_id", appId);
            jData.put("api_key", apiKey);
            jData.put("device_id", deviceId);
            jData.put("appuserid", appUserId);
            jData.put("android_id", androidId);
            // The cast truncates toward zero, which for a positive clock equals integer division:
            // 1234567 ms gives 1234.567 and then 1234.
            jData.put("timestamp", (long) (currentEpochMillis / 1000.0));
            jData.put("mtimestamp", currentEpochMillis);
            jData.put("childAppId", ContextSdk.getChildId(context));
            
            JSONArray jEvents = new JSONArray(eventsStr);
            jData.put("events", jEvents);

            // Custom fields saved under sessionEventsValue go out as metadata once. The key is
            // emptied right after being read, so the next message carries none unless new fields
            // are saved.
            String customFieldsStr = PrefsStore.getString("sessionEventsValue", context);
            if (customFieldsStr != null && customFieldsStr.length() > 0) {
                JSONArray jCustomFields = new JSONArray(customFieldsStr);
                jData.put("metadata", jCustomFields);
            }
            PrefsStore.putString("sessionEventsValue", "", context);
            
            // Same shared counter as the other builders, so this message sits in the same order_id
            // sequence as session messages.
            jData.put("order_id", ++SessionTracker.sessionEventTotal);
            jData.put("message_id", Utility.getUUIDv4MsgId());
            
            try {
                if (eventStore == null && listener != null) {
                    listener.initDatabase();
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            eventStore.insertConnection(jData.toString());
            initialize();
        } catch (InternalError e) {
            Utility.handleSDKException("SDK", e);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    /**
     * Queues an events message with an optional duration. The duration is included only when above
     * zero and is not clamped here, so 20000 is sent as 20000. No begin_session or end_session
     * flag is set.
     */
    public void sendEventsWithDuration(JSONArray eventsJsonArray, int duration) {
        try {
            long currentEpochMillis = System.currentTimeMillis();
            StringBuilder data = new StringBuilder();
            if (ServerUrls.analyticsEnabled) {
                JSONObject jData = new JSONObject();
                jData.put("app_key", appKey);
                jData.put("app_id", appId);
                jData.put("api_key", apiKey);
                jData.put("device_id", deviceId);
                jData.put("appuserid", appUserId);
                jData.put("android_id", androidId);
                jData.put("childAppId", ContextSdk.getChildId(context));
                jData.put("timestamp", (long) (currentEpochMillis / 1000.0));
                jData.put("mtimestamp", currentEpochMillis);
                if(duration > 0)
                    jData.put("duration", duration);
                jData.put("sdk_version", "SDK_v2.5.68");
                jData.put("sdk_i_version", 2568);
                jData.put("app_version", DeviceMetrics.getAppVersion(context));
                jData.put("app_code", DeviceMetrics.getAppCode(context));
                jData.put("events", eventsJsonArray);
                jData.put("order_id", ++SessionTracker.sessionEventTotal);
                jData.put("message_id", Utility.getUUIDv4MsgId());
                data.append(jData.toString());
            }
            else
            {
                data.append("app_key");
                data.append("=");
                data.append(appKey);
                data.append("&");
                data.append("app_id");
                data.append("=");
                data.append(appId);
                data.append("&");
                data.append("api_key");
                data.append("=");
                data.append(apiKey);
                data.append("&");
                data.append("device_id");
                data.append("=");
                data.append(deviceId);
                data.append("&");
                data.append("appuserid");
                data.append("=");
                data.append(appUserId);
                data.append("&");
                data.append("android_id");
                data.append("=");
                data.append(androidId);
                data.append("&");
                data.append("timestamp");
                data.append("=");
                data.append((long) (currentEpochMillis / 1000.0));
                data.append("&");
                data.append("mtimestamp");
                data.append("=");
                data.append(currentEpochMillis);
                data.append("&");
                data.append("childAppId");
                data.append("=");
                data.append(ContextSdk.getChildId(context));
                // Same rule in form: a duration of 0 or less leaves the whole duration pair out.
                if(duration > 0){
                    data.append("&");
                    data.append("duration");
                    data.append("=");
                    data.append(duration);
                }
                
                // Events are added only with ServerUrls.sdkEnabled set, URL-encoded, and as an
                // empty value if encoding fails.
                if (ServerUrls.sdkEnabled) {
                    String events_send = "";
                    try {
                        events_send = URLEncoder.encode(eventsJsonArray.toString(), "UTF-8");
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }

                    data.append("&");
                    data.append("events");
                    data.append("=");
                    data.append(events_send);
                }
                SessionTracker.sessionEventTotal++;
                data.append("&");
                data.append("order_id");
                data.append("=");
                data.append(SessionTracker.sessionEventTotal);
                data.append("&");
                data.append("message_id");
                data.append("=");
                data.append(Utility.getUUIDv4MsgId());
            }
            
            try {
                if (eventStore == null && listener != null) {
                    listener.initDatabase();
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            eventStore.insertConnection(data.toString());
            initialize();
        } catch (InternalError e) {
            Utility.handleSDKException("SDK", e);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    /**
     * Queues a begin_session message that also carries push registration ids from preferences.
     * fcmid comes from lastFCMRegisterId every time, and regid from the regid key only when it is
     * non-empty.
     */
    public void beginSessionWithFcm(JSONArray events) {
        try {
            long currentEpochMillis = System.currentTimeMillis();
            String pref_key_last_fcmregisterid = PrefsStore.getString("lastFCMRegisterId", context);
            String pref_key_regid = PrefsStore.getString("regid", context);
            
            StringBuilder data = new StringBuilder();
            if (ServerUrls.analyticsEnabled) {
                JSONObject jData = new JSONObject();
                jData.put("app_key", appKey);
                jData.put("app_id", appId);
                jData.put("api_key", apiKey);
                jData.put("device_id", deviceId);
                jData.put("appuserid", appUserId);
                jData.put("android_id", androidId);
                jData.put("childAppId", ContextSdk.getChildId(context));
                jData.put("timestamp", (long) (currentEpochMillis / 1000.0));
                jData.put("mtimestamp", currentEpochMillis);
                jData.put("sdk_version", "SDK_v2.5.68");
                jData.put("sdk_i_version", 2568);
                jData.put("app_version", DeviceMetrics.getAppVersion(context));
                jData.put("app_code", DeviceMetrics.getAppCode(context));
                jData.put("begin_session", "1");
                jData.put("events", events);
                jData.put("order_id", ++SessionTracker.sessionEventTotal);
                jData.put("message_id", Utility.getUUIDv4MsgId());
                jData.put("fcmid", pref_key_last_fcmregisterid);
                // An empty or missing regid is left out entirely rather than sent blank.
                if (pref_key_regid != null && pref_key_regid.length() > 0) {
                    jData.put("regid", pref_key_regid);
                }
                data.append(jData.toString());
            }
            else
            {
                data.append("app_key");
                data.append("=");
                data.append(appKey);
                data.append("&");
                data.append("app_id");
                data.append("=");
                data.append(appId);
                data.append("&");
                data.append("api_key");
                data.append("=");
                data.append(apiKey);
                data.append("&");
                data.append("device_id");
                data.append("=");
                data.append(deviceId);
                data.append("&");
                data.append("appuserid");
                data.append("=");
                data.append(appUserId);
                data.append("&");
                data.append("android_id");
                data.append("=");
                data.append(androidId);
                data.append("&");
                data.append("timestamp");
                data.append("=");
                data.append((long) (currentEpochMillis / 1000.0));
                data.append("&");
                data.append("mtimestamp");
                data.append("=");
                data.append(currentEpochMillis);
                data.append("&");
                data.append("childAppId");
                data.append("=");
                data.append(ContextSdk.getChildId(context));
                data.append("&");
                data.append("begin_session");
                data.append("=");
                data.append("1");
                data.append("&");
                data.append("fcmid");
                data.append("=");
                // StringBuilder.append writes a null id as the text null, so the pair is present
                // even when no fcm id is stored.
                data.append(pref_key_last_fcmregisterid);
                
                if (pref_key_regid != null && pref_key_regid.length() > 0) {
                    data.append("&");
                    data.append("regid");
                    data.append("=");
                    data.append(pref_key_regid);
                }

                if (ServerUrls.sdkEnabled) {
                    String events_send = "";
                    try {
                        events_send = URLEncoder.encode(events.toString(), "UTF-8");
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }

                    data.append("&");
                    data.append("events");
                    data.append("=");
                    data.append(events_send);
                }
                SessionTracker.sessionEventTotal++;
                data.append("&");
                data.append("order_id");
                data.append("=");
                data.append(SessionTracker.sessionEventTotal);
                data.append("&");
                data.append("message_id");
                data.append("=");
                data.append(Utility.getUUIDv4MsgId());
            }

            try {
                if (eventStore == null && listener != null) {
                    listener.initDatabase();
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            eventStore.insertConnection(data.toString());
            initialize();
        } catch (InternalError e) {
            Utility.handleSDKException("SDK", e);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    public void ignoreFlag(boolean isIgnore) {
    }
    
    /**
     * Queues a begin_session message with an optional positive duration, after saving the current
     * time in milliseconds as lastAppBackGrdEpoch. It sends no registration ids, unlike
     * beginSessionWithFcm.
     */
    public void beginSession(JSONArray events, int duration) {
        try {
            long currentEpochMillis = System.currentTimeMillis();
            // Written before the message is built, so it is kept even if building or queuing later
            // fails.
            PrefsStore.putLong("lastAppBackGrdEpoch", currentEpochMillis, context);
            
            StringBuilder data = new StringBuilder();
            if (ServerUrls.analyticsEnabled) {
                JSONObject jData = new JSONObject();
                jData.put("app_key", appKey);
                jData.put("app_id", appId);
                jData.put("api_key", apiKey);
                jData.put("device_id", deviceId);
                jData.put("appuserid", appUserId);
                jData.put("android_id", androidId);
                jData.put("childAppId", ContextSdk.getChildId(context));
                // Integer division here and the double-based cast in the form branch give the same
                // whole seconds for a positive clock.
                jData.put("timestamp", currentEpochMillis / 1000);
                jData.put("mtimestamp", currentEpochMillis);
                if(duration > 0)
                    jData.put("duration", duration);
                jData.put("sdk_version", "SDK_v2.5.68");
                jData.put("sdk_i_version", 2568);
                jData.put("app_version", DeviceMetrics.getAppVersion(context));
                jData.put("app_code", DeviceMetrics.getAppCode(context));
                jData.put("begin_session", "1");
                jData.put("events", events);
                jData.put("order_id", ++SessionTracker.sessionEventTotal);
                jData.put("message_id", Utility.getUUIDv4MsgId());
                data.append(jData.toString());
            }
            else
            {
                data.append("app_key");
                data.append("=");
                data.append(appKey);
                data.append("&");
                data.append("app_id");
                data.append("=");
                data.append(appId);
                data.append("&");
                data.append("api_key");
                data.append("=");
                data.append(apiKey);
                data.append("&");
                data.append("device_id");
                data.append("=");
                data.append(deviceId);
                data.append("&");
                data.append("appuserid");
                data.append("=");
                data.append(appUserId);
                data.append("&");
                data.append("android_id");
                data.append("=");
                data.append(androidId);
                data.append("&");
                data.append("timestamp");
                data.append("=");
                data.append((long) (currentEpochMillis / 1000.0));
                data.append("&");
                data.append("mtimestamp");
                data.append("=");
                data.append(currentEpochMillis);
                // A duration of 0 or less leaves the pair out, matching the JSON branch.
                if(duration > 0){
                    data.append("&");
                    data.append("duration");
                    data.append("=");
                    data.append(duration);
                }
                data.append("&");
                data.append("childAppId");
                data.append("=");
                data.append(ContextSdk.getChildId(context));
                data.append("&");
                data.append("begin_session");
                data.append("=");
                data.append("1");
                if (ServerUrls.sdkEnabled) {
                    String events_send = "";
                    try {
                        events_send = URLEncoder.encode(events.toString(), "UTF-8");
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }

                    data.append("&");
                    data.append("events");
                    data.append("=");
                    data.append(events_send);
                }
                SessionTracker.sessionEventTotal++;
                data.append("&");
                data.append("order_id");
                data.append("=");
                data.append(SessionTracker.sessionEventTotal);
                data.append("&");
                data.append("message_id");
                data.append("=");
                data.append(Utility.getUUIDv4MsgId());
            }
            

            try {
                if (eventStore == null && listener != null) {
                    listener.initDatabase();
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            eventStore.insertConnection(data.toString());
            initialize();
        } catch (InternalError e) {
            Utility.handleSDKException("SDK", e);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    /**
     * Queues a plain events message with the version fields but no duration or session flag. As in
     * the other builders, the format follows ServerUrls.analyticsEnabled.
     */
    public void sendEventsBatch(JSONArray eventsJsonArray, String eventName) {
        try {
            long currentEpochMillis = System.currentTimeMillis();
            StringBuilder data = new StringBuilder();
            if (ServerUrls.analyticsEnabled) {
                JSONObject jData = new JSONObject();
                jData.put("app_key", appKey);
                jData.put("app_id", appId);
                jData.put("api_key", apiKey);
                jData.put("device_id", deviceId);
                jData.put("appuserid", appUserId);
                jData.put("android_id", androidId);
                jData.put("childAppId", ContextSdk.getChildId(context));
                jData.put("timestamp", (long) (currentEpochMillis / 1000.0));
                jData.put("mtimestamp", currentEpochMillis);
                jData.put("sdk_version", "SDK_v2.5.68");
                jData.put("sdk_i_version", 2568);
                jData.put("app_version", DeviceMetrics.getAppVersion(context));
                jData.put("app_code", DeviceMetrics.getAppCode(context));
                jData.put("events", eventsJsonArray);
                jData.put("order_id", ++SessionTracker.sessionEventTotal);
                jData.put("message_id", Utility.getUUIDv4MsgId());                
                data.append(jData.toString());
            }
            else
            {
                data.append("app_key");
                data.append("=");
                data.append(appKey);
                data.append("&");
                data.append("app_id");
                data.append("=");
                data.append(appId);
                data.append("&");
                data.append("api_key");
                data.append("=");
                data.append(apiKey);
                data.append("&");
                data.append("device_id");
                data.append("=");
                data.append(deviceId);
                data.append("&");
                data.append("appuserid");
                data.append("=");
                data.append(appUserId);
                data.append("&");
                data.append("android_id");
                data.append("=");
                data.append(androidId);
                data.append("&");
                data.append("timestamp");
                data.append("=");
                data.append((long) (currentEpochMillis / 1000.0));
                data.append("&");
                data.append("mtimestamp");
                data.append("=");
                data.append(currentEpochMillis);
                data.append("&");
                data.append("childAppId");
                data.append("=");
                data.append(ContextSdk.getChildId(context));
                if (ServerUrls.sdkEnabled) {
                    String events_send = "";
                    try {
                        events_send = URLEncoder.encode(eventsJsonArray.toString(), "UTF-8");
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                    data.append("&");
                    data.append("events");
                    data.append("=");
                    data.append(events_send);
                }
                SessionTracker.sessionEventTotal++;
                data.append("&");
                data.append("order_id");
                data.append("=");
                data.append(SessionTracker.sessionEventTotal);
                data.append("&");
                data.append("message_id");
                data.append("=");
                data.append(Utility.getUUIDv4MsgId());
            }
            try {
                if (eventStore == null && listener != null) {
                    listener.initDatabase();
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }
            eventStore.insertConnection(data.toString());
            initialize();
        } catch (InternalError e) {
            Utility.handleSDKException("SDK", e);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
    
    /**
     * Must be called, or the listener must supply a store, before any builder or drain can work.
     */
    public void setEventStore(AnalyticsDatabase eventStore) {
        this.eventStore = eventStore;
    }

    public void setListener(EventManager listener) {
        this.listener = listener;
    }
    
    /**
     * Drains the queue on the calling thread. runInBackground checks that there is work,
     * sendQueuedEvents posts rows one at a time, and onFinished releases the initialized guard.
     */
    class EventSender {

        /**
         * Loops until the store returns no data, a post is not answered with 200 or 400, or any
         * step throws. Only accepted rows are deleted, so an early stop leaves the current row and
         * the rest for the next drain.
         */
        private void sendQueuedEvents() {
            try {
                // Without a network or a registered device nothing is sent and the rows stay
                // queued. If one of these checks throws, the drain goes ahead anyway.
                if (!Utility.isNetWorking(EventManager.appContext)) {
                    return;
                }
                if (!Api.isDeviceRegistered(EventManager.appContext)) {
                    return;
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            // Used to fill missing keys in JSON rows. If it cannot be built it stays null, the
            // fill step throws inside its own catch, and the row goes out without the missing
            // values.
            ContextSdk mContext = null;
            try {
                mContext = new ContextSdk(context);
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            while (true) {
                boolean isVideo = false;
                String id = null;
                String data = null;
                String urlApi = "";
                File fName = null;
                
                try {                    
                    // values[0] is the row id later passed to deleteConnection, and values[1] is
                    // the body. A null body means nothing is left to send.
                    String values[] = eventStore.getFirstConnection();
                    id = values[0];
                    data = values[1];

                    if(data == null)
                        return;

                    try {
                        // Every form builder writes &device_id= after app_key, app_id and api_key,
                        // so its absence marks a JSON row to parse and complete.
                        if (!data.contains("&device_id=")) {

                            JSONObject jData = new JSONObject(data);

                            String appkey1 = jData.optString("app_key");

                            // optString returns an empty string for a missing key, and a null
                            // field was not written at queue time, so this length check covers
                            // fields that were null or empty when queued.
                            if (appkey1 == null || appkey1.length() <= 0) {
                                jData.put("app_key",
                                        mContext.getAppKey());
                            }
                            String appid1 = jData.optString("app_id");

                            if (appid1 == null || appid1.length() <= 0) {
                                jData.put("app_id",
                                        mContext.getAppId());
                            }
                            String apikey = jData.optString("api_key");

                            if (apikey == null || apikey.length() <= 0) {
                                jData.put("api_key",
                                        mContext.getApiKey());
                            }
                            String userIdVal = jData.optString("appuserid");

                            if (userIdVal == null || userIdVal.length() <= 0) {
                                jData.put("appuserid",
                                        Api.getUserId(context));
                            }
                            String deviceIdVal = jData.optString("device_id");

                            if (deviceIdVal == null
                                    || deviceIdVal.length() <= 0) {
                                jData.put("device_id",
                                        Api.getDeviceId(context));
                            }
                            String androidIdVal = jData.optString("android_id");

                            if (androidIdVal == null
                                    || androidIdVal.length() <= 0) {
                                jData.put("android_id",
                                        Api.getAndroidId(context));
                            }

                            // Re-serialised only when parsing and every fill succeeded; if any
                            // step throws, the original row text is posted instead.
                            data = jData.toString();
                        }
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                    
                    // Rows are routed by their text. A Session_Record event goes to the recording
                    // upload URL with its zip file attached; rows carrying events and form rows go
                    // to the events endpoint.
                    if (data.contains("Session_Record")) {
                        isVideo = true;
                        // A non-empty videoSessionRecordUrl preference takes the place of the
                        // built-in recording endpoint.
                        String recorderUrl = PrefsStore.getString("videoSessionRecordUrl",
                                context);
                        String url = "";
                        if (recorderUrl != null && recorderUrl.length() > 0) {
                            url += recorderUrl;
                        } else {
                            url += "https://sessions.example/playback/record";
                        }
                        urlApi += url;

                        JSONObject jData = new JSONObject(data);
                        // uptimestamp is the send time in seconds. The row's own timestamp still
                        // holds the time the message was built.
                        jData.put("uptimestamp",
                                System.currentTimeMillis() / 1000);

                        // The archive name comes from the first event only: its sid and
                        // segmentation.t give sid_t.zip, so sid abc with t 42 gives abc_42.zip. A
                        // missing events array, sid or t throws, which ends the drain with the row
                        // still queued.
                        JSONArray jArray = jData.optJSONArray("events");
                        JSONObject jObj = jArray.getJSONObject(0);
                        String sSid = jObj.getString("sid");
                        
                        JSONObject jObjSeg = jObj.getJSONObject("segmentation");
                        String vFileName = jObjSeg.getString("t");                     
                        vFileName = sSid + "_" + vFileName + ".zip";                     

                        String sVideo = SessionRecorder.getCaptureDirectory(context) + vFileName;
                        fName = new File(sVideo);
                       
                        try {
                            // A missing archive is not an error: the row is still posted, just
                            // without zipdata.
                            if (fName.exists()) {
                                byte[] buffer;
                                FileInputStream fis = new FileInputStream(fName);
                                try {
                                // The file length is cast to int to size the buffer, so the whole
                                // archive is held in memory at once.
                                long leng = fName.length();
                                int combinedLength = (int)leng;
                                buffer = new byte[combinedLength];
                                int revalue = 0;
                                // read may return fewer bytes than asked, so it loops until the
                                // buffer is full or the stream reports its end with -1. revalue
                                // counts the bytes actually read.
                                while (revalue < combinedLength) {
                                    int count = fis.read(buffer, revalue, combinedLength - revalue);
                                    if (count < 0) break;
                                    revalue += count;
                                }
                               
                                    // Base64.DEFAULT output contains line breaks, which JSONObject
                                    // escapes when the row is serialised.
                                    String jSonedBase64 = Base64.encodeToString(
                                            buffer, Base64.DEFAULT);
                                    jData.put("zipdata", new String(jSonedBase64));
                                    Utility.loginfo("sendEvents revalue  = " + revalue);
                                } finally {
                                    // Closed in finally so a failed read still releases the file
                                    // handle.
                                    fis.close();
                                }
                               
                            }
                        } catch (Throwable t) {
                            Utility.handleSDKException("SDK", t);
                        }
                       
                        data = jData.toString();                        
                    }
                    else if (data.contains("events=") || data.contains("\"events\":") || data.contains("&device_id=")) {

                        // Form and JSON event rows share this endpoint, and the trailing ? is part
                        // of the URL handed to both post calls.
                        urlApi += ServerUrls.primaryUrl + "/i/V1/events?";

                        // Form rows are posted as they are.
                        if (!data.contains("&device_id=")) {
                        JSONObject jData = new JSONObject(data);
                        // Only JSON rows get uptimestamp; form rows keep the text built by their
                        // builder.
                        jData.put("uptimestamp", System.currentTimeMillis() / 1000);
                        data = jData.toString();
                        }
                    }

                    CommLayerConfig mCommLayer = null;
                    try {
                        mCommLayer = new CommLayerConfig(EventManager.appContext);
                        // The post method follows the current ServerUrls.analyticsEnabled value,
                        // not the row's stored format. It posts a form when the flag is off and
                        // JSON with an empty header map when it is on.
                        if (!isVideo) {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            if (!ServerUrls.analyticsEnabled) {
                                mCommLayer.postForm(urlApi, data, null);
                            }
                            else
                            {
                                mCommLayer.postJson(urlApi, data, headers);
                            }
                        } else {
                            // Recording uploads always go as JSON with one header. If
                            // videoSessionRecordKeyValue is set, the header name comes from
                            // videoSessionRecordKeyName, or from Utility.getEventApiKey when that
                            // is empty. If no value is stored, getEventApiKey supplies both name
                            // and value.
                            HashMap<String, String> headers = new HashMap<String, String>();
                            String videoKeyName;
                            String videoKeyValue = PrefsStore.getString(
                                    "videoSessionRecordKeyValue",
                                    context);
                            if (videoKeyValue != null
                                    && videoKeyValue.length() > 0) {
                                videoKeyName = PrefsStore.getString(
                                        "videoSessionRecordKeyName",
                                        context);
                                if (videoKeyName == null
                                        || videoKeyName.length() <= 0) {
                                    videoKeyName = Utility
                                            .getEventApiKey(context);
                                }
                            } else {
                                videoKeyName = Utility.getEventApiKey(context);
                                videoKeyValue = Utility
                                        .getEventApiKey(context);
                            }
                            headers.put(videoKeyName, videoKeyValue);
                            mCommLayer.postJson(urlApi, data, headers);
                        }
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }

                    // 200 and 400 both count as handled and remove the row. Otherwise a rejected
                    // row would be read first again on every drain and stop each one. Any other
                    // code, or a client that could not be built, ends the drain and keeps the row.
                    if ((mCommLayer != null)
                            && (mCommLayer.getResponseCode() == 200 || mCommLayer
                                    .getResponseCode() == 400)) {
                        eventStore.deleteConnection(id);
                        try {
                            // The local archive is removed only after its upload was accepted, so
                            // a failed upload can be retried with the same file.
                            if (isVideo && fName != null && fName.exists()) {
                                boolean isDeleted = fName.delete();
                                Utility.loginfo("isDeleted = " + isDeleted);
                            }
                        } catch (Throwable t) {
                            Utility.handleSDKException("SDK", t);
                        }
                    } else {
                        return;
                    }

                    try {
                        // A 100 ms pause between posts; an interrupted sleep is only reported and
                        // the loop carries on.
                        Thread.sleep(100);
                    } catch (InternalError e) {
                        Utility.loginfo("Exception : " + e.getLocalizedMessage());
                    } catch (Throwable e) {
                        Utility.handleSDKException("SDK", e);
                    }

                } catch (InternalError e) {
                    // Any error while reading, parsing or posting a row ends this drain, and the
                    // row stays in the store for the next one.
                    Utility.handleSDKException("SDK", e);
                    return;
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                    return;
                }
            }
        }
        
        /**
         * Skips the drain when no store is set or its connection table is empty, so initialize
         * returns quickly when nothing is queued. Returns null to match its Void type.
         */
        protected Void runInBackground() {
            try {
                if (eventStore != null && !eventStore.isConnectionTableEmpty()) {
                    sendQueuedEvents();
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }
            return null;
        }

        /**
         * Clears the static guard so the next initialize can drain again, then asks the runtime
         * for a garbage collection, which it may choose to ignore.
         */
        protected void onFinished() {
            initialized = false;
            Runtime.getRuntime().gc();           
        }

    }
}
