/*
 * Fetches substitution details. A Gson instance built with SubstitutionsRequestSerializer turns
 * the request into a JsonObject, and that object is then posted through RestService inside
 * parseResponse with the caller's retry callback.
 */
package com.ixtatro.shoppercore.substitutions

import com.ixtatro.shoppercore.checkout.SubstitutionsRequest
import com.ixtatro.shoppercore.checkout.SubstitutionsRequestSerializer
import com.ixtatro.shoppercore.checkout.SubstitutionsResponse
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.smiles.ResponseParser
import com.ixtatro.shoppercore.webcalls.RestService
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class SubstitutionsRepository(val restService: RestService) : ResponseParser() {

    suspend fun substitutionDetails(
        request: SubstitutionsRequest,
        retry: () -> Unit
    ): ApiResponse<SubstitutionsResponse> {
        // A new Gson with the custom serializer is built on every call.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(SubstitutionsRequest::class.java, SubstitutionsRequestSerializer())
        val myCustomGson = gsonBuilder.create()
        // The request is written to a JSON string and parsed back into a tree. asJsonObject throws
        // if the top level is not an object, and that happens before parseResponse is entered.
        val substitutionRequestSerialized: JsonObject = JsonParser.parseString(myCustomGson.toJson(request)).asJsonObject
        // The lambda captures the JsonObject that was already built, so serialization runs once
        // per substitutionDetails call.
        return parseResponse({ restService.getSubstitutionDetails(substitutionRequestSerialized) }, retry)
    }
}
