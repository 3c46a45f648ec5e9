/*
 * Hilt providers for a second Retrofit stack aimed at ServiceGeneratorOSM.OSM_BASE_URL. Each
 * provider is tagged @OSM, so it sits beside NetworkingModule's unqualified bindings. The stack
 * reuses the unqualified Converter.Factory and RxJava2CallAdapterFactory but builds its own
 * client, which adds no headers and no pinning. Nothing here is @Singleton, so each injection of
 * the @OSM ApiServiceOSM builds a new Retrofit and OkHttpClient.
 */
package ae.quavivik.smiles.network.di

import ae.quavivik.smiles.data.remote.ServiceGeneratorOSM
import ae.quavivik.smiles.network.adapters.NetworkResultCallAdapterFactory
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM
import ae.quavivik.smiles.network.retrofit.OSM
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkingModuleOSM {

    /**
     * The base url of the OpenStreetMap Nominatim service
     */
    @Provides
    @OSM
    fun osmBaseUrl(): String {
        return ServiceGeneratorOSM.OSM_BASE_URL
    }

    @Provides
    @OSM
    fun providesLoggingInterceptorOSM(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

    @Provides
    @OSM
    fun provideOkHttpClientOSM(@OSM loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Passes each request through unchanged.
        val headerInterceptor = Interceptor { chain ->
            return@Interceptor chain.proceed(chain.request())
        }

        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(headerInterceptor)
            .apply {
                // These are the same 120-second connect and read timeouts as the main client.
                connectTimeout(120, TimeUnit.SECONDS)
                readTimeout(120, TimeUnit.SECONDS)
            }
            .build()

        return okHttpClient
    }

    @Provides
    @OSM
    fun provideRetrofitClientOSM(
        @OSM okHttpClient: OkHttpClient,
        @OSM osmBaseUrl: String,
        converterFactory: Converter.Factory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {

        // The adapter order matches the main Retrofit, so ResultData return types are handled
        // before RxJava2 ones.
        return Retrofit.Builder()
            .baseUrl(osmBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()
    }

    @Provides
    @OSM
    fun provideRestApiServiceOSM(@OSM retrofit: Retrofit): ApiServiceOSM =
        retrofit.create(ApiServiceOSM::class.java)
}
