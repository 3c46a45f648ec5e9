/*
 * Holds one order-level rating entry for a submit-rating request, serialized by Gson.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.submitrating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderRatingSubmit {
    @SerializedName("ratingFeedback")
    @Expose
    var ratingFeedback: String? = null

    @SerializedName("ratingType")
    @Expose
    var ratingType: String? = null

    /**
     * Defaults to 0.0, so an entry whose rating is never set still sends zero.
     */
    @SerializedName("userRating")
    @Expose
    var userRating: Double = 0.0
}
