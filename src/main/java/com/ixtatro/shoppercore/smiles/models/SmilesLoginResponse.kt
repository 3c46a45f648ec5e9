package com.ixtatro.shoppercore.smiles.models

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Reply to the Smiles account PIN request and its confirmation.
 */
class SmilesLoginResponse : BaseResponse() {
    @SerializedName("data")
    var data: SmilesLoginData? = null
}
