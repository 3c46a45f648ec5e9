/*
 * Dagger factory that supplies an AddressBookRemoteDataSource through the module method
 * provideUpdateLocationRemoteDataSource, using the ApiService and ApiServiceOSM providers. Each
 * get call resolves both providers and calls DataSourcesModule.INSTANCE, caching nothing and
 * rejecting a null result.
 */
package ae.quavivik.smiles.core.data.di;

import ae.quavivik.smiles.core.data.source.remote.addressbook.AddressBookRemoteDataSource;
import ae.quavivik.smiles.network.retrofit.ApiService;
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier metadata means neither input takes a qualifier. No Context is needed for
 * this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourcesModule_ProvideUpdateLocationRemoteDataSourceFactory implements Factory<AddressBookRemoteDataSource> {
  private final Provider<ApiService> distinctNetWorkResultsParentFactoryProvider;

  private final Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider;

  private DataSourcesModule_ProvideUpdateLocationRemoteDataSourceFactory(
      Provider<ApiService> distinctNetWorkResultsParentFactoryProvider,
      Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider) {
    this.distinctNetWorkResultsParentFactoryProvider = distinctNetWorkResultsParentFactoryProvider;
    this.distinctNetWorkResultsParentFactoryOSMProvider = distinctNetWorkResultsParentFactoryOSMProvider;
  }

  /**
   * Both providers are resolved again on every call.
   */
  @Override
  public AddressBookRemoteDataSource get() {
    return provideUpdateLocationRemoteDataSource(distinctNetWorkResultsParentFactoryProvider.get(), distinctNetWorkResultsParentFactoryOSMProvider.get());
  }

  public static DataSourcesModule_ProvideUpdateLocationRemoteDataSourceFactory create(
      Provider<ApiService> distinctNetWorkResultsParentFactoryProvider,
      Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider) {
    return new DataSourcesModule_ProvideUpdateLocationRemoteDataSourceFactory(distinctNetWorkResultsParentFactoryProvider, distinctNetWorkResultsParentFactoryOSMProvider);
  }

  /**
   * The returned type is AddressBookRemoteDataSource despite the method name. A null from the
   * module becomes a NullPointerException through checkNotNullFromProvides.
   */
  public static AddressBookRemoteDataSource provideUpdateLocationRemoteDataSource(
      ApiService apiService, ApiServiceOSM apisService) {
    return Preconditions.checkNotNullFromProvides(DataSourcesModule.INSTANCE.provideUpdateLocationRemoteDataSource(apiService, apisService));
  }
}
