package ae.quavivik.smiles.core.models.home.geocode

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * Reverse geocoding answer of the OpenStreetMap Nominatim service ("reverse" with format=json).
 * A failed lookup carries [error] instead of a place.
 */
data class GeocodeData(
    @Expose @SerializedName("place_id") val placeId: Long? = null,
    @Expose @SerializedName("lat") val lat: String? = null,
    @Expose @SerializedName("lon") val lon: String? = null,
    @Expose @SerializedName("display_name") val displayName: String? = null,
    @Expose @SerializedName("address") val address: GeocodeAddress? = null,
    @Expose @SerializedName("error") @JsonAdapter(GeocodeErrorDeserializer::class) val error: GeocodeError? = null
)

/** The address parts of a place; Nominatim leaves out the parts it does not know. */
data class GeocodeAddress(
    @Expose @SerializedName("road") val road: String? = null,
    @Expose @SerializedName("neighbourhood") val neighbourhood: String? = null,
    @Expose @SerializedName("suburb") val suburb: String? = null,
    @Expose @SerializedName("village") val village: String? = null,
    @Expose @SerializedName("town") val town: String? = null,
    @Expose @SerializedName("city") val city: String? = null,
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("postcode") val postcode: String? = null,
    @Expose @SerializedName("country") val country: String? = null,
    @Expose @SerializedName("country_code") val countryCode: String? = null
)

/** Error object of a rejected request. */
data class GeocodeError(
    @Expose @SerializedName("code") val code: Int? = null,
    @Expose @SerializedName("message") val message: String? = null
)

/** Reads [GeocodeError] given either as an object or as a plain message string. */
private class GeocodeErrorDeserializer : JsonDeserializer<GeocodeError> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GeocodeError? =
        if (json.isJsonPrimitive) GeocodeError(message = json.asString)
        else context.deserialize(json, GeocodeError::class.java)
}
