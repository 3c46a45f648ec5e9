/*
 * Sends a spin-the-wheel play request through the repository and wraps the reply in ResultData.
 * Unlike the other use cases in this package, it has no error-code check and never returns Logout;
 * the outcome depends only on whether a response message is present, and exceptions become
 * ResultData.Exception.
 */
package ae.quavivik.smiles.kt.domain.usecases.playspinthewheel

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelRequest
import ae.quavivik.smiles.core.models.gamification.playspinthewheel.PlaySpinTheWheelResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class PlaySpinTheWheelUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend fun playSpinTheWheel(request: PlaySpinTheWheelRequest): ResultData<PlaySpinTheWheelResponse> {
        try {
            val response = dataRepository.playSpinTheWheel(request)
            response.let {
                // A null message means Success with the whole response; otherwise Failed with that
                // message.
                return if (it.responseMessage == null) {
                    ResultData.Success(it)
                } else {
                    ResultData.Failed(
                        message = it.responseMessage
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultData.Exception(e)
        }
    }
}
