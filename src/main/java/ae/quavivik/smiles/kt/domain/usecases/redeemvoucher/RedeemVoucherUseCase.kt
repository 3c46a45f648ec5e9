/*
 * Submits a voucher redemption request through the repository and reports the outcome as
 * ResultData. The returned response is checked in a fixed order, so each response maps to exactly
 * one result.
 */
package ae.quavivik.smiles.kt.domain.usecases.redeemvoucher

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemRequest
import ae.quavivik.smiles.core.models.vouchers.voucherredeem.VoucherRedeemResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class RedeemVoucherUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend fun redeemVoucher(
        voucherRedeemRequest: VoucherRedeemRequest
    ): ResultData<VoucherRedeemResponse> {
        try {
            val response = dataRepository.redeemVoucher(voucherRedeemRequest)
            response.let {
                // This check runs first: the matching code returns Logout at once, so the
                // redemption reply is not passed on even if it has no message.
                it.errorCode?.let { errorCode ->
                    if (errorCode == "0000252") {
                        return ResultData.Logout()
                    }
                }
                return if (it.responseMessage == null) {
                    ResultData.Success(it)
                } else {
                    ResultData.Failed(
                        message = it.responseMessage
                    )
                }

            }
        } catch (e: Exception) {
            // An exception from the repository call is printed and wrapped rather than rethrown,
            // so callers receive a ResultData instead of the exception.
            e.printStackTrace()
            return ResultData.Exception(e)
        }
    }
}
