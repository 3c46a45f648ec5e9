/*
 * Builds the unqualified OkHttpClient by feeding an HttpLoggingInterceptor from the injected
 * provider into NetworkingModule.provideOkHttpClient. It follows the same steps as the OSM client
 * factory but calls NetworkingModule instead.
 */
package ae.quavivik.smiles.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // The interceptor is fetched on every get, and the module then builds the client from it.
    return provideOkHttpClient(provideOkHttpClientProvider.get());
  }

  public static NetworkingModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> provideOkHttpClientProvider) {
    return new NetworkingModule_ProvideOkHttpClientFactory(provideOkHttpClientProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logging) {
    // Rejects a null client with an exception.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideOkHttpClient(logging));
  }

  /**
   * This provider supplies the interceptor handed to the module.
   */
  private final Provider<HttpLoggingInterceptor> provideOkHttpClientProvider;

  private NetworkingModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> provideOkHttpClientProvider) {
    this.provideOkHttpClientProvider = provideOkHttpClientProvider;
  }
}
