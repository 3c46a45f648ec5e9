/*
 * Runs the repository's language update inside a cold Flow on the IO dispatcher and emits one
 * ResultData for the outcome. A response with no message counts as success only when its status is
 * 204. Any other status gives a localized try-again-later failure, and a present message becomes
 * the failure text.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.R
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManager
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageRequest
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateLanguageUseCase @Inject constructor(
    private val dataRepository: DataRepository,
    private val stringResourceManager: StringResourceManager
) {
    suspend fun updateLocation(updateLanguageRequest: UpdateLanguageRequest?): Flow<ResultData<UpdateLanguageResponse>> =
        flow {
            try {
                val response = dataRepository.updateLanguage(updateLanguageRequest)
                // A null response also passes this check because of the safe call; its status is
                // then null, so it falls to the else branch.
                if (response?.responseMessage == null) {
                    when (response?.status) {
                        204 -> {
                            emit(ResultData.Success(response))
                        }

                        else -> {
                            emit(
                                ResultData.Failed(
                                    message = stringResourceManager.getString(R.string.try_again_later)
                                )
                            )
                        }
                    }
                } else {
                    emit(ResultData.Failed(message = response.responseMessage))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
}
