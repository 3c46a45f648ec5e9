/*
 * Hilt module, installed in the singleton component, that builds a LocationRepository from the
 * application context whenever one is injected.
 */
package ae.quavivik.smiles.kt.di

import ae.quavivik.smiles.kt.data.repository.LocationRepository
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LocationRepositoryModule {

    /**
     * Not scoped, so each injection point gets a new LocationRepository rather than one shared
     * instance.
     */
    @Provides
    fun providesLocationRepository(@ApplicationContext context: Context) : LocationRepository{
        return LocationRepository(context)
    }
}
