/*
 * Assembles the OSM-qualified Retrofit from four providers: the HTTP client, the base URL string,
 * a converter factory and the RxJava2 call adapter factory. get resolves all four, then passes
 * them to NetworkingModuleOSM.provideRetrofitClientOSM in the order client, URL, converter,
 * adapter, and rejects a null result. No scope is declared, so each get runs the module method
 * again.
 */
package ae.quavivik.smiles.network.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("ae.quavivik.smiles.network.retrofit.OSM")
@DaggerGenerated
public final class NetworkingModuleOSM_ProvideRetrofitClientOSMFactory implements Factory<Retrofit> {
  /**
   * Supplies the OkHttpClient that is handed to the module as client.
   */
  private final Provider<OkHttpClient> provideRetrofitClientOSMProvider;

  /**
   * Supplies the OSM base URL string, the second argument of provideRetrofitClientOSM.
   */
  private final Provider<String> osmBaseUrlProvider;

  /**
   * Supplies the converter factory passed as the parameter named gson.
   */
  private final Provider<Converter.Factory> provideRetrofitClientOSMProvider2;

  /**
   * Supplies the RxJava2 adapter factory, which is the last argument.
   */
  private final Provider<RxJava2CallAdapterFactory> provideRetrofitClientOSMProvider3;

  private NetworkingModuleOSM_ProvideRetrofitClientOSMFactory(
      Provider<OkHttpClient> provideRetrofitClientOSMProvider,
      Provider<String> osmBaseUrlProvider,
      Provider<Converter.Factory> provideRetrofitClientOSMProvider2,
      Provider<RxJava2CallAdapterFactory> provideRetrofitClientOSMProvider3) {
    this.provideRetrofitClientOSMProvider = provideRetrofitClientOSMProvider;
    this.osmBaseUrlProvider = osmBaseUrlProvider;
    this.provideRetrofitClientOSMProvider2 = provideRetrofitClientOSMProvider2;
    this.provideRetrofitClientOSMProvider3 = provideRetrofitClientOSMProvider3;
  }

  @Override
  public Retrofit get() {
    // Each dependency is resolved on every call, in argument order: client, URL, converter,
    // adapter.
    return provideRetrofitClientOSM(provideRetrofitClientOSMProvider.get(), osmBaseUrlProvider.get(), provideRetrofitClientOSMProvider2.get(), provideRetrofitClientOSMProvider3.get());
  }

  public static NetworkingModuleOSM_ProvideRetrofitClientOSMFactory create(
      Provider<OkHttpClient> provideRetrofitClientOSMProvider, Provider<String> osmBaseUrlProvider,
      Provider<Converter.Factory> provideRetrofitClientOSMProvider2,
      Provider<RxJava2CallAdapterFactory> provideRetrofitClientOSMProvider3) {
    return new NetworkingModuleOSM_ProvideRetrofitClientOSMFactory(provideRetrofitClientOSMProvider, osmBaseUrlProvider, provideRetrofitClientOSMProvider2, provideRetrofitClientOSMProvider3);
  }

  public static Retrofit provideRetrofitClientOSM(OkHttpClient client, String baseUrlOSM,
      Converter.Factory gson, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkingModuleOSM.INSTANCE.provideRetrofitClientOSM(client, baseUrlOSM, gson, rxJava2CallAdapterFactory));
  }
}
