/*
 * Holds a Gson-mapped "message" string in a private field.
 */
package com.ixtatro.shoppercore.smiles.models

import com.google.gson.annotations.SerializedName

class SmilesLoginData {

    @SerializedName("message")
    private var message: String? = null
}
