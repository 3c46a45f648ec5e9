/*
 * Requests a voucher gift from the injected repository and turns the response into a ResultData,
 * choosing Logout, Success or Failed from its error code and message.
 */
package ae.quavivik.smiles.kt.domain.usecases.getvouchergift

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftRequest
import ae.quavivik.smiles.core.models.vouchers.vouchergifit.VoucherGiftResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetVoucherGiftUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getVoucherDetails(voucherGiftRequest: VoucherGiftRequest): ResultData<VoucherGiftResponse> {

        try {

            val getVoucherDetailsResponse =
                dataRepository.getVoucherGift(voucherGiftRequest)

            // this error code ends the user's session
             if (getVoucherDetailsResponse.errorCode != null && getVoucherDetailsResponse.errorCode == "0000252"
            ) {
                // The error-code test runs first, so a matching code yields Logout whatever
                // responseMessage holds.
                return ResultData.Logout()
            }  else if (getVoucherDetailsResponse.responseMessage == null) {
                return ResultData.Success(getVoucherDetailsResponse)
            } else {
                // Any non-null responseMessage is passed on as the failure text, and the first
                // argument is left null.
                return ResultData.Failed(null, getVoucherDetailsResponse.responseMessage)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            return ResultData.Exception(ex)
        }

    }
}
