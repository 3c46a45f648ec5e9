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

/**
 * Dagger factory for the singleton-scoped DigitalRepository. The qualifier list records the
 * Remote, LocalDB, LocalPreference and Location bindings behind its dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"ae.quavivik.smiles.data.remote.Remote", "ae.quavivik.smiles.data.local.database.LocalDB", "ae.quavivik.smiles.data.local.preference.LocalPreference", "ae.quavivik.smiles.data.location.Location"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DigitalRepository_Factory implements Factory<DigitalRepository> {
  @Override
  public DigitalRepository get() {
    // Each dependency comes from its own factory's newInstance. The argument order must match the
    // DigitalRepository constructor.
    return newInstance(ApiService_Factory.newInstance(), DatabaseManager_Factory.newInstance(), SharedPreferencesManager_Factory.newInstance(), ContextModule_ProvideContextFactory.newInstance(), LocationRepo_Factory.newInstance(), ApiServiceOSM_Factory.newInstance());
  }

  // Lets a caller that already holds all six dependencies build the repository directly.
  public static DigitalRepository newInstance(ApiService apiService,
      DatabaseManager databaseManager, SharedPreferencesManager sharedPreferencesManager,
      Context mContext, LocationRepo locationRepo, ApiServiceOSM apiserviceOSM) {
    return new DigitalRepository(apiService, databaseManager, sharedPreferencesManager, mContext, locationRepo, apiserviceOSM);
  }
}
