package app.campaign;

/**
 * One row of the campaign database's geofence campaigns: the campaign id, its campaign data (JSON
 * holding the geofence under "gf") and its geofence data (centre/radius or polygon JSON).
 */
public class GeofenceEntry {

    private String campId;
    private String campData;
    private String geoData;

    public void setCampId(String campId) {
        this.campId = campId;
    }

    public void setCampData(String campData) {
        this.campData = campData;
    }

    public void setGeoData(String geoData) {
        this.geoData = geoData;
    }

    /** The campaign id. */
    public String getId() {
        return campId;
    }

    /** The campaign data JSON. */
    public String getPayload() {
        return campData;
    }

    /** The geofence data JSON (centre and radius, or polygon). */
    public String getDistance() {
        return geoData;
    }
}
