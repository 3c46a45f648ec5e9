/*
 * Fetches store categories through StoreApi and maps them with StoreDtoMapper, calling itself
 * again when the response reports failure.
 */
package com.ixtatro.shoppercore.ui.store.model.repository

import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories

class StoreRepository constructor(private val api: com.ixtatro.shoppercore.ui.store.model.service.StoreApi,
                                  private val mapper: com.ixtatro.shoppercore.ui.store.model.mapper.StoreDtoMapper) {
    /**
     * Shared by all calls on this instance, and reset to zero on success or when giving up.
     */
    private var retryCounter = 0
    suspend fun getStoreCategories(retailerId: Int, deliveryTime:Long, limit: Int, offset: Int) : List<RetailerSubCategories> {
       val categoryListDTO =  api.getStoreCategories(retailerId, deliveryTime, limit, offset)
        return if (categoryListDTO.isSucceeded){
            retryCounter = 0
            mapper.toStoreCategoryList(categoryListDTO)
        } else {
            retryCounter++
            if (retryCounter > 3) {
                retryCounter = 0
                throw ElErrorModel()
            } else {
                getStoreCategories(retailerId, deliveryTime, limit, offset)
            }
        }
    }
}
