/*
 * Fetches the about-smiles response from the data repository and turns it into a ResultData:
 * Logout when errorCode is 0000252, Success when no responseMessage is present, Failed carrying
 * that message otherwise, and Exception for anything thrown.
 */
package ae.quavivik.smiles.kt.domain.usecases.getaboutsmiles

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.GetAboutSmileRequest
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.GetAboutSmileResponse
import ae.quavivik.smiles.network.model.ResultData

class GetAboutSmilesUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getAboutSmile(getAboutSmileRequest: GetAboutSmileRequest) : ResultData<GetAboutSmileResponse> {
        return try {
            // The unchecked cast throws ClassCastException if the repository returns any other
            // type, and the catch below turns that into ResultData.Exception.
            val result = (dataRepository.getAboutSmiles(getAboutSmileRequest) ) as GetAboutSmileResponse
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
