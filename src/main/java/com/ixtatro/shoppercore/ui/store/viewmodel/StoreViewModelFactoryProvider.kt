package com.ixtatro.shoppercore.ui.store.viewmodel

import android.content.Context
import com.ixtatro.shoppercore.utils.InjectorUtil
import com.ixtatro.shoppercore.webcalls.CoroutineDispatcherProvider

/**
 * A factory of the store page view model, on the store repository of the module's backend.
 */
fun provideStoreViewModelFactory(context: Context): StoreViewModelFactory =
    StoreViewModelFactory(InjectorUtil.provideStoreRepository(context), CoroutineDispatcherProvider())
