/*
 * Fetches a retailer's store categories from the repository in viewModelScope and posts them to
 * categoriesLiveData, emitting loading before and after the request. Each call saves itself and
 * its arguments as retryMethod and clears it only after posting, so retry reruns the latest
 * request if it threw or is still running.
 */
package com.ixtatro.shoppercore.ui.store.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatro.shoppercore.ui.common.viewmodel.EgViewModel
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.ixtatro.shoppercore.ui.store.model.repository.StoreRepository
import com.ixtatro.shoppercore.webcalls.CoroutineDispatcherProvider
import kotlinx.coroutines.launch

class StoreViewModel(
    private val repository: StoreRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : EgViewModel() {
    private val _categoriesLiveData =
        MutableLiveData<List<RetailerSubCategories>>()
    val categoriesLiveData: LiveData<List<RetailerSubCategories>> = _categoriesLiveData
    private var retryMethod: (() -> Unit)? = null
    /**
     * offset is never changed here, so every request asks for the first 1000 categories from
     * offset 0.
     */
    private var offset = 0
    private val limit = 1000
    fun getStoreCategories(retailerId: Int, deliverTime: Long) {
        retryMethod = { getStoreCategories(retailerId, deliverTime) }
        viewModelScope.launch(exceptionHandler) {
            emitLoading(true)
            val response = repository.getStoreCategories(retailerId, deliverTime, limit, offset)
            _categoriesLiveData.postValue(response.toMutableList())
            retryMethod = null
            emitLoading(false)
        }
    }

    fun retry() {
        retryMethod?.invoke()
    }
}
