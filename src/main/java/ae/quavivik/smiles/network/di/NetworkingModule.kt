/*
 * Hilt providers for the app's main Retrofit stack. They supply a base URL read from
 * NetworkModuleInitializer, or an empty string when its interface is null, along with a Gson
 * converter and an OkHttpClient that sets fixed headers and long timeouts and can pin a
 * certificate. A singleton Retrofit then creates ApiService. Only the Retrofit is scoped, and it
 * keeps the URL and client present when it was first created, so the initializer must be set
 * before Retrofit is first injected.
 */
package ae.quavivik.smiles.network.di

import javax.inject.Singleton
import ae.quavivik.smiles.network.BuildConfig
import ae.quavivik.smiles.network.NetworkModuleInitializer
import ae.quavivik.smiles.network.adapters.NetworkResultCallAdapterFactory
import ae.quavivik.smiles.network.retrofit.ApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkingModule {

    /**
     * A Helper function to get the Base url from the Network Initializer
     */
    @Provides
    fun providesBaseUrl(): String {
        return NetworkModuleInitializer.instance.networkInitializerInterface?.baseURL ?: ""
    }

    /**
     * Disabling HTML escaping keeps characters such as <, > and & literal in serialized JSON
     * rather than writing them as unicode escapes.
     */
    @Provides
    fun provideGson(): Gson =
        GsonBuilder()
            .disableHtmlEscaping()
            .create()

    @Provides
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    @Provides
    fun provideRxJava2CallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.create()
    }

    @Provides
    fun providesLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

    @Provides
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Runs on every request. header() replaces any header with the same name, and method()
        // re-applies the original method and body unchanged.
        val headerInterceptor = Interceptor { chain ->
            val request = chain.request()
            val requestBuilder = request.newBuilder()
                .header("Accept", "application/json")
                .header("custom_header", "pre_prod")
                .method(request.method, request.body)
            // The flavor is checked on each request, so production flavors send only the Accept
            // header added here.
            if (BuildConfig.FLAVOR.contains("production"))
                requestBuilder.removeHeader("custom_header")
            val build = requestBuilder.build()
            return@Interceptor chain.proceed(build)
        }

        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(headerInterceptor)
            .apply {
                // The write timeout is not set, so it keeps OkHttp's default.
                connectTimeout(120, TimeUnit.SECONDS)
                readTimeout(120, TimeUnit.SECONDS)

                // add SSL pin
                if (NetworkModuleInitializer.instance.networkInitializerInterface?.isPinSSLCertificate == true) {
                    NetworkModuleInitializer.instance.networkInitializerInterface?.SSL_PATTERN?.let { sslPattern ->
                        NetworkModuleInitializer.instance.networkInitializerInterface?.SSL_PIN?.let { sslPin ->
                            try {
                                certificatePinner(CertificatePinner.Builder().add(sslPattern, sslPin).build())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            .build()

        return okHttpClient
    }

    @Provides
    @Singleton
    @RetrofitQualifier.Retrofit
    fun provideRetrofitClient(
        okHttpClient: OkHttpClient,
        baseUrl: String,
        converterFactory: Converter.Factory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {

        // Retrofit asks call adapter factories in the order they were added.
        // NetworkResultCallAdapterFactory therefore gets first pick of each return type, and
        // RxJava2 handles the ones it declines.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()
    }

    /**
     * This provider is unscoped, but every ApiService it creates comes from the same singleton
     * Retrofit.
     */
    @Provides
    fun provideRestApiService(@RetrofitQualifier.Retrofit retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)
}
