/*
 * Builds the JSON body for submitting an order's rating, extending BaseRequest: order and
 * restaurant identifiers, order-level and item-level rating lists, free-text feedback and two
 * flags.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.submitrating

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property accuralPointsAllowed is serialized as isAccuralPointsAllowed, and isRevampedUI is
 * private and defaults to true, so every request built without that argument sends true.
 */
class SubmitRatingRequest(
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null,

    @SerializedName("orderNumber")
    @Expose
    var orderNumber: String? = null,

    @SerializedName("restaurantId")
    @Expose
    var restaurantId: String? = null,

    @SerializedName("restaurantName")
    @Expose
    var restaurantName: String? = null,

    @SerializedName("isAccuralPointsAllowed")
    @Expose
    var accuralPointsAllowed: Boolean = false,

    @SerializedName("itemLevelRatingEnabled")
    @Expose
    var itemLevelRatingEnabled: Boolean = false,

    @SerializedName("orderRatings")
    @Expose
    var orderRating: ArrayList<OrderRatingSubmit>? = null,

    @SerializedName("itemRatings")
    @Expose
    var itemRatings: ArrayList<ItemRating>? = null,

    @SerializedName("userFeedback")
    @Expose
    var userFeedback: String? = null,

    @SerializedName("isRevampedUI")
    @Expose
    private val isRevampedUI: Boolean? = true
) : BaseRequest()
