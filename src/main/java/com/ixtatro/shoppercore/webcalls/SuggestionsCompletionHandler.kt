/*
 * Adapts Algolia's CompletionHandler to the module's AlgoliaCallback for suggestion queries. It
 * turns the raw JSONObject into an AlgoliaSuggestionResultsResponse with Gson before passing it
 * on.
 */
package com.ixtatro.shoppercore.webcalls

import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaSuggestionResultsResponse
import com.ixtatro.shoppercore.utils.LogUtil
import com.google.gson.Gson

import org.json.JSONObject

internal class SuggestionsCompletionHandler internal constructor(private val callback: AlgoliaCallback) : CompletionHandler {
    /**
     * A completion with an exception goes to onFail; every other one goes to onSuccess with the
     * parsed response.
     */
    override fun requestCompleted(jsonObject: JSONObject?, exception: AlgoliaException?) {
        // The early return keeps a failed request from reaching parsing and onSuccess.
        if (exception != null) {
            callback.onFail(exception)
            return
        }

        val responseAlgolia = Gson().fromJson(
            jsonObject.toString(),
            AlgoliaSuggestionResultsResponse::class.java
        )
        // Logs the raw JSON through LogUtil.longDebug under the Algolia_Result tag, after parsing.
        LogUtil.longDebug("Algolia_Result", jsonObject.toString())

        callback.onSuccess(responseAlgolia)
    }
}
