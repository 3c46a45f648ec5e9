/*
 * Request body for adding a menu item with chosen options to the cart; it extends CartRequest with
 * plain choice ids, optional per-choice quantities and a cooking instruction.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.mamba.RequestRestaurantMenuChoiceWithQuantity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddToCartWithChoiceRequest : CartRequest() {
    @SerializedName("choiceIdsWithQuantity")
    @Expose
    var choiceIdsWithQuantity: List<RequestRestaurantMenuChoiceWithQuantity>? = null

    @SerializedName("choiceIds")
    @Expose
    var choiceIds: List<String> = ArrayList()

    @SerializedName("cookingInstruction")
    @Expose
    var cookingInstruction: String = ""
}
