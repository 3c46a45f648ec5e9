/*
 * Response payload listing store types and retailers, mapped from "store_types" and "retailers",
 * with the inherited "is_next" flag.
 */
package com.ixtatro.shoppercore.webcalls.model

import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PickupRetailerData(@SerializedName("store_types") val storeTypes: ArrayList<RetailerType>, @SerializedName("retailers") val retailers: ArrayList<Retailer>) : BaseResponseData()
