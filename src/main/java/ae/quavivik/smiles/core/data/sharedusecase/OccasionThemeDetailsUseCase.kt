/*
 * Turns a theme id into an ItemCategoriesRequest and hands the repository's occasion theme detail
 * call to provideFlowResultData, giving callers a Flow of ResultData.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesRequest
import ae.quavivik.smiles.core.models.occasiontheme.OccasionThemeDetailResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow

class OccasionThemeDetailsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend operator fun invoke(themeId: Int?): Flow<ResultData<OccasionThemeDetailResponse>> {
        // A null themeId is passed into the request unchanged, with no check here.
        val request = ItemCategoriesRequest(themeId = themeId)

        return provideFlowResultData {
            dataRepository.getOccasionThemeDetail(request)
        }

    }
}
