/*
 * Fetches a user's CBD details from DataRepository and maps the response to a ResultData outcome,
 * offered as a cold flow and as a direct suspend call. The flow emits Loading, then Logout when
 * errorCode or responseCode equals "0000252"; otherwise it emits Success for a null
 * responseMessage or Failed carrying it. Exceptions become ResultData.Exception, and upstream work
 * runs on Dispatchers.IO.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetUserCbdDetailsUserCase @Inject constructor (private val dataRepository: DataRepository) {

    suspend fun getUserCbdDetails(userCBDDetailsRequest: UserCBDDetailsRequest) =
        flow<ResultData<UserCBDDetailsResponse?>> {

            try {
                emit(ResultData.Loading())
                val response = dataRepository.getUserCbdDetails(userCBDDetailsRequest)
                // The Logout checks run before the message check, so a matching code wins over any
                // message; errorCode is tested first, then responseCode, and either one gives the
                // same Logout.
                if (response.errorCode != null && response.errorCode.equals("0000252")) {
                    emit(ResultData.Logout())
                } else if (response.responseCode != null && response.responseCode.equals("0000252")) {
                    emit(ResultData.Logout())
                } else {
                    emit(if (response.responseMessage == null)
                        ResultData.Success(response) else
                        ResultData.Failed(null, response.responseMessage))
                }

            } catch (e: Exception) {
                e.printStackTrace()

                emit(ResultData.Exception(e))
            }

        }.flowOn(Dispatchers.IO)

    /**
     * Gives the same mapping as a single returned result without Loading, but it checks only
     * errorCode. A response whose responseCode alone is "0000252" therefore falls through to
     * Success or Failed.
     */
    suspend fun getUserCbdDetailss(userCBDDetailsRequest: UserCBDDetailsRequest): ResultData<UserCBDDetailsResponse?> {
        return try {
            dataRepository.getUserCbdDetails(userCBDDetailsRequest).run {
                if (errorCode != null && errorCode.equals("0000252")) {
                    // This return leaves getUserCbdDetailss directly from inside run, skipping the
                    // message check.
                    return ResultData.Logout()
                }
                if (responseMessage == null) ResultData.Success(this) else ResultData.Failed(
                    null,
                    responseMessage
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }
}
