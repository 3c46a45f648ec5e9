/*
 * Creates a StoreViewModel for ViewModelProvider using the repository and dispatcher this factory
 * holds; any class that cannot take a StoreViewModel is rejected with IllegalArgumentException.
 */
package com.ixtatro.shoppercore.ui.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatro.shoppercore.ui.store.model.repository.StoreRepository
import com.ixtatro.shoppercore.webcalls.CoroutineDispatcherProvider

class StoreViewModelFactory(
    private val repository: StoreRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast holds because this branch runs only when modelClass can take a
     * StoreViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(StoreViewModel::class.java)) {
            StoreViewModel(
                repository, dispatcher
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
