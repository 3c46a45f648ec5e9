/*
 * Lets Hilt build a LocationRepository in the singleton graph from the application context and the
 * unqualified ApiServiceOSM; with no scope annotation, each injection gets a new repository.
 */
package ae.quavivik.smiles.core.data.di

import ae.quavivik.smiles.core.data.repository.LocationRepository
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LocationRepositoryModule {

    @Provides
    fun providesLocationRepository(
        @ApplicationContext context: Context,
        osmApiService: ApiServiceOSM
    ): LocationRepository {
        return LocationRepository(context, osmApiService)
    }
}
