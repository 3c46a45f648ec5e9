/*
 * Request body for buying tickets with points. Gson writes the points and tickets fields under
 * their serialized names, and both default to zero when not given.
 */
package ae.quavivik.smiles.core.models.gamification.purchasetickets

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PurchaseTicketsRequest(@SerializedName("points")
                                             @Expose
                                             var points: Long = 0,
                                             @SerializedName("tickets")
                                             @Expose
                                             var tickets: Int = 0
) : BaseRequest()
