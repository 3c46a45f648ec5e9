/*
 * Fetches item categories for an occasion theme by wrapping the theme id in a request and handing
 * the repository call to provideFlowResultData.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesRequest
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow

class OccasionThemeCategoryUseCase @Inject constructor(private val dataRepository: DataRepository) {


    suspend operator fun invoke(themeId: Int?): Flow<ResultData<ItemCategoriesResponse>>{
        // themeId may be null and goes into the request unchanged, since nothing here checks it.
        val request: ItemCategoriesRequest = ItemCategoriesRequest(themeId)
        return provideFlowResultData { dataRepository.getOccasionThemeCategory(request) }
    }
}
