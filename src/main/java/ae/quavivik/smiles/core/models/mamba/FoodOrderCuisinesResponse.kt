/*
 * Response model holding the cuisine list and an event name, parsed by Gson on top of
 * BaseResponse's fields.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FoodOrderCuisinesResponse(@SerializedName("cuisines") @Expose var cuisines:ArrayList<FoodOrderCuisine>?=null,
                                 @SerializedName("eventName") @Expose var eventName:String? = null):BaseResponse()
