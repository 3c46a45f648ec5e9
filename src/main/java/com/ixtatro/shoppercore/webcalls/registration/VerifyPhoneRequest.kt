/*
 * Request body carrying only the phone number, serialized as "phone_number".
 */
package com.ixtatro.shoppercore.webcalls.registration

import com.google.gson.annotations.SerializedName

class VerifyPhoneRequest (
    @SerializedName("phone_number")
    private val phoneNumber: String)
