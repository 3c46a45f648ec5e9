/*
 * Serializes a BannersAuctions through a fresh default Gson tree, then drops the searchQuery key
 * when the query is null or empty, and drops the category key every time.
 */
package com.ixtatro.shoppercore.checkout

import android.text.TextUtils
import com.ixtatro.shoppercore.topsort.request.BannersAuctions
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BannerAuctionSerializer : JsonSerializer<BannersAuctions> {
    override fun serialize(
        order: BannersAuctions,
        type: Type,
        jsc: JsonSerializationContext
    ): JsonElement = (Gson().toJsonTree(order) as JsonObject).apply {
        if (TextUtils.isEmpty(order.getSearchQuery())) remove("searchQuery")
        order.category
        remove("category")
    }
}
