/*
 * Gathers the SDK's static helpers in one place. They read manifest metadata and PrefsStore flags,
 * probe the device and network, keep campaign records in UsageStore, and launch in-app campaign
 * screens and links through intents. They also convert bundles, fill in tokens and unpack zip
 * files. Most methods catch Throwable and hand it to handleSDKException, which drops it, so a
 * failure shows up only as a fallback return value such as "", null, -1, 0 or false. Two static
 * fields cache ApplicationInfo and PackageInfo for the life of the process. Campaign render state
 * spans UsageStore records and PrefsStore keys made from GeofenceKeys prefixes plus the campaign
 * id, and isRenderBefore reads and writes both together.
 */
package velverix.context.utility;

import app.campaign2.CampaignExecutor;
import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;
import io.fenranex.sdk.NetworkType;
import io.fenranex.sdk.ProfileAttribute;
import io.fenranex.sdk.ServerUrls;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.activitysdk.Api;
import velverix.activitysdk.ContextApplication;
import velverix.activitysdk.ContextSdk;
import velverix.analytics.handler.SessionTracker;
import velverix.context.ui.NotificationDisplay;
import velverix.context.ui.UIEventsHandler;
import velverix.geofencing.GeofenceKeys;
import velverix.util.commlayer.CommLayerConfig;

public class Utility {
    public static boolean DEBUG = false;
    public static int statusCode;
    /**
     * Set by the first successful getAppInfo call and then returned for the rest of the process,
     * whatever context later callers pass. A failed lookup leaves it null, so the next call tries
     * again.
     */
    private static ApplicationInfo cachedAppInfo;
    /**
     * Cached the same way by getPackageInfo, fetched with flags 0, so it holds the basic package
     * fields only.
     */
    private static PackageInfo cachedPackageInfo;

    public static boolean isLoggable;

    /**
     * Upper bound used by getSanitizedParam. A 150-character utm_source value is cut to its first
     * 120 characters.
     */
    private static int maxParamLength = 120;

    /**
     * Passing true stores SDK_DISABLE as true, which makes isSDKEnable return false. That stops
     * getMetaKey and tagEventHandler from doing their work.
     */
    public static void DisableSDK(boolean enable,Context context){
        PrefsStore.putBoolean("SDK_DISABLE",enable,context);
    }

