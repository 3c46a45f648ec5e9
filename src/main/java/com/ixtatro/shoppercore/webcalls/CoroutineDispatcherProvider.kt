/*
 * Bundles the main, IO and default coroutine dispatchers; any of them can be replaced through the
 * constructor.
 */
package com.ixtatro.shoppercore.webcalls

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutineDispatcherProvider(
        val main: CoroutineDispatcher = Dispatchers.Main,
        val io: CoroutineDispatcher = Dispatchers.IO,
        val default: CoroutineDispatcher = Dispatchers.Default)
