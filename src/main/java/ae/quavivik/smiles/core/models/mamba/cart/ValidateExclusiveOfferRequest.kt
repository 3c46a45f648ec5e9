/*
 * Request body naming the restaurant and item to check for an exclusive offer; both ids are
 * private and non-null, so outside code cannot read them back.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateExclusiveOfferRequest(@SerializedName("restaurantId") @Expose
                                        private val restaurantId:String,@SerializedName("itemId") @Expose
                                        private val itemId:String) : BaseRequest() {
}
