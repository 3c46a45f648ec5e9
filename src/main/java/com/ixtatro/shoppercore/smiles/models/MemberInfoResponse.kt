package com.ixtatro.shoppercore.smiles.models

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The shopper's Smiles membership: points and subscription.
 */
class MemberInfoResponse : BaseResponse() {
    @SerializedName("data")
    var data: MemberInfo? = null
}
