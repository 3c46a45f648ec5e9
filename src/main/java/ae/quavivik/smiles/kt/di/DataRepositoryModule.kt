/*
 * Declares an empty Hilt module installed in the singleton component; it contributes no bindings.
 */
package ae.quavivik.smiles.kt.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DataRepositoryModule
