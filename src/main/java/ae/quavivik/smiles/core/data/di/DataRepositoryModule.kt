/*
 * Supplies application-wide data-layer objects through Hilt. It builds a DataRepository from the
 * two API services, the preferences and database managers and the application context, and also
 * provides those managers and a string-resource helper. None of the methods carries a scope
 * annotation, so Dagger calls them again for every injection request, even though the module sits
 * in the singleton component.
 */
package ae.quavivik.smiles.core.data.di

import ae.quavivik.smiles.core.data.db.DatabaseManager
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManager
import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManagerImpl
import ae.quavivik.smiles.network.retrofit.ApiService
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM
import ae.quavivik.smiles.network.retrofit.OSM

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DataRepositoryModule {

    @Provides
    fun provideDataRepository(
        apiService: ApiService,
        @OSM apiServiceOSM: ApiServiceOSM,
        sharedPreferencesManager: SharedPreferencesManager,
        databaseManager: DatabaseManager,
        @ApplicationContext context: Context
    ): DataRepository {
        return DataRepository(apiService, apiServiceOSM, sharedPreferencesManager, databaseManager, context)
    }

    @Provides
    fun provideDatabaseManager(
        @ApplicationContext context: Context
    ): DatabaseManager {
        // Whether one manager is shared across calls depends on getInstance, because this method
        // adds no caching of its own.
        return DatabaseManager.getInstance(context)
    }

    @Provides
    fun provideSharedPreferencesManager(
        @ApplicationContext context: Context,
    ): SharedPreferencesManager {
        return SharedPreferencesManager.getInstance(context)
    }

    @Provides
    fun provideStringResourceManager(
        @ApplicationContext context: Context,
    ): StringResourceManager {
        // Binds the interface to its implementation, so every request for StringResourceManager
        // receives a new StringResourceManagerImpl.
        return StringResourceManagerImpl(context)
    }

}
