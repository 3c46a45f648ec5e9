/*
 * Fetches lifetime saving categories from the repository and turns the response into a ResultData:
 * logout, success or failure. Any thrown exception is caught and mapped to an exception result.
 * The checks run in a fixed order, so the logout code takes priority over a message.
 */
package ae.quavivik.smiles.kt.domain.usecases.lifetimesavingcategory

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryRequest
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class LifetimeSavingCategoryUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {

    suspend fun getLifetimeSavingCategory(getPartnerRequest: LifetimeSavingCategoryRequest): ResultData<LifetimeSavingCategoryResponse> =
        try {
            val response = dataRepository.getLifetimeSavingCategory(getPartnerRequest)
            // errorCode is checked before responseCode. Either one equal to "0000252" yields
            // Logout, even when responseMessage is also set.
            if (response.errorCode != null && response.errorCode.equals("0000252"))
                ResultData.Logout()
            else if (response.responseCode != null && response.responseCode.equals("0000252")) {
                ResultData.Logout()
            } else if (response.responseMessage == null) {
                ResultData.Success(response)
            } else {
                ResultData.Failed(
                    message = response.responseMessage
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception()
        }
}
