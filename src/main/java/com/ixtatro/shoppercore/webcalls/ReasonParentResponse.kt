package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * A list of reasons or preferences (order cancellation, substitution, account deletion) as
 * key/value pairs.
 */
class ReasonParentResponse : BaseResponse() {
    @SerializedName("data")
    var cancelReasons: ArrayList<ReasonModel> = ArrayList()
}
