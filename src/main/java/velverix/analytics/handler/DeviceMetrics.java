/*
 * Collects device, app and runtime context data into JSON for analytics requests, either as
 * JSONObject values or as serialized and optionally URL-encoded strings. Small static getters read
 * Build, Locale, TelephonyManager, WindowManager and PackageManager, and several payload builders
 * combine their results with entries from the "AnalyticsCustomData" SharedPreferences, split by
 * whether a key starts with an underscore. buildContextJson assembles a nested who/when/where/what
 * object and keeps the last GPS result in a static field shared by every call. Almost every step
 * catches Throwable and reports it through Utility, so a failing field is left out and the rest of
 * the payload is still returned.
 */
package velverix.analytics.handler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import app.device.BatteryInfo;
import app.core.device.NetworkStatus;
import velverix.activitysdk.Api;
import velverix.activitysdk.ContextData;
import velverix.activitysdk.ContextSdk;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.ruleengine.pushmanager.PushRegistrar;

/**
 * All members shown are static, so an instance created with the no-argument constructor carries no
 * state of its own; the only shared state is the static gpsLocation cache.
 */
public class DeviceMetrics {
    public DeviceMetrics(){}

    /**
     * Wraps buildContextJson under "context" only when it produced at least one key, then adds
     * "_tz"; if any step throws, the error is reported and whatever was already added is returned.
     */
    public static JSONObject getContextWithTimezone(Context _context){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = buildContextJson(_context);
            if(jsonObject1 != null && jsonObject1.keys().hasNext()) {
                jsonObject.put("context", jsonObject1);
            }
            // getOffset gives the zone offset in milliseconds at this instant, daylight saving
            // included, and integer division turns it into seconds; for example an offset of
            // 19800000 ms becomes 19800.
            jsonObject.put("_tz", TimeZone.getDefault().getOffset(System.currentTimeMillis())/1000);
        }
        catch (Throwable ignored){
            Utility.handleSDKException("SDK", ignored);
        }
        return jsonObject;
    }


    /**
     * Builds a flat object of underscore-prefixed device and app fields, then merges the stored
     * custom data: keys starting with "_" go to the top level and all others are nested under
     * "_custom". Any failure is logged with Utility.loginfo and the partly filled object is
     * returned.
     */
    public static JSONObject getMetricsMap(Context context) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("_device", getDevice());
            jsonObject.put("_make", getMake());
            jsonObject.put("_model", getModel());
            jsonObject.put("_os", getOs());
            jsonObject.put("_os_version", getOsVersion());
            jsonObject.put("_carrier", getCarrier(context));
            jsonObject.put("_resolution", getResolution(context));
            jsonObject.put("_locale", getLocale());
            jsonObject.put("_tz", TimeZone.getDefault().getOffset(System.currentTimeMillis())/1000);
            jsonObject.put("_app_version", getAppVersion(context));
            jsonObject.put("_app_code", getAppCode(context));
            jsonObject.put("_app_package", getAppPackage(context));

            //Inside Custom data also include user custom data
            SharedPreferences customDataPrefs = context.getSharedPreferences(
                    "AnalyticsCustomData", 0);

            JSONObject obj = new JSONObject();

            Map<String, ?> keys = customDataPrefs.getAll();

            if(keys != null){
                if(keys.entrySet() != null){
                    if(keys.entrySet().size() > 0){
                        for (Map.Entry<String, ?> entry : keys.entrySet()) {
                            if(entry.getKey().startsWith("_")){
                                // JSONObject.put replaces an existing mapping, so a stored key
                                // such as "_locale" overwrites the value computed above.
                                jsonObject.put(entry.getKey(), entry.getValue());
                            }
                            else {
                                obj.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                }
            }
            // Added even when no non-underscore keys exist, in which case "_custom" is an empty
            // object.
            jsonObject.put("_custom", obj);


        }catch (Throwable r) {
            Utility.loginfo("exception in getFMetricsMap " + r);
        }

        return jsonObject;
    }


    /**
     * Extends the getMetricsMap fields with push ids, requested permissions, notification state,
     * Play Services status, cached profile data, installed "competing" app ids and a heartbeat.
     * With jsonObjectFlag true it returns the serialized String, URL-encoded when encodeFlag is
     * true; with jsonObjectFlag false it returns the JSONObject itself and encodeFlag has no
     * effect on the result.
     */
    public static Object buildMetricsPayload(Context context, boolean encodeFlag, boolean jsonObjectFlag) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("_device", getDevice());
            jsonObject.put("_make", getMake());
            jsonObject.put("_model", getModel());
            jsonObject.put("_os", getOs());
            jsonObject.put("_os_version", getOsVersion());
            jsonObject.put("_carrier", getCarrier(context));
            jsonObject.put("_resolution", getResolution(context));
            jsonObject.put("_locale", getLocale());
            jsonObject.put("_tz", TimeZone.getDefault().getOffset(System.currentTimeMillis())/1000);
            jsonObject.put("_app_version", getAppVersion(context));
            jsonObject.put("_app_code", getAppCode(context));
            jsonObject.put("_app_package", getAppPackage(context));

            //Inside Custom data also include user custom data
            SharedPreferences customDataPrefs = context.getSharedPreferences(
                    "AnalyticsCustomData", 0);

            JSONObject obj = new JSONObject();

            Map<String, ?> keys = customDataPrefs.getAll();

            if(keys != null){
                if(keys.entrySet() != null){
                    if(keys.entrySet().size() > 0){
                        for (Map.Entry<String, ?> entry : keys.entrySet()) {
                            if(entry.getKey().startsWith("_")){
                                jsonObject.put(entry.getKey(), entry.getValue());
                            }
                            else {
                                obj.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                }
            }
            jsonObject.put("_custom", obj);

            // Each stored registration id is added only when it is non-null and non-empty, so the
            // "fcmid" and "regid" keys are optional.
            String fcmid = PrefsStore.getString( "lastFCMRegisterId", context );

            if( fcmid != null && fcmid.length() > 0 ) {
                jsonObject.put( "fcmid", fcmid );
            }

            String reg_id= PrefsStore.getString( "regid", context );

            if( reg_id != null && reg_id.length() > 0 ) {
                jsonObject.put( "regid", reg_id );
            }

            // Collects the permissions listed in the manifest, not whether they were granted, plus
            // the notification flag, all in one object under "permissions".
            JSONObject permsJson = new JSONObject();

            //obtain permissions
            PackageInfo info;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                if(info != null) {
                    try {
                        String[] permissions = info.requestedPermissions;

                        if(permissions != null && permissions.length > 0){
                            for(String perm : permissions){
                                // android.permission.ACCESS_COARSE_LOCATION
                                String name = perm;
                                // Keeps the text after the last dot, so
                                // "android.permission.ACCESS_COARSE_LOCATION" becomes the key
                                // "ACCESS_COARSE_LOCATION"; a name with no dot gives lastIndexOf
                                // -1, hence index 0 and the whole name. Permissions from different
                                // namespaces that share a last segment collapse into one key.
                                String str = name.substring(name.lastIndexOf(".") + 1);
                                permsJson.put(str, true);
                            }
                        }
                    }catch (Throwable ignored){
                        Utility.handleSDKException("SDK", ignored);
                    }
                }
            } catch (Throwable ignored) {
                Utility.handleSDKException("SDK", ignored);
            }

            //checking push notification enabled
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            if(compat != null){
               // Stored inside the permissions object as "is_pn", next to the permission names.
               permsJson.put("is_pn", compat.areNotificationsEnabled());
            }

            jsonObject.put("permissions", permsJson);

            //google play service
            jsonObject.put("playservice", PushRegistrar.getPlayServicesStatus(context));

            //update local profile
            try {

                // The cached string must parse as a JSON object; a malformed value throws, is
                // reported, and only "userinfo" is left out.
                String _cacheUserInfoDataSet = PrefsStore.getString("cacheUserInfoDataSet", context);

                if (_cacheUserInfoDataSet != null && _cacheUserInfoDataSet.length() > 0) {
                    JSONObject jObj = new JSONObject(_cacheUserInfoDataSet);
                    jsonObject.put("userinfo", jObj);
                }

            }
            catch(Throwable ignored){
                Utility.handleSDKException("SDK", ignored );
            }



            //interest update
            try {

                String _cacheInterestDataSet = PrefsStore.getString("cacheInterestDataSet", context);

                if (_cacheInterestDataSet != null && _cacheInterestDataSet.length() > 0) {
                    // The cached interests must parse as a JSON array; on a parse failure only
                    // "interests" is skipped.
                    JSONArray jArray = new JSONArray(_cacheInterestDataSet);
                    jsonObject.put("interests", jArray);
                }

            }
            catch(Throwable ignored){
                Utility.handleSDKException("SDK", ignored );
            }


            //competing & ranking start
            try {

                JSONArray array = new JSONArray();

                try {

                    // The stored value is a JSON array of objects with "package" and "id". Each
                    // package that has a launch intent on this device, that is, an installed app
                    // with a launcher entry, contributes its id.
                    String lastReceivedData = PrefsStore.getString( "competingAppLastRecv", context );
                    if( lastReceivedData != null && lastReceivedData.length() > 0 ) {
                        final JSONArray lastReceivedArray = new JSONArray( lastReceivedData );
                        if( lastReceivedArray.length() > 0 ) {
                            for( int i = 0; i < lastReceivedArray.length(); i ++ ) {
                                final JSONObject appObj = lastReceivedArray.getJSONObject( i );
                                if( appObj != null ) {
                                    // getString throws when "package" is missing, and that happens
                                    // outside the inner try, so the outer catch ends the whole
                                    // loop and "competingapps" is not added. A missing "id" is
                                    // caught per entry, and the loop goes on.
                                    String packageName = appObj.getString( "package" );
                                    if( packageName != null && packageName.length() > 0 ) {
                                        try {
                                            Intent intent = context.getPackageManager().getLaunchIntentForPackage( packageName );
                                            if( intent != null ) {
                                                String id = appObj.getString( "id" );
                                                if( id != null && id.length() > 0 ) {
                                                    array.put( id );
                                                }
                                            }
                                        } catch( Throwable ex) {
                                            Utility.loginfo("launcher exception : " + ex);
                                        }
                                    }
                                }
                            }
                        }
                        // Added whenever the stored list was non-empty, even if no package matched
                        // and the array is empty.
                        jsonObject.put( "competingapps", array );
                    }
                } catch( Throwable ignored ) {
                    Utility.handleSDKException( "SDK", ignored );
                }

                // "hb" is added only when a positive last-heartbeat time is stored and fewer than
                // 900000 ms (15 minutes) have passed. For example, 600000 ms since the last one
                // gives a heartbeat and 1200000 ms does not; a negative difference also passes the
                // check. The value is the current epoch time in seconds.
                long lastSentTime = PrefsStore.getLong( "lastHeartBeatEpoch", context );
                long currentTime = System.currentTimeMillis();
                //Heart beat only within 15 mins of the last one

                if( lastSentTime > 0 ) {
                    if( currentTime - lastSentTime < 900000L ) {
                        jsonObject.put( "hb", (System.currentTimeMillis() / 1000L ) );
                    }
                }
            }
            catch( Throwable ignored ) {
                Utility.handleSDKException( "SDK", ignored );
            }
            //competing & ranking end
        }catch (Throwable r) {
            Utility.handleSDKException("SDK", r);
        }


        // Serialization happens outside the main try, so even a partly filled object is still
        // returned or encoded.
        String payload = jsonObject.toString();

        if(encodeFlag){
            try {
                // URLEncoder turns the JSON into form-encoded text, for example spaces become "+"
                // and braces become "%7B"/"%7D". If the charset is rejected, the raw JSON string
                // is kept.
                payload = URLEncoder.encode(payload, "UTF-8");
            } catch (UnsupportedEncodingException ignore) {
                Utility.handleSDKException("SDK", ignore);
            }
        }

        if(jsonObjectFlag){
            return payload;
        }
        else {
            return jsonObject;
        }
    }

    /**
     * Always returns a URL-encoded String. It includes the nested "context" object and writes
     * every stored custom entry at the top level whatever its prefix, so a custom key can replace
     * a built-in field or "context" itself.
     */
    public static String buildEncodedPayload(Context context) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("_device", getDevice());
            jsonObject.put("_make", getMake());
            jsonObject.put("_model", getModel());
            jsonObject.put("_os", getOs());
            jsonObject.put("_os_version", getOsVersion());
            jsonObject.put("_carrier", getCarrier(context));
            jsonObject.put("_resolution", getResolution(context));
            jsonObject.put("_locale", getLocale());
            jsonObject.put("_tz", TimeZone.getDefault().getOffset(System.currentTimeMillis())/1000);
            jsonObject.put("_app_version", getAppVersion(context));
            jsonObject.put("_app_code", getAppCode(context));
            jsonObject.put("_app_package", getAppPackage(context));

            try {
                // Unlike getContextWithTimezone, the context object is added even when it has no
                // keys.
                jsonObject.put("context", buildContextJson(context));
            }catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //Inside Custom data also include user custom data
            SharedPreferences customDataPrefs = context.getSharedPreferences(
                    "AnalyticsCustomData", 0);

            Map<String, ?> keys = customDataPrefs.getAll();

            if(keys != null){
                if(keys.entrySet() != null){
                    if(keys.entrySet().size() > 0){
                        for (Map.Entry<String, ?> entry : keys.entrySet()) {
                            if(entry.getKey().startsWith("_")){
                                jsonObject.put(entry.getKey(), entry.getValue());
                            }
                            else {
                                jsonObject.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                }
            }


        }catch (Throwable r) {
            Utility.handleSDKException("SDK", r);
        }

        String payload = jsonObject.toString();

        try {
            payload = URLEncoder.encode(payload, "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
            Utility.handleSDKException("SDK", ignore);
        }
        return payload;
    }

    /**
     * Returns only the custom entries whose keys start with "_"; any exception is swallowed
     * without reporting and the entries gathered so far are returned.
     */
    public static JSONObject getPrivateCustomData(Context context){

        JSONObject obj = new JSONObject();
        try {
            //Only the custom data keys starting with "_"
            SharedPreferences customDataPrefs = context.getSharedPreferences(
                    "AnalyticsCustomData", 0);

            Map<String, ?> keys = customDataPrefs.getAll();

            if (keys != null) {
                if (keys.entrySet() != null) {
                    if (keys.entrySet().size() > 0) {
                        for (Map.Entry<String, ?> entry : keys.entrySet()) {
                            if (entry.getKey().startsWith("_")) {
                                obj.put(entry.getKey(), entry.getValue());
                            }
                        }

                    }
                }
            }
        }catch (Throwable ignored){}

        return obj;
    }

    /**
     * The complement of getPrivateCustomData: together the two split the stored custom entries by
     * leading underscore with no overlap.
     */
    public static JSONObject getPublicCustomData(Context context){

        JSONObject obj = new JSONObject();
        try {
            //Only the custom data keys not starting with "_"
            SharedPreferences customDataPrefs = context.getSharedPreferences(
                    "AnalyticsCustomData", 0);

            Map<String, ?> keys = customDataPrefs.getAll();

            if (keys != null) {
                if (keys.entrySet() != null) {
                    if (keys.entrySet().size() > 0) {
                        for (Map.Entry<String, ?> entry : keys.entrySet()) {
                            if (entry.getKey().startsWith("_")) {
                                continue;
                            }
                            obj.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }catch (Throwable ignored){}

        return obj;
    }

    /**
     * Same device, app and context fields as buildEncodedPayload, returned as a JSONObject; only
     * underscore-prefixed custom entries are merged and all others are dropped. Exceptions are
     * swallowed silently.
     */
    public static JSONObject buildBasicPayload(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("_device", getDevice());
            jsonObject.put("_make", getMake());
            jsonObject.put("_model", getModel());
            jsonObject.put("_os", getOs());
            jsonObject.put("_os_version", getOsVersion());
            jsonObject.put("_carrier", getCarrier(context));
            jsonObject.put("_resolution", getResolution(context));
            jsonObject.put("_locale", getLocale());
            jsonObject.put("_tz", TimeZone.getDefault().getOffset(System.currentTimeMillis())/1000);
            jsonObject.put("_app_version", getAppVersion(context));
            jsonObject.put("_app_code", getAppCode(context));
            jsonObject.put("_app_package", getAppPackage(context));

            try {
                jsonObject.put("context", buildContextJson(context));
            }catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //Inside Custom data also include user custom data
            SharedPreferences customDataPrefs = context.getSharedPreferences(
                    "AnalyticsCustomData", 0);

            Map<String, ?> keys = customDataPrefs.getAll();

            if(keys != null){
                if(keys.entrySet() != null){
                    if(keys.entrySet().size() > 0){
                        for (Map.Entry<String, ?> entry : keys.entrySet()) {
                            if(entry.getKey().startsWith("_")){
                                jsonObject.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                }
            }
        }catch (Throwable ignored) {}
        return jsonObject;
    }

    /**
     * toTitleCase only upper-cases the first character of each space-separated word, so "samsung"
     * becomes "Samsung" while an already capitalised model string stays as it is.
     */
    public static String getMake(){
        return toTitleCase(Build.MANUFACTURER);
    }

    public static String getModel(){
        return toTitleCase(Build.MODEL);
    }

    /**
     * Manufacturer and model are joined before title-casing, for example "google Pixel 7" gives
     * "Google Pixel 7".
     */
    public static String getDevice() {
        return toTitleCase(Build.MANUFACTURER+" "+Build.MODEL);
    }

    /**
     * language_country forms a single word for toTitleCase, so "en" and "US" give "En_US"; a
     * locale with no country gives "En_".
     */
    public static String getLocale(){
        Locale defLocale = Locale.getDefault();
        return toTitleCase(defLocale.getLanguage() + "_" + defLocale.getCountry());
    }

    /**
     * Returns the title-cased network operator name when it is non-empty. Otherwise it checks the
     * SIM, and it returns "No Sim" when the SIM is not ready, the serial is empty, no name is
     * found, or any call throws. On recent Android versions getSimSerialNumber can throw
     * SecurityException for ordinary apps, and that case also ends in "No Sim".
     */
    public static String getCarrier(Context context) {

        try{
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            try{
                String opName = telephonyManager.getNetworkOperatorName();
                if(opName != null && opName.length() > 0){
                    return toTitleCase(opName);
                }
            }catch (Throwable ignore){ Utility.handleSDKException("SDK", ignore);
            }
            // If the telephony service is null, the failed name lookup is caught above, and this
            // call then throws into the outer catch, giving "No Sim".
            if(telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String serialNumber = telephonyManager.getSimSerialNumber();
                if(serialNumber != null && serialNumber.length() > 0 ) {
                    String carrier = telephonyManager.getNetworkOperatorName();
                    if(carrier != null && carrier.length() > 0){
                        return toTitleCase(carrier);
                    }
                }
                return toTitleCase("No Sim");
            }
            return "No Sim";
        }catch (Throwable ignore){
            Utility.handleSDKException("SDK", ignore);
        }
        return "No Sim";
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
        }catch (Throwable ignore){
            Utility.handleSDKException("SDK", ignore);
        }

        // Built as width x height in pixels, for example "1080x2400"; if the WindowManager lookup
        // fails, the untouched DisplayMetrics fields are zero and the result is "0x0".
        return ""+dm.widthPixels+"x"+dm.heightPixels;
    }

    public static String getOs() {
        return "Android";
    }

    /**
     * The raw release string, for example "13" or "8.1.0", without title-casing.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    /**
     * Replaces each dot with a colon and prefixes "a", so release "8.1.0" becomes "a8:1:0".
     */
    public static String getOsVersionTag() {
        String os = Build.VERSION.RELEASE;
        try {
            os = os.replaceAll("\\.", ":");
        }catch (Throwable ignore){
            Utility.handleSDKException("SDK", ignore);
        }

        return "a"+os;
    }

    /**
     * The integer versionCode converted to text; "0" when the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppCode(Context context) {
        int appVersion = 0;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignore) {
            Utility.handleSDKException("SDK", ignore);
        }
        return appVersion+"";
    }

    /**
     * The raw country code such as "US", not title-cased; empty when the default locale has no
     * country.
     */
    public static String getCountry2() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Returns the manifest versionName; "1.0" is returned only when the lookup throws
     * NameNotFoundException. A null versionName is returned as null, and JSONObject.put with null
     * removes the key rather than storing it.
     */
    public static String getAppVersion(Context context) {
        String appVersion = "1.0";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
            Utility.handleSDKException("SDK", ignore);
        }
        return appVersion;
    }

    /**
     * Same lookup as getAppVersion with dots turned into colons, so "2.3.1" becomes "2:3:1"; on
     * lookup failure the fallback "1.0" is returned with its dot unchanged, because the
     * replacement runs only after a successful lookup.
     */
    public static String getEncodedAppVersion(Context context) {
        String appVersion = "1.0";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if(appVersion != null && appVersion.length() > 0) {
                appVersion = appVersion.replaceAll("\\.", ":");
            }
        } catch (PackageManager.NameNotFoundException ignore) {
            Utility.handleSDKException("SDK", ignore);
        }
        return appVersion;
    }

    /**
     * Returns the context package name; the initial value is returned only if that call throws.
     */
    public static String getAppPackage(Context context){
        String packageName = "1.0";
        try{
            packageName = context.getPackageName();
        }catch (Throwable t){
            Utility.handleSDKException("SDK", t);
        }
        return packageName;
    }

    /**
     * Last GPS result, shared by every call in the process. buildContextJson replaces it when
     * location may be requested and reuses it otherwise.
     */
    private static JSONObject gpsLocation = null;
    /**
     * Returns true when either coarse or fine location passes Utility.checkModulePermission,
     * provided the stored "appLastLocationTime" is zero or less or is not later than now; any
     * exception gives false.
     */
    private static boolean canRequestLocation(Context context){

        try {
            long lastLocationTime = PrefsStore.getLong("appLastLocationTime", context);
            long currTime = System.currentTimeMillis();
            if(lastLocationTime <= 0 || currTime - lastLocationTime >= 0){
                return(Utility.checkModulePermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) || Utility.checkModulePermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION));
            }

        }
        catch (Throwable ignored){
            Utility.handleSDKException("SDK", ignored);
        }
        return false;
    }

    /**
     * Builds the nested context in four sections, "who", "when", "where" and "what", each in its
     * own try so a failing section does not remove the others. The location check runs first,
     * before the gps step below writes a new "appLastLocationTime".
     */
    private static JSONObject buildContextJson(Context context){
        boolean isLocationAllowed = canRequestLocation(context);

        JSONObject jsonObject = new JSONObject();

        try {
            //who
            JSONObject whoObj = new JSONObject();
            //device
            try {
                JSONObject deviceObj = new JSONObject();
                deviceObj.put("d", getDevice());
                deviceObj.put("ma", getMake());
                deviceObj.put("mo", getModel());
                deviceObj.put("p", getOs());
                deviceObj.put("pv", getOsVersion());

                deviceObj.put("sdkv","SDK_v2.5.68");
                deviceObj.put("sdkiv",2568);

                deviceObj.put("c", getCarrier(context));
                deviceObj.put("r", getResolution(context));
                deviceObj.put("cc", getCountry2());
                deviceObj.put("l", getLocale());
                //app version
                deviceObj.put("av", getAppVersion(context));
                deviceObj.put("ac", getAppCode(context));
                deviceObj.put("ap", getAppPackage(context));
                whoObj.put("device", deviceObj);
            }
            catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //ram status
            try {
                JSONObject ramObj = new JSONObject();
                // The RAM figures from Utility are stored as strings by concatenation, whereas
                // getMetrics2 stores the same values as raw numbers.
                ramObj.put("f", ""+ Utility.getRamSpaceInKB(0, context));
                ramObj.put("t", ""+Utility.getRamSpaceInKB(1, context));
                whoObj.put("ram", ramObj);
            }
            catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //battery status
            try {
                JSONObject batteryObj = BatteryInfo.getBatteryInfo(context);
                if(batteryObj != null){
                    whoObj.put("battery", batteryObj);
                }
            }
            catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //memory space
            try {
                JSONObject spaceObj = new JSONObject();
                // Storage figures are stored as strings here too; the boolean argument picks which
                // storage Utility measures.
                spaceObj.put("i_f", ""+Utility.getAvailableSpaceInKB(true));
                spaceObj.put("i_t", ""+Utility.getTotalSpaceInKB(true));
                spaceObj.put("e_f", ""+Utility.getAvailableSpaceInKB(false));
                spaceObj.put("e_t", ""+Utility.getTotalSpaceInKB(false));
                whoObj.put("space", spaceObj);
            }
            catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //network
            try {
                JSONObject networkObject = NetworkStatus.getNetworkInfo(context);
                if(networkObject != null){
                    whoObj.put("network", networkObject);
                }
            }
            catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //refname
            try {
                // The stored attribution string is added as "refname" only when it is non-empty.
                String _prevAttrInfo = PrefsStore.getString( "profileAttributionInfo", context );
                if(_prevAttrInfo != null && _prevAttrInfo.length() > 0 ) {
                    whoObj.put("refname", _prevAttrInfo);
                }
            }
            catch( Throwable ignored) {
                Utility.handleSDKException("SDK", ignored);
            }

            jsonObject.put("who", whoObj);
        }
        catch (Throwable ignored){
            Utility.handleSDKException("SDK", ignored);
        }


        // when
        try {
            JSONObject whenObj = new JSONObject();
            // Epoch time in whole seconds, for example 12345678 ms becomes 12345.
            whenObj.put("timestamp", (System.currentTimeMillis() / 1000L));
            jsonObject.put("when", whenObj);
        }
        catch (Throwable ignored){
            Utility.handleSDKException("SDK", ignored);
        }


        //where details
        try {
            //where
            JSONObject whereObj = new JSONObject();

            //geo
            ContextSdk contextSdk = new ContextSdk(context);
            // A new ContextSdk is created on each call, and its single ContextData result feeds
            // both the geo and location blocks. If it is null, each geo put throws and is caught,
            // leaving an empty "geo" object, and "location" is left out.
            ContextData contextData = contextSdk.getCurrentContext();

            try {
                JSONObject geoObj = new JSONObject();
                try {
                    geoObj.put("cty", contextData.getGeoMetricsData().get("cty"));
                }
                catch (Throwable ignored){
                    Utility.handleSDKException("SDK", ignored);
                }
                try {
                    geoObj.put("cc", contextData.getGeoMetricsData().get("cc"));
                }
                catch (Throwable ignored){
                    Utility.handleSDKException("SDK", ignored);
                }
                whereObj.put("geo", geoObj);
            }catch( Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //location
            try {
                JSONObject locObj = new JSONObject();
                locObj.put("place", contextData.getLocationType().toString());
                whereObj.put("location", locObj);
            }
            catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            //gps
            try {
                if (isLocationAllowed) {
                    // The fresh result replaces the cache before it is checked, so a null or empty
                    // result clears the cached location and nothing is added.
                    // "appLastLocationTime" is updated only when a non-empty location was added.
                    gpsLocation = LocationInfo.buildLocationJson(context);
                    if (gpsLocation != null && gpsLocation.length() > 0) {
                        whereObj.put("gpsloc", gpsLocation);
                        //update timing
                        PrefsStore.putLong("appLastLocationTime", System.currentTimeMillis(), context);
                    }
                }
                else {
                    // Without location access, the last cached location, if any, is sent again.
                    if(gpsLocation != null){
                        if(gpsLocation.length() > 0) {
                            whereObj.put("gpsloc", gpsLocation);
                        }
                    }

                }
            }
            catch (Throwable ignored){
                Utility.handleSDKException("SDK", ignored);
            }

            jsonObject.put("where", whereObj);
        }
        catch (Throwable ignored){
            Utility.handleSDKException("SDK", ignored);
        }

        //what
        try {
            // Always added as an empty object unless put throws.
            JSONObject whatObj = new JSONObject();
            jsonObject.put("what", whatObj);
        }catch( Throwable ignored ){
            Utility.handleSDKException("SDK", ignored);
        }

        return jsonObject;
    }

    /**
     * Same content as getContextWithTimezone, returned as a string and URL-encoded when encodeFlag
     * is true; if serialization or encoding throws, the result is "".
     */
    public static String buildContextString(Context context, boolean encodeFlag) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = buildContextJson(context);
        try {
            if(jsonObject1 != null && jsonObject1.keys().hasNext()) {
                jsonObject.put("context", jsonObject1);
            }
            jsonObject.put("_tz", TimeZone.getDefault().getOffset(System.currentTimeMillis())/1000);
        }
        catch (Throwable ignored){
            Utility.handleSDKException("SDK", ignored);
        }
        String payload ="";
        try {
            payload = jsonObject.toString();

            if(encodeFlag){
                payload = URLEncoder.encode(payload, "UTF-8");
            }
        }
        catch (Throwable ignored){
            Utility.handleSDKException("SDK", ignored);
        }
        return payload;
    }

    /**
     * Builds a flat, short-keyed snapshot that also contains the device id from Api, the
     * colon-encoded OS and app versions, and raw numeric RAM and storage values. It then saves the
     * snapshot as a string under "metrics". If any put throws, that save is skipped, but the
     * partly filled object is still returned.
     */
    public static JSONObject getMetrics2(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", Api.getDeviceId(context));
            jsonObject.put("d", getDevice());
            jsonObject.put("ma", getMake());
            jsonObject.put("mo", getModel());
            jsonObject.put("p", getOs());
            jsonObject.put("pv", getOsVersion());
            jsonObject.put("pva", getOsVersionTag());

            jsonObject.put("c", getCarrier(context));
            jsonObject.put("r", getResolution(context));

            jsonObject.put("cc", getCountry2());
            jsonObject.put("l", getLocale());

            jsonObject.put("tz", TimeZone.getDefault().getOffset(System.currentTimeMillis())/1000);
            jsonObject.put("av", getAppVersion(context));

            jsonObject.put("ava", getEncodedAppVersion(context));

            jsonObject.put("ac", getAppCode(context));

            jsonObject.put("ap", getAppPackage(context));

            //ram status
            jsonObject.put("rf", Utility.getRamSpaceInKB(0, context));
            jsonObject.put("rt", Utility.getRamSpaceInKB(1, context));
            //internal memory
            jsonObject.put("sif", Utility.getAvailableSpaceInKB(true));
            jsonObject.put("sit", Utility.getTotalSpaceInKB(true));
            //external memory
            jsonObject.put("sef", Utility.getAvailableSpaceInKB(false));
            jsonObject.put("set", Utility.getTotalSpaceInKB(false));
            // Saved only after every field is set, so the stored copy is always the complete
            // snapshot.
            PrefsStore.putString("metrics", jsonObject.toString(), context);

        }catch (Throwable r) {
            Utility.handleSDKException("SDK", r);
        }
        return jsonObject;
    }



    /**
     * Splits on single spaces and upper-cases the first character of each word, leaving the rest
     * unchanged. Doubled spaces produce empty words that are kept, so "a  b" gives "A  B", but
     * String.split drops trailing empty words, so "ab " gives "Ab". A null or empty input, or any
     * exception, returns the input unchanged.
     */
    public static String toTitleCase(String str) {
        try {
            if (str != null && str.length() > 0) {
                String[] arr = str.split(" ");
                if (arr != null && arr.length > 0) {
                    StringBuilder sb = new StringBuilder("");
                    for (int i = 0; i < arr.length; i++) {
                        String s = arr[i];
                        if (s.length() > 0)
                            sb.append(s.substring(0, 1).toUpperCase());
                        if (s.length() > 1)
                            sb.append(s.substring(1));
                        if (i != arr.length - 1)
                            sb.append(" ");
                    }
                    str = sb.toString();
                }
            }
        }catch (Throwable ignore){
            Utility.handleSDKException("SDK", ignore);
        }
        return str;


    }
}
