/*
 * Supplies shared app dependencies to a Dagger graph, all built from the one Context given to the
 * constructor. Each provider either returns that Context, asks a manager class for an instance
 * built from it, wraps it in a new LocationRepo, or creates a Retrofit service interface.
 * Qualifier annotations separate bindings that would otherwise share a type.
 */
package ae.quavivik.smiles.di.module;

import ae.quavivik.smiles.core.data.db.DatabaseManager;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.data.local.database.LocalDB;
import ae.quavivik.smiles.data.local.preference.LocalPreference;
import ae.quavivik.smiles.data.location.Location;
import ae.quavivik.smiles.data.location.LocationRepo;
import ae.quavivik.smiles.data.remote.Remote;
import ae.quavivik.smiles.data.remote.ServiceGenerator;
import ae.quavivik.smiles.data.remote.ServiceGeneratorOSM;
import ae.quavivik.smiles.network.retrofit.ApiService;
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

import android.content.Context;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * This is the module for application class.
 *
 */
@dagger.Module
@DisableInstallInCheck
public class AppModule {
    /**
     * Set once by the constructor and read by every provider that needs a Context.
     */
    private final Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    @LocalDB
    DatabaseManager provideDigitalAppLocalDBDataSource(){
        return DatabaseManager.getInstance(mContext);
    }

    @Provides
    @LocalPreference
    SharedPreferencesManager provideDigitalAppLocalPreferenceDataSource(){
        return SharedPreferencesManager.getInstance(mContext);
    }

    /**
     * ApiService and ApiServiceOSM both carry the Remote qualifier, and their different types keep
     * the two bindings distinct.
     */
    @Provides
    @Remote
    ApiService provideDigitalAppRemoteDataSource(){
        return ServiceGenerator.createService(ApiService.class);
    }

    @Provides
    @Location
    LocationRepo provideLocation() {
    return new LocationRepo(mContext);
  }

  @Provides
  @Remote
  ApiServiceOSM provideOSMRemoveDataSource() {
    return ServiceGeneratorOSM.createService(ApiServiceOSM.class);
  }
}
