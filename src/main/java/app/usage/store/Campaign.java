/*
 * Turns one campaign JSON document into an object that decides whether the campaign may be shown,
 * and while parsing it stores per-campaign values through PrefsStore for static helpers and
 * CampaignExecutor to read later. The constructor runs parseCampaign, which fills the scheduling,
 * frequency and audience fields. checkTriggerStatus then evaluates every audience group the
 * campaign defines (what, where, when, who) and succeeds only when each one matches. What
 * conditions follow event names and segments, track partially matched operands in stored
 * preferences and can schedule a delayed show; where conditions compare location, network and geo
 * data and can register geofences. checkFrequency separately limits how often a campaign that was
 * already shown may repeat.
 */
package app.usage.store;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.campaign.CampaignDatabase;
import app.campaign2.CampaignExecutor;
import velverix.activitysdk.ContextApplication;
import velverix.activitysdk.ContextData;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.geofencing.EventParamsConverter;
import velverix.geofencing.GeofenceConfig;
import velverix.geofencing.GeofenceKeysHolder;
import velverix.geofencing.GeofenceManager;
import velverix.geofencing.GeofenceMonitor;
import velverix.geofencing.GeofenceStore;
import velverix.taskmanager.LocationApiWorker;
import velverix.taskmanager.WorkScheduler;

/**
 * Each instance is built from one campaign string. parseCampaign sets the instance fields once,
 * and only whatConditions is replaced later, by recordWhatEvent. The static maps are plain
 * HashMaps shared by every instance in the process, so entries written while one campaign is
 * evaluated stay visible to all others until the same campaign id is written again.
 */
public class Campaign {

    /**
     * Holds the parsed campaign document, and stays null when the constructor's string is not
     * valid JSON. It is the same object whose aud.where entries parseCampaign enriches in place,
     * so getCampaignJson also returns those added keys.
     */
    private JSONObject campaignJson = null;
    /**
     * Maps a campaign id to the operand names of its what array, in array order. buildOperandMap
     * fills it, and checkSegments asks it whether an operand belongs to the campaign before
     * calling updateHaveMatch; when an id has no entry, that update is skipped.
     */
    private static final Map<String, List<String>> campaignOperands = new HashMap<>();
    private static final Map<String, JSONArray> campaignOperandsWithState = new HashMap<>();

    /**
     * Campaign id from the _id key, left empty when the key is missing; the preference keys
     * written during parsing are built from the same id.
     */
    private String campId = "";
    private String type = "";
    /**
     * Campaign start and end in milliseconds, from the sd and ed keys. The -1 default fails the
     * positive checks in isExpired and checkFrequency, so a campaign that lacks either value never
     * counts as expired there.
     */
    private long startDate = -1;
    private long endDate = -1;
    /**
     * Frequency rule from fre.show. It is either the word always, compared without regard to case,
     * which means no cap, or a decimal count parsed by getShowLimit and checkFrequency; any other
     * text fails to parse and leaves the limit at 0.
     */
    private String showRule = "";
    /**
     * Range rule from the fre object, kept as raw strings. checkFrequency reads lt or gt from
     * rangeStatus, parses rangeValue and pastDays as integers, and skips the range test when any
     * of the three is empty.
     */
    private String rangeStatus = "";
    private String rangeValue = "";
    private String pastDays = "";
    /**
     * Repeat interval from fre.interval and fre.iUnit. getIntervalMillis understands only the
     * exact units hh, mm and ss, while parseCampaign also hands the pair to
     * Utility.getFreqInterval.
     */
    private int interval = 0;
    private String intervalUnit = "";
    /**
     * Weekday filter. When allWeek is false, days holds zero-based weekday numbers that
     * isTimeMatched raises by one before comparing them with Calendar.DAY_OF_WEEK. days stays null
     * when the campaign has no non-empty days array.
     */
    private boolean allWeek = false;
    private ArrayList<Integer> days = null;
    /**
     * Hour filter. Unless allDay is true, isTimeMatched needs both hours to be set and the current
     * hour to lie between them, both ends included; either hour left at -1 makes the hour test
     * fail.
     */
    private boolean allDay = false;
    private int startHour = -1;
    private int endHour = -1;
    /**
     * Audience condition groups from aud.when, aud.where, aud.what and aud.who. Each stays null
     * unless its array is present and non-empty, and the has and match methods read null as no
     * constraint. whereConditions entries carry extra campaign fields added by parseCampaign, and
     * whatConditions is a one-element wrapper array keyed by campaign id rather than the raw list.
     */
    private JSONArray whenConditions = null;
    private JSONArray whereConditions = null;
    private JSONArray whatConditions = null;
    private JSONArray whoConditions = null;

    /**
     * @param data object that needs to be parsed as Campaign.
     */
    public Campaign(String data, Context context){
        // Parsing never throws out of the constructor, because every failure inside parseCampaign
        // is caught and logged. A malformed string therefore yields an instance with default
        // fields and all four condition groups null. The context is needed for the preference
        // writes made while parsing.
        parseCampaign(data,context);
    }
    /**
     * Returns the t value, or an empty string when it was missing or parsing failed.
     */
    public String getType() {
        return type;
    }

    /**
     * Converts a count given in the unit s, m or h, compared without regard to case, to
     * milliseconds. Any other unit, including an empty one, yields 0. Example: unit m with value 5
     * gives 5 * 60 * 1000 = 300000.
     */
    public static long toMillis(String unit, int value){
        if(unit.equalsIgnoreCase("s")){
            return value * 1000;
        }
        else if(unit.equalsIgnoreCase("m")){
            return value * 60 * 1000;
        }
        else if(unit.equalsIgnoreCase("h")){
            return value * 60 * 60 * 1000;
        }
        return 0;
    }



    /**
     * Returns campId
     * @return campId  String
     */
    public String getCampId() {
        return campId;
    }


