package com.ixtatro.shoppercore.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that lets OkHttp cache GET replies for a short while, so a screen opened
 * again within that time is served from the disk cache. Requests that ask for no-cache (and all
 * other methods) are left as the server answered them.
 */
class OfflineNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val requestCache = request.header("Cache-Control")
        if (request.method != "GET" || (requestCache != null && requestCache.contains("no-cache"))) {
            return response
        }
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()
    }

    private companion object {
        const val MAX_AGE_SECONDS = 60
    }
}
