/*
 * Collects the string keys, id prefixes, type names and integer transition codes shared across the
 * geofencing code as public static fields. The fields are not final, so a reassignment anywhere
 * changes the value every later reader sees.
 */
package velverix.geofencing;

public class GeofenceKeys {

    public static String eventDataKey = "evtData";

    public static String locationUpdateAction = "location_update";

    public static String geofencesKey = "geofences";

    public static String renderCampIdPrefix = "render_camp_id_";

    public static String intervalIdPrefix = "interval_id_";

    public static String lastEpochIdPrefix = "last_epoch_id_";

    public static String latKey = "lat";

    public static String lngKey = "lng";

    public static String radiusKey = "r";

    public static String dwellKey = "dw";

    public static String typeKey = "type";

    public static String geofenceKey = "gf";

    public static String distanceKey = "d";

    public static String circleType = "circle";

    public static String polygonType = "polygon";

    public static String coordinatesKey = "coordinates";

    public static String pushGeofenceEventName = "PushGeofenceEvent";

    public static String serverDwellTimeRunningKey = "serverDwellTimeRunning";

    /**
     * The enter, exit and dwell codes are 1, 2 and 4, distinct single bits, so they can be OR-ed
     * into one mask; for example, enter plus dwell gives 5.
     */
    public static int transitionEnter = 1;

    public static int transitionExit = 2;

    public static int transitionDwell = 4;
    public static String lockPrefix = "lock_";
    public static String campDataKey = "camp_data";
    public static String campIdKey = "camp_id";
    public static String dataKey = "data";
    public static String messageKey = "message";
    public static String triggeredLatKey = "triggered_lat";
    public static String triggeredLngKey = "triggered_lng";
    public static String gcIdKey = "gcId";
    public static String gcNameKey = "gcName";
    public static String operatorKey = "operator";
    public static String evtNameKey = "evtName";

}
