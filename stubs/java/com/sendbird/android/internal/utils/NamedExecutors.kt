// Stand-in for the Sendbird Chat SDK v4 internal executors: thread pools whose threads carry a name.
package com.sendbird.android.internal.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object NamedExecutors {
    private fun factory(name: String): ThreadFactory {
        val n = AtomicInteger()
        return ThreadFactory { r -> Thread(r, "$name-${n.incrementAndGet()}").apply { isDaemon = true } }
    }

    @JvmStatic
    fun newSingleThreadExecutor(name: String): ExecutorService = Executors.newSingleThreadExecutor(factory(name))

    @JvmStatic
    fun newFixedThreadPool(threads: Int, name: String): ExecutorService = Executors.newFixedThreadPool(threads, factory(name))
}
