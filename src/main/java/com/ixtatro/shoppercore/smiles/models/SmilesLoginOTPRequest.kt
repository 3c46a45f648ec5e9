/*
 * Request body that Gson writes with its name property under the key "pin".
 */
package com.ixtatro.shoppercore.smiles.models

import com.google.gson.annotations.SerializedName

class SmilesLoginOTPRequest(@SerializedName("pin") private val name: String)
