/*
 * Builds DigitalRepository instances for Dagger from six providers. Each get() call pulls one
 * value from every provider and passes them to the repository constructor through newInstance. The
 * static create method wraps the providers into a factory. newInstance lets a caller build a
 * repository directly from objects it already has. The factory keeps no instance of its own, so
 * every get() call constructs a new repository.
 */
package ae.quavivik.smiles.data;

import ae.quavivik.smiles.core.data.db.DatabaseManager;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.data.location.LocationRepo;
import ae.quavivik.smiles.network.retrofit.ApiService;
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier list names the four qualifiers carried by some of the injected dependencies; these
 * annotations are metadata only and do not change how get() builds the object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"ae.quavivik.smiles.data.remote.Remote", "ae.quavivik.smiles.data.local.database.LocalDB", "ae.quavivik.smiles.data.local.preference.LocalPreference", "ae.quavivik.smiles.data.location.Location"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DigitalRepository_Factory implements Factory<DigitalRepository> {
  // Each provider is read only inside get(), so dependencies are resolved when a repository is
  // built, not when the factory is constructed.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LocationRepo> locationRepoProvider;

  private final Provider<ApiServiceOSM> apiserviceOSMProvider;

  public DigitalRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> mContextProvider, Provider<LocationRepo> locationRepoProvider,
      Provider<ApiServiceOSM> apiserviceOSMProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.mContextProvider = mContextProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.apiserviceOSMProvider = apiserviceOSMProvider;
  }

  // Calls get() on all six providers in constructor order, so a failure in any provider propagates
  // out before a repository is created.
  @Override
  public DigitalRepository get() {
    // The argument order must match the DigitalRepository constructor.
    return newInstance(apiServiceProvider.get(), databaseManagerProvider.get(), sharedPreferencesManagerProvider.get(), mContextProvider.get(), locationRepoProvider.get(), apiserviceOSMProvider.get());
  }

  // Only stores the providers; nothing is resolved until get() is called on the returned factory.
  public static DigitalRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> mContextProvider, Provider<LocationRepo> locationRepoProvider,
      Provider<ApiServiceOSM> apiserviceOSMProvider) {
    return new DigitalRepository_Factory(apiServiceProvider, databaseManagerProvider, sharedPreferencesManagerProvider, mContextProvider, locationRepoProvider, apiserviceOSMProvider);
  }

  // Bypasses the providers entirely, so whatever objects the caller passes, including nulls, go
  // straight to the constructor.
  public static DigitalRepository newInstance(ApiService apiService,
      DatabaseManager databaseManager, SharedPreferencesManager sharedPreferencesManager,
      Context mContext, LocationRepo locationRepo, ApiServiceOSM apiserviceOSM) {
    return new DigitalRepository(apiService, databaseManager, sharedPreferencesManager, mContext, locationRepo, apiserviceOSM);
  }
}
