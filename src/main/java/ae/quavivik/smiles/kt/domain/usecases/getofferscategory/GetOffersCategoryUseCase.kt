/*
 * Fetches offer categories from the data repository and turns the response into a ResultData:
 * Logout for errorCode 0000252, Success when responseMessage is null, Failed with that message
 * otherwise, and Exception when the call or the cast throws.
 */
package ae.quavivik.smiles.kt.domain.usecases.getofferscategory

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryRequest
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetOffersCategoryUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getOfferCategories(getOffersCategoryRequest: GetOffersCategoryRequest): ResultData<GetOffersCategoryResponse> {
        return try {
            val result = (dataRepository.getOfferCategories(getOffersCategoryRequest)) as GetOffersCategoryResponse
            // The logout test runs before the message test, so a response carrying both code
            // 0000252 and a message becomes Logout.
            if(result.errorCode != null && result.errorCode.equals("0000252")) {
                ResultData.Logout()
            } else if(result.responseMessage == null) {
                ResultData.Success(data = result)
            } else {
                ResultData.Failed(message = result.responseMessage)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            ResultData.Exception(exception = exception)
        }

    }
}
