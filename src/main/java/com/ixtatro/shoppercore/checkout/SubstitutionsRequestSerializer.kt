/*
 * Gson serializer that builds the JSON object of a substitution request by hand.
 */
package com.ixtatro.shoppercore.checkout

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a substitution request as {"order_id", "products": [...]}; unset prices of a product
 * are left out.
 */
class SubstitutionsRequestSerializer : JsonSerializer<SubstitutionsRequest> {

    override fun serialize(request: SubstitutionsRequest, type: Type, jsc: JsonSerializationContext): JsonElement {
        val gson = Gson()
        val jsonObject = JsonObject()
        jsonObject.addProperty("order_id", request.order_id)
        val products = com.google.gson.JsonArray()
        for (product in request.products) {
            // A plain Gson converts each product using the product class's own field annotations.
            // Default Gson drops null fields, which is how unset prices are left out.
            products.add(gson.toJsonTree(product))
        }
        jsonObject.add("products", products)
        return jsonObject
    }
}
