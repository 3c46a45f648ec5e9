package com.ixtatro.shoppercore.utils

import android.content.Context
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.ui.store.model.mapper.StoreDtoMapper
import com.ixtatro.shoppercore.ui.store.model.repository.StoreRepository
import com.ixtatro.shoppercore.ui.store.model.service.StoreApi
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object InjectorUtil{
    private val isLogEnable = true
    private var storeCache: Cache? = null

    /**
     * The one disk cache on cacheDir/retrofit-cache; RestClientManager's client uses it too, since
     * OkHttp allows one cache per directory.
     */
    fun storeCache(context: Context): Cache = synchronized(this) {
        // The disk cache lives in the app cache directory and is capped at 10 * 1024 * 1024 =
        // 10,485,760 bytes (10 MiB).
        storeCache ?: Cache(File(context.cacheDir,
            "retrofit-cache"), 10L*1024*1024
        ).also { storeCache = it }
    }

    /**
     * Every call builds a new OkHttp client and Retrofit service sharing one cache handle, and reads the base
     * URL from the shopper config at that moment.
     */
    fun provideStoreApi(context: Context):StoreApi{
        val shopperCoreConfig = ShopperInitializer.initializeShopper()

        // Create Http Client and add Http Interceptor
        val cache = storeCache(context)
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
        httpClientBuilder.cache(cache)
        httpClientBuilder.readTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
        httpClientBuilder.connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
        httpClientBuilder.writeTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(
            if (isLogEnable && shopperCoreConfig.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor
                .Level.NONE
        )
        httpClientBuilder.addNetworkInterceptor(loggingInterceptor).build()
        // Network interceptors run only for requests that actually reach the network, after the
        // cache. The request interceptor below runs once per call, before the cache.
        httpClientBuilder.addNetworkInterceptor(OfflineNetworkInterceptor())
        httpClientBuilder.addInterceptor(RestClientManager.RequestInterceptor())
        val httpClient = httpClientBuilder.build()
        // OkHttp allows 5 concurrent async requests per host by default. This raises it to 20 on
        // the dispatcher the built client uses.
        httpClient.dispatcher.maxRequestsPerHost = 20

        //Create Gson Factory for response handling
        val gson: Gson = GsonBuilder().setLenient().create()

        //Create Retrofit Object to call api
        val builder = Retrofit.Builder()
        builder.baseUrl(shopperCoreConfig.baseURL)
        builder.client(httpClient)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        val retrofit = builder.build()
        return retrofit.create(StoreApi::class.java)
    }


    /**
     * Each call creates its own service and mapper; nothing is shared between repositories.
     */
    fun provideStoreRepository(context: Context):StoreRepository{
        return StoreRepository(provideStoreApi(context),
            StoreDtoMapper()
        )
    }


}
