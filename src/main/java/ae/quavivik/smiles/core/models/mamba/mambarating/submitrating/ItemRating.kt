/*
 * Holds one item's rating inside a submit-rating request; Gson writes each nullable field under
 * its annotated name, and userRating stays a string.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.submitrating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemRating {
    @SerializedName("itemId")
    @Expose
    var itemId: String? = null

    @SerializedName("ratingFeedback")
    @Expose
    var ratingFeedback: String? = null

    @SerializedName("userRating")
    @Expose
    var userRating: String? = null
}
