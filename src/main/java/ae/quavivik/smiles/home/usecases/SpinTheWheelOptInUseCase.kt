/*
 * Sends the spin-the-wheel opt-in request through the repository and converts the reply into one
 * ResultData. It checks in the same order as the lottery series use case, Logout, then Failed or
 * Success, but leaves the response unchanged.
 */
package ae.quavivik.smiles.home.usecases

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.gamification.spinthewheeloptin.SpinTheWheelOptInRequest
import ae.quavivik.smiles.core.models.gamification.spinthewheeloptin.SpinTheWheelOptInResponse
import ae.quavivik.smiles.network.model.ResultData

class SpinTheWheelOptInUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun spinTheWheelOptIn(spinTheWheelRequest: SpinTheWheelOptInRequest): ResultData<SpinTheWheelOptInResponse> {

        try {
            val response = dataRepository.spinWheelOptIn(spinTheWheelRequest)
            // Either code field equal to "0000252" ends the call with Logout before
            // responseMessage is considered.
            if (response.errorCode == "0000252") {
                return ResultData.Logout()
            }
            if (response.responseCode == "0000252") {
                return ResultData.Logout()
            }

            // A null responseMessage means Success. Any message present is returned as Failed with
            // that text.
            return if (response.responseMessage == null) {
                ResultData.Success(response)
            } else {
                ResultData.Failed(
                    message = response.responseMessage
                )
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any exception from the repository becomes an argument-less Exception result after
            // its stack trace is printed.
            return ResultData.Exception()
        }
    }
}