    /**
     * Returns -1 for always, the parsed number for a numeric rule, and 0 after logging the parse
     * error when the rule is neither. Example: showRule 3 gives 3 and showRule always gives -1.
     * The result is also copied into the static CampaignExecutor.counter, so that counter holds
     * the limit of whichever campaign was asked last.
     */
    public int getShowLimit(){
        int limit = 0;
        try{
            if(showRule.equalsIgnoreCase("always")){
                limit = -1;
            }
            else{
                try {
                    limit = Integer.parseInt(showRule);
                } catch (Throwable t){
                    Utility.handleSDKException("SDK", t);
                }
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        CampaignExecutor.counter=limit;

        return limit;
    }

    /**
     *  used to check expire constraints for coming camp or not .
     */
    public boolean isExpired(){
        // A campaign counts as expired when both dates are positive and the current time, shifted
        // by the default time zone's offset, is past endDate; startDate is only checked for being
        // set. The shift treats endDate as local wall-clock milliseconds. Example: in a zone at
        // UTC+2, 7200000 ms are added to now before the comparison. Missing dates give false.
        try{
            long expireTime = endDate;
            long startTime = startDate;

            if((expireTime > 0) && (startTime > 0)){
                // getOffset is given the current instant, so any daylight saving in force is
                // already part of the offset.
                long tz = TimeZone.getDefault().getOffset(System.currentTimeMillis());
                long localTime = System.currentTimeMillis() + tz;
                if(localTime > expireTime){
                    return true;
                }
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * used to check what constraints for coming camp or not.
     */
    public boolean hasWhat(){
        // parseCampaign assigns whatConditions only for a non-empty array, and recordWhatEvent
        // keeps the array length unchanged, so this is true exactly when the campaign defined what
        // conditions.
        try{
            if(whatConditions != null && whatConditions.length() > 0){
                return true;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }
    /**
     *  used to check when constraints for coming camp or not.
     */
    public boolean hasWhen(){
        // True when a non-empty when array was parsed; isTimeMatched applies the same test before
        // it calls checkTimeConditions.
        try{
            if(whenConditions != null && whenConditions.length() > 0){
                return true;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * returns time constraints match or not.
     */
    public boolean isTimeMatched(){
        // Matches only when the weekday, hour and when-condition tests all pass at the device's
        // current local time. Any exception, such as days being null while allWeek is false, is
        // caught and gives false.
        boolean isDayMatched = false;
        boolean isHourMatched = false;
        boolean isTimePeriod = false;
        try{
            Calendar c = Calendar.getInstance();
            int day = c.get(Calendar.DAY_OF_WEEK);
            int hour = c.get(Calendar.HOUR_OF_DAY);

            if(!allWeek){
                Iterator<Integer> it = days.iterator();
                while(it.hasNext()){
                    Integer value = it.next();
                    // Stored days are zero-based, while Calendar days start with Sunday as 1.
                    // Example: a stored 2 becomes 3, which is Calendar.TUESDAY, so the campaign
                    // matches on Tuesdays.
                    value = value + 1;
                    if(day == value){
                        isDayMatched = true;
                        break;
                    }
                }
            }
            else{
                isDayMatched = true;
            }
            if(!allDay){
                // Both bounds are whole hours of the day and both are inclusive. Example: start 9
                // and end 17 match from 9:00 through 17:59. A range of start 22 and end 2 never
                // matches, because no hour is both at least 22 and at most 2.
                if ((startHour != -1) && (hour >= startHour)){
                    if ((endHour != -1) && (hour <= endHour)){
                        isHourMatched = true;
                    }
                }
            }
            else{
                isHourMatched = true;
            }

            // With no when conditions the period test passes. Otherwise checkTimeConditions
            // decides, and its result alone can reject a day and hour that already match.
            if ((whenConditions != null) && (whenConditions.length() > 0)){
                isTimePeriod = (whenConditions != null && whenConditions.length() > 0 )? checkTimeConditions(whenConditions):false;
            }
            else {
                isTimePeriod = true;
            }

            if(isDayMatched && isHourMatched && isTimePeriod){
                return true;
            }

        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * used to check where constraints for coming camp or not.
     */
    public boolean hasWhere(){
        // True when a non-empty where array was parsed and enriched; checkWhereConditions and
        // handleGeofence later read those same entries.
        try{
            if(whereConditions != null && whereConditions.length()>0){
                return true;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * used to check who constraints for coming camp or not.
     */
    public boolean hasWho(){
        // True when a non-empty who array was parsed. checkWhereConditions also calls this before
        // it handles a gf operand.
        try{
            if(whoConditions!=null && whoConditions.length()>0){
                return true;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * Tests the current hour and minute against one range of whole hours. A true allDayFlag asks
     * whether now lies inside the range, and a false one asks whether it lies outside. Example
     * with range 9-17: inside is false at 9:00, true at 9:01 and at 17:00, and false at 17:30;
     * outside is true at 8:59 and at 9:00, false at 12:00 and at 17:00, and true at 17:01. The
     * second tests always hold for Calendar seconds 0 to 59. An empty operand or operator returns
     * false.
     */
    private Boolean checkTimeRange(String operand, String operator, boolean allDayFlag, int hour, int startHour, int minute, int second, int endHour){
        try{
            if((operand != null) && (operand.length() > 0) && (operator != null) && (operator.length() > 0)){
                if(allDayFlag){
                    if((hour >= startHour) && (hour != startHour || minute >= 1) && (second >= 0)){
                        if((hour <=  endHour)){
                            if((hour == endHour) && (minute > 0)){
                                return false;
                            }
                            else if(second <= 59){
                                return true;
                            }
                        }
                    }
                    return false;
                }
                else{
                    if((hour <= startHour) && (hour != startHour || minute <= 0) && (second <= 59)){
                        return true;
                    }
                    else if ((hour >= endHour) && (hour != endHour || minute >= 1) && (second >= 0)){
                        return true;
                    }
                    else{
                        return false;
                    }
                }
            } else{
                return false;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }



    /**
     * First asks GeofenceMonitor for a location update. That call is outside the try, so an
     * exception there reaches the caller. It then registers LocationApiWorker as periodic work
     * through WorkScheduler under a fixed work name and logs any failure instead of throwing it.
     * handleGeofence calls this after it saves a new geofence.
     */
    public static void scheduleLocationWork(Context context){
        new GeofenceMonitor().triggerLocation2(context);
        try {
            Utility.loginfo("setting work manager for location api");
            new WorkScheduler(context,"io.fenranex.android.geofence.work.location.update").schedulePeriodic(LocationApiWorker.class, 17L, TimeUnit.MINUTES, 30L, TimeUnit.MINUTES);
        } catch(Throwable th){
            Utility.loginfo("exception for location api work manager "+th);
        }

    }


    /**
     * Converts interval to milliseconds for the units hh, mm and ss only. The switch is
     * case-sensitive, so HH, an unknown unit, an empty unit or a null unit returns -1. Example:
     * interval 2 with unit mm gives 2 * 60 * 1000 = 120000.
     */
    public long getIntervalMillis(){
        try{
            long millis = -1;
            if((intervalUnit!=null) && (intervalUnit.length() > 0)){
                switch (intervalUnit){
                    case "hh":
                        millis = interval * 60 * 60 * 1000;
                        break;
                    case "mm":
                        millis = interval * 60  * 1000;
                        break;
                    case "ss":
                        millis = interval  * 1000;
                        break;
                }
            }
            return millis;
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return -1;
    }

    /**
     * returns true if who condition is match or not.
     * @param contextData object of contextData
     * @param context object of context
     */
    public boolean isWhoMatched(ContextData contextData, Context context){
        // A campaign without who conditions counts as a match. Otherwise each who entry that can
        // be read must pass checkOperand through checkAllOperands. An entry missing operand,
        // operator, value or category throws, is logged and is left out of the vote.
        try{
            if((whoConditions == null) || (whoConditions != null && whoConditions.length() <= 0)){
                return true;
            }
            else if((whoConditions != null) && (whoConditions.length() > 0)){
                return checkAllOperands(whoConditions, contextData, context);
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * Reports the who conditions as a status code rather than as a count. It returns 0 when there
     * are none or when every evaluated entry matches, -1 when any evaluated entry fails, and -2 as
     * soon as an operand outside the accepted set is met.
     */
    public int countWhoMatches(ContextData contextData, Context context){
        int results = 0;
        try{
            if((whoConditions != null) && (whoConditions.length() > 0)){
                if((whoConditions != null) && (whoConditions.length() > 0)){
                    results = evaluateConditions(whoConditions, contextData, context);
                }
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return results;
    }

    /**
     * Works like checkAllOperands but accepts only the operands did, d, p, pv, r, av, ap and ac,
     * compared without regard to case. Example: entries [ac matching, xyz] return -2 at the second
     * entry even though the first matched, and entries [ac matching, d failing] return -1.
     * Unreadable entries are skipped. With null data, or when no entry is evaluated, the result is
     * 0.
     */
    private int evaluateConditions(JSONArray conditions, ContextData data,Context context){
        try{
            ArrayList<Boolean> results = new ArrayList<>();

            if(conditions != null && conditions.length()>0 && data != null){
                for (int i = 0; i < conditions.length(); i++) {
                    try{
                        JSONObject dataObject = conditions.getJSONObject(i);
                        if(dataObject != null){
                            String operand = dataObject.getString("operand");
                            String operator = dataObject.getString("operator");
                            Object valueObj = dataObject.get("value");
                            String category = dataObject.getString("category");
                            boolean match = false;
                            if((operand != null) && (operand.length() > 0) && (operator != null) && (operator.length() > 0)){
                                if(operand.equalsIgnoreCase("did") || operand.equalsIgnoreCase("d") || operand.equalsIgnoreCase("p") || operand.equalsIgnoreCase("pv") || operand.equalsIgnoreCase("r") || operand.equalsIgnoreCase("av") || operand.equalsIgnoreCase("ap") || operand.equalsIgnoreCase("ac")){
                                    match = checkOperand(data,operand,operator,category,valueObj,context);
                                    results.add(new Boolean(match));
                                } else {
                                    return -2;
                                }
                            }
                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }
                }
            }

            if(results.size() > 0){
                int count = 0;
                Iterator<Boolean> it = results.iterator();
                while(it.hasNext()){
                    boolean status = it.next();
                    if(status){
                        count++;
                    }
                }
                if(results.size() == count){
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return 0;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return -1;
    }

   /**
    * Looks up field among the top-level keys of jsonString, ignoring case, and returns that key's
    * value when it exists. For a key whose value is an array, the elements are gathered as
    * strings, and the result becomes value when the list contains it, or the string false
    * otherwise; a later key named field still replaces that result. Example: for
    * {"color":["red","blue"]} with field size and value red, the list holds red, so red is
    * returned. A value that is not a String makes the array check throw and be logged, so it never
    * matches.
    */
   private Object findJsonValue(String jsonString, String field, Object value){
       Object obj = null;
       List<String> keys = new LinkedList<String>();
       try {
           JSONObject jsonObject = new JSONObject(jsonString);
           Iterator<String> iterator = jsonObject.keys();
           String key = null;
           while(iterator.hasNext()) {
               try{
                   key = iterator.next();
                   Object value_ = jsonObject.opt(key);
                   if((value_ != null) && field.equalsIgnoreCase(key)){
                       obj = value_;
                   }
               }catch (Throwable e){
                   Utility.handleSDKException("SDK", e);
               }

               if(obj == null){
                   try {
                       JSONArray jsonArray = jsonObject.optJSONArray(key);
                       if ((jsonArray != null && jsonArray.length() > 0)) {
                           for (int i = 0; i < jsonArray.length(); i++) {
                               keys.add(jsonArray.get(i).toString());
                           }

                           if (keys.size() > 0) {
                               if (keys.contains((String) value)) {
                                   obj = value;
                               } else {
                                   obj =  "false";
                               }
                           }
                       }
                   } catch (Throwable e) {
                       Utility.handleSDKException("SDK", e);
                   }
              }
           }
       }catch (Throwable e){
           Utility.handleSDKException("SDK", e);
       }
       return obj;
   }

    /**
     * Reads each key in its own try block, so a missing or mistyped key only logs and keeps that
     * field's default while the other keys are still read. Besides setting fields, it writes
     * per-campaign entries through PrefsStore: start and end times, delay settings, the frequency
     * interval and the show limit. Keys read with opt fall back to 0 or an empty string instead of
     * throwing.
     */
    private void parseCampaign(String data, Context context){
        try {
            // A string that is not a JSON object throws here, is caught by the outermost handler,
            // and leaves every field at its default.
            campaignJson = new JSONObject(data);
            if(campaignJson != null && campaignJson.length() > 0){
                try{
                    campId  = campaignJson.getString("_id");
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }
                try{
                    campaignJson.getString("tid");
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }
                try{
                    type = campaignJson.getString("t");
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }
                try{
                    startDate = campaignJson.getLong("sd");
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }
                try{
                    endDate = campaignJson.getLong("ed");
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }

                // Stored under startCampTime_ and endCampTime_ plus the id, so the static
                // isCampExpired can check expiry from the id alone. optLong writes 0 for a missing
                // value, and isCampExpired treats 0 as never expiring.
                try{
                    String id = campaignJson.optString("_id", "");
                    long ed = campaignJson.optLong("ed");
                    long sd = campaignJson.optLong("sd");
                    PrefsStore.putLong("startCampTime_"+id, sd, context);
                    PrefsStore.putLong("endCampTime_"+id, ed, context );
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }

                // Packs the delays, delayi and delayu values into one JSON string stored under
                // delays plus the id. Absent keys are written as 0 or as an empty string rather
                // than being skipped.
                try{
                    String id = campaignJson.optString("_id", "");
                    int delayStart = campaignJson.optInt("delays");
                    int delayInterval = campaignJson.optInt("delayi");
                    String delayUnit = campaignJson.optString("delayu");
                    JSONObject obj = new JSONObject();
                    obj.put("delays", delayStart);
                    obj.put("delayi", delayInterval);
                    obj.put("delayu", delayUnit);
                    PrefsStore.putString("delays"+id, obj.toString(), context);
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }

                try{
                    // getJSONObject throws when fre is missing, so for such a campaign none of the
                    // frequency fields or frequency preference keys below are written.
                    JSONObject freqObject = campaignJson.getJSONObject("fre");
                    if((freqObject != null) && (freqObject.length() > 0)){
                        try{
                            showRule = freqObject.getString("show");
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                        try{
                            rangeStatus = freqObject.getString("rangeStatus");
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                        try{
                            rangeValue = freqObject.getString("rangeValue");
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                        try{
                            pastDays = freqObject.getString("pastDays");
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                        try{
                            interval = freqObject.getInt("interval");
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                        try{
                            intervalUnit = freqObject.getString("iUnit");
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                        String id = campaignJson.optString("_id", "");
                        // Written before the show rule is parsed, so this entry is kept even when
                        // the show rule is not numeric.
                        PrefsStore.putLong(GeofenceKeysHolder.FREQUENCY_INTERVAL_PREFIX+id, Utility.getFreqInterval(intervalUnit, interval), context);

                        // The show limit defaults to 1 when show is empty. For the rule always,
                        // parseInt throws, the outer catch logs the error, and the show_ key is
                        // left unwritten. Example: show 5 stores 5 under show_ plus the id.
                        int showlimit = 1;
                        if ((showRule != null) && (showRule.length() > 0)){
                            showlimit =  Integer.parseInt(showRule);
                        }

                        String day = "show_"+id;
                        PrefsStore.putInt(day, showlimit, context);
                    }

                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }

                try{
                    try{
                        // allweek and allday stay false when missing, which makes isTimeMatched
                        // depend on the days list and the hour window.
                        allWeek = campaignJson.getBoolean("allweek");
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }
                    try{
                        allDay = campaignJson.getBoolean("allday");
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }
                    try{
                        // The hours come from time.start and time.end; a missing time object
                        // leaves both at -1.
                        JSONObject timeObject = campaignJson.getJSONObject("time");
                        if((timeObject != null) && (timeObject.length() > 0)){
                            try{
                                startHour = timeObject.getInt("start");
                            }catch (Throwable e){
                                Utility.handleSDKException("SDK", e);
                            }
                            try{
                                endHour = timeObject.getInt("end");
                            }catch (Throwable e){
                                Utility.handleSDKException("SDK", e);
                            }
                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }

                    try{
                        // Entries are read with getInt, so an entry that is not an integer throws
                        // partway through and leaves days holding only the entries before it.
                        JSONArray dayArray = campaignJson.getJSONArray("days");
                        if((dayArray != null) && (dayArray.length() > 0)){
                            days = new ArrayList<>();

                            for (int i = 0; i < dayArray.length(); i++) {
                                days.add(new Integer(dayArray.getInt(i)));
                            }
                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }

                    try{
                        // Each audience group is read in its own try, so a missing where array
                        // does not stop when, who or what from being read.
                        JSONObject audObj = campaignJson.getJSONObject("aud");
                        if((audObj != null) && (audObj.length() > 0)){
                            try{
                                // Every where entry is enriched in place with cmpId, t, sd, ed, d
                                // and a data string, so handleGeofence can work from a single
                                // condition object. The data string is the campaign's data object
                                // with ai_tag and camp_id added. If data is missing or is not
                                // JSON, the JSONObject constructor throws and whereConditions
                                // stays null.
                                JSONArray whereArray = audObj.getJSONArray("where");
                                if((whereArray != null) && (whereArray.length() > 0)){
                                    String whereData = campaignJson.optString("data");

                                    String t = campaignJson.optString("t", "");
                                    String id = campaignJson.optString("_id", "");
                                    long sd = campaignJson.optLong("sd");
                                    long ed = campaignJson.optLong("ed");
                                    boolean d = campaignJson.optBoolean("d");
                                    JSONObject obj = new JSONObject(whereData);
                                    obj.put("ai_tag", "ai_pn");
                                    obj.put("camp_id", id);
                                    if(whereArray.length() > 0){
                                        for (int i = 0; i < whereArray.length(); i++) {
                                            JSONObject jsonObject = whereArray.optJSONObject(i);
                                            jsonObject.put("cmpId", id);
                                            jsonObject.put("t", t);
                                            jsonObject.put("sd", sd);
                                            jsonObject.put("ed", ed);
                                            jsonObject.put("d", d);
                                            jsonObject.put("data", obj.toString());
                                        }
                                        whereConditions = whereArray;
                                    }
                                }
                            }catch (Throwable e){
                                Utility.handleSDKException("SDK", e);
                            }

                            try{
                                JSONArray whenArray = audObj.getJSONArray("when");
                                if((whenArray != null) && (whenArray.length() > 0)){
                                    whenConditions = whenArray;
                                }
                            }catch (Throwable e){
                                Utility.handleSDKException("SDK", e);
                            }

                            try{
                                JSONArray whoArray = audObj.getJSONArray("who");
                                if((whoArray != null) && (whoArray.length() > 0)){
                                    whoConditions = whoArray;
                                }
                            }catch (Throwable e){
                                Utility.handleSDKException("SDK", e);
                            }

                            try{
                                // What conditions are wrapped as one object whose first key is the
                                // campaign id, mapped to the raw what array, followed by t and
                                // data. Android's org.json keeps insertion order, so checkSegments
                                // and recordWhatEvent can take the id from the first key. A
                                // missing what array throws here and leaves whatConditions null.
                                JSONArray whatArray = audObj.getJSONArray("what");
                                String whatData = campaignJson.optString("data");
                                String t = campaignJson.optString("t", "");
                                String cmpId = campaignJson.optString("_id", "");
                                if((whatArray != null) && (whatArray.length() > 0)){
                                    JSONArray array = new JSONArray();
                                    JSONObject obj = new JSONObject();
                                    obj.put(cmpId, whatArray);
                                    obj.put("t", t);
                                    obj.put("data", whatData);
                                    array.put(obj);
                                    whatConditions = array;
                                }
                            }catch (Throwable e){
                                Utility.handleSDKException("SDK", e);
                            }

                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }

                    try{
                        JSONObject dataObj = campaignJson.getJSONObject("data");
                        if((dataObj != null) && (dataObj.length() > 0)){
                            dataObj.toString();
                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Applies the configuration returned by EventParamsConverter.loadGeofenceConfig when there is
     * one. Otherwise it builds a fallback from fixed values, among them an interval of 1800000 ms
     * (30 minutes), a dwell time of 900000 ms (15 minutes) and a minimum distance of 200 m, and
     * sets it on the GeofenceManager instance. handleGeofence calls this just before it schedules
     * location work.
     */
    private void updateGeofenceConfig(Context context) {
        GeofenceManager geofenceManager = GeofenceManager.getInstance(context);
        GeofenceConfig geofenceConfig = EventParamsConverter.loadGeofenceConfig(context);
        if (geofenceConfig != null){
            geofenceManager.setConfig(geofenceConfig);
        }
        else{
            geofenceConfig = new GeofenceConfig.Builder().setEnabled(true)
                    .setDwellTrigger((byte) 2)
                    .setInitialTrigger((byte) 1)
                    .setResponsiveness(1)
                    .setSampleCount(99)
                    .setIntervalMillis(1800000L)
                    .setDwellTimeMillis(900000L)
                    .setMinDistanceMeters(200.0F)
                    .build();

            GeofenceManager.getInstance(context).setConfig(geofenceConfig);
        }
    }
    /**
     * Returns this app's package name when the top activity of the most recent task belongs to
     * this app, and an empty string otherwise, so it never returns another app's name. Any
     * failure, such as an empty task list or a missing service, is logged and also yields an empty
     * string.
     */
    private String getForegroundPackage(Context context){
        String result = "";
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
            String packageName = componentInfo.getPackageName();
            if (packageName.equalsIgnoreCase(context.getPackageName())){
                result = packageName;
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return result;
    }

    /**
     * returns true if all conditions are match or false if any one condition is not matched.
     */
    private boolean checkAllOperands(JSONArray conditions, ContextData data,Context context){
        try{
            ArrayList<Boolean> results = new ArrayList<>();

            if(conditions != null && conditions.length()>0 && data != null){
                for (int i = 0; i < conditions.length(); i++) {
                    try{
                        JSONObject dataObject = conditions.getJSONObject(i);
                        if(dataObject != null){
                            String operand = dataObject.getString("operand");
                            String operator = dataObject.getString("operator");
                            Object valueObj = dataObject.get("value");
                            String category = dataObject.getString("category");
                            boolean match = false;
                            if((operand != null) && (operand.length() > 0) && (operator != null) && (operator.length() > 0)){
                                match = checkOperand(data,operand,operator,category,valueObj,context);
                                results.add(new Boolean(match));
                            }
                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }
                }
            }

            if(results.size() > 0){
                int count = 0;
                Iterator<Boolean> it = results.iterator();
                while(it.hasNext()){
                    boolean status = it.next();
                    if(status){
                        count++;
                    }
                }
                if(results.size() == count){
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return false;
    }

    /**
     * returns true if where condition is match or not.
     * @param contextData object of contextData.
     * @param context object of context.
     */

    public boolean isWhereMatched(ContextData contextData, Context context){
        // A campaign without where conditions counts as a match. Otherwise checkWhereConditions
        // decides, and its geofence handling may save and register geofences as a side effect.
        boolean foundMatch = false;
        try{
            if((whereConditions == null) || (whereConditions != null && whereConditions.length() <= 0)){
                foundMatch = true;
            } else if((whereConditions != null) && (whereConditions.length() > 0)){
                foundMatch = checkWhereConditions(whereConditions,contextData,context);
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        Utility.loginfo("isWhereMatched  "+foundMatch);
        return foundMatch;
    }

    /**
     * Collects the operand names of a what array in order and returns them as a one-entry map from
     * campId to a JSONArray; the same names are stored as a list in campaignOperands. An entry
     * without an operand stops the loop, so both outputs then hold only the names before it. A
     * null array yields an empty list in the map and no campaignOperands entry. Example:
     * [{operand:open},{operand:buy}] yields campId mapped to [open, buy].
     */
    private Map<String, JSONArray> buildOperandMap(JSONArray operandArray, String campId){
        JSONArray operandNameArray = new JSONArray();
        List<String> operandsList = new LinkedList<>();
        Map<String, JSONArray> map = new LinkedHashMap<>();
        if((operandArray != null)){
            try {
                for (int i = 0; i<operandArray.length(); i++) {
                    JSONObject obj = operandArray.optJSONObject(i);
                    String operand = obj.getString("operand");
                    operandNameArray.put(operand);

                    operandsList.add(operand);
                    campaignOperands.put(campId, operandsList);
                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }
        map.put(campId, operandNameArray);
        return map;
    }

    /**
     * returns true if what condition is match or not.
     * @param contextData object of ContextData.
     * @param context object of context.
     */
    public boolean isWhatMatched(ContextData contextData, Context context){
        // A campaign without what conditions counts as a match. Otherwise checkSegments weighs the
        // current event name and event data taken from contextData. A null contextData throws, is
        // caught, and gives false.
        boolean foundMatch = false;
        try{
            if((whatConditions == null) || (whatConditions != null && whatConditions.length() <= 0)){
                foundMatch = true;
            } else if((whatConditions != null) && (whatConditions.length() > 0)){
                String eventName = contextData.getEventName();
                String eventData = contextData.getEventData();

                foundMatch = checkSegments(whatConditions, eventName, eventData, context);
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return foundMatch;
    }

    /**
     * @return object of campaignJson.
     */
    public JSONObject getCampaignJson(){
        // Returns the live parsed object rather than a copy, so changes made by a caller also
        // reach the where and what arrays this instance reads.
        return campaignJson;
    }

    public void setLabel(String dataJson) {

    }

    public void setTimestamp(long timestamp) {

    }
    /**
     * Resumes a campaign whose delay timer is recorded as running. When the stored _timerExecution
     * time has been reached, CampaignExecutor checks and shows the campaign and the running flag
     * is cleared; when that time is still ahead, the timer is rescheduled for the remaining time.
     * Example: a stored time 10000 ms after now reschedules with a 10000 ms delay.
     */
    public static void handleBackgroundTimer(String campid, String eventName, String eventData, boolean isCampaignPending, Context context){

        // Read outside the try, so a failure while reading the flag reaches the caller.
        boolean isTimerRunning = PrefsStore.getBoolean(campid+"_isRunning", context);
        try {
            Utility.loginfo("in-app segmentValue : backgroundEventTimer timerRunning "+isTimerRunning+", isPending "+isCampaignPending);
            if (isTimerRunning) {
                long storedTime = PrefsStore.getLong(campid + "_timerExecution", context);
                long currentTime = System.currentTimeMillis();
                if (currentTime == storedTime) {
                    CampaignExecutor.checkAndShowCampaign(campid, context, eventName, eventData);
                    PrefsStore.putBoolean(campid+"_isRunning", false, context);
                }

                if(currentTime > storedTime){
                    CampaignExecutor.checkAndShowCampaign(campid, context, eventName, eventData);
                    PrefsStore.putBoolean(campid+"_isRunning", false, context);
                }

                if(storedTime > currentTime){
                    CampaignExecutor.scheduleTimer(campid, eventName, eventData,storedTime - currentTime, context);
                }
            }

            // A pending campaign is checked regardless of the timer, even when a check has already
            // been made above in the same call.
            if (isCampaignPending) {
                CampaignExecutor.checkAndShowCampaign(campid, context, eventName, eventData);
            }
        } catch (Throwable th){
            Utility.handleSDKException("SDK", th);
        }
    }

    /**
     * Maintains, through PrefsStore, a campaign's list of what operands seen so far, the last
     * segment seen, and its haveMatch and nhaveMatch flags. The list is read through
     * Utility.getMapDataFromSharedPref and written back under campid plus partialOperand. For each
     * stored name equal to operand, the new segment is compared with the stored one: any
     * difference sets the flags the caller asked for, while no difference or no stored segment
     * drops the name. The method then optionally resets all four keys, and finally appends operand
     * and saves the list and the segment.
     */
    public void updateHaveMatch(String campid, String operand, JSONObject seg, boolean resetMap, boolean haveMatch, boolean nhaveMatch, Context context){
        try{
            // segment check for same event data

            JSONArray storedMapArray = Utility.getMapDataFromSharedPref(campid, context);
            if ((storedMapArray != null) && (storedMapArray.length() > 0)){
                for (int i = 0; i<storedMapArray.length(); i++){
                    String name = storedMapArray.get(i).toString();
                    if (name.equalsIgnoreCase(operand)){
                        JSONObject preDataJson;

                        String preDataJsonStr =  Utility.getSegmentDataForCampId(campid, context);
                        Utility.loginfo("in-appstoreMapDataInSharedPref preOperandsSegment "+preDataJsonStr+", segment "+seg);
                        if((preDataJsonStr != null) && (preDataJsonStr.length() > 0)){
                            preDataJson  = new JSONObject(preDataJsonStr);

                            JSONObject uncommonJson = Utility.compareJsonObjects(seg, preDataJson);
                            if(uncommonJson.length() > 0){
                                if(haveMatch){
                                    PrefsStore.putBoolean(campid+"haveMatch", true, context);
                                }
                                if(nhaveMatch){
                                    PrefsStore.putBoolean(campid+"nhaveMatch", true, context);
                                }
                            } else {
                                storedMapArray.remove(i);
                            }
                        } else {
                            storedMapArray.remove(i);
                        }

                    }
                }
            }

            // A reset clears the stored list, the segment and both flags. checkSegments resets
            // after a full match so that the next round starts empty, and in those calls it passes
            // no operand and no segment.
            if(resetMap){
                PrefsStore.putString(campid+"partialOperand", "", context);
                PrefsStore.putString(campid+"partialOperandForSegment", "", context);
                PrefsStore.putBoolean(campid+"haveMatch", false, context);
                PrefsStore.putBoolean(campid+"nhaveMatch", false, context);
            }

            // Appending keeps the stored names in the order the operands were recorded. That order
            // matters because checkSegments compares the stored list with the campaign's operand
            // list as text. The segment is saved only when it is non-empty.
            if(Utility.isValidString(operand) && (storedMapArray != null)){
                storedMapArray.put(operand);
                if((seg != null)  && (seg.length() > 0)){
                    PrefsStore.putString(campid+"partialOperandForSegment", seg.toString(), context);
                }
                PrefsStore.putString(campid+"partialOperand", storedMapArray.toString(), context);
            }
        }catch (Throwable th){
            Utility.handleSDKException("SDK", th);
        }
    }

    /**
     * Marks every what entry whose operand equals the event name, compared without regard to case:
     * cstate is set to true, ccount goes up by one and ctime gets the current time in seconds.
     * checkSegments adds ccount to scount before comparing with count, so recording events is what
     * lets a count condition pass. Example: count 3 with scount 0 needs three recorded events
     * before the sum reaches 3.
     */
    public void recordWhatEvent(ContextData contextData){
        try{
            // check if operand contains in what condition .
            if(hasWhat()){
                if((whatConditions != null) && (whatConditions.length() > 0)){
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < whatConditions.length(); i++) {
                        JSONObject whatObj1 = whatConditions.getJSONObject(i);
                        Iterator<String> iterator = whatObj1.keys();

                        // Only the first key of each wrapper is used, and parseCampaign makes that
                        // key the campaign id.
                        if (iterator.hasNext()) {
                            String campIdMap = iterator.next();
                            JSONArray whatArray =  whatObj1.optJSONArray(campIdMap);

                            for (int j = 0; j < whatArray.length(); j++) {
                                JSONObject whatObj = whatArray.optJSONObject(j);
                                if ((whatObj != null) && (whatObj.getString("operand").equalsIgnoreCase(contextData.getEventName()))){
                                    whatObj.put("cstate", true);
                                    int count = 0;
                                    try{
                                        // A missing ccount starts the count at 0 after the error
                                        // is logged.
                                        count =  whatObj.getInt("ccount");
                                    }catch (Throwable e){
                                        Utility.handleSDKException("SDK", e);
                                    }
                                    whatObj.put("ccount", count+1);
                                    whatObj.put("ctime", System.currentTimeMillis()/1000);
                                }
                            }
                        }
                        // The wrapper objects are reused, so the new array holds the same updated
                        // entries in the same order.
                        array.put(whatObj1);
                    }
                    whatConditions = array;
                }
            }

        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Works from the start and end times that parseCampaign stored for the id, so no instance is
     * needed. A campaign counts as expired when both times are positive and the current time, with
     * no time zone shift, is past both. Example: a stored start of 500 and end of 1000 with now at
     * 2000 give true; a null or empty id, or a missing end time, gives false.
     */
    public static boolean isCampExpired(String campid, Context cotnext){
        boolean hasExp = false;
        long expireTime = 0;
        long startTime = 0;
        try{
            if((campid != null) && (campid.length() > 0)){
                expireTime = PrefsStore.getLong("endCampTime_"+campid, cotnext);
                startTime = PrefsStore.getLong("startCampTime_"+campid, cotnext);
            }

            Utility.loginfo("segmentValue : isCamp : expireTime : "+expireTime+", startTime : "+startTime);
            if((expireTime > 0) && (startTime > 0)){
                Utility.loginfo("segmentValue in first : true");
                long localTime = System.currentTimeMillis();
                Utility.loginfo("segmentValue : isCamp : expireTime : "+expireTime+", startTime : "+startTime+", local time "+localTime);
                Utility.loginfo("segmentValue : isCamp : localTime > expireTime : "+(localTime > expireTime));
                Utility.loginfo("segmentValue : isCamp : localTime > startTime : "+(localTime < startTime));

                if((localTime > expireTime) && (localTime > startTime)){
                    hasExp = true;
                }
            }
        }catch (Throwable e){
            Utility.loginfo("Exception in isCampExpired : "+e);
        }
        Utility.loginfo("camp is expired or not for id : "+campid+", result : "+hasExp);
        return hasExp;
    }

    /**
     * Decides whether a campaign that has already been shown campShown times may show again.
     * In-app style types need this app in the foreground, a numeric show rule caps campShown, and
     * a range rule bounds the count summed from rangedJson over the last pastDays days. When the
     * range rule is fully configured and readable, its outcome is returned directly; when any part
     * of it is missing, the method returns true.
     */
    public boolean checkFrequency(String campType, Context context, int campShown, JSONObject rangedJson){
        boolean res = false;
        try{
            String packageName = "";
            long expireTime = endDate;
            long startTime = startDate;
            if((expireTime > 0) && (startTime > 0)){
                Utility.loginfo("segmentValue in first : true");
                long localTime = System.currentTimeMillis();
                if((localTime > expireTime) && (localTime < startTime)){
                    res = true;
                }
            }

            // getForegroundPackage returns either this app's package or an empty string. For
            // IN-APP, RATING and SURVEY, an empty result skips the foreground check instead of
            // rejecting the campaign.
            packageName = getForegroundPackage(context);
            if(campType.equalsIgnoreCase("IN-APP") || campType.equalsIgnoreCase("RATING") || campType.equalsIgnoreCase("SURVEY")){
                if(packageName != null && (packageName.length() > 0)){
                    if(packageName.equalsIgnoreCase(context.getPackageName())){
                        res = true;
                    } else {
                        return false;
                    }
                }
            }

            // The rule always removes the cap. A numeric rule n rejects once campShown reaches n,
            // while a non-numeric rule leaves val at 0, which sets no cap. Example: rule 3 with
            // campShown 3 returns false, and with campShown 2 the checks continue. A successfully
            // parsed limit is also copied into CampaignExecutor.counter.
            if(showRule.equalsIgnoreCase("always")){
                 res =  true;
            } else{
                int val = 0;
                try{
                    val = Integer.parseInt(showRule);
                    CampaignExecutor.counter=val;
                }catch (Throwable e){
                    Utility.handleSDKException("SDK", e);
                }
                if((val > 0) && (campShown >= val)){
                    return false;
                }
            }

            if((rangeStatus != null) && (rangeStatus.length() > 0)){
                if((rangeValue != null) && (rangeValue.length() > 0)){
                    if((pastDays != null) && (pastDays.length() > 0)){
                        int range = 0;
                        int days = -1;
                        try{
                            range = Integer.parseInt(rangeValue);
                            days = Integer.parseInt(pastDays);
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                        // rangedJson maps timestamps in milliseconds, written as decimal strings,
                        // to counts. The range test is skipped, giving true, when rangeValue is 0,
                        // when either number fails to parse, or when rangedJson is null or empty.
                        if((range != 0) && (days != -1) && (rangedJson != null) && (rangedJson.keys() != null) && (rangedJson.keys().hasNext())){
                            boolean nocheckFlag = false;
                            // pastDays 0 counts every entry in rangedJson, with no date window.
                            if(days == 0){
                                nocheckFlag = true;
                            }

                            // false when the range covers only today
                            boolean checkStart = true;
                            // These locals shadow the startDate and endDate fields for the rest of
                            // this block. endDate becomes today's local midnight, and startDate
                            // becomes pastDays - 1 days earlier. Example: pastDays 3 sets
                            // startDate two days before today's midnight, so keys from those three
                            // days count. pastDays 1 makes both equal, so only the key equal to
                            // today's midnight counts.
                            Date startDate = null;
                            Date endDate = null;
                            if(nocheckFlag == false){
                                Calendar calendarNow = Calendar.getInstance();
                                calendarNow.setTime(new Date());
                                calendarNow.set(Calendar.HOUR_OF_DAY, 0);
                                calendarNow.set(Calendar.MINUTE, 0);
                                calendarNow.set(Calendar.SECOND, 0);
                                calendarNow.set(Calendar.MILLISECOND, 0);
                                endDate = calendarNow.getTime();

                                calendarNow.add(Calendar.DAY_OF_MONTH, -(days-1));
                                startDate = calendarNow.getTime();

                                if(startDate.getTime() == endDate.getTime()){
                                    checkStart = false;
                                } else {
                                    checkStart = true;
                                }
                            }

                            Iterator<String> keys = rangedJson.keys() ;
                            int tempCount = 0;

                            while (keys.hasNext()){
                                String key = keys.next();
                                // A key that is not a number throws to the outer catch, which ends
                                // the method and returns res.
                                long time = Long.parseLong(key);
                                if(nocheckFlag || (time == endDate.getTime()) || (checkStart && (time >= startDate.getTime()))){
                                    try{
                                        int timeCount = rangedJson.getInt(""+time);
                                        tempCount += timeCount;
                                    }catch (Throwable e){
                                        Utility.handleSDKException("SDK", e);
                                    }
                                }
                            }

                            // lt requires the summed count to stay below rangeValue, and gt
                            // requires it to exceed rangeValue; any other status string accepts.
                            // Example: lt with rangeValue 5 and counts of 2 today and 2 yesterday
                            // sums to 4 and passes; another counted entry of 1 would reach 5 and
                            // reject.
                            if(rangeStatus.equalsIgnoreCase("lt")){
                                if(tempCount >= range){
                                    return false;
                                }
                            } else if(rangeStatus.equalsIgnoreCase("gt")){
                                if(tempCount <= range){
                                    return false;
                                }
                            }
                            return true;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }

        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        return res;
    }

    /**
     * Compares value1 with value, choosing the comparison from the runtime type of value and
     * casting value1 to that type. A value1 of another type throws a ClassCastException that is
     * logged and gives false. Integer, Long and Double support eq, neq, lt, lte, gt and gte,
     * Boolean supports eq, neq and ne, and an unknown operator gives false.
     */
    private boolean compareOperands(String operator, Object value1, Object value) {

        boolean status = false;
        try{
            if(value instanceof Integer){
                if((operator.equalsIgnoreCase("eq") && (((Integer) value1).intValue() == ((Integer) value).intValue())) ||
                        (operator.equalsIgnoreCase("neq") && (((Integer) value1).intValue() != ((Integer) value).intValue()))
                        || (operator.equalsIgnoreCase("lt")  && (((Integer) value1).intValue() < ((Integer) value).intValue()))
                        || (operator.equalsIgnoreCase("lte") && (((Integer) value1).intValue() <= ((Integer) value).intValue()))
                        || (operator.equalsIgnoreCase("gt")  && (((Integer) value1).intValue() > ((Integer) value).intValue()))
                        || (operator.equalsIgnoreCase("gte") && (((Integer) value1).intValue() >= ((Integer) value).intValue()))){
                    return true;
                }
            } else if((value instanceof Float) || (value instanceof Double)){
                if((operator.equalsIgnoreCase("eq") && (((Double) value1).doubleValue() == ((Double) value).doubleValue())) ||
                        (operator.equalsIgnoreCase("neq") && (((Double) value1).doubleValue() != ((Double) value).doubleValue()))
                        || (operator.equalsIgnoreCase("lt")  && ((Double)value1 < (Double)value))
                        || (operator.equalsIgnoreCase("lte") && ((Double)value1 <= (Double) value))
                        || (operator.equalsIgnoreCase("gt")  && ((Double) value1 > (Double) value))
                        || (operator.equalsIgnoreCase("gte") && ((Double) value1 >= (Double) value))){
                    return true;
                }
            } else if(value instanceof Long){
                if((operator.equalsIgnoreCase("eq") && (((Long) value1).longValue() == ((Long) value).longValue())) ||
                        (operator.equalsIgnoreCase("neq") && (((Long) value1).longValue() != ((Long) value).longValue()))
                        || (operator.equalsIgnoreCase("lt")  && ((Long)value1 < (Long)value))
                        || (operator.equalsIgnoreCase("lte") && ((Long)value1 <= (Long) value))
                        || (operator.equalsIgnoreCase("gt")  && ((Long) value1 > (Long) value))
                        || (operator.equalsIgnoreCase("gte") && ((Long) value1 >= (Long) value))){
                    return true;
                }
            } else if(value instanceof Boolean){
                if((operator.equalsIgnoreCase("eq") && (((Boolean) value1).booleanValue() == ((Boolean) value).booleanValue())) ||
                        (operator.equalsIgnoreCase("neq") && (((Boolean) value1).booleanValue() != ((Boolean) value).booleanValue()))
                        || (operator.equalsIgnoreCase("ne") && (((Boolean) value1).booleanValue() != ((Boolean) value).booleanValue()))){
                    return true;
                }
            } else if(value instanceof String){
                // For strings, eq, neq, ne and in ignore case, while startsWith, endsWith and
                // contains are case-sensitive and test value1 against value. Example: value1 WiFi
                // is true under eq with wifi, but false under startsWith with wi.
                if(((operator.equalsIgnoreCase("eq")) && ((String) value1).equalsIgnoreCase((String) value))
                        || ((operator.equalsIgnoreCase("neq") && !((String) value1).equalsIgnoreCase((String) value)))
                        || ((operator.equalsIgnoreCase("startsWith")) && ((String) value1).startsWith((String) value))
                        || ((operator.equalsIgnoreCase("endsWith")) && ((String) value1).endsWith((String) value))
                        || ((operator.equalsIgnoreCase("contains")) && ((String) value1).contains((String) value) )
                        || ((operator.equalsIgnoreCase("in")) && ((String) value1).equalsIgnoreCase((String) value) )
                        || ((operator.equalsIgnoreCase("ne")) && !((String) value1).equalsIgnoreCase((String) value) )

                ){
                    return true;
                }

            } else if(value instanceof JSONArray){
                // For an array, in is true when the text of any element equals value1, and nin is
                // true when the array is non-empty and no element equals value1. Elements are
                // compared with equals, so case matters and a value1 that is not a String never
                // matches. Example: [wifi, 4g] with value1 4g gives true for in and false for nin.
                JSONArray array = (JSONArray) value;
                status = operator.equalsIgnoreCase("nin") && (array.length() > 0);
                    for (int i = 0; i < array.length(); i++) {
                        String obj = array.get(i).toString();
                        List<String> keys = new LinkedList<String>();
                        keys.add(obj);
                        if(operator.equalsIgnoreCase("in") && keys.contains(value1)){
                            status = true;
                        } else if(operator.equalsIgnoreCase("nin") && keys.contains(value1)){
                            status = false;
                        }
                    }

                return status;
            }
        }catch (Throwable e){
            Utility.loginfo("Exception in checkInstanceOf : "+e.getLocalizedMessage());
        }

        return status;

    }

    /**
     * Turns one enriched geo where entry into stored and registered geofences. A deleted campaign
     * has its stored geofences removed and, like a campaign already in CampaignDatabase or an
     * expired one, stops here. Each details item of type circle or polygon is converted. Unless
     * the db_ flag for the campaign is set, the geofences are then saved with GeofenceStore, the
     * campaign is inserted into the database, the configuration is applied, location work is
     * scheduled and GeofenceManager receives the geofences.
     */
    private synchronized boolean handleGeofence(String operator, JSONObject data, Context context){

            boolean isRegister = false;
            Random random = new Random();
            JSONArray geoArray = new JSONArray();
            JSONObject whereOpJson = new JSONObject();

        try {
            // sd, ed, d and cmpId are the keys that parseCampaign copied into every where entry.
            // dw comes from the entry itself and defaults to 0.
            long sd = data.optLong("sd");
            long ed = data.optLong("ed");
            int dw = data.optInt("dw");
            boolean delete = data.optBoolean("d");
            String cmpId = data.optString("cmpId");

            if (delete){
                GeofenceManager.getLogger().log("camp is expired");
                GeofenceStore.remove(cmpId, context);
            }
            CampaignDatabase database = new CampaignDatabase(context);
            Utility.loginfo("isCampExpired "+" = "+Campaign.isCampExpired(cmpId, context));
            Utility.loginfo("check if campId exist in db "+" = "+database.hasCampaign(cmpId));
            Utility.loginfo("isCampDeleted "+" = "+delete);
            if(database.hasCampaign(cmpId) || delete || Campaign.isCampExpired(cmpId, context)){
                // campaign already stored, deleted or expired
                Utility.loginfo("geofence : data is ignored ");
                return false;
            }

            GeofenceManager.getLogger().log("validation is start campid "+cmpId);
            JSONObject geoDataJson = new JSONObject();
            JSONArray pointsArray = new JSONArray();
            JSONArray coordinateArray = null;
            String whereData = data.optString("data");
            String typeLabel = data.optString("value");

            JSONArray detailsArray = data.optJSONArray("details");
            Utility.loginfo("detailsArray : "+detailsArray);
            // An absent or empty details array skips all geofence work, and nothing is saved.
            if((detailsArray != null) && (detailsArray.length() > 0)){

                for (int j = 0; j < detailsArray.length(); j++){
                    JSONObject detailsObj = detailsArray.optJSONObject(j);
                    String type = detailsObj.optString("type");
                    geoDataJson.put("camp_data",  whereData);
                    whereOpJson.put("operator", operator);
                    JSONObject whereJsonObj = new JSONObject();

                    if(type != null && (type.length() > 0)){

                        // A circle without a coordinates object ends the call with false. An empty
                        // or non-numeric lat, lng or radius throws, is logged by the outer catch,
                        // and nothing is registered.
                        if(type.equalsIgnoreCase("circle")){
                            String r = detailsObj.optString("radius");
                            JSONObject coordinatesObj = detailsObj.optJSONObject("coordinates");
                            if(coordinatesObj != null){
                                String lat = coordinatesObj.optString("lat");
                                String lng = coordinatesObj.optString("lng");
                                Utility.loginfo("Geofence : lat : "+lat+", lng "+lng);
                                geoDataJson.put("lat",  Double.parseDouble(lat));
                                geoDataJson.put("lng",  Double.parseDouble(lng));
                                geoDataJson.put("r",  Float.parseFloat(r));
                                PrefsStore.putString(cmpId+"_geofence", geoDataJson.toString(), context);
                                if((r != null) && (r.length() > 0) && (lat != null) && (lat.length() > 0) && (lng != null) && (lng.length() > 0)){
                                    Utility.loginfo("Geofence : set lat : "+lat+", lng "+lng+", r : "+r);
                                    whereJsonObj.put("id", cmpId+"_"+Utility.next());
                                    whereJsonObj.put("lat",  Double.parseDouble(coordinatesObj.optString("lat")));
                                    whereJsonObj.put("lng",  Double.parseDouble(coordinatesObj.optString("lng")));
                                    // The radius is rounded to a whole number, dw is multiplied by
                                    // 1000, and ed is divided by 1000 before being stored.
                                    // Example: a radius of 150.6 becomes 151, dw 60 becomes 60000,
                                    // and ed 5000 becomes 5.
                                    whereJsonObj.put("r",  Math.round(Float.parseFloat(detailsObj.optString("radius"))));
                                    if (dw > 0){
                                        whereJsonObj.put("dw", dw * 1000);
                                    }
                                    whereJsonObj.put("gcId", Utility.next());
                                    if(ed > 0){
                                        whereJsonObj.put("et", ed/1000);
                                    }
                                    whereJsonObj.put("gcName", typeLabel);
                                    whereJsonObj.put("type", type);
                                    whereOpJson.put("gf", whereJsonObj);
                                    geoArray.put(whereJsonObj);
                                    Utility.loginfo("Geofence : geofenceArray geofenceData "+ geoArray);
                                }
                            } else {
                                return false;
                            }
                        } else if(type.equalsIgnoreCase("polygon")) {

                             // A polygon keeps its points in order as lat and lng objects. A null
                             // coordinates array returns false, and a null point inside the array
                             // throws to the outer catch.
                             coordinateArray = detailsObj.optJSONArray("coordinates");
                            if(coordinateArray != null){
                                for (int k = 0; k < coordinateArray.length(); k++){
                                    JSONObject coordinateObj = coordinateArray.optJSONObject(k);
                                    String lat = coordinateObj.optString("lat");
                                    String lng = coordinateObj.optString("lng");
                                    Utility.loginfo("Geofence : polygon lat : "+lat+", lng "+lng);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("lat",  Double.parseDouble(lat));
                                    jsonObject.put("lng",  Double.parseDouble(lng));
                                    pointsArray.put(jsonObject);
                                }
                                geoDataJson.put("coordinates",  pointsArray);
                                whereJsonObj.put("id", cmpId+"_"+Utility.next());
                                whereJsonObj.put("coordinates", pointsArray);
                                if (dw > 0){
                                    whereJsonObj.put("dw", dw * 1000);
                                }
                                whereJsonObj.put("gcId", Utility.next());
                                if(ed > 0){
                                    whereJsonObj.put("et", ed/1000);
                                }
                                whereJsonObj.put("gcName", typeLabel);
                                whereJsonObj.put("type", type);
                                whereOpJson.put("gf", whereJsonObj);
                                PrefsStore.putString(cmpId+"_geofence", geoDataJson.toString(), context);
                            } else {
                                return false;
                            }
                        }
                    }
                }
                try {
                    // Registration runs only while the db_ preference for the campaign reads
                    // false. The campaign is inserted into the database before GeofenceManager
                    // gets the geofences, so a later call for the same campaign stops at the
                    // hasCampaign check.
                    boolean geoDataBase = PrefsStore.getBoolean("db_"+cmpId, context);
                    if(geoDataBase == false){
                        Utility.loginfo("Geofence : geofenceArray "+geoArray);
                        GeofenceStore.save(cmpId, geoArray, context);
                        database.insertCampaign(cmpId, whereOpJson.toString(), geoDataJson.toString(), context);
                        updateGeofenceConfig(context);
                        scheduleLocationWork(context);
                        GeofenceManager.getInstance(context).addGeofences(geoArray);
                    }
                } catch (Throwable th){
                    Utility.handleSDKException("SDK", th);
                    GeofenceManager.getLogger().log("geoData : exception in iswhere condition "+th);
                }
            }
        }
        catch (Throwable th){
            Utility.loginfo("handleGeofence exception : "+th);
        }
        return isRegister;
    }

    /**
     * Treats the time entries as an OR over hour ranges at the current local time. A time entry
     * holds an array of start-end strings, tested as inside for in and as outside for any other
     * operator; a custom entry holds one such string, always tested as inside. Other operands are
     * ignored. The result is true when any range matched or when no range was evaluated. Example:
     * time in [9-17, 20-22] at 21:30 is true.
     */
    private boolean checkTimeConditions(JSONArray conditions){
        try {
            boolean result = false;
            ArrayList<Boolean> results = new ArrayList<Boolean>();
            Calendar c = Calendar.getInstance();
            int day = c.get(Calendar.DAY_OF_WEEK);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            int second = c.get(Calendar.SECOND);

            if(conditions != null && conditions.length()>0 ){
                for (int i = 0; i < conditions.length(); i++) {
                    try{
                        JSONObject dataObject = conditions.getJSONObject(i);
                        if(dataObject != null){
                            String operand = dataObject.getString("operand");
                            String operator = dataObject.getString("operator");
                            if(operand.equalsIgnoreCase("time")){
                                try{
                                    JSONArray dataArray = dataObject.getJSONArray("value");
                                    if((dataArray != null) && (dataArray.length() > 0)){
                                        for (int j = 0; j<dataArray.length(); j++) {
                                            boolean state = false;
                                            if(operator.equalsIgnoreCase("in"))
                                                state = true;
                                            else if(operator.equalsIgnoreCase("nin"))
                                                state = false;

                                            String timeString = dataArray.getString(j);
                                            // Each range is split on the hyphen, so 9-17 gives
                                            // start 9 and end 17. A string without a hyphen is
                                            // skipped, and a non-numeric part throws, which drops
                                            // the rest of that entry.
                                            String[] timeArray = timeString.split("-");
                                            if((timeArray != null) && (timeArray.length >= 2)){
                                                results.add(checkTimeRange(operand, operator, state, hour, Integer.parseInt(timeArray[0]), minute, second, Integer.parseInt(timeArray[1])));
                                                result = false;
                                            } else {
                                                result = false;
                                                continue;
                                            }
                                        }
                                    } else {
                                        continue;
                                    }
                                }catch (Throwable e){
                                    Utility.handleSDKException("SDK", e);
                                    result = false;
                                }
                            } else if(operand.equalsIgnoreCase("custom")){
                                try{
                                    String customString = dataObject.getString("value");
                                    if((customString != null) && (customString.length() > 0)){
                                        String[]  customeArray = customString.split("-");
                                        if((customeArray != null) && (customeArray.length >= 2)){
                                            result = false;
                                            results.add(checkTimeRange(operand, operator, true, hour, Integer.parseInt(customeArray[0]), minute, second, Integer.parseInt(customeArray[1])));
                                        } else {
                                            result = false;
                                            continue;
                                        }
                                    } else {
                                        result = false;
                                        continue;
                                    }
                                }catch (Throwable e){
                                    Utility.handleSDKException("SDK", e);
                                }
                            } else {
                                result = false;

                            }
                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                        result = false;

                    }
                }
            } else {
                return true;
            }

            if(results.size() > 0){
                int count = 0;
                Iterator<Boolean> it = results.iterator();
                while(it.hasNext()){
                    boolean status = it.next();
                    if(status){
                        count++;
                    }
                }
                // A single matching range is enough; when ranges were evaluated and none matched,
                // the method returns false.
                if(count > 0){
                   return  true;
                } else {
                   return result;
                }
            } else {
                return true;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
            return false;
        }
    }

    /**
     * Evaluates the wrapped what conditions against one event. For each wrapper, the first key
     * gives the campaign id. A campaign whose timer is running or pending is handed to
     * handleBackgroundTimer and adds no result. Otherwise each what entry is matched on its
     * operand, its segment and its since rule (h or hn), which updates the stored partial operands
     * and can schedule the campaign. A final comparison of the stored and full operand lists may
     * then add a match. The method returns true only when at least one result was added and every
     * result is true.
     */
    private boolean checkSegments(JSONArray whatArray, String eventName, String data, Context context){
        boolean result = false;
        boolean campState = false;
        boolean eventCountMatch = true;

        List<Boolean> results = new ArrayList<Boolean>();
        try{
            // One try surrounds the whole loop, so an exception in any entry, such as a missing
            // since object, ends evaluation, and the results gathered so far decide.
            for (int p = 0; p<whatArray.length(); p++)
            {
                JSONObject whatObj1 = whatArray.optJSONObject(p);
                String mapType = whatObj1.optString("t", "");
                String mapData = whatObj1.optString("data", "");

                Iterator<String> iterator = whatObj1.keys();

                if (iterator.hasNext()) {
                    String campaignId = iterator.next();
                    boolean isCampRunning = PrefsStore.getBoolean(campaignId+"_isRunning", context);
                    boolean isCampPending = PrefsStore.getBoolean(campaignId+"_pending", context);
                    Utility.loginfo("in-app segmentValue : isCampPending = "+isCampPending + ", isCmpIdCampaignRunning " + isCampRunning);
                    if (isCampRunning || isCampPending){
                        handleBackgroundTimer(campaignId, mapData, mapType, isCampPending, context);
                    } else {
                        JSONArray whatArr = whatObj1.optJSONArray(campaignId);

                        // A wrapper without an array under its id returns false at once, and the
                        // remaining wrappers are not examined.
                        if (whatArr == null){
                            return false;
                        }

                        // Called for its side effect of refreshing campaignOperands before the
                        // entries below consult that map.
                        buildOperandMap(whatArr, campaignId);
                        boolean haveStatus = false;
                        boolean nhaveStatus = false;

                        for(int i = 0; i<whatArr.length(); i++){
                            JSONObject whatObj = whatArr.optJSONObject(i);
                            String operand = whatObj.optString("operand", "");
                            boolean process = whatObj.optBoolean("process", true);
                            campState = whatObj.optBoolean("state", false);
                            JSONObject segment = whatObj.optJSONObject("segment");
                            JSONObject sinceJson = whatObj.optJSONObject("since");
                            String since = sinceJson.optString("have", "");
                            // eventCountMatch is recomputed for each entry, so after the loop it
                            // reflects only the last entry: scount plus the ccount added by
                            // recordWhatEvent must reach count. Example: count 2 with scount 1 and
                            // ccount 1 sums to 2 and matches, while ccount 0 would not.
                            int eventCount = whatObj.optInt("count", 0);
                            int scount = whatObj.optInt("scount", 0);
                            int ccount = whatObj.optInt("ccount", 0);
                            int sum = scount + ccount;
                            if(sum >= eventCount){
                                eventCountMatch = true;
                            } else {
                                eventCountMatch = false;
                            }

                            // An entry with process false is not matched at all and simply adds a
                            // true result.
                            if(process){
                                if(eventName.equalsIgnoreCase(operand)){
                                    // checkOperandObject returns false for a null segment, so the
                                    // h and hn branches explicitly treat a missing segment as a
                                    // match.
                                    haveStatus = checkOperandObject(segment, data);
                                    // For h, a matching event is stored as the campaign's last
                                    // event. If the operand belongs to the campaign, it is also
                                    // recorded as a partial operand, with the haveMatch flag
                                    // requested.
                                    if(since.equalsIgnoreCase("h")){
                                        if(segment == null){
                                            haveStatus = true;
                                        }
                                        if(haveStatus){
                                            PrefsStore.putString(campaignId+"lastEvent", operand, context);

                                            List<String> list1 = campaignOperands.get(campaignId);
                                            if(list1 != null){
                                                if(list1.contains(operand)){
                                                    updateHaveMatch(campaignId, operand, segment, false, haveStatus, nhaveStatus, context);
                                                }
                                            }
                                        }
                                    } else if(since.equalsIgnoreCase("hn")){
                                        // For hn, any pending timer is cancelled first. When the
                                        // segment does not match and the configured event equals
                                        // the stored last event, the campaign is scheduled after
                                        // toMillis(type, time) and the last event is cleared. With
                                        // no configured event, it is scheduled only when
                                        // PrefsStore returns null for the last event. A matching
                                        // segment instead records the operand with the nhaveMatch
                                        // flag. Example: time 5 with type m gives a 300000 ms
                                        // delay.
                                        CampaignExecutor.cancelTimer(campaignId, context);
                                        if(segment == null){
                                            haveStatus = true;
                                        }
                                        if(!haveStatus){
                                            String lastEvent = PrefsStore.getString(campaignId+"lastEvent", context);
                                            int timeVal = sinceJson.optInt("time", 0);
                                            String timeType = sinceJson.optString("type", "");
                                            long millis = toMillis(timeType, timeVal);
                                            String eventName_ = sinceJson.optString("event", "");
                                            if(Utility.isValidString(eventName_)){
                                                if((lastEvent != null) && (lastEvent.equalsIgnoreCase(eventName_))){
                                                    CampaignExecutor.scheduleCampaign(campaignId, millis, context, mapData, mapType);
                                                    PrefsStore.putString(campaignId+"lastEvent", "", context);
                                                }
                                            } else {
                                                if((eventName_ == null) || (lastEvent == null)){
                                                    CampaignExecutor.scheduleCampaign(campaignId, millis, context, mapData, mapType);
                                                }
                                            }
                                        } else {
                                            List<String> list1 = campaignOperands.get(campaignId);
                                            if(list1 != null){
                                                if(list1.contains(operand)){
                                                    updateHaveMatch(campaignId, operand, segment, false, false, haveStatus, context);
                                                }
                                            }
                                        }
                                    }
                                }
                                else if(since.equalsIgnoreCase("hn")){
                                    // An event other than this entry's operand still runs the hn
                                    // scheduling rule, so an hn entry can schedule the campaign
                                    // from unrelated events. Example: time 10 with type s
                                    // schedules after 10000 ms.
                                    int timeVal = sinceJson.optInt("time", 0);
                                    long millis = toMillis(sinceJson.optString("type", ""), timeVal);
                                    String lastEvent = PrefsStore.getString(campaignId+"lastEvent", context);
                                    String eventName_ = sinceJson.optString("event", "");
                                    if(Utility.isValidString(eventName_)){
                                        if((lastEvent != null) && (lastEvent.equalsIgnoreCase(eventName_))){
                                            CampaignExecutor.scheduleCampaign(campaignId, millis, context, mapData, mapType);
                                            PrefsStore.putString(campaignId+"lastEvent", "", context);
                                        }
                                    } else {
                                        if((eventName_ == null) || (lastEvent == null)){
                                            CampaignExecutor.scheduleCampaign(campaignId, millis, context, mapData, mapType);
                                        }
                                    }
                                }
                            }
                            else{
                                results.add(new Boolean(true));
                            }
                        }
                        // compare the stored partial operand list with the full operand list of this campaign
                        JSONArray partialList = Utility.getMapDataFromSharedPref(campaignId, context);
                        // Called again here to get the full operand list. The comparison is made
                        // on JSON text, ignoring case, so the stored list must hold the same names
                        // in the same order. Example: a stored [open, buy] matches a campaign that
                        // defines open and then buy, but [buy, open] does not.
                        JSONArray opList = buildOperandMap(whatArr, campaignId).get(campaignId);
                        Utility.loginfo("segmentValue : partialList  : "+partialList+", opList : "+opList+", campid "+campaignId);
                        // Nothing is added here when the last entry has state true, when its count
                        // is not reached, or when the lists differ. If no result was added
                        // anywhere else, the method then returns false.
                        if(!campState && eventCountMatch && (opList != null)){
                            if(partialList.toString().equalsIgnoreCase(opList.toString())){
                                boolean have = Utility.matched(campaignId+"haveMatch", context);
                                boolean nhave = Utility.matched(campaignId+"nhaveMatch", context);
                                // With both flags set, the stored state is reset and a match is
                                // added. Otherwise a set _campData flag resets the state without
                                // adding a match, and an unset one adds a match and keeps the
                                // stored state.
                                if(have && nhave){
                                    haveStatus = false;
                                    nhaveStatus = false;
                                    updateHaveMatch(campaignId, null,null, true, haveStatus, nhaveStatus, context);
                                    results.add(new Boolean(true));
                                } else {
                                    boolean cmpOperand = PrefsStore.getBoolean(campaignId+"_campData", context);
                                    if(cmpOperand){
                                        haveStatus = false;
                                        nhaveStatus = false;
                                        updateHaveMatch(campaignId, null,null, true, haveStatus, nhaveStatus,context);
                                    } else {
                                        results.add(new Boolean(true));
                                        Utility.loginfo("segmentValue : addMatchStsus  : true");
                                    }
                                }
                            } else {
                                Utility.loginfo("segmentValue : addMatchStsus  : opList match to partial match ");
                            }
                        }
                    }
                }
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }

        if(results.size() > 0){
            int count = 0;
            Iterator<Boolean> it = results.iterator();
            while(it.hasNext()){
                boolean status = it.next();
                if(status){
                    count++;
                }
            }
            if(results.size() == count){
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        Utility.loginfo("segmentValue : main : "+result);
        return result;
    }

    /**
     * Evaluates each where entry by its category (Location, Network or Geo), adds a result for
     * each readable entry, and returns true only if every result is true. No conditions, or an
     * empty location type, also give true. A null location type in data throws, is caught, and
     * gives false. The method is synchronized on this instance, like handleGeofence.
     */
    private synchronized boolean checkWhereConditions(JSONArray conditions, ContextData data, Context context){
        try{
            // state is declared outside the loop, so an entry whose branch never assigns it, such
            // as a gf entry stopped by the who check, reuses the previous entry's value.
            boolean state = false;
            ArrayList<Boolean> results = new ArrayList<>();
            String locationType = data.getLocationType().toString();

            if(conditions != null && conditions.length()>0 && locationType != null && (locationType.length() > 0)){

                for (int i = 0; i < conditions.length(); i++) {
                    try{
                        JSONObject dataObject = conditions.optJSONObject(i);
                        if(dataObject != null){
                            String operand = dataObject.optString("operand");
                            String operator = dataObject.optString("operator");
                            String category = dataObject.optString("category");

                            if((operand != null) && (operand.length() > 0) && (operator != null) && (operator.length() > 0)){
                                switch (category){
                                    case "Location":
                                        // Location matches when compareOperands accepts any listed
                                        // value, with the location text passed as value1 and the
                                        // list entry passed as value.
                                        JSONArray array = dataObject.getJSONArray("value");
                                        String locaText = data.getLocationType().toString();
                                        if((locaText != null) && (locaText.length() > 0) && (array != null) && (array.length() > 0)){
                                            for (int j = 0; j < array.length(); j++) {
                                                state = compareOperands(operator, locaText, array.getString(j));
                                                if(state){
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    case "Network":
                                        // roaming compares the boolean value with getNetworkStatus
                                        // as a Boolean eq, neq or ne test. connection tries each
                                        // listed type, passing the list entry as value1 and the
                                        // current network type as value, so contains asks whether
                                        // the entry contains the network type.
                                        if(operand.equalsIgnoreCase("roaming")){
                                            boolean val = dataObject.getBoolean("value");
                                            state = compareOperands(operator, data.getNetworkStatus(), val);
                                        } else if(operand.equalsIgnoreCase("connection")){
                                            JSONArray conArray = dataObject.getJSONArray("value");
                                            String connType = data.getNetworkType();
                                            if((conArray != null) && (conArray.length() > 0) && (connType != null)){
                                                for (int j = 0; j < conArray.length(); j++) {
                                                    state = compareOperands(operator, conArray.getString(j), connType);
                                                    if(state){
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        break;
                                    case "Geo":

                                        if(operand.equalsIgnoreCase("gf")){
                                            ContextData contextData = new ContextData();

                                            if(hasWho()){
                                                if(!isWhoMatched(contextData, context)){
                                                    // who conditions not matched: keep the previous state
                                                    break;
                                                } else {
                                                    Utility.loginfo("AIGeofence : isWhoMatched : "+isWhoMatched(contextData, context));
                                                }
                                            }

                                            // The geofence result becomes this entry's result,
                                            // while handleGeofence saves and registers geofences
                                            // as its side effect.
                                            state = handleGeofence(operator, dataObject, context);
                                        } else {
                                            // Other Geo operands look up the operand among the geo
                                            // metrics keys, ignoring case, and match when any
                                            // listed value passes compareOperands with the list
                                            // entry as value1. Missing metrics add a false result
                                            // on top of the entry's own result, and so does the
                                            // default branch for an unknown category.
                                            JSONArray jsonArray = dataObject.getJSONArray("value");
                                            JSONObject values = data.getGeoMetricsData();
                                            if(values == null){
                                                results.add(new Boolean(false));
                                            }
                                            if((values != null) && values.length() > 0){
                                                Iterator<String> iterator = values.keys();

                                                if((iterator != null) && iterator.hasNext()){
                                                    while (iterator.hasNext()){
                                                        String val = iterator.next();

                                                        if(val.equalsIgnoreCase(operand)){
                                                            try{
                                                                String str = (String) values.get(val);
                                                                if((jsonArray != null && jsonArray.length()>0 && str != null)){
                                                                    for (int j = 0; j < jsonArray.length(); j++) {
                                                                        state = compareOperands(operator, jsonArray.getString(j), str);
                                                                        if(state){
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }catch (Throwable e){
                                                                Utility.handleSDKException("SDK", e);
                                                            }
                                                        }
                                                    }

                                                }
                                            }

                                        }
                                        break;
                                    default:
                                        results.add(new Boolean(false));
                                        break;
                                }

                                results.add(state  ? new Boolean(true) : new Boolean(false));
                            }
                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                        Utility.loginfo("isWhere : exception :"+e);
                    }
                }
            } else {
                return true;
            }

            // Example: a Location entry that matched and a Network entry that did not give [true,
            // false], so the method returns false.
            if(results.size() > 0){
                int count = 0;
                Iterator<Boolean> it = results.iterator();
                while(it.hasNext()){
                    boolean status = it.next();
                    if(status){
                        count++;
                    }
                }
                if(results.size() == count){
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
            return false;
        }
    }

    /**
     * Checks one event against a segment rule of the form check: {key: {op, v}}. The raw event
     * JSON is split on braces, colons and commas, and the first token, with quotes removed, that
     * names a non-empty rule supplies the operator and the expected value. findJsonValue then
     * fetches the event's value for that key, and compareOperands tests it. Example: event
     * {"plan":"gold"} with rule plan {op eq, v gold} gives true. A null segment gives false, and a
     * null json throws because the split runs before the try.
     */
    private boolean checkOperandObject(JSONObject segmentData, String json){
        boolean status = false;
        Object value_ = null;

        String[] keys = json.split("[{:,}]");

        if(segmentData != null){
            try {
                if((segmentData != null) && (segmentData.length() > 0)){
                    JSONObject checkObj = segmentData.optJSONObject("check");
                    String key = null;
                    String operator = null;
                    Object value = null;

                    for (int i = 0; i < keys.length; i++) {
                        key = keys[i].replace("\"", "");
                        JSONObject checkValues = checkObj.optJSONObject(key);

                        if((checkValues != null) && (checkValues.length() > 0)){
                            operator = checkValues.optString("op", "");
                            value = checkValues.opt("v");
                            break;
                        }
                    }

                    if((operator != null) && (operator.length() > 0) && (value != null)){
                        value_ = findJsonValue(json, key, value);
                        Utility.loginfo("segmentValue : value : "+value_+", operator : "+operator+", v : "+value);
                        status = compareOperands(operator, value_, value);
                        Utility.loginfo("segmentValue = "+status);
                    }
                }
            } catch (Throwable e){
                Utility.handleSDKException("SDK", e);
                Utility.loginfo("Exception  : "+e);
            }
        }
        return status;
    }

    /**
     * used to check trigger status for all constraints.
     * @param data object of ContextData .
     * @param context object of context.
     */
    public boolean checkTriggerStatus(ContextData data, Context context){
        // Returns false at once when Utility.isSDKEnable is false. Otherwise every group the
        // campaign defines is evaluated, in the order what, where, when, who, without stopping at
        // the first failure, so side effects such as stored partial operands, scheduled campaigns
        // and geofence registration happen for every present group. The campaign triggers only
        // when every evaluated group matched, and a campaign with no groups triggers. Example:
        // with what and where present and where failing, 1 of 2 groups matches and the result is
        // false.
        boolean status = false;
        boolean isCampEnable = Utility.isSDKEnable(context);
        if(!isCampEnable){
            return false;
        }
        try{
            int totalConditions = 0;
            int totalConditionsMatched = 0;

            boolean hasWhat = hasWhat();
            boolean hasWhere = hasWhere();
            boolean hasWhen = hasWhen();
            boolean hasWho = hasWho();

            if(hasWhat){
                totalConditions++;
                if(isWhatMatched(data,context)){
                    totalConditionsMatched++;
                }
            }

            if(hasWhere){
                totalConditions++;
                if(isWhereMatched(data,context)){
                    totalConditionsMatched++;
                }
            }


            if(hasWhen){
                totalConditions++;
                if(isTimeMatched()){
                    totalConditionsMatched++;
                }
            }

            if(hasWho){
                totalConditions++;
                if(isWhoMatched(data,context)){
                    totalConditionsMatched++;
                }

            }

            if(totalConditions == totalConditionsMatched){
                status = true;
            } else {
                status = false;
            }

        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
        Utility.loginfo("segmentValue : checkTriggerStatus return : "+status);
        return status;
    }

    /**
     * Finds the device's actual value for operand according to category, then applies operator to
     * that value and the campaign value. Device metrics and competing apps fill stringValue, while
     * App Usage and Custom Vars fill object. Numeric and time operators read only object, and eq,
     * ne, in and nin prefer stringValue. Unknown operators, and any exception such as a value of
     * an unexpected type, give false.
     */
    private boolean checkOperand(ContextData data,String operand, String operator, String category, Object value, Context context){
        try {
            String stringValue = null;
            Object object = null;
            // atrisk starts with the text True, which a Device metric of the same name can still
            // replace.
            if(operand.equalsIgnoreCase("atrisk")){
                stringValue = "True";
            }

            if(category.equalsIgnoreCase("Device")){
                // When the data carries no device metrics, the copy stored in PrefsStore under
                // metrics is parsed instead. A metric value that is not a String fails the cast,
                // is logged, and leaves stringValue unchanged.
                JSONObject metrics = data.getDeviceMetricsData();
                if(metrics == null){
                    String metricsTxt = PrefsStore.getString("metrics", context);
                    if((metricsTxt != null) && (metricsTxt.length() > 0)){
                        metrics = new JSONObject(metricsTxt);
                    }
                }
                if((metrics != null) && metrics.length() > 0){
                    Iterator<String> iterator = metrics.keys();

                    if((iterator != null) && iterator.hasNext()){
                        while (iterator.hasNext()){
                            String val = iterator.next();
                            if(val.equalsIgnoreCase(operand)){
                                try{
                                    String str = (String) metrics.get(val);
                                    stringValue = str;
                                }catch (Throwable e){
                                    Utility.handleSDKException("SDK", e);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // App Usage takes object from the profile data key that matches operand, ignoring
            // case, and keeps its JSON type so the numeric operators can compare it.
            if(category.equalsIgnoreCase("App Usage")){
                JSONObject profileObject = data.getProfileData();

                if((profileObject != null) && (profileObject.length() > 0)){
                    try{
                        Iterator<String> iterator = profileObject.keys();

                        if((iterator != null) && iterator.hasNext()){
                            while (iterator.hasNext()){
                                String val = iterator.next();

                                if(val.equalsIgnoreCase(operand)){
                                    try{
                                        object = profileObject.get(val);
                                    }catch (Throwable e){
                                        Utility.handleSDKException("SDK", e);
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Throwable e){
                        Utility.handleSDKException("SDK", e);
                    }

                }
            }

            // stringValue keeps the competing apps text exactly as data provides it; exists, in
            // and nin parse it as a JSON array.
            if(category.equalsIgnoreCase("Competing Apps")){
                String competingApps = data.getCompetingApps();
                if((competingApps != null) && competingApps.length() > 0){
                    stringValue = competingApps;
                }
            }

            if(category.equalsIgnoreCase("Custom Vars")){
                HashMap<String,Object> hashMap = data.getVariablesData();
                if((hashMap != null) && (hashMap.keySet() != null) && (hashMap.keySet().size() > 0)){
                    // Custom variables are looked up in a fixed order: _ plus operand, then
                    // _custom_ plus operand, then operand with a leading _custom_ (8 characters)
                    // removed, then operand itself. The first key present supplies object.
                    // Example: operand _custom_age finds a stored age through the third lookup
                    // when neither __custom_age nor _custom__custom_age exists.
                    boolean status1 = hashMap.containsKey("_"+operand);
                    boolean status2 = hashMap.containsKey("_custom_"+operand);
                    String substring = "";
                    boolean status3 = false;
                    boolean status4 = false;

                    if((operand != null) && operand.startsWith("_custom_")){
                        substring = operand.substring(8);
                        status3 = hashMap.containsKey(substring);
                    }

                    status4 = hashMap.containsKey(operand);
                    if(status1 || status2 || status3 || status4){
                        if(status1){
                            String operand1 = "_"+operand;
                            object = hashMap.get(operand1);
                        }else if(status2){
                            String operand1 = "_custom_"+operand;
                            object = hashMap.get(operand1);
                        } else if(status3){
                            object = hashMap.get(substring);
                        } else if(status4){
                            object = hashMap.get(operand);
                        }
                    }
                }
            }


            // The time operators treat object as a Unix time in seconds and value as a number of
            // units. fs passes when object falls within the last value minutes, and ls passes when
            // it is at least that long ago. Example: value 30 puts the limit 1800 seconds before
            // now, so an object 600 seconds old passes fs and fails ls. Operands other than fs and
            // ls give false.
            if(operator.equalsIgnoreCase("minutes")){
                if(object.getClass() == Integer.class || object.getClass() == Long.class){
                    int locTime = (int) (System.currentTimeMillis() / 1000);
                    long vals1 = ((Number) object).longValue();
                    Integer vals = (Integer) value ;
                    long tVal = locTime - (vals * 60);

                    if(operand.equalsIgnoreCase("fs")){

                        if(vals1 < tVal){
                            return false;
                        } else {
                            return true;
                        }
                    } else if(operand.equalsIgnoreCase("ls")){
                        if(vals1  <= tVal ){
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                       return false;
                    }
                } else {
                    return false;
                }
            }

            // Hours and days follow the same rule with 3600 and 86400 seconds per unit, but they
            // cast object straight to Integer, so a Long or missing object throws, is logged, and
            // gives false.
            if(operator.equalsIgnoreCase("hours")){
                int sec = 3600;
                Integer vals1 = (Integer) object ;
                Integer vals = (Integer) value ;
                int locTime = (int) (System.currentTimeMillis() / 1000);
                long tVal = locTime-(vals * sec);

                if(operand.equalsIgnoreCase("fs")){
                    if(vals1 < tVal){
                        return false;
                    } else {
                        return true;
                    }
                } else if(operand.equalsIgnoreCase("ls")){
                    if(vals1 <= tVal){
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            if(operator.equalsIgnoreCase("days")){
                int sec = 86400;
                Integer vals1 = (Integer) object;
                Integer vals = (Integer) value;

                int locTime = (int) (System.currentTimeMillis()/1000);
                long tVal = locTime-(vals * sec);
                if(operand.equalsIgnoreCase("fs")){

                    if(vals1 < tVal){
                        return false;
                    } else {
                        return true;
                    }
                } else if(operand.equalsIgnoreCase("ls")){
                    if(vals1 <= tVal){
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            // The ordered comparisons need object to have the same boxed type as value, and for
            // the operand tsd the campaign value is multiplied by 60 first. Example: gt with value
            // 5 and operand tsd compares against 300, so an object of 301 passes. A null object,
            // an object of another type, and Device metrics, which set only stringValue, give
            // false.
            if(operator.equalsIgnoreCase("gt")){
                if(object != null){
                    if(object.getClass() == Integer.class){
                        Integer vals1 = (Integer) object;
                        Integer vals = (Integer) value ;
                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 > vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Long.class){
                        Long vals1 = (Long) object;
                        Long vals = (Long) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 > vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Float.class){
                        Float vals1 = (Float) object;
                        Float vals = (Float) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 > vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Double.class){
                        Double vals1 = (Double) object;
                        Double vals = (Double) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }

                        if(vals1 > vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if(operator.equalsIgnoreCase("lt")){
                if(object != null){
                    if(object.getClass() == Integer.class){
                        Integer vals1 = (Integer) object;
                        Integer vals = (Integer) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }

                        if(vals1 < vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Long.class){
                        Long vals1 = (Long) object;
                        Long vals = (Long) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 < vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Float.class){
                        Float vals1 = (Float) object;
                        Float vals = (Float) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 < vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Double.class){
                        Double vals1 = (Double) object;
                        Double vals = (Double) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 < vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if(operator.equalsIgnoreCase("gte")){
                if(object != null){
                    if(object.getClass() == Integer.class){
                        Integer vals1 = (Integer) object;
                        Integer vals = (Integer) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 >= vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Long.class){
                        Long vals1 = (Long) object;
                        Long vals = (Long) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 >= vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Float.class){
                        Float vals1 = (Float) object;
                        Float vals = (Float) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 >= vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Double.class){
                        Double vals1 = (Double) object;
                        Double vals = (Double) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 >= vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if(operator.equalsIgnoreCase("lte")){
                if(object != null){
                    if(object.getClass() == Integer.class){
                        Integer vals1 = (Integer) object;
                        Integer vals = (Integer) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 <= vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Long.class){
                        Long vals1 = (Long) object;
                        Long vals = (Long) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 <= vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Float.class){
                        Float vals1 = (Float) object;
                        Float vals = (Float) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 <= vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else if(object.getClass() == Double.class){
                        Double vals1 = (Double) object;
                        Double vals = (Double) value ;

                        if(operand.equalsIgnoreCase("tsd")){
                            vals = vals*60;
                        }
                        if(vals1 <= vals){
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if(operator.equalsIgnoreCase("eq")){
                // eq and ne compare stringValue with the campaign value, ignoring case, when
                // stringValue is set. Otherwise they compare object with equals for its own type,
                // so an Integer object paired with a Long campaign value throws on the cast and
                // gives false.
                if(stringValue != null){
                    String value_ = (String) value;
                    if(value_.equalsIgnoreCase(stringValue)){
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if(object != null){
                        if(object.getClass() == String.class){
                            String value_ = (String) value;
                            String val_ = (String) object;
                            if((val_.equalsIgnoreCase(value_))){
                                return true;
                            } else {
                                return false;
                            }
                        } else if(object.getClass() == Integer.class){
                            Integer vals1 = (Integer) object;
                            Integer vals = (Integer) value ;

                            if(vals1.equals(vals)){
                                return true;
                            } else {
                                return false;
                            }
                        } else if(object.getClass() == Long.class){
                            Long vals1 = (Long) object;
                            Long vals = (Long) value ;
                            if(vals1.equals(vals)){
                                return true;
                            } else {
                                return false;
                            }
                        } else if(object.getClass() == Float.class){
                            Float vals1 = (Float) object;
                            Float vals = (Float) value ;

                            if(vals1.equals(vals)){
                                return true;
                            } else {
                                return false;
                            }
                        } else if(object.getClass() == Double.class){
                            Double vals1 = (Double) object;
                            Double vals = (Double) value ;
                            if(vals1.equals(vals)){
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            } else if(operator.equalsIgnoreCase("ne")){
                if(stringValue != null){
                    String value_ = (String) value;
                    if(value_.equalsIgnoreCase(stringValue)){
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    if(object != null){
                        if(object.getClass() == String.class){
                            String value_ = (String) value;
                            String val_ = (String) object;
                            if((val_.equalsIgnoreCase(value_))){
                                return false;
                            } else {
                                return true;
                            }
                        } else if(object.getClass() == Long.class){
                            Long vals1 = (Long) object;
                            Long vals = (Long) value ;
                            if(!vals1.equals(vals)){
                                return true;
                            } else {
                                return false;
                            }
                        } else if(object.getClass() == Integer.class){
                            Integer vals1 = (Integer) object;
                            Integer vals = (Integer) value ;
                            if(!vals1.equals(vals)){
                                return true;
                            } else {
                                return false;
                            }
                        } else if(object.getClass() == Float.class){
                            Float vals1 = (Float) object;
                            Float vals = (Float) value ;
                            if(!vals1.equals(vals)){
                                return true;
                            } else {
                                return false;
                            }
                        } else if(object.getClass() == Double.class){
                            Double vals1 = (Double) object;
                            Double vals = (Double) value ;
                            if(!vals1.equals(vals)){
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            } else if(operator.equalsIgnoreCase("exists")){
                // exists is understood only for competingapps.apps.0. stringValue must be a JSON
                // array of objects with a package key, and an app counts as present when the
                // package manager has a launch intent for it. The lookup uses
                // ContextApplication.appContext rather than the context argument.
                if(operand.equalsIgnoreCase("competingapps.apps.0")){
                    boolean value_ = (boolean) value;
                    if(value_ == false){
                        // true only when none of the competing apps is installed
                        if((stringValue != null) && stringValue.length() > 0){
                            JSONArray jsonArray = new JSONArray(stringValue);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject op = jsonArray.getJSONObject(i);
                                PackageManager manager = ContextApplication.appContext.getPackageManager();
                                Intent launchIntentForPackage = manager.getLaunchIntentForPackage(op.getString("package"));

                                if(launchIntentForPackage != null){
                                    return false;
                                }
                            }

                        }
                        return true;
                    } else {
                        // true when any of the competing apps is installed
                        if((stringValue != null) && stringValue.length() > 0){
                            JSONArray jsonArray = new JSONArray(stringValue);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject op = jsonArray.getJSONObject(i);
                                PackageManager manager = ContextApplication.appContext.getPackageManager();
                                Intent launchIntentForPackage = manager.getLaunchIntentForPackage(op.getString("package"));

                                if(launchIntentForPackage != null){
                                    return true;
                                }
                            }
                        }
                        return false;
                    }

                } else {
                    return false;
                }
            } else if(operator.equalsIgnoreCase("in")){
                // in walks the campaign's list and returns true at the first hit. For
                // competingapps.apps.id the list holds ids; each id is looked up in the competing
                // apps array and matches only when that app's package has a launch intent. Other
                // operands compare each entry with stringValue, or with a String object, ignoring
                // case. When nothing matches, control falls through to the final false.
                JSONArray array = (JSONArray) value;
                if((array != null) && (array.length() > 0)){
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            // A list entry that is not a String fails the cast, is logged, and the
                            // loop moves on to the next entry.
                            String val = (String) array.get(i);
                            if((val != null) && val.length() > 0){
                                if(operand.equalsIgnoreCase("competingapps.apps.id")){
                                    try{
                                        JSONArray jsonArray = new JSONArray(stringValue);
                                        boolean status = false;
                                        String packageInfo = "";
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                                            String val_ = jsonObject.getString("id");
                                            if(val_.equalsIgnoreCase(val)){
                                                packageInfo = jsonObject.getString("package");
                                                status = true;
                                                break;
                                            }
                                        }
                                        if(status && (packageInfo != null && packageInfo.length() > 0)){
                                            PackageManager manager = ContextApplication.appContext.getPackageManager();
                                            Intent launchIntentForPackage = manager.getLaunchIntentForPackage(packageInfo);

                                            if(launchIntentForPackage != null){
                                                return true;
                                            }
                                        }
                                    }catch (Throwable e){
                                        Utility.handleSDKException("SDK", e);
                                    }
                                } else {
                                    if(stringValue != null){
                                        if(val.equalsIgnoreCase(stringValue)){
                                            return true;
                                        }
                                    } else if((object != null) && (object.getClass() == String.class)){
                                        if(val.equalsIgnoreCase((String) object)){
                                            return true;
                                        }
                                    }
                                }
                            }
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                    }
                } else {
                    return false;
                }
            } else if(operator.equalsIgnoreCase("nin")){
                // nin returns false at the first listed id whose app is launchable, or at the
                // first entry equal to stringValue, and true otherwise. An empty or missing list
                // gives false, and values held in object are not consulted here.
                JSONArray array = (JSONArray) value;
                if((array != null) && (array.length() > 0)){
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            String val = (String) array.get(i);
                            if((val != null) && val.length() > 0){
                                if(operand.equalsIgnoreCase("competingapps.apps.id")){
                                    try{
                                        JSONArray jsonArray = new JSONArray(stringValue);
                                        boolean status = false;
                                        String packageInfo = "";
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                                            String val_ = jsonObject.getString("id");
                                            if(val_.equalsIgnoreCase(val)){
                                                packageInfo = jsonObject.getString("package");
                                                status = true;
                                                break;
                                            }
                                        }
                                        if(status && (packageInfo != null && packageInfo.length() > 0)){
                                            PackageManager manager = ContextApplication.appContext.getPackageManager();
                                            Intent launchIntentForPackage = manager.getLaunchIntentForPackage(packageInfo);

                                            if(launchIntentForPackage != null){
                                                return false;
                                            }
                                        }
                                    }catch (Throwable e){
                                        Utility.handleSDKException("SDK", e);
                                    }
                                } else {
                                    if(stringValue != null){
                                        if(val.equalsIgnoreCase(stringValue)){
                                            return false;
                                        }
                                    }
                                }
                            }
                        }catch (Throwable e){
                            Utility.handleSDKException("SDK", e);
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        }catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }

        return false;
    }
}
