/*
 * Serializable response carrying a single ResponseObject payload, on top of whatever BaseResponse
 * defines.
 */
package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.model.orders.orderHistory.ResponseObject
import java.io.Serializable

data class OnlinePaymentResponse(val response: ResponseObject) : BaseResponse(), Serializable
