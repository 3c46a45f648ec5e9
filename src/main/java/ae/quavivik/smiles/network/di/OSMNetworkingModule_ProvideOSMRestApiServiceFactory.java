/*
 * Produces the ApiServiceOSM qualified with RetrofitQualifier.OSMRetrofit from a Retrofit supplied
 * by the injected provider, via OSMNetworkingModule.provideOSMRestApiService. It returns the same
 * service type as the NetworkingModuleOSM factory, but under a different qualifier and module, so
 * the two bindings have distinct keys.
 */
package ae.quavivik.smiles.network.di;

import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("ae.quavivik.smiles.network.di.RetrofitQualifier.OSMRetrofit")
@DaggerGenerated
public final class OSMNetworkingModule_ProvideOSMRestApiServiceFactory implements Factory<ApiServiceOSM> {
  @Override
  public ApiServiceOSM get() {
    // The Retrofit is resolved on each get, before the module call.
    return provideOSMRestApiService(provideOSMRestApiServiceProvider.get());
  }

  public static OSMNetworkingModule_ProvideOSMRestApiServiceFactory create(
      Provider<Retrofit> provideOSMRestApiServiceProvider) {
    return new OSMNetworkingModule_ProvideOSMRestApiServiceFactory(provideOSMRestApiServiceProvider);
  }

  public static ApiServiceOSM provideOSMRestApiService(Retrofit retrofit) {
    // A null result throws.
    return Preconditions.checkNotNullFromProvides(OSMNetworkingModule.INSTANCE.provideOSMRestApiService(retrofit));
  }

  /**
   * This is the source of the Retrofit handed to the module.
   */
  private final Provider<Retrofit> provideOSMRestApiServiceProvider;

  private OSMNetworkingModule_ProvideOSMRestApiServiceFactory(
      Provider<Retrofit> provideOSMRestApiServiceProvider) {
    this.provideOSMRestApiServiceProvider = provideOSMRestApiServiceProvider;
  }
}
