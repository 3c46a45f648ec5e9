/*
 * Extends CartRequest with a list of ChoiceCartDetails sent as "choiceCartDetails", which stays
 * empty unless the caller sets it.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReduceFromCartWithChoiceRequest :
    CartRequest() {
    @Expose
    @SerializedName("choiceCartDetails")
    var choiceCartDetails: List<ChoiceCartDetails> = ArrayList()
}
