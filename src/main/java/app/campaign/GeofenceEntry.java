package app.campaign;

/**
 * One row of the campaign database's geofence campaigns: the campaign id, its geofence data (JSON
 * holding the geofence under "gf" and the operator; Campaign stores it as geodata) and its campaign
 * data (centre/radius or polygon JSON with the campaign's notification under "camp_data").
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

    /** The geofence data JSON (the "gf" geofence and the operator). */
    public String getPayload() {
        return geoData;
    }

    /** The campaign data JSON (centre and radius, or polygon, and "camp_data"). */
    public String getDistance() {
        return campData;
    }
}
