/*
 * Provides the remote data sources for login, location setting and the address book, each built
 * from the API services; two of them also receive the application context. Installed in the
 * activity-retained component, these bindings are visible there and in its child components, while
 * ApiService and ApiServiceOSM come from the parent singleton graph. Being unscoped, each
 * injection builds a new instance.
 */
package ae.quavivik.smiles.core.data.di

import ae.quavivik.smiles.core.data.source.remote.addressbook.AddressBookRemoteDataSource
import ae.quavivik.smiles.core.data.source.remote.addressbook.AddressBookRemoteDataSourceImpl
import ae.quavivik.smiles.core.data.source.remote.addressbook.SetLocationRemoteDataSource
import ae.quavivik.smiles.core.data.source.remote.addressbook.SetLocationRemoteDataSourceImpl
import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSourceImpl
import ae.quavivik.smiles.network.retrofit.ApiService
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ActivityRetainedComponent::class)
object DataSourcesModule {

    // login
    @Provides
    fun provideLoginRemoteDataSource(
        @ApplicationContext context: Context,
        apiService: ApiService
    ): LoginRemoteDataSource {
        return LoginRemoteDataSourceImpl(context, apiService)
    }

    // Set location
    @Provides
    fun provideSetLocationRemoteDataSource(
        @ApplicationContext context: Context,
        apiService: ApiService,
        apiServiceOSM: ApiServiceOSM
    ): SetLocationRemoteDataSource {
        // ApiServiceOSM is requested here without the @OSM qualifier, so Dagger resolves the
        // unqualified binding, not the one DataRepository receives.
        return SetLocationRemoteDataSourceImpl(context, apiService, apiServiceOSM)
    }

    // Update location
    @Provides
    fun provideUpdateLocationRemoteDataSource(
        apiService: ApiService,
        apiServiceOSM: ApiServiceOSM
    ): AddressBookRemoteDataSource {
        // Dagger matches on the return type rather than the method name, so this method serves
        // every AddressBookRemoteDataSource request.
        return AddressBookRemoteDataSourceImpl(apiService, apiServiceOSM)
    }

}
