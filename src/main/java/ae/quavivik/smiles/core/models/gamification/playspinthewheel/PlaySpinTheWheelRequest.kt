/*
 * Builds a spin-the-wheel play request that Gson serializes under the shown JSON keys, on top of
 * the fields of BaseRequest. Every property is a private var with no accessor, so values are set
 * only through the constructor and read only by Gson's reflection.
 */
package ae.quavivik.smiles.core.models.gamification.playspinthewheel

import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.UserDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * userDetails and excludedSelectionIds are nullable. selection, totalRetries and isColorSelection
 * are primitives, so they always hold a value.
 */
class PlaySpinTheWheelRequest(@field:SerializedName("userDetails")
                     @field:Expose
                     private var userDetails: UserDetails?,
                              @field:SerializedName("selection")
                              @field:Expose
                              private var selection: Int,
                              @field:SerializedName("totalRetries")
                              @field:Expose
                              private var totalRetries: Int,
                              @field:SerializedName("isColorSelection")
                              @field:Expose
                              private var isColorSelection: Boolean,
                              @field:SerializedName("excludedSelectionIds")
                              @field:Expose
                              private var excludedSelectionIds: ArrayList<String>?
                              ) : BaseRequest()
