package ae.quavivik.smiles.network.retrofit

import javax.inject.Qualifier

/**
 * Marks the bindings of the OpenStreetMap (Nominatim) network stack of NetworkingModuleOSM: its
 * base url, logging interceptor, OkHttp client, Retrofit and ApiServiceOSM.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OSM
