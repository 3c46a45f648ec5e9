/*
 * Loads the lottery series with one suspending repository call and maps the response straight to a
 * single ResultData. There is no Loading state and no dispatcher switch, so it runs in the
 * caller's coroutine context.
 */
package ae.quavivik.smiles.home.usecases

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.GetLotterySeriesRequest
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.GetLotterySeriesResponse
import ae.quavivik.smiles.network.model.ResultData

class LottieSeriesUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun loadLottieSeries(
        getLotterySeriesRequest: GetLotterySeriesRequest
    ): ResultData<GetLotterySeriesResponse> {

        try {
            val response = dataRepository.getLotterySeries(getLotterySeriesRequest)
            // Logout is returned early when errorCode or responseCode equals "0000252". A message
            // on such a response is ignored.
            if (response.errorCode == "0000252") {
                return ResultData.Logout()
            }
            if (response.responseCode == "0000252") {
                return ResultData.Logout()
            }

            return if (response.responseMessage == null) {
                // On success the banner flag on beginSpinTheWheel is set to true on the returned
                // response itself. When beginSpinTheWheel is null, nothing is set.
                response.beginSpinTheWheel?.displayBanner = true
                ResultData.Success(response)
            } else {
                ResultData.Failed(
                    message = response.responseMessage
                )
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            // The caught exception is only printed, and the Exception result is built without it.
            return ResultData.Exception()
        }

    }
}
