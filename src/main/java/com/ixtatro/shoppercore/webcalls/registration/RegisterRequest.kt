/*
 * Request body serializing a phone number and otp under "phone_number" and "otp".
 */
package com.ixtatro.shoppercore.webcalls.registration

import com.google.gson.annotations.SerializedName

class RegisterRequest (
    @SerializedName("phone_number")
    private val phoneNumber: String,
    @SerializedName("otp")
    private val otp: String)
