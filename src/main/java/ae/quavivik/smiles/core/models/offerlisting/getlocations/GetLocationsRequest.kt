/*
 * Request body holding a latitude and longitude pair, each 0.0 when not passed, sent as a
 * BaseRequest subclass.
 */
package ae.quavivik.smiles.core.models.offerlisting.getlocations

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class GetLocationsRequest(
    @field:Expose
    @field:SerializedName("latitude")
    private val latitude: Double = 0.0,

    @field:Expose
    @SerializedName("longitude")
    private val longitude: Double = 0.0
) : BaseRequest()
