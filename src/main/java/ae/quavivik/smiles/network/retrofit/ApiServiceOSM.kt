/*
 * The endpoints come in pairs on the same paths and query names. One form returns an RxJava
 * Observable and takes every parameter explicitly. The other is a suspend function that fills
 * format, addressdetails, limit and zoom with defaults. Search yields List<OSMSearchModel> in both
 * styles and reverse yields GeocodeData.
 */
package ae.quavivik.smiles.network.retrofit

import ae.quavivik.smiles.core.models.home.geocode.GeocodeData
import ae.quavivik.smiles.core.models.osm.OSMSearchModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The OpenStreetMap Nominatim endpoints: place search (autocomplete) and reverse geocoding.
 */
interface ApiServiceOSM {

    /**
     * Retrofit leaves null query, countryCode and lang values out of the url. A countryCode list
     * adds one countrycodes parameter per element.
     */
    @GET("search")
    fun getAutoCompleteStreetMap(
        @Query("q") query: String?,
        @Query("format") format: String,
        @Query("addressdetails") addressDetails: Int,
        @Query("countrycodes") countryCode: List<String>?,
        @Query("limit") limit: Int
    ): Observable<List<OSMSearchModel>>

    @GET("search")
    suspend fun getAutoCompleteStreetMapNew(
        @Query("q") query: String?,
        @Query("format") format: String = "json",
        @Query("addressdetails") addressDetails: Int = 1,
        @Query("countrycodes") countryCode: List<String>? = null,
        @Query("limit") limit: Int = 5
    ): List<OSMSearchModel>

    @GET("reverse")
    fun geoCodeLatLng1(
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("format") format: String,
        @Query("addressdetails") addressDetails: Int,
        @Query("zoom") zoom: Int,
        @Query("accept-language") lang: String?
    ): Observable<GeocodeData>

    /**
     * Unlike geoCodeLatLng1, lat and lon are non-null here. lang has no default, so callers must
     * pass it, even as null.
     */
    @GET("reverse")
    suspend fun geoCodeLatLng(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("format") format: String = "json",
        @Query("addressdetails") addressDetails: Int = 1,
        @Query("zoom") zoom: Int = 18,
        @Query("accept-language") lang: String?
    ): GeocodeData
}
