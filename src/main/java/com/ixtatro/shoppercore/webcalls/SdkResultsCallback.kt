/*
 * Receives product search results and turns them into a retailer list for PreFetchRetailersData.
 * On success it casts the result, then on the IO coroutine asks RestClientManager to match the
 * hits against the shopper's retailers for searchKey. It then posts that list back on the main
 * thread. On failure it only calls callback.onFail, dropping the parameter.
 */
package com.ixtatro.shoppercore.webcalls

import android.util.Log

import com.ixtatro.shoppercore.Coroutines
import com.ixtatro.shoppercore.PreFetchRetailersData
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse

/**
 * AlgoliaCallback implementation to handle Product search results
 */
internal class SdkResultsCallback internal constructor(
    private val startTime: Long,
    private val manager: RestClientManager,
    private val searchKey: String,
    private val callback: PreFetchRetailersData
) : AlgoliaCallback {

    override fun onFail(parameter: Any?) {
        callback.onFail()
    }

    override fun onSuccess(parameter: Any?) {
        // Logs the milliseconds elapsed since startTime, measured when the search result arrives.
        Log.d("StoreFiltering_AlgEnd", (System.currentTimeMillis() - startTime).toString())
        // The parameter must be an AlgoliaProductResponse; any other type makes this cast throw.
        val responseAlgolia: AlgoliaProductResponse =
            parameter as AlgoliaProductResponse
        val retailerList = ArrayList<Retailer>()
        Coroutines.onIO {
            // With no product models the list stays empty, yet retailersOnMain is still called
            // with it.
            if (responseAlgolia.algoliaProductModels != null)
                retailerList.addAll(
                    manager.getStoresFromSearchResultTest(
                        ShopperInitializer.initializeShopper().mRetailers,
                        searchKey, responseAlgolia.algoliaProductModels!!)
                )
            Coroutines.onMain { callback.retailersOnMain(retailerList) }
        }


    }
}
