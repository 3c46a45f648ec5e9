package com.ixtatro.shoppercore.model.algoliaModels

import com.google.gson.annotations.SerializedName

/**
 * Algolia's ranking details of a hit (returned when getRankingInfo is asked for).
 */
class RankingInfoModel {
    @SerializedName("nbTypos")
    var nbTypos: Int = 0

    @SerializedName("firstMatchedWord")
    var firstMatchedWord: Int = 0

    @SerializedName("userScore")
    var userScore: Int = 0

    @SerializedName("promoted")
    var promoted: Boolean = false
}
