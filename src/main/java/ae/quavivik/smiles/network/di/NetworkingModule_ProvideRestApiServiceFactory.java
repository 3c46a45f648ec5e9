/*
 * Creates the ApiService bound under RetrofitQualifier.Retrofit from a Retrofit supplied by the
 * injected provider, via NetworkingModule.provideRestApiService. The Retrofit is resolved on each
 * get call, and a null service from the module throws.
 */
package ae.quavivik.smiles.network.di;

import ae.quavivik.smiles.network.retrofit.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("ae.quavivik.smiles.network.di.RetrofitQualifier.Retrofit")
@DaggerGenerated
public final class NetworkingModule_ProvideRestApiServiceFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    // No scope is declared here, so each get repeats the module call with whatever Retrofit the
    // provider returns.
    return provideRestApiService(provideRestApiServiceProvider.get());
  }

  public static NetworkingModule_ProvideRestApiServiceFactory create(
      Provider<Retrofit> provideRestApiServiceProvider) {
    return new NetworkingModule_ProvideRestApiServiceFactory(provideRestApiServiceProvider);
  }

  public static ApiService provideRestApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideRestApiService(retrofit));
  }

  /**
   * This is the source of the Retrofit passed to the module.
   */
  private final Provider<Retrofit> provideRestApiServiceProvider;

  private NetworkingModule_ProvideRestApiServiceFactory(
      Provider<Retrofit> provideRestApiServiceProvider) {
    this.provideRestApiServiceProvider = provideRestApiServiceProvider;
  }
}
