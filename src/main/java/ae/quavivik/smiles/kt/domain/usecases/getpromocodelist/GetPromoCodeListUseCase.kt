/*
 * Fetches all promo codes through the repository and maps the reply to a ResultData. Any thrown
 * Exception is wrapped and returned instead of reaching the caller.
 */
package ae.quavivik.smiles.kt.domain.usecases.getpromocodelist

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListRequest
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetPromoCodeListUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getPromoCodeList(getAllPromoCodesListRequest: GetAllPromoCodesListRequest): ResultData<GetAllPromoCodesListResponse?> {
        return try {
            dataRepository.getPromoCodeListRequest(getAllPromoCodesListRequest).run {
                when {
                    // Only errorCode is checked here. A reply carrying 0000252 yields Logout even
                    // when responseMessage is also set, because this branch is tested first.
                    this.errorCode?.equals("0000252") == true -> ResultData.Logout()
                    this.responseMessage == null ->  ResultData.Success(data = this)
                    else -> ResultData.Failed(message = this.responseMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
            ResultData.Exception(exception = e)
        }
    }
}
