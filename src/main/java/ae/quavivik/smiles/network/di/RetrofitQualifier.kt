package ae.quavivik.smiles.network.di

import javax.inject.Qualifier

/**
 * Qualifiers that keep the app's Retrofit clients apart: [Retrofit] for the Smiles API,
 * [OSMRetrofit] for the OpenStreetMap client of OSMNetworkingModule.
 */
class RetrofitQualifier {
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class Retrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class OSMRetrofit
}
