/*
 * Declares an injectable class whose constructor takes a login remote data source and a
 * shared-preferences manager, with no further members.
 */
package ae.quavivik.smiles.mancity.usecase

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import javax.inject.Inject

class ReferCodeValidatorUseCase @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource,
    private val sharedPreferencesManager: SharedPreferencesManager
) {
}
