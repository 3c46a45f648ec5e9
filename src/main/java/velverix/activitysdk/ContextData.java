/*
 * Mutable holder for one snapshot of context: interests, date, home and office locations, an
 * event, variables, device and geo metrics, profile, competing apps, and location and network
 * details. Most members are plain accessors. Three getters convert on read: confidence is parsed
 * from its stored string, provider is normalised to empty, and type is mapped to a PlaceType.
 */
package velverix.activitysdk;

import io.fenranex.sdk.PlaceType;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.context.utility.Utility;

public class ContextData {

    private JSONArray userInterestData;
    /**
     * Not set in the constructor, so it is 0 until setDate is called.
     */
    private long date;
    private Location homeLocation;
    private Location officeLocation;
    private String eventName;
    private String eventData;
    private HashMap<String, Object> variablesData;
    private JSONObject deviceMetricsData;
    private JSONObject geoMetricsData;
    private JSONObject profileData;
    private String competingApps;

    // Location data parameters
    private String locationProvider;
    private String locationType;
    private long locationTime;
    /**
     * Kept as text and parsed to a float only by getLocationConfidence.
     */
    private String locationConfidence;

    // Network state parameters
    private boolean networkStatus;
    private String networkType;

    /**
     * Strings start empty and interests start as an empty array. Locations, variables, metrics and
     * profile stay null until their setters run.
     */
    public ContextData() {
        this.userInterestData = new JSONArray();
        this.eventName = "";
        this.eventData = "";
        this.variablesData = null;
        this.deviceMetricsData = null;
        this.geoMetricsData = null;
        this.profileData = null;
        this.competingApps = "";
        this.locationProvider = "";
        this.locationType = "";
        this.locationTime = 0;
        this.locationConfidence = "";
        this.networkStatus = false;
        this.networkType = "";
    }

    public String getCompetingApps() {
        return competingApps;
    }

    public long getDate() {
        return date;
    }

    public JSONObject getDeviceMetricsData() {
        return deviceMetricsData;
    }

    public String getEventData() {
        return eventData;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getGeoMetricsData() {
        return geoMetricsData;
    }

    public Location getHomeLocation() {
        return homeLocation;
    }

    /**
     * A null or empty value gives 0. "0.75" gives 0.75f, while an unparseable value such as "high"
     * is logged and also gives 0.
     */
    public float getLocationConfidence() {
        float confidence = 0;
        if (locationConfidence != null && locationConfidence.length() > 0) {
            try {
                confidence = Float.parseFloat(locationConfidence);
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }
        return confidence;
    }

    /**
     * Turns a null provider into an empty string, so callers never receive null from here.
     */
    public String getLocationProvider() {
        String provider = "";
        if (locationProvider != null && locationProvider.length() > 0) {
            provider = locationProvider;
        }
        return provider;
    }

    public long getLocationTime() {
        return locationTime;
    }

    /**
     * A null type is replaced by "" in the field itself before matching. Matching ignores case:
     * "transit" maps to TRANSPORT, "HOME" to HOME, and anything unknown, such as "gym", falls back
     * to OTHER.
     */
    public PlaceType getLocationType() {
        if (locationType == null) {
            locationType = "";
        }

        PlaceType type = PlaceType.OTHER;
        if (locationType.equalsIgnoreCase("home")) {
            type = PlaceType.HOME;
        } else if (locationType.equalsIgnoreCase("office")) {
            type = PlaceType.OFFICE;
        } else if (locationType.equalsIgnoreCase("other")) {
            type = PlaceType.OTHER;
        } else if (locationType.equalsIgnoreCase("transit")) {
            type = PlaceType.TRANSPORT;
        }

        return type;
    }

    public boolean getNetworkStatus() {
        return networkStatus;
    }

    public String getNetworkType() {
        return networkType;
    }

    public Location getOfficeLocation() {
        return officeLocation;
    }

    public JSONObject getProfileData() {
        return profileData;
    }

    public JSONArray getUserInterestData() {
        return userInterestData;
    }

    public HashMap<String, Object> getVariablesData() {
        return variablesData;
    }

    public void setCompetingApps(String competingApps) {
        this.competingApps = competingApps;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDeviceMetricsData(JSONObject device) {
        this.deviceMetricsData = device;
    }

    /**
     * Name and data are always set together, so they describe the same event.
     */
    public void setEventData(String eventName, String eventData) {
        this.eventName = eventName;
        this.eventData = eventData;
    }

    public void setGeoMetricsData(JSONObject geo) {
        this.geoMetricsData = geo;
    }

    public void setHomeLocation(Location homeLocation) {
        this.homeLocation = homeLocation;
    }

    /**
     * Stores the given array as is, and a null argument replaces the default empty array.
     */
    public void setInterestData(JSONArray interests) {
        this.userInterestData = interests;
    }

    public void setLocationConfidence(String locationConfidence) {
        this.locationConfidence = locationConfidence;
    }

    public void setLocationProvider(String locationProvider) {
        this.locationProvider = locationProvider;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setNetworkStatus(boolean networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOfficeLocation(Location officeLocation) {
        this.officeLocation = officeLocation;
    }

    public void setProfileData(JSONObject profileData) {
        this.profileData = profileData;
    }

    /**
     * Copies entries into a new HashMap, so later changes to the caller's map are not seen; the
     * values themselves are shared. The argument must not be null, because entrySet is called on
     * it.
     */
    public void setVariablesData(Map<String, ?> variablesData) {
        this.variablesData = new HashMap<>();
        for (Map.Entry<String, ?> var : variablesData.entrySet()) {
            this.variablesData.put(var.getKey(), var.getValue());
        }
    }
}
