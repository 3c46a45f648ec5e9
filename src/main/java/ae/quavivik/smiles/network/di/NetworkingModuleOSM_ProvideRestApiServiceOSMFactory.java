/*
 * Turns a Retrofit instance from the injected provider into an ApiServiceOSM through
 * NetworkingModuleOSM.provideRestApiServiceOSM, and checks that the result is non-null. Unlike the
 * no-argument factories, this one holds a provider, so create builds a new factory on every call.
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
@QualifierMetadata("ae.quavivik.smiles.network.retrofit.OSM")
@DaggerGenerated
public final class NetworkingModuleOSM_ProvideRestApiServiceOSMFactory implements Factory<ApiServiceOSM> {
  @Override
  public ApiServiceOSM get() {
    // Retrofit is obtained when get runs, not at construction, so the factory can exist before the
    // client is built.
    return provideRestApiServiceOSM(provideRestApiServiceOSMProvider.get());
  }

  public static NetworkingModuleOSM_ProvideRestApiServiceOSMFactory create(
      Provider<Retrofit> provideRestApiServiceOSMProvider) {
    return new NetworkingModuleOSM_ProvideRestApiServiceOSMFactory(provideRestApiServiceOSMProvider);
  }

  public static ApiServiceOSM provideRestApiServiceOSM(Retrofit retrofitOSM) {
    // A null service from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkingModuleOSM.INSTANCE.provideRestApiServiceOSM(retrofitOSM));
  }

  /**
   * This provider supplies the Retrofit passed to the module.
   */
  private final Provider<Retrofit> provideRestApiServiceOSMProvider;

  private NetworkingModuleOSM_ProvideRestApiServiceOSMFactory(
      Provider<Retrofit> provideRestApiServiceOSMProvider) {
    this.provideRestApiServiceOSMProvider = provideRestApiServiceOSMProvider;
  }
}
