package com.ixtatro.shoppercore.model.userInfo

import com.google.gson.annotations.SerializedName

/**
 * Body of a profile update.
 */
data class ProfileRequest(
    @SerializedName("email")
    val email: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?
)
