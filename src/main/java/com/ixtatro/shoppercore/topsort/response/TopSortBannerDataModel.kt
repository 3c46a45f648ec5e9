package com.ixtatro.shoppercore.topsort.response

import com.google.gson.annotations.SerializedName

/**
 * What a Topsort banner winner points to, parsed from the JSON in the winner's id: its brands (or
 * the vendor when no brand is listed), categories and store locations, all as id strings.
 */
class TopSortBannerDataModel {
    @SerializedName("brands")
    var brands: ArrayList<String> = ArrayList()

    @SerializedName("vendor")
    var vendor: String = ""

    @SerializedName("categories")
    var categories: ArrayList<String> = ArrayList()

    @SerializedName("locations")
    var locations: ArrayList<String> = ArrayList()
}
