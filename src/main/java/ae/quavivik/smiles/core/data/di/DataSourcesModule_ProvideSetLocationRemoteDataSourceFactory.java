/*
 * Dagger factory supplying a SetLocationRemoteDataSource from the application Context, the
 * ApiService and the ApiServiceOSM. create stores the three providers. Each get call resolves them
 * in that order and passes them to DataSourcesModule.INSTANCE, so every call reaches the module
 * method; a null result is rejected.
 */
package ae.quavivik.smiles.core.data.di;

import ae.quavivik.smiles.core.data.source.remote.addressbook.SetLocationRemoteDataSource;
import ae.quavivik.smiles.network.retrofit.ApiService;
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata lists only the application-context qualifier, so the two API service
 * inputs are taken unqualified here.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataSourcesModule_ProvideSetLocationRemoteDataSourceFactory implements Factory<SetLocationRemoteDataSource> {
  private final Provider<Context> provideContextProvider;

  private final Provider<ApiService> distinctNetWorkResultsParentFactoryProvider;

  private final Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider;

  private DataSourcesModule_ProvideSetLocationRemoteDataSourceFactory(
      Provider<Context> provideContextProvider,
      Provider<ApiService> distinctNetWorkResultsParentFactoryProvider,
      Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider) {
    this.provideContextProvider = provideContextProvider;
    this.distinctNetWorkResultsParentFactoryProvider = distinctNetWorkResultsParentFactoryProvider;
    this.distinctNetWorkResultsParentFactoryOSMProvider = distinctNetWorkResultsParentFactoryOSMProvider;
  }

  /**
   * All three providers are resolved on every call, and no instance is kept.
   */
  @Override
  public SetLocationRemoteDataSource get() {
    return provideSetLocationRemoteDataSource(provideContextProvider.get(), distinctNetWorkResultsParentFactoryProvider.get(), distinctNetWorkResultsParentFactoryOSMProvider.get());
  }

  /**
   * The only way to build the factory, since the constructor is private. The provider order
   * matches the constructor.
   */
  public static DataSourcesModule_ProvideSetLocationRemoteDataSourceFactory create(
      Provider<Context> provideContextProvider,
      Provider<ApiService> distinctNetWorkResultsParentFactoryProvider,
      Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider) {
    return new DataSourcesModule_ProvideSetLocationRemoteDataSourceFactory(provideContextProvider, distinctNetWorkResultsParentFactoryProvider, distinctNetWorkResultsParentFactoryOSMProvider);
  }

  /**
   * The third parameter, apisService, is the ApiServiceOSM input and goes to the module third.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static SetLocationRemoteDataSource provideSetLocationRemoteDataSource(Context context,
      ApiService apiService, ApiServiceOSM apisService) {
    return Preconditions.checkNotNullFromProvides(DataSourcesModule.INSTANCE.provideSetLocationRemoteDataSource(context, apiService, apisService));
  }
}
