/*
 * Calls the repository for the partner list and turns the reply into a ResultData: Logout,
 * Success, Failed or Exception. The repository call is the only work done, and the order of the
 * when branches decides which outcome a reply gets.
 */
package ae.quavivik.smiles.kt.domain.usecases.getpartnerlist

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse
import ae.quavivik.smiles.network.model.ResultData

class GetPartnerListUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getPartnerList(getPartnerRequest: GetPartnerRequest): ResultData<GetPartnerResponse?> {
        return try {
            dataRepository.getPartnerRequest(getPartnerRequest).run {
                when {
                    // Both errorCode and responseCode are checked for 0000252, so either field
                    // alone yields Logout, and this happens before any message test.
                    errorCode?.equals("0000252") == true -> ResultData.Logout()
                    responseCode?.equals("0000252") == true -> ResultData.Logout()
                    responseMessage == null -> ResultData.Success(data = this)
                    else -> ResultData.Failed(message = this.responseMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
            ResultData.Exception(exception = e)
        }
    }
}
