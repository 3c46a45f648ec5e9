/*
 * Builds the OSM-qualified OkHttpClient. Each get pulls an HttpLoggingInterceptor from the
 * injected provider and passes it to NetworkingModuleOSM.provideOkHttpClientOSM. No scope is
 * declared, so each get invokes the module method again; nothing in this factory caches the
 * result.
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
@QualifierMetadata("ae.quavivik.smiles.network.retrofit.OSM")
@DaggerGenerated
public final class NetworkingModuleOSM_ProvideOkHttpClientOSMFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // The interceptor is fetched on every call, so whether it is shared depends on its provider.
    return provideOkHttpClientOSM(provideOkHttpClientOSMProvider.get());
  }

  public static NetworkingModuleOSM_ProvideOkHttpClientOSMFactory create(
      Provider<HttpLoggingInterceptor> provideOkHttpClientOSMProvider) {
    return new NetworkingModuleOSM_ProvideOkHttpClientOSMFactory(provideOkHttpClientOSMProvider);
  }

  public static OkHttpClient provideOkHttpClientOSM(HttpLoggingInterceptor loggingOSM) {
    // Throws if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(NetworkingModuleOSM.INSTANCE.provideOkHttpClientOSM(loggingOSM));
  }

  /**
   * This is the source of the interceptor handed to the module on each get.
   */
  private final Provider<HttpLoggingInterceptor> provideOkHttpClientOSMProvider;

  private NetworkingModuleOSM_ProvideOkHttpClientOSMFactory(
      Provider<HttpLoggingInterceptor> provideOkHttpClientOSMProvider) {
    this.provideOkHttpClientOSMProvider = provideOkHttpClientOSMProvider;
  }
}
