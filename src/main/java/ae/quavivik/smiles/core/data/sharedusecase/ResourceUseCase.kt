/*
 * Fetches resources from the repository once and maps the response or any thrown exception into a
 * ResultData value instead of letting it propagate.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class ResourceUseCase @Inject constructor (private val dataRepository: DataRepository) {


    suspend fun getResource(resourceRequest: ResourceRequest): ResultData<ResourceResponse> {

        try {
            val response = dataRepository.getResources(resourceRequest)

            // A null responseMessage alone marks success; any message, even an empty one, yields
            // Failed carrying that text.
            return if(response.responseMessage == null){


                ResultData.Success(response)
            }
            else{

                ResultData.Failed(message = response.responseMessage)
            }
        }
        catch (exception: Exception){
            exception.printStackTrace()
            return ResultData.Exception(exception)
        }

    }

}
