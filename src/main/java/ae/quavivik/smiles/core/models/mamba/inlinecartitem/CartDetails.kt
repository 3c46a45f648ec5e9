/*
 * Cart summary that Gson parses after an inline item is added: flags for available choices and for
 * an empty cart, totals for amount, saved amount, items and points, and the inlineItemCode. Only
 * inlineItemCode can be read from outside the class.
 */
package ae.quavivik.smiles.core.models.mamba.inlinecartitem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartDetails {
    @SerializedName("isChoicesAvailable")
    @Expose
    private val isChoicesAvailable: Boolean = false

    @SerializedName("isCartEmpty")
    @Expose
    private val isCartEmpty: Boolean = false


    @SerializedName("totalAmount")
    @Expose
    private val totalAmount: Double = 0.0

    @SerializedName("totalSavedAmount")
    @Expose
    private val totalSavedAmount: Double = 0.0

    @SerializedName("totalItems")
    @Expose
    private val totalItems: Int = 0

    @SerializedName("totalPoints")
    @Expose
    private val totalPoints: Int = 0

    @SerializedName("inlineItemCode")
    @Expose
    val inlineItemCode: String? = null
}
