/*
 * Holds one cashback offer read by Gson; every field starts as null, so a missing JSON key leaves
 * that field null.
 */
package ae.quavivik.smiles.core.models.mamba.cashback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CashBackOffer : Serializable {
    @Expose
    @SerializedName("title")
    val title: String? = null
    @Expose
    @SerializedName("description")
    val description: String? = null
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null
    /**
     * A missing itemDetails key leaves null here, not an empty list.
     */
    @Expose
    @SerializedName("itemDetails")
    val itemDetails: List<String>? = null
    @Expose
    @SerializedName("externalUrl")
    val externalUrl: String? = null

}
