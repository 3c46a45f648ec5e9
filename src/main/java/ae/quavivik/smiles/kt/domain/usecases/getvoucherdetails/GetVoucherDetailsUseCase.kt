/*
 * Fetches voucher details through the injected repository and maps the raw response onto a
 * ResultData outcome, so callers receive a Logout, Success, Failed or Exception value instead of a
 * thrown error.
 */
package ae.quavivik.smiles.kt.domain.usecases.getvoucherdetails

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.vouchers.getvoucherdetails.GetVoucherDetailsRequest
import ae.quavivik.smiles.core.models.vouchers.getvoucherdetails.GetVoucherDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetVoucherDetailsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getVoucherDetails(getVoucherDetailsRequest: GetVoucherDetailsRequest): ResultData<GetVoucherDetailsResponse> {

        try {

            val getVoucherDetailsResponse =
                dataRepository.getVoucherDetails(getVoucherDetailsRequest)

            // this error code ends the user's session
             if (getVoucherDetailsResponse.errorCode != null && getVoucherDetailsResponse.errorCode == "0000252"
            ) {
                // Checked before responseMessage, so this code forces Logout even when a message
                // is also present.
                return ResultData.Logout()
            }  else if (getVoucherDetailsResponse.responseMessage == null) {
                // A null responseMessage counts as success; any other errorCode, with no message,
                // still lands here.
                return ResultData.Success(getVoucherDetailsResponse)
            } else {
                return ResultData.Failed(null, getVoucherDetailsResponse.responseMessage)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            return ResultData.Exception(ex)
        }

    }
}
