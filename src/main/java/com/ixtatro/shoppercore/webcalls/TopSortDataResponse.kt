package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * The sponsored (Topsort) slots of each screen.
 */
class TopSortDataResponse : BaseResponse() {
    @SerializedName("data")
    var data: TopSortData = TopSortData()
}
