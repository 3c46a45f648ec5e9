/*
 * Dagger factory supplying a LocationRepository from the application Context and the
 * ApiServiceOSM. create stores both providers. Each get call resolves them and passes them to
 * LocationRepositoryModule.INSTANCE, so every call reaches the module method; a null result is
 * rejected.
 */
package ae.quavivik.smiles.core.data.di;

import ae.quavivik.smiles.core.data.repository.LocationRepository;
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only the application-context qualifier is listed, so the ApiServiceOSM input is taken
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocationRepositoryModule_ProvidesLocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<Context> provideContextProvider;

  private final Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider;

  private LocationRepositoryModule_ProvidesLocationRepositoryFactory(
      Provider<Context> provideContextProvider,
      Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider) {
    this.provideContextProvider = provideContextProvider;
    this.distinctNetWorkResultsParentFactoryOSMProvider = distinctNetWorkResultsParentFactoryOSMProvider;
  }

  /**
   * Resolves both providers on each call; no repository is kept here.
   */
  @Override
  public LocationRepository get() {
    return providesLocationRepository(provideContextProvider.get(), distinctNetWorkResultsParentFactoryOSMProvider.get());
  }

  public static LocationRepositoryModule_ProvidesLocationRepositoryFactory create(
      Provider<Context> provideContextProvider,
      Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider) {
    return new LocationRepositoryModule_ProvidesLocationRepositoryFactory(provideContextProvider, distinctNetWorkResultsParentFactoryOSMProvider);
  }

  /**
   * Static form callable with plain arguments. The ApiServiceOSM arrives under the name
   * apiService, and checkNotNullFromProvides throws NullPointerException on a null module result.
   */
  public static LocationRepository providesLocationRepository(Context context,
      ApiServiceOSM apiService) {
    return Preconditions.checkNotNullFromProvides(LocationRepositoryModule.INSTANCE.providesLocationRepository(context, apiService));
  }
}
