/*
 * Declares the Retrofit endpoint that fetches a page of categories for a retailer, passing every
 * argument as a query parameter, with limit and offset selecting the page.
 */
package com.ixtatro.shoppercore.ui.store.model.service

import com.ixtatro.shoppercore.ui.store.model.entity.dto.StoreCategoryListDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface StoreApi {

   @GET("v1/categories/list")
    suspend fun getStoreCategories(@Query("retailer_id") retailerId : Int,
                                      @Query("delivery_time") deliveryTime : Long,
                                      @Query("limit") limit : Int,
                                      @Query("offset") offset : Int) : StoreCategoryListDTO

}
