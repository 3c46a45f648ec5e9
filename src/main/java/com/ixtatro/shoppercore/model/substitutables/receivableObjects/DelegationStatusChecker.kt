package com.ixtatro.shoppercore.model.substitutables.receivableObjects

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Reply to order changes (cancel, substitution): whether the backend accepted them.
 */
class DelegationStatusChecker : BaseResponse() {
    @SerializedName("data")
    var data: Boolean? = null
}
