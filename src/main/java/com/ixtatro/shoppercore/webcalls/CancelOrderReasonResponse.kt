package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * This is a response from the backend including all cancel reason
 *
 *
 */
class CancelOrderReasonResponse(@field:SerializedName("data") val cancelReasons: ArrayList<Any>) : BaseResponse()
