/*
 * Sealed result types: a multi-cart response, a cart availability response, an error model, or the
 * singleton ActionConsumed, which carries no data.
 */
package com.ixtatro.shoppercore.multiCart

import com.ixtatro.shoppercore.model.errors.ElErrorModel

sealed class MultiCartActions {
    data class MultiCartData(val multiCartResponse: MultiCartResponse) : MultiCartActions()
    data class CartAvailableData(val multiCartResponse: IsCartAvailableResponse) : MultiCartActions()
    data class Error(val errorModel: ElErrorModel) : MultiCartActions()
    object ActionConsumed : MultiCartActions()
}
