/*
 * Immutable geofence value (id, centre, radius, dwell time) and the parser that turns a server
 * JSON payload into a list of them. parseGeofences walks the "geofences" array. For an entry whose
 * "et" value EventParamsConverter.isExpired does not report as expired, it builds a Geofence2
 * through the package-private Builder. For an expired entry, it instead deletes the GeofenceStore
 * file of each campaign named in the entry's id that CampaignDatabase holds. All fields are final
 * and set once in the private constructor.
 */
package velverix.geofencing.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.campaign.CampaignDatabase;
import velverix.geofencing.EventParamsConverter;
import velverix.geofencing.GeofenceManager;
import velverix.geofencing.GeofenceStore;

public class Geofence2 implements Serializable {
    private final String id;

    private final double latitude;
    private final double longitude;
    private final int radius;
    /**
     * Dwell time in milliseconds; it stays 0 for geofences built without setDwellTime, because the
     * builder's int field defaults to 0.
     */
    private final int dwellTime;

    /**
     * Builder constructor
     *
     * @param builder Builder class object
     */
    private Geofence2(Builder builder) {
        this.id = builder.id;
        int expTime = builder.extra;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.radius = builder.radius;
        this.dwellTime = builder.dwellTime;
    }

    /**
     * Returns the dwell time for dwell transitions of the geofence in milliseconds
     *
     * @return The Dwell time in millis
     */
    public int getDwellTime() {
        return dwellTime;
    }

    /**
     * Builder class for {@link Geofence2}
     */
    public final static class Builder {
        private String id;
        /**
         * Builder fields start at Java defaults (0 and 0.0), so any setter left uncalled leaves
         * that value at 0 in the built Geofence2.
         */
        private int radius;
        private int extra;
        private double latitude;
        private double longitude;
        private int dwellTime;

        /**
         * Package-private, so only code in velverix.geofencing.model can create builders; the
         * request id is the one value the constructor requires.
         */
        Builder(String requestId) {
            this.id = requestId;
        }

        Builder setLatitude(double lat) {
            this.latitude = lat;
            return this;
        }

        Builder setLongitude(double lng) {
            this.longitude = lng;
            return this;
        }

        /**
         * Expects milliseconds; parseGeofences multiplies the payload's seconds by 1000 before
         * calling this.
         */
        Builder setDwellTime(int dwelltime) {
            dwellTime = dwelltime;
            return this;
        }

        Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        Geofence2 build() {
            return new Geofence2(this);
        }
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Returns geofences for the non-expired entries of params' "geofences" array. On any error it
     * logs and returns what was added before the failure, so a missing or malformed array yields
     * an empty list.
     */
    public static List<Geofence2> parseGeofences(JSONObject params, Context context) {
        List<Geofence2> list = new ArrayList();
        try {
            JSONArray geofencesJSON = null;
            geofencesJSON = params.getJSONArray("geofences");
            GeofenceManager.getLogger().info("from AIGeofence : " + geofencesJSON);
            for (int i = 0; i < geofencesJSON.length(); i++) {
                JSONObject json = geofencesJSON.getJSONObject(i);
                // The mere presence of a "dw" key, whatever its value, selects a dwell geofence.
                boolean isDwellEvent = json.has("dw");
                // optLong gives 0 when "et" is absent, and that 0 is what isExpired then judges.
                boolean isCampFromDwellEvent = EventParamsConverter.isExpired(json.optLong("et"));
                GeofenceManager.getLogger().info("from AIGeofence : time " + isCampFromDwellEvent + " dwell : " + isDwellEvent + ", dw " + json.optString("dw") + ", et : " + json.optLong("et") + ", is active or not " + EventParamsConverter.isExpired(json.optLong("et")));
                if (!isCampFromDwellEvent) {
                    Geofence2 geofence2 = null;
                    if (isDwellEvent) {
                        // Seconds from the payload, e.g. "dw": 30 becomes 30 * 1000 = 30000 ms;
                        // optInt gives 0 for a value it cannot read as a number.
                        int durationSeconds = json.optInt("dw");
                        // getDouble and getInt throw when lat, lng or r is missing, which ends the
                        // whole loop through the outer catch; the id uses optString, so a missing
                        // id does not throw.
                        geofence2 = new Builder(json.optString("id"))
                                .setLatitude(json.getDouble("lat"))
                                .setLongitude(json.getDouble("lng"))
                                .setRadius(json.getInt("r"))
                                .setDwellTime(durationSeconds * 1000).build();
                        GeofenceManager.getLogger().info("from geofence : " + geofence2);

                    } else {
                        geofence2 = new Builder(json.optString("id"))
                                .setLatitude(json.getDouble("lat"))
                                .setLongitude(json.getDouble("lng"))
                                .setRadius(json.getInt("r"))
                                .build();
                        GeofenceManager.getLogger().info("from geofence : " + geofence2);
                    }

                    list.add(geofence2);
                } else {
                    // One id can join several campaign ids with underscores, e.g. "a_b" is checked
                    // as "a" and then "b", and each one found in CampaignDatabase has its stored
                    // file deleted.
                    String[] camp_ids = json.optString("id").split("_");
                    CampaignDatabase database = new CampaignDatabase(context);
                    for (String campID : camp_ids) {
                        if (database.hasCampaign(campID)) {
                            GeofenceManager.getLogger().info("file is deleted");
                            GeofenceStore.deleteFile(campID, context);
                        }
                    }
                    GeofenceManager.getLogger().info("camp is not in active state : ");
                }
            }
        } catch (Throwable t) {
            // Catching Throwable keeps any failure inside this method; entries added before it
            // remain in the returned list.
            GeofenceManager.getLogger().info("AIGeofence", "Could not convert JSON to GeofenceList - " + t.getMessage());
        }

        return list;
    }
}
