/*
 * Dagger factory supplying a LoginRemoteDataSource from the application Context and the
 * ApiService. create keeps one provider for each. Every get call resolves them, Context first, and
 * passes both to DataSourcesModule.INSTANCE, with a null result rejected.
 */
package ae.quavivik.smiles.core.data.di;

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource;
import ae.quavivik.smiles.network.retrofit.ApiService;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Provides the login remote data source
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataSourcesModule_ProvideLoginRemoteDataSourceFactory implements Factory<LoginRemoteDataSource> {
  private final Provider<Context> provideContextProvider;

  private final Provider<ApiService> distinctNetWorkResultsParentFactoryProvider;

  private DataSourcesModule_ProvideLoginRemoteDataSourceFactory(
      Provider<Context> provideContextProvider,
      Provider<ApiService> distinctNetWorkResultsParentFactoryProvider) {
    this.provideContextProvider = provideContextProvider;
    this.distinctNetWorkResultsParentFactoryProvider = distinctNetWorkResultsParentFactoryProvider;
  }

  /**
   * Both providers are resolved again on each call; this factory keeps nothing between calls.
   */
  @Override
  public LoginRemoteDataSource get() {
    return provideLoginRemoteDataSource(provideContextProvider.get(), distinctNetWorkResultsParentFactoryProvider.get());
  }

  /**
   * The only way to build the factory, because the constructor is private.
   */
  public static DataSourcesModule_ProvideLoginRemoteDataSourceFactory create(
      Provider<Context> provideContextProvider,
      Provider<ApiService> distinctNetWorkResultsParentFactoryProvider) {
    return new DataSourcesModule_ProvideLoginRemoteDataSourceFactory(provideContextProvider, distinctNetWorkResultsParentFactoryProvider);
  }

  /**
   * Static form usable without providers. checkNotNullFromProvides turns a null module result into
   * a NullPointerException.
   */
  public static LoginRemoteDataSource provideLoginRemoteDataSource(Context context,
      ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DataSourcesModule.INSTANCE.provideLoginRemoteDataSource(context, apiService));
  }
}
