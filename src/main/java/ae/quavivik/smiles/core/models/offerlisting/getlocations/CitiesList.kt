/*
 * Holds one city entry parsed by Gson, with icon URLs, id, coordinates, name and popular areas.
 * Getters are provided for the id, coordinates and name only.
 */
package ae.quavivik.smiles.core.models.offerlisting.getlocations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class CitiesList {
    @SerializedName("cityIconUrlSelected")
    @Expose
    private var cityIconUrlSelected: String? = null
    @SerializedName("cityIconUrlUnSelected")
    @Expose
    private var cityIconUrlUnSelected: String? = null
    /**
     * Because the class has a no-argument constructor, this initializer runs before Gson fills
     * fields, so a missing cityId stays 0.
     */
    @SerializedName("cityId")
    @Expose
    private var cityId = 0
    @SerializedName("cityLatitude")
    @Expose
    private var cityLatitude: Double? = null
    @SerializedName("cityLongitude")
    @Expose
    private var cityLongitude: Double? = null
    @SerializedName("cityName")
    @Expose
    private var cityName: String? = null
    @SerializedName("popularAreas")
    @Expose
    private var popularAreas: List<Any>? = null

    fun getCityId(): Int {
        return cityId
    }

    /**
     * Latitude and longitude stay null when the JSON omits them, so callers must handle null.
     */
    fun getCityLatitude(): Double? {
        return cityLatitude
    }

    fun getCityLongitude(): Double? {
        return cityLongitude
    }

    fun getCityName(): String? {
        return cityName
    }
}