    /**
     * Looks up the fenranex key first and falls back to the velverix key. Any metadata type is turned
     * into text with toString. Returns "" when metadata is missing, neither key is present, or the
     * lookup fails. Calls are serialized on the Utility class lock.
     */
    public static synchronized String _getManifestValueForKey(String fenranexClientKey, String velverixClientKey, Context mCtx) {
        String res = "";
        try
        {
            // Asks the package manager on every call rather than using cachedAppInfo, so metadata
            // is read fresh each time.
            ApplicationInfo ai = mCtx.getPackageManager().getApplicationInfo(mCtx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if(bundle != null)
            {
                Object obj;
                obj = bundle.get(fenranexClientKey);

                if(obj == null)
                {

                     obj = bundle.get(velverixClientKey);
                     if (obj == null)
                         return res;
                }

                res = obj.toString();
            }else
                loginfo("metaData is null");
        }catch (Throwable th)
        {
            handleSDKException("SDK", th);
        }
        return  res;
    }

    /**
     * Reads fenranex_<key>, for example fenranex_medium, cut to maxParamLength characters. Returns
     * null when the parameter is absent.
     */
    private static String getFenranexParam(String key, UrlQuerySanitizer sanitizer) {
        return getSanitizedParam("fenranex_" + key, sanitizer, true);
    }

    /**
     * The utm_ form wins. The fenranex_ form is read only when utm_<key> is absent, and null comes
     * back when neither is present.
     */
    private static String getCampaignParam(String key, UrlQuerySanitizer sanitizer) {
        String value = getUtmParam(key, sanitizer);
        if (value == null) {
            value = getFenranexParam(key, sanitizer);
            if (value == null) {
                return null;
            }
        }
        return value;
    }

    private static String getUtmParam(String key, UrlQuerySanitizer sanitizer) {
        return getSanitizedParam("utm_" + key, sanitizer, true);
    }

    public static boolean checkIfSessionEventsAllowed(Context context) {
        // Returns the flag stored under PrefsStore.sessionEventsKey; no other check is made.
        return PrefsStore.getBoolean(PrefsStore.sessionEventsKey, context);
    }

    /**
     * The returned value follows ContextCompat.checkSelfPermission alone: true only when it
     * reports PERMISSION_GRANTED. Any exception gives false.
     */
    public static boolean checkModulePermission(Context context, String permission) {
        boolean res = false;
        try {
            res = context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0;
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                res = true;
            }else
            {
                res = false;
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return res;
    }

    /**
     * Builds a diff holding the keys of curJsonObj that are new or whose value changed compared
     * with prevJsonObj. Nested objects are diffed recursively and only their changed keys are
     * kept. Changed arrays are copied whole.
     */
    public static JSONObject compareJsonObjects(JSONObject prevJsonObj, JSONObject curJsonObj) {
        JSONObject jsonObject = new JSONObject();
        // A null or empty previous object means everything counts as new, so the current object
        // itself is returned rather than a fresh diff object.
        if (prevJsonObj == null)
            return curJsonObj;
        try {
            if (prevJsonObj.length() <= 0)
                return curJsonObj;
            // Only keys of the current object are visited, so a key present in prev but removed
            // from cur never appears in the result.
            Iterator<String> keys = curJsonObj.keys();
            while (keys.hasNext()) {
                String keyString = keys.next();
                if (prevJsonObj.has(keyString)) {
                    Object value = curJsonObj.get(keyString);
                    // The current value's class picks the comparison. The previous value is read
                    // with the matching typed getter, which coerces, so prev "5" and cur Integer 5
                    // count as equal. A getter that cannot coerce throws to the outer catch.
                    if (value.getClass() == String.class) {
                        if (((String) value).equals(prevJsonObj.getString(keyString))) {
                            continue;
                        }
                    } else if (value.getClass() == Long.class) {
                        if (((Long) value).longValue() == prevJsonObj.getLong(keyString)) {
                            continue;
                        }
                    } else if (value.getClass() == Integer.class) {
                        if (((Integer) value).intValue() == prevJsonObj.getInt(keyString)) {
                            continue;
                        }
                    } else if (value.getClass() == Float.class) {
                        // The Float is widened to double before comparing, so a current 0.1f does
                        // not equal a stored double 0.1 and is reported as changed.
                        if (((Float) value).floatValue() == prevJsonObj.getDouble(keyString)) {
                            continue;
                        }
                    } else if (value.getClass() == Double.class) {
                        if (((Double) value).doubleValue() == prevJsonObj.getDouble(keyString)) {
                            continue;
                        }
                    } else if (value.getClass() == Boolean.class) {
                        if (((Boolean) value).booleanValue() == prevJsonObj.getBoolean(keyString)) {
                            continue;
                        }
                    } else {
                        // nested values: a failure on one key only skips that key
                        try {
                            // Arrays are compared by length and then by their JSON text ignoring
                            // case, so ["A"] and ["a"] count as unchanged. If prev holds a
                            // non-array under this key, getJSONArray throws and the key is
                            // skipped.
                            if (value.getClass() == JSONArray.class) {
                                JSONArray jsonArray = (JSONArray) value;
                                JSONArray prevJsonArray = prevJsonObj.getJSONArray(keyString);
                                if (prevJsonArray != null && (jsonArray.length() != prevJsonArray.length()
                                        || !jsonArray.toString().equalsIgnoreCase(prevJsonArray.toString()))) {
                                    jsonObject.put(keyString, jsonArray);
                                }
                            } else if (value.getClass() == JSONObject.class) {
                                JSONObject jsonObj = (JSONObject) value;
                                // Recurses into both nested objects. A nested object with no
                                // changes yields an empty diff and is left out.
                                JSONObject prevJsonObject = prevJsonObj.getJSONObject(keyString);
                                if (prevJsonObject != null) {
                                    JSONObject jsonObject2 = compareJsonObjects(prevJsonObject, jsonObj);
                                    if (jsonObject2 != null && jsonObject2.length() > 0) {
                                        jsonObject.put(keyString, jsonObject2);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            handleSDKException("SDK", th);
                        }
                        continue;
                    }
                }
                // Reached for keys missing from prev and for scalars that differ. For example,
                // prev {a:1,b:"x"} and cur {a:1,b:"y",c:true} give {b:"y",c:true}.
                jsonObject.put(keyString, curJsonObj.get(keyString));
            }
        } catch (Throwable th) {
            // A scalar getter failure lands here and ends the scan, so the keys collected up to
            // that point are returned.
            handleSDKException("SDK", th);
        }
        return jsonObject;
    }

    /**
     * Character.isDigit accepts any Unicode decimal digit, not only 0 to 9. A null or empty string
     * gives false.
     */
    public static boolean containsDigit(String s) {
        boolean containsDigit = false;
        if (s != null) {
            try {
                if (!s.isEmpty()) {

                    char[] chars = s.toCharArray();
                    for (char ch : chars) {
                        if (Character.isDigit(ch)) {
                            containsDigit = true;
                            break;
                        }
                    }
                }
            } catch (Throwable th) {
                handleSDKException("SDK", th);
            }
        }
        return containsDigit;
    }

    /**
     * mkdirs also creates missing parent directories. When it fails, the exception is caught
     * inside this method, so callers cannot tell whether the directory exists.
     */
    public static void createDir(File dir) {

        try {
            if (dir.exists()) {
                return;
            }

            try {
                if (!dir.mkdirs()) {
                    throw new RuntimeException("Can not create dir " + dir);
                }
            } catch (Exception e) {
                handleSDKException("SDK", e);
            }
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
    }

    /**
     * cTyp is JSON text whose boolean "d" must be true. Every stored usage record whose extra JSON
     * has an _id equal to id, ignoring case, is then deleted.
     */
    public static void deleteCampaignFromDb(String cTyp, String id, Context cntxt) {
        try {
            if (cTyp != null && cTyp.length() > 0) {

                JSONObject jsonObject = new JSONObject(cTyp);
                UsageStore uStore = UsageStore.getInstance(cntxt);
                List<UsageRecord> rcrds = uStore.loadAll();
                // A missing or non-boolean "d" throws to the outer catch, and nothing is deleted.
                if (jsonObject.getBoolean("d") && rcrds != null && rcrds.size() > 0) {
                    for (UsageRecord rc : rcrds) {
                        try {
                            // A record whose extra is not JSON or lacks _id is skipped by itself;
                            // the loop goes on with the next record.
                            JSONObject json = new JSONObject(rc.getExtra());
                            if (json.getString("_id").equalsIgnoreCase(id))
                                uStore.deleteRecord(rc);
                        } catch (Throwable th) {
                            handleSDKException("SDK", th);
                        }
                    }
                }
            }
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
    }

    /**
     * Only stores the discarddInApp flag; resumeInApp resets it to false.
     */
    public static void discarddInApp(boolean val,Context cntxt) {
        loginfo("campaignType discarddInApp is called " +val);
        PrefsStore.putBoolean("discarddInApp", val,cntxt);
    }

    /**
     * Depth-first search over the children in index order for the first leaf view whose on-screen
     * bounds contain the screen point (x, y). ViewGroups themselves are never returned, and null
     * means no leaf matched.
     */
    public static View findViewAt(ViewGroup viewGroup, int x, int y) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                View foundView = findViewAt((ViewGroup) child, x, y);
                // A match found inside a nested group must also be shown. A direct leaf child is
                // returned on its bounds alone, even if hidden.
                if (foundView != null && foundView.isShown()) {
                    return foundView;
                }
            } else {
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                // Bounds come from getLocationOnScreen, so x and y must be screen coordinates. A
                // view with zero width or height never contains a point.
                Rect rect = new Rect(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
                if (rect.contains(x, y)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Builds a pattern such as "kk:mm.ss, E", which yields text like 14:05.09, Tue with seconds or
     * 14:05, Tue without, using the device time zone and locale.
     */
    public static String formatTimeAndDay(long time, boolean includeSeconds) {
        String timeFormat = "kk:mm";

        if (includeSeconds) {
            timeFormat += ".ss";
        }

        timeFormat += ", E";

        return DateFormat.format(timeFormat,time).toString();
    }

    public static String formatTimestampForDebug(long timestamp) {
        // A zero or negative timestamp gets the fixed phrase instead of a formatted time, for
        // example "0 (the dawn of time)".
        String formattedTime = (timestamp > 0) ? formatTimeAndDay(timestamp, true) : "the dawn of time";
        return timestamp + " (" + formattedTime + ")";
    }
    /**
     * Fetches ApplicationInfo with metadata once and caches it. A null context returns whatever is
     * already cached, which may be null.
     */
    public static ApplicationInfo getAppInfo(Context context){
        if (cachedAppInfo == null && context != null) {
            try {
                cachedAppInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Throwable th) {
                handleSDKException("SDK", th);
            }
        }
        return cachedAppInfo;
    }
    /**
     * Prefers Build.CPU_ABI and falls back to Build.CPU_ABI2 when the first is null or empty.
     */
    public static String getArch() {
        String arch = "";

        try {
            String arch1 = Build.CPU_ABI;
            String arch2 = Build.CPU_ABI2;
            if (arch1 != null && arch1.length() > 0)
                arch = arch1;
            else
                arch = arch2;
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return arch;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getAvailableSpaceInKB(boolean internal) {
        long space = -1;
        try {
            File path = internal ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            space = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        // Integer division truncates toward zero, so the -1 left by a failure becomes 0, and
        // 1,500,000 bytes become 1464 KB.
        return space / 1024;
    }

    /**
     * Returns local midnight of the current day in epoch seconds, because hours, minutes, seconds
     * and milliseconds are all set to zero.
     */
    public static long getCurrentDateEpoch() {
        Calendar date = Calendar.getInstance();
        try {
            int mYear = date.get(Calendar.YEAR);
            int mMonth = date.get(Calendar.MONTH);
            int mDay = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.YEAR, mYear);
            date.set(Calendar.MONTH, mMonth);
            date.set(Calendar.DAY_OF_MONTH, mDay);
            date.set(Calendar.HOUR_OF_DAY, 0);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        // Calendar.getInstance uses the default time zone, so the same instant gives different
        // midnights on devices in different zones.
        return date.getTimeInMillis() / 1000;
    }

    public static String getEventApiKey(Context ctx) {
        // Falls back to the fixed key name when the stored value is null or empty.
        String rkey = PrefsStore.getString(PrefsStore.eventApiKey, ctx);
        if(rkey == null || rkey.length() <= 0)
            rkey = "ai_subs_key";
        return rkey;
    }

    /**
     * Turns a unit code and a count into milliseconds: "hh" hours, "mm" minutes, "ss" seconds. A
     * null, empty or unknown code returns -1.
     */
    public static long getFreqInterval(String timeStmp, int val) {
        long tmStmp = -1;
        try {

            if (timeStmp == null || timeStmp.length() <= 0)
                return tmStmp;

            switch (timeStmp) {

                case "hh": {
                    // The 60L literal makes the product long, so val 2 gives 7,200,000 with no int
                    // overflow even for large counts.
                    tmStmp = 60L * 60 * 1000 * val;
                    break;
                }
                case "mm": {

                    tmStmp = 60L * 1000 * val;
                    break;
                }
                case "ss": {

                    tmStmp = 1000L * val;
                    break;
                }
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return tmStmp;
    }

    public static  JSONArray getMapDataFromSharedPref(String key,Context context)
    {
        JSONArray respArr = new  JSONArray();
        try
        {
            // Values are stored under the given key with the suffix partialOperand appended.
            String pref = key +"partialOperand";
            String respVale = PrefsStore.getString(pref, context);
            if(respVale != null && respVale.length() > 0)
            {
                // A stored literal "null", in any case, is treated as empty and gives an empty
                // array.
                if(!respVale.equalsIgnoreCase("null"))
                {
                   respArr = new  JSONArray(respVale);
                }
            }

        }catch (Throwable th)
        {
            // A value that is not valid JSON array text leaves the empty array created above, so
            // callers always get a non-null array.
            th.printStackTrace();
        }
        return respArr;
    }

    /**
     * Returns "" while the SDK is disabled. Otherwise reads the fenranex key and falls back to the
     * velverix key, using the cached ApplicationInfo.
     */
    public static String getMetaKey(String fenranexClientKey, String velverixClientKey, Context context) {
        String val = "";
        if(!isSDKEnable(context))
            return val;
        try {
            Bundle bndl = Utility.getAppInfo(context).metaData;
            // Bundle.getString returns null for metadata that is not a String, so numeric values
            // are not found here as they are by _getManifestValueForKey. When the fallback key is
            // also absent, null is returned.
            val = bndl.getString(fenranexClientKey);
            if (isNullOrEmpty(val))
                val = bndl.getString(velverixClientKey);
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
        return val;
    }
    /**
     * Maps the current connection to a NetworkType. Wi-Fi is checked first, then the telephony
     * network type, and NO_NETWORK is kept on any exception.
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkType netType = NetworkType.NO_NETWORK;
        try {
            ConnectivityManager e = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo mWifi = e.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A connected Wi-Fi network wins, whatever the cellular state.
            if (mWifi.isConnected()) {
                netType = NetworkType.WIFI_NETWORK;
            } else {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Cellular types not listed here, such as unknown or newer radio types, leave the
                // result at NO_NETWORK.
                switch (manager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = NetworkType.TWOG_NETWORK;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        netType = NetworkType.THREEG_NETWORK1;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = NetworkType.FOURG_NETWORK1;
                        break;
                }
            }
        } catch (Throwable e) {
            handleSDKException("SDK", e);
        }
        return netType;
    }

    public static String getOsVersion()
    {
        return android.os.Build.VERSION.RELEASE;
    }

    public static PackageInfo getPackageInfo(Context context) {
        if (cachedPackageInfo == null && context != null) {
            try {
                cachedPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Throwable th) {
                handleSDKException("SDK", th);
            }
        }
        return cachedPackageInfo;
    }

    public static int getPendingIntentFlags() {
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // added there. Older versions get FLAG_UPDATE_CURRENT alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * type 0 returns available RAM, 1 total RAM, 2 used RAM (total minus available), all in KB.
     * Any other type returns 0.
     */
    public static long getRamSpaceInKB(int type, Context cntxt) {
        long freeSpace = 0L;
        long totalSpace = 0;
        long usedSpace = -1;
        try {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            final android.app.ActivityManager activityManager = (android.app.ActivityManager) cntxt.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(info);
            freeSpace = info.availMem;
            totalSpace = info.totalMem;
            usedSpace = totalSpace - freeSpace;

        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        // On failure free and total stay 0 and used stays -1, so every type gives 0 after the
        // division by 1024.
        long pSpace = 0;
        if (type == 0) {
            pSpace = freeSpace / 1024;
        } else if (type == 1) {
            pSpace = totalSpace / 1024;
        } else if (type == 2) {
            pSpace = usedSpace / 1024;
        }
        return pSpace;
    }

    /**
     * Returns PowerManager.isInteractive. It defaults to true when the service is missing or the
     * call throws.
     */
    public static boolean getScreenOnState(Context cntxt)
    {
        try
        {
            PowerManager pWrMngr = (PowerManager) cntxt.getSystemService(Context.POWER_SERVICE);
            if(pWrMngr != null)
            {
                return pWrMngr.isInteractive();
            }
        }catch (Throwable th)
        {
            handleSDKException("SDK", th);
        }
        return  true;
    }

    public static String getSegmentDataForCampId(String campId,Context context)
    {
        // Segment data is stored under the campaign id with partialOperandForSegment appended.
        String pref = campId +"partialOperandForSegment";
        return  PrefsStore.getString(pref, context);
    }

    /**
     * Returns the value's toString, or "" for a null map, a null or empty key, or a missing or
     * null value.
     */
    public static String getStringFromMap(Map<String, Object> prop, String k) {
        String v = "";
        if (prop == null || k == null || k.length() <= 0)
            return v;
        Object vObj = prop.get(k);
        if (vObj != null) {
            v = vObj.toString();
        }
        return v;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getTotalSpaceInKB(boolean sd) {
        long space = -1;
        try {
            File path = sd ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            space = stat.getTotalBytes();
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return space / 1024;
    }
    public static String getUUIDv4MsgId() {
        String muuid = "";
        try {
            // The id has the form <millis>-<random UUID>. Its time prefix makes ids created later
            // sort after earlier ones as text while the millisecond count keeps the same number of
            // digits.
            muuid = System.currentTimeMillis() + "-" + UUID.randomUUID().toString();
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return muuid;
    }

    /**
     * utm_ parameters take precedence over fenranex_ parameters, and each value is cut to
     * maxParamLength characters. A missing parameter puts null, which leaves that key out of the
     * result. "wm" reads only fenranex_medium and is set only when it equals email, social or search
     * exactly.
     */
    public static JSONObject getUrchinFromUri(Uri uri) {
        JSONObject obj = new JSONObject();
        try {
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
            sanitizer.setAllowUnregisteredParamaters(true);
            sanitizer.parseUrl(uri.toString());
            String source = getCampaignParam("source", sanitizer);
            String medium = getCampaignParam("medium", sanitizer);
            String campaignName = getCampaignParam("campaign", sanitizer);
            obj.put("us", source);
            obj.put("um", medium);
            obj.put("uc", campaignName);
            // wm ignores utm_medium, so it can differ from um when both medium parameters are
            // present.
            String wm = getFenranexParam("medium", sanitizer);
            if (wm != null && wm.matches("^email$|^social$|^search$")) {
                obj.put("wm", wm);
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return obj;
    }

    public static String getVersion() {
        return "2.5.68";
    }

    /**
     * Reads the message and discards it. Errors routed here are neither logged nor rethrown, and
     * callers rely on their own fallback values.
     */
    public static void handleSDKException(String name, Throwable th) {
            th.getMessage();
    }

    /**
     * Starts a new thread on every call, without pooling. The map is converted and the event is
     * handled on that thread after this method has returned.
     */
    public static void handleTaskWithCPUCore(Map<String, Object> properties, String eventName) {
        Thread threadTag = new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> props = MapConverter.convert(properties);
                tagEventHandler(eventName, props);
            }
        });
        threadTag.start();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isMainProcess(Context context) {
        // scan all running processes for this pid with the application's process name
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = context.getApplicationInfo().processName;
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfoList) {
            // Both the pid and the process name must match. A secondary process of the same app
            // has a different name and gives false.
            if (info.pid == pid && processName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as any network reported by getAllNetworkInfo is in state CONNECTED. False when
     * none is, or on failure.
     */
    public static boolean isNetWorking(Context context) {
        boolean isNetAvailable = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null && info.length > 0) {
                    for (NetworkInfo infoItem : info) {
                        if (infoItem.getState() == NetworkInfo.State.CONNECTED) {
                            isNetAvailable = true;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return isNetAvailable;
    }

    /**
     * Accepts exactly the types that putIntoBundle can store. This lets toPersistableBundle drop
     * every other value before calling it.
     */
    public static boolean isPersistableBundleType(Object value) {
        boolean result = false;
        try {
            if (value instanceof PersistableBundle
                    || value instanceof Integer
                    || value instanceof int[]
                    || value instanceof Long
                    || value instanceof long[]
                    || value instanceof Double
                    || value instanceof double[]
                    || value instanceof String
                    || value instanceof String[]
                    || value instanceof Boolean
                    || value instanceof boolean[])
                result = true;
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return result;
    }

    /**
     * Returns false the first time a campaign id is seen and stores a record for it, so the caller
     * can show it once. A later call with the same id (compared ignoring case) finds that record
     * and returns true, or false again once the server's re-render interval has passed. A null obj
     * returns false and records nothing.
     */
    public static boolean isRenderBefore(JSONObject obj,int wAg,Context context) {
        boolean isRendered = false;
        // Stays 0 unless the stored show count is read below. A first sighting therefore stores a
        // count of 1.
        int wAgIdx = 0;
        if (obj != null) {

            UsageStore uStore = UsageStore.getInstance(context);

            // camp_id takes precedence; _id is the fallback when camp_id is missing or empty.
            String cmpId = obj.optString("camp_id");
            if(isNullOrEmpty(cmpId))
                cmpId = obj.optString("_id");
            String camId = "";
            if (cmpId != null && cmpId.length() > 0) {
                // Records are scanned in load order and the scan stops at the first id match.
                // Several records can share one id, because a new one is inserted each time this
                // method returns false.
                List<UsageRecord> rcrds = uStore.loadAll();
                for (int n = 0; n < rcrds.size(); n++) {
                    String campId = rcrds.get(n).getCampId();
                    camId = campId;
                    if (campId != null && campId.length() > 0 && campId.equalsIgnoreCase(cmpId)) {
                        isRendered = true;
                        break;
                    }
                }
                if (isRendered) {
                    if(camId != null && camId.length() > 0)
                    {
                        isRendered = camId.equalsIgnoreCase(cmpId);
                        // With wAg zero or negative, a campaign that has been seen always returns
                        // true. The interval logic runs only for a positive wAg.
                        if (isRendered && wAg > 0) {
                            wAgIdx = PrefsStore.getInt(GeofenceKeys.renderCampIdPrefix + cmpId, context);
                            // When the stored show count exceeds wAg, the campaign counts as
                            // rendered at once. For example, wAg 2 with a stored count of 3
                            // returns true.
                            if(wAg < wAgIdx)
                                return isRendered;

                            long cureentEpochTime = System.currentTimeMillis();
                            long lastEpochTime = PrefsStore.getLong(GeofenceKeys.lastEpochIdPrefix + cmpId, context);
                            long differenceInEpochTime;
                            // A negative stored time is treated as a difference of 0. With a
                            // positive interval, the zero-difference branch below then resets it
                            // the same way as an expired interval.
                            if (lastEpochTime < 0)
                                differenceInEpochTime = 0;
                            else
                                differenceInEpochTime = cureentEpochTime - lastEpochTime;
                            loginfo("isRender = lastEpochTime = " + lastEpochTime);
                            loginfo("isRender = currentEpochTime = " + cureentEpochTime);
                            loginfo("isRender = differenceInEpochTime = " + differenceInEpochTime);
                            // The interval is keyed by the record's stored id, while the time and
                            // count keys use the id taken from obj.
                            long serverInterval = PrefsStore.getLong(GeofenceKeys.intervalIdPrefix + camId, context);
                            if(serverInterval > 0)
                            {
                                loginfo("isRender = serverInterval = " + serverInterval);
                                // Example: interval 60000, last time 1000, now 70000. The
                                // difference is 69000, which exceeds 60000, so the last time
                                // becomes 70000, camp_id_<id> is cleared and false is returned.
                                if(differenceInEpochTime > serverInterval)
                                {
                                    loginfo("isRender = differenceInEpochTime>serverInterval = " + serverInterval);
                                    PrefsStore.putLong(GeofenceKeys.lastEpochIdPrefix + cmpId,cureentEpochTime,context);
                                    PrefsStore.putString("camp_id_" +camId,"",context);
                                    isRendered = false;
                                }
                                if(differenceInEpochTime == 0)
                                {
                                    loginfo("isRender = differenceInEpochTime>serverInterval = " + serverInterval);
                                    PrefsStore.putLong(GeofenceKeys.lastEpochIdPrefix + cmpId,cureentEpochTime,context);
                                    PrefsStore.putString("camp_id_" +camId,"",context);
                                    isRendered = false;
                                }
                            }
                        }
                    }
                }
            }
            // A false result raises the stored count by one and inserts a new record holding the
            // whole campaign JSON. An obj with neither id still gets here, with an empty id.
            if (!isRendered) {
                wAgIdx+=1;
                PrefsStore.putInt(GeofenceKeys.renderCampIdPrefix + cmpId, wAgIdx,context);
                UsageRecord rcrd = new UsageRecord();
                rcrd.setName(UsageStore.UsageTable.EAppPushCmpTbl.toString());
                rcrd.setExtra(obj.toString());
                rcrd.setCampId(cmpId);
                uStore.insertRecord(rcrd);
            }
        }
        return isRendered;
    }

    public static boolean isSDKEnable(Context context)
    {
        // Returns the opposite of the stored SDK_DISABLE flag, which DisableSDK writes.
        boolean enable = true;
        enable = PrefsStore.getBoolean("SDK_DISABLE",context);
        return !enable;
    }
    public static boolean isValidString(String val) {
        // Besides null and empty, the text "null" in any case counts as invalid.
        return (val != null && val.length() > 0 && !val.equalsIgnoreCase("null"));
    }

    /**
     * Looks up the method by name through reflection. The first matching method that invokes
     * without throwing gives the answer, and false is returned otherwise.
     */
    public static boolean isWifiApEnabled(Context context) {
        boolean isAvailable = false;
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                Method[] wmMethods = wifiManager.getClass().getDeclaredMethods();
                for (Method method : wmMethods) {
                    if (method.getName().equals("isWifiApEnabled")) {
                        try {
                            return (boolean) method.invoke(wifiManager);
                        } catch (Throwable th) {
                            handleSDKException("SDK", th);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return isAvailable;
    }

    /**
     * Puts the delimiter between items only, so ["a","b"] with "," gives "a,b". A null list throws
     * inside the try, and "" is returned.
     */
    public static String join(List<String> r, String delimiter) {
        StringBuilder sb = new StringBuilder();
        try {
            String loopDelim = "";
            Iterator<String> iter = r.iterator();
            while (iter.hasNext()) {
                String current = iter.next();
                sb.append(loopDelim);
                sb.append(current);
                loopDelim = delimiter;
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return sb.toString();
    }

    /**
     * Downloads through CommLayerConfig and returns null for a null or empty URL or on any
     * failure.
     */
    public static Bitmap loadBitmap(String URL, Context context) {
        Bitmap img = null;
        try {
            if (URL != null && URL.length() > 0) {
                // A URL without an http prefix is treated as a path on the primary server. The
                // server URL's last character is removed before joining, so if it ends with / and
                // the path starts with /, only one slash remains.
                if (!URL.startsWith("http") && !URL.startsWith("https"))
                    URL = ServerUrls.primaryUrl.substring(0, ServerUrls.primaryUrl.length() - 1) + URL;
                try {
                    img = new CommLayerConfig(context).downloadBitmap(URL);
                } catch (Throwable th) {
                    handleSDKException("SDK", th);
                }
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return img;
    }

    public static String loadDBData(String key, Context ctx) {
        return PrefsStore.getString(key, ctx);
    }

    public static void loginfo(String logString) {
        // Always prints to standard output, whatever DEBUG or isLoggable hold.
        System.out.println("FenraNex " + logString);
    }

    /**
     * Returns the stored boolean flag for the key; nothing else is checked.
     */
    public static boolean matched(String key, Context ctx) {
        return PrefsStore.getBoolean(key, ctx);
    }

    public static int next() {
        int sharedRandomNumber = 0;
        try {
            SecureRandom r = SecureRandom.getInstance("SHA1PRNG");
            byte[] num = new byte[128];
            r.nextBytes(num);
            // nextInt(99999) gives values from 0 to 99998. A failure returns 0.
            sharedRandomNumber = r.nextInt(99999);
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        return sharedRandomNumber;
    }

    public static void openDeepLinkUrl(String pkgAction, Context context) {
        try {
            if (pkgAction != null && pkgAction.length() > 0)
            {
                // The link is URL-decoded once. If decoding fails, the text is kept as received.
                pkgAction = URLDecoder.decode(pkgAction, "UTF-8");
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        if (pkgAction != null && pkgAction.length() > 0) {
            Uri uri = Uri.parse(pkgAction);

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // BROWSABLE limits the match to activities that accept links opened from a
                // browser.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Pins the intent to this app's package when one of its own activities can handle
                // the link. Otherwise the system chooses among the other handlers.
                setPackageNameFromResolveInfoList(context, intent);
                context.startActivity(intent);
            } catch (Throwable th) {
                handleSDKException("SDK", th);
            }
        }
    }

    public static void openExternalLinkUrl(String pkgAction, Context context) {

        try {
            if (pkgAction != null && pkgAction.length() > 0)
                pkgAction = URLDecoder.decode(pkgAction, "UTF-8");
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
        if (pkgAction != null && pkgAction.length() > 0) {
            if (!pkgAction.startsWith("http://") && !pkgAction.startsWith("https://")) {
                pkgAction = "https://" + pkgAction;
            }
            Uri uri = Uri.parse(pkgAction);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Throwable th) {
                handleSDKException("SDK", th);
            }
        }
    }

    /**
     * BaseBundle gained putBoolean and putBooleanArray in API 22, which is why the target level is
     * raised here.
     */
    @TargetApi(22)
    public static void putIntoBundle(BaseBundle bundle, String key, Object value) {
        try {
            // Null and unsupported types throw IllegalArgumentException, which is caught below, so
            // nothing is stored for that key.
            if (value == null) {
                throw new IllegalArgumentException("Unable to determine type of null values");
            }
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);

            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);

            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);

            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);

            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);

            } else if (value instanceof PersistableBundle) {
                // A PersistableBundle value is merged into the target with putAll: its own keys
                // are copied and the key argument is not used.
                bundle.putAll((PersistableBundle) value);

            } else {
                throw new IllegalArgumentException("Objects of type " + value.getClass().getSimpleName() + " can not be " +
                        "put into a " + BaseBundle.class.getSimpleName());
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
    }

    /**
     * Copies each extra as text into a new JSON object and stores it as the _referrer custom
     * variable.
     */
    public static void recordPageEventWithExtras(JSONObject extras, Context context) {
        try {
            JSONObject obj = new JSONObject();
            if (extras != null && extras.length() > 0) {
                Iterator i = extras.keys();
                while (i.hasNext()) {
                    String key = null;
                    try {
                        key = (String) i.next();
                        // org.json getString turns numbers and booleans into text. A key whose
                        // value cannot be read is skipped, and the others are kept.
                        String value = extras.getString(key);
                        obj.put(key, value);
                    } catch (Throwable th) {
                        handleSDKException("SDK", th);
                    }
                }
            }
            // Empty or null extras still store "{}" and replace any earlier referrer.
            ContextSdk.setCustomVariable("_referrer", obj.toString(), context);
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
    }

    /**
     * Stores the flag and clears the discard flag. When val is true, it also re-runs campaign
     * evaluation for events and dispatches a context-change rule event.
     */
    public static void resumeInApp(boolean val,Context cntxt) {
        loginfo("campaignType resumeInApp is called " +val);
        PrefsStore.putBoolean("resumeInApp", val,cntxt);
        discarddInApp(false,cntxt);
        if(val)
        {
            CampaignExecutor cmpExec = new CampaignExecutor(cntxt);
            cmpExec.triggerEvent("events");
            Api.getInstance().dispatchRuleEvent("rulemgr_context_change_event", "rulemgr_context_change_type", ProfileAttribute.EVENTS.toString());
        }
    }

    /**
     * From Android O the event goes to a service through JobScheduler. Before O it is sent as a
     * broadcast.
     */
    public static void sendEventToListener(Context ctxt, Intent eventIntent) {
        try {
            PackageManager packageManager = ctxt.getPackageManager();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                ComponentName componentName = null;
                // Only the first service that resolves is used. When none resolves, nothing is
                // scheduled.
                List<ResolveInfo> resolveInfo = packageManager.queryIntentServices(eventIntent, 0);
                Iterator iterator = resolveInfo.iterator();
                if (iterator.hasNext()) {
                    ResolveInfo info = (ResolveInfo) iterator.next();
                    componentName = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
                }

                if (componentName != null) {

                    // The job id is always 0, so scheduling again replaces any job still pending
                    // under that id. The deadline makes the job run within 3000 ms.
                    JobInfo.Builder jobBuilder = new JobInfo.Builder(0, componentName);
                    jobBuilder.setOverrideDeadline(3000);
                    // Intent extras pass through toPersistableBundle, so extras of unsupported
                    // types are dropped.
                    jobBuilder.setExtras(toPersistableBundle(eventIntent.getExtras()));
                    JobInfo info = jobBuilder.build();
                    JobScheduler scheduler = ctxt.getSystemService(JobScheduler.class);
                    scheduler.schedule(info);
                }
            } else {

                // The broadcast is sent only when at least one receiver resolves for the intent.
                List<ResolveInfo> list = packageManager.queryBroadcastReceivers(eventIntent, 0);
                if (list != null && list.size() > 0) {
                    ctxt.getApplicationContext().sendBroadcast(eventIntent);
                }
            }
        } catch (Throwable th) {
            Utility.handleSDKException("SDK", th);
        }
    }

    public static void setDebugUtility(boolean debug) {
        DEBUG = debug;
    }

    /**
     * A null or empty object is ignored, which keeps the previously cached demographic data.
     */
    public static void setDemographicInfo(JSONObject d, Context ctx) {
        if (d != null && d.length() > 0) {
            PrefsStore.putString("cacheUserInfoDemoGraphicDataSet", d.toString(), ctx);
        }
    }

    /**
     * Calls setPackage with this app's package only when one of this app's activities can handle
     * the intent. Otherwise the intent stays unchanged.
     */
    public static void setPackageNameFromResolveInfoList(Context context, Intent intent) {
        try {
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfoList != null) {
                String currPackageName = context.getPackageName();
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    if (currPackageName.equals(resolveInfo.activityInfo.packageName)) {
                        intent.setPackage(currPackageName);
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
    }

    /**
     * Closes any in-app view that is showing, then opens UIEventsHandler with the full-view
     * layout, the campaign data, the images as PNG bytes and the click URL.
     */
    public static void showInAppFullPopup(Context context, String campId, String data, Bitmap bitp1, Bitmap bitp2, byte pe[]) {
        try {
            ContextSdk.dismissInApp();
            loginfo("campaignType = showInAppFullPopup "+data);
            Intent intent = new Intent(context, UIEventsHandler.class);
            int resId = NotificationDisplay.getResourceId(context, "layout", "fenranex_sdk_inappfullview");
            if (bitp1 != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the image. The bytes
                // travel in the intent extras.
                bitp1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                intent.putExtra("cmpimg1", byteArray);
            }
            if (bitp2 != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitp2.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                intent.putExtra("cmpimg2", byteArray);
            }
            // data must be JSON. A parse failure happens after the current in-app view was closed,
            // so nothing is shown.
            JSONObject jobj = new JSONObject(data);
            // The JSON field ni becomes the url extra, and it is "" when missing.
            String actionUrl = jobj.optString("ni");
            intent.putExtra("cmpimg3", pe);
            intent.putExtra("cmpid", campId);
            intent.putExtra("cmpdata", data);
            intent.putExtra("url", actionUrl);
            intent.putExtra("resid", resId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
    }

    /**
     * types picks the Mini, Header or Footer layout, ignoring case. Any other value leaves resid
     * 0, and a null types throws after the current in-app view has been closed.
     */
    public static void showInAppMiniPopup(Context context, String types, String campId, String data, Bitmap bitp1, Bitmap bitp2) {
        try {
            ContextSdk.dismissInApp();
            Intent intent = new Intent(context, UIEventsHandler.class);
            int resId = 0;
            if (types.equalsIgnoreCase("Mini")) {
                resId = NotificationDisplay.getResourceId(context, "layout", "fenranex_sdk_inappminiview");
            } else if (types.equalsIgnoreCase("Header")) {
                resId = NotificationDisplay.getResourceId(context, "layout", "fenranex_sdk_inappheaderview");
            } else if (types.equalsIgnoreCase("Footer")) {
                resId = NotificationDisplay.getResourceId(context, "layout", "fenranex_sdk_inappfooterview");
            }

            if (bitp1 != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitp1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                intent.putExtra("cmpimg1", byteArray);
            }
            if (bitp2 != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitp2.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                intent.putExtra("cmpimg2", byteArray);
            }
            intent.putExtra("cmpid", campId);
            intent.putExtra("cmpdata", data);
            intent.putExtra("resid", resId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
    }

    public static void showPushCmp(Context context, String data, String id) {
        try {
            NotificationDisplay notif = new NotificationDisplay();
            // Shows the campaign as a big-picture notification, with all optional arguments left
            // null.
            notif.showBigPicture(context, data, id, null, null,null,null);
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
    }

    /**
     * Unlike the popups above, this does not close a showing in-app view first.
     */
    public static void showRatingPopup(Context context, String campId, String data, Bitmap bitp1, Bitmap bitp2) {
        try {
            Intent intent = new Intent(context, UIEventsHandler.class);
            int resId = NotificationDisplay.getResourceId(context, "layout", "fenranex_sdk_ratingview");
            if (bitp1 != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitp1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                intent.putExtra("cmpimg1", byteArray);
            }
            if (bitp2 != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitp2.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                intent.putExtra("cmpimg2", byteArray);
            }
            intent.putExtra("cmpid", campId);
            intent.putExtra("cmpdata", data);
            intent.putExtra("resid", resId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
    }

    /**
     * Sends only the id, the data and the survey layout id; no images are attached.
     */
    public static void showSurveyView(Context context, String campId, String data) {
        try {
            Intent intent = new Intent(context, UIEventsHandler.class);
            int resId = NotificationDisplay.getResourceId(context, "layout", "fenranex_sdk_inappsurveyview");
            intent.putExtra("cmpid", campId);
            intent.putExtra("cmpdata", data);
            intent.putExtra("resid", resId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
    }

    /**
     * Whitespace-only text counts as empty here, unlike isNullOrEmpty.
     */
    public static boolean stringIsNullOrEmpty(String str) {
        if (str == null)
            return true;
        return(str.trim().equals(""));
    }

    @Deprecated
    public static void tagEventHandler(String eventName, Map<String, Object> properties) {
        try {
            // The handlers are started and the session tracker is built before the enabled check,
            // so they run even while the SDK is disabled.
            Api.getInstance().startHandlers();
            Context cntx = ContextApplication.appContext;
            SessionTracker sessTrkr = new SessionTracker(cntx);
            if(!Utility.isSDKEnable(cntx))
                return;
            CampaignExecutor cmpExec = new CampaignExecutor(cntx);
            // Campaigns are evaluated for events first, then the app info is sent, and the event
            // itself is tracked last.
            cmpExec.triggerEvent("events");
            SessionTracker.sendAppInfo(cntx);
            sessTrkr.trackEvent(eventName, properties);
        }catch (Throwable th)
        {
            handleSDKException("SDK",th);
        }
    }

    /**
     * Returns null for null input or on failure; otherwise a Bundle holding all of the input's
     * entries.
     */
    public static Bundle toBundle(PersistableBundle persistableBundle) {
        Bundle bundle = null;
        if (persistableBundle == null)
            return null;
        try {
            bundle = new Bundle();
            bundle.putAll(persistableBundle);
        } catch (Throwable th) {
            handleSDKException("SDK", th);
            bundle = null;
        }
        return bundle;
    }

    /**
     * Keeps only values that isPersistableBundleType accepts. A Bundle with an Integer and a
     * Parcelable gives a PersistableBundle holding just the Integer. Null input or a failure
     * returns null.
     */
    public static PersistableBundle toPersistableBundle(Bundle bundle) {
        PersistableBundle persistableBundle = null;
        if (bundle == null)
            return null;
        try {
            persistableBundle = new PersistableBundle();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (isPersistableBundleType(value)) {
                    Utility.putIntoBundle(persistableBundle, key, value);
                }
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
            persistableBundle = null;
        }
        return persistableBundle;
    }

    public static void toast(String msg, Context context) {
        try {
            // Toast.makeText throws on a thread without a Looper. That error is swallowed, so
            // nothing appears.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
    }

    public static void trace() {
        try {
            // throw null raises a NullPointerException, which is passed straight to the handler.
            throw null;
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
    }

    /**
     * Extracts a zip stream into the destination directory. Entries whose canonical path falls
     * outside it are skipped.
     */
    public static void unZip(File source, File distination) {
        ZipInputStream zipInputStream = null;
        FileOutputStream fos = null;
        try {
            zipInputStream = new ZipInputStream(new FileInputStream(source));
            ZipEntry entry = null;
            String destinationPath = distination.getAbsolutePath() + "/";
            byte[] bytearr = new byte[4096];
            while ((entry = zipInputStream.getNextEntry()) != null) {

                if (!entry.isDirectory()) {
                    // The file's parent directory is not created here. If no earlier directory
                    // entry made it, FileOutputStream throws and the outer catch ends the whole
                    // extraction.
                    File outFile = new File(destinationPath + entry.getName());
                    if (!isInsideDir(distination, outFile)) {
                        continue;
                    }
                    // fos is replaced for each file and closed after it. The finally block can
                    // therefore close only the stream of the file in progress when an error
                    // stopped the loop.
                    fos = new FileOutputStream(outFile);
                    int bytesRead;
                    while ((bytesRead = zipInputStream.read(bytearr)) != -1) {
                        fos.write(bytearr, 0, bytesRead);
                    }
                    fos.close();
                    loginfo("[FILE] " + entry.getName());
                } else {
                    // It is just a directory, create it in the file system
                    File newDir = new File(destinationPath, entry.getName());
                    if (!isInsideDir(distination, newDir)) {
                        continue;
                    }
                    boolean isCreated = newDir.exists();
                    if (!isCreated) {
                        // mkdir creates one level only, so a directory entry whose parent does not
                        // yet exist is not created.
                        isCreated = newDir.mkdir();
                        loginfo("isCreated = " + isCreated);
                    }
                    loginfo("[DIR] " + entry.getName());
                }
            }
            zipInputStream.close();
            loginfo("COMPLETED");
        } catch (Throwable th) {
            try {
                handleSDKException("SDK", th);
            } catch (Throwable te) {
                handleSDKException("SDK", te);
            }

        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Throwable te) {
                handleSDKException("SDK", te);
            }
            try {
                if (zipInputStream != null)
                    zipInputStream.close();
            } catch (Throwable te) {
                handleSDKException("SDK", te);
            }
        }
    }

    /**
     * Writes one entry from an open ZipFile below destDir. Entries resolving outside destDir are
     * ignored, and errors affect only this entry.
     */
    public static void unzipEntry(ZipFile zipfile, ZipEntry entry, String destDir) {
        try {
            if (entry.isDirectory()) {
                File dirFile = new File(destDir, entry.getName());
                if (!isInsideDir(new File(destDir), dirFile)) {
                    return; // entry would land outside the destination directory
                }
                createDir(dirFile);
                return;
            }
            File outputFile = new File(destDir, entry.getName());
            if (!isInsideDir(new File(destDir), outputFile)) {
                return; // entry would land outside the destination directory
            }

            // Missing parent directories are created first, so file entries need no preceding
            // directory entries.
            if (!outputFile.getParentFile().exists()) {
                createDir(outputFile.getParentFile());
            }
            InputStream zin = zipfile.getInputStream(entry);
            BufferedInputStream inStream = new BufferedInputStream(zin);
            BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            try {
                int incomingByte;
                // Copies one byte per call; the buffered streams keep this from turning into one
                // system call per byte.
                while ((incomingByte = inStream.read()) != -1) {
                    outStream.write(incomingByte);
                }
            } finally {
                outStream.close();
                inStream.close();
            }
        } catch (Throwable th) {
            handleSDKException("SDK", th);
        }
    }

    /**
     * Replaces each <<name>> or <<name:default>> token with the custom variable stored under name.
     * When no value exists, it uses the default text after the colon, or removes the token if
     * there is none.
     */
    public static String updateCmpDataTokens(String content,Context context)
    {
        try
        {
            int searchFrom = 0;
            int startTagIndex = 0;
            int endTagIndex = 0;
            while (true)
            {
                // After a replacement the scan resumes where the token began, so inserted text is
                // scanned again. A token that cannot be looked up is skipped.
                startTagIndex = content.indexOf("<<", searchFrom);
                if (-2 == startTagIndex)
                {
                    searchFrom = startTagIndex + 1;
                }
                else if (startTagIndex != -1)
                {
                    endTagIndex = content.indexOf(">>", startTagIndex + 2);
                    if (endTagIndex != -1)
                    {
                        String[] chunks;
                        // The key is the text between the markers. An empty key, as in <<>>,
                        // leaves the token in place and the scan moves past it.
                        String key = content.substring(startTagIndex + 2, endTagIndex);
                        searchFrom = endTagIndex + 2;
                        if (key != null && key.length() > 0)
                        {
                            // "name:Guest" splits into ["name","Guest"]. Only chunks[0] is looked
                            // up, and chunks[1] is the default text.
                            chunks = key.split(":");
                            if (chunks != null && chunks.length > 0)
                            {
                                searchFrom = startTagIndex;
                                Object keyValue = ContextSdk.getCustomVariable(chunks[0], context);
                                // Pattern.quote makes the token match literally, and
                                // quoteReplacement keeps $ and \ in values from being read as
                                // group references.
                                String fullKey = Pattern.quote("<<" + key + ">>");
                                if (keyValue != null)
                                {
                                    // Example: "Hi <<name:Guest>>!" becomes "Hi Ann!" when name is
                                    // Ann, and "Hi Guest!" when name has no value.
                                    content = content.replaceFirst(fullKey, Matcher.quoteReplacement("" + keyValue));
                                }
                                else
                                {
                                    if (chunks.length > 1)
                                        content = content.replaceFirst(fullKey, Matcher.quoteReplacement("" + chunks[1]));
                                    else
                                        content = content.replaceFirst(fullKey, "");
                                }
                            }
                        }
                    }
                    else
                        break;
                }
                if (startTagIndex == -1)
                    break;
            }
        }catch (Throwable th)
        {
            // On a failure such as a null content, the text as transformed so far is returned.
            handleSDKException("SDK",th);
        }
        return  content;
    }

    public static String urlEncodeContent(String content) {
        try {
            // Encodes as form data, so a space becomes + and / becomes %2F. On failure the input
            // comes back unchanged.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (Throwable th) {
            Utility.handleSDKException("SDK", th);
        }
        return content;
    }

    /**
     * Returns the raw query value for key, cut to maxParamLength when isTruncated is set. Null
     * comes back for a missing key, a null argument or any exception.
     */
    private static String getSanitizedParam(String key, UrlQuerySanitizer sanitizer, boolean isTruncated) {
        if (key != null && sanitizer != null) {
            try {
                String value = sanitizer.getValue(key);
                if (value == null) {
                    return null;
                }
                if (isTruncated && value.length() > maxParamLength) {
                    value = value.substring(0, maxParamLength);
                }
                return value;
            } catch (Throwable th) {

            }
        }
        return null;
    }

    public static boolean unZip(String zPath, String outPath) {
        boolean res = false;
        try {
            File zF = new File(zPath);
            // Makes the zip file readable and writable by every user, not only the owner, before
            // it is opened.
            zF.setReadable(true, false);
            zF.setWritable(true, false);
            try {
                ZipFile zipFile = new ZipFile(zF);
                try {
                    Enumeration<?> enumEntries = zipFile.entries();
                    while (enumEntries.hasMoreElements()) {
                        ZipEntry zEnt = (ZipEntry) enumEntries.nextElement();
                        // unzipEntry handles its own errors, so a failing entry does not stop the
                        // remaining ones.
                        unzipEntry(zipFile, zEnt, outPath);
                    }
                } finally {
                    zipFile.close();
                }
                // true means the archive opened and was walked. It can still be true when some
                // entries failed to extract.
                res = true;
            } catch (Throwable th) {
                res = false;
                handleSDKException("SDK", th);
            }
        } catch (Throwable th) {
            res = false;
            handleSDKException("SDK", th);
        }
        return res;
    }

    private static boolean isNullOrEmpty(String str) {
        // Unlike stringIsNullOrEmpty, whitespace-only text is not treated as empty.
        return str == null || str.isEmpty();
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The separator added to base
     * keeps /data/out2/f from counting as inside /data/out.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }
}
