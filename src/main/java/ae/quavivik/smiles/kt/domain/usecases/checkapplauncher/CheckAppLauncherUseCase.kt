/*
 * Thin use case that forwards a CheckAppLauncherRequest to DataRepository and returns the
 * repository's ResultData unchanged.
 */
package ae.quavivik.smiles.kt.domain.usecases.checkapplauncher

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherRequest
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class CheckAppLauncherUseCase @Inject constructor (private val dataRepository: DataRepository) {

    suspend fun checkAppLauncher(checkAppLauncherRequest: CheckAppLauncherRequest): ResultData<CheckAppLauncherResponse> {
        // There is no try/catch here, unlike the other use cases, so any exception from the
        // repository reaches the calling coroutine.
        return dataRepository.checkAppLauncher(checkAppLauncherRequest)
    }

}
