package com.ixtatro.shoppercore.substitutions

import com.ixtatro.shoppercore.checkout.SubstitutionsRequest
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a substitutions request as {"order_id", "products": [{"id", "quantity",
 * "standard_value", "promotional_value"}]}. A price that is not known is left out rather than
 * sent as null.
 */
class SubstitutionsRequestSerializer : JsonSerializer<SubstitutionsRequest> {
    override fun serialize(src: SubstitutionsRequest, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val products = JsonArray()
        src.products.forEach { product ->
            products.add(JsonObject().apply {
                addProperty("id", product.id)
                addProperty("quantity", product.quantity)
                product.standardValue?.let { addProperty("standard_value", it) }
                product.promotionalValue?.let { addProperty("promotional_value", it) }
            })
        }
        return JsonObject().apply {
            addProperty("order_id", src.order_id)
            add("products", products)
        }
    }
}
