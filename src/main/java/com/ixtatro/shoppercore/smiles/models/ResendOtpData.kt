/*
 * Holds a Gson-mapped "sent_otp" string in a private field.
 */
package com.ixtatro.shoppercore.smiles.models

import com.google.gson.annotations.SerializedName

class ResendOtpData {

    @SerializedName("sent_otp")
    private var otp: String? = null

}
