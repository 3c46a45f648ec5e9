/*
 * Provides an unqualified ApiServiceOSM through a singleton Retrofit tagged
 * @RetrofitQualifier.OSMRetrofit, which points at the same OSM base URL as NetworkingModuleOSM.
 * Unlike that module, it takes the unqualified OkHttpClient. OSM requests made through it
 * therefore pass through NetworkingModule's header interceptor and timeouts, plus any certificate
 * pinning configured there.
 */
package ae.quavivik.smiles.network.di

import javax.inject.Singleton
import ae.quavivik.smiles.data.remote.ServiceGeneratorOSM
import ae.quavivik.smiles.network.adapters.NetworkResultCallAdapterFactory
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object OSMNetworkingModule {

    @Provides
    fun provideOSMRestApiService(@RetrofitQualifier.OSMRetrofit osmRetrofit: Retrofit): ApiServiceOSM =
        osmRetrofit.create(ApiServiceOSM::class.java)

    @Provides
    @Singleton
    @RetrofitQualifier.OSMRetrofit
    fun provideOSMRetrofitClient(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {

        // Same value as osmBaseUrl. The trailing "/" is required by Retrofit.
        return Retrofit.Builder()
            .baseUrl(ServiceGeneratorOSM.OSM_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()
    }
}
