package com.ixtatro.shoppercore.model.search

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Products from the shopper's past orders, newest first.
 */
class HistoryProductsSearch : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<HistoryProductsSearchData?> = ArrayList()
}
