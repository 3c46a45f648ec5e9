/*
 * Holds a cart summary reply parsed by Gson: grand total, total points, a status and an update
 * flag. Only the total and the points have getters.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose

class CartSummaryResponse(

    @field:Expose
    private var grandTotal: Double = 0.0,

    @field:Expose
    private var totalPoints: Int = 0,

    @field:Expose
    private var status : Long = 0,

    @field:Expose
    private var isCartUpdateSuccessfully : Boolean = false
) : BaseResponse() {
    fun getGrandTotal() : Double {
        return grandTotal
    }

    fun getTotalPoints() : Int {
        return totalPoints
    }

}
