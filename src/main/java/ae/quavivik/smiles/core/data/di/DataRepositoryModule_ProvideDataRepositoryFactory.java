/*
 * Dagger factory that builds a DataRepository from two API services, the shared-preferences
 * manager, the database manager and the application Context. create stores one Provider per input,
 * and each get call resolves all five in order. It then passes them to the static
 * provideDataRepository, which delegates to the module's INSTANCE and rejects a null result.
 * Nothing is cached, so every get reaches the module method again.
 */
package ae.quavivik.smiles.core.data.di;

import ae.quavivik.smiles.core.data.db.DatabaseManager;
import ae.quavivik.smiles.core.data.repository.DataRepository;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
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
 * The qualifier metadata lists the OSM and application-context qualifiers carried by the module
 * method's inputs, so bindings under those qualifiers must supply them. The empty scope metadata
 * marks the binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata({"ae.quavivik.smiles.network.retrofit.OSM", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class DataRepositoryModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final Provider<ApiService> distinctNetWorkResultsParentFactoryProvider;

  private final Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider;

  private final Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

  private final Provider<DatabaseManager> provideDatabaseManagerProvider;

  private final Provider<Context> provideContextProvider;

  private DataRepositoryModule_ProvideDataRepositoryFactory(
      Provider<ApiService> distinctNetWorkResultsParentFactoryProvider,
      Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider,
      Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider,
      Provider<DatabaseManager> provideDatabaseManagerProvider,
      Provider<Context> provideContextProvider) {
    this.distinctNetWorkResultsParentFactoryProvider = distinctNetWorkResultsParentFactoryProvider;
    this.distinctNetWorkResultsParentFactoryOSMProvider = distinctNetWorkResultsParentFactoryOSMProvider;
    this.provideSharedPreferencesManagerProvider = provideSharedPreferencesManagerProvider;
    this.provideDatabaseManagerProvider = provideDatabaseManagerProvider;
    this.provideContextProvider = provideContextProvider;
  }

  // Resolves all five providers on every call, so a failure in any of them surfaces here before
  // the module is reached.
  @Override
  public DataRepository get() {
    return provideDataRepository(distinctNetWorkResultsParentFactoryProvider.get(), distinctNetWorkResultsParentFactoryOSMProvider.get(), provideSharedPreferencesManagerProvider.get(), provideDatabaseManagerProvider.get(), provideContextProvider.get());
  }

  // The only way to build this factory, since the constructor is private. It stores the providers
  // exactly as given.
  public static DataRepositoryModule_ProvideDataRepositoryFactory create(
      Provider<ApiService> distinctNetWorkResultsParentFactoryProvider,
      Provider<ApiServiceOSM> distinctNetWorkResultsParentFactoryOSMProvider,
      Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider,
      Provider<DatabaseManager> provideDatabaseManagerProvider,
      Provider<Context> provideContextProvider) {
    return new DataRepositoryModule_ProvideDataRepositoryFactory(distinctNetWorkResultsParentFactoryProvider, distinctNetWorkResultsParentFactoryOSMProvider, provideSharedPreferencesManagerProvider, provideDatabaseManagerProvider, provideContextProvider);
  }

  // Static form callable without any Provider. checkNotNullFromProvides throws
  // NullPointerException if the module returns null, so a caller never receives null.
  public static DataRepository provideDataRepository(
      ApiService apiService,
      ApiServiceOSM apiServiceOSM,
      SharedPreferencesManager sharedPreferencesManager,
      DatabaseManager databaseManager, Context context) {
    return Preconditions.checkNotNullFromProvides(DataRepositoryModule.INSTANCE.provideDataRepository(apiService, apiServiceOSM, sharedPreferencesManager, databaseManager, context));
  }
}
