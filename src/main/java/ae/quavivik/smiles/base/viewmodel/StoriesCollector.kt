/*
 * Feeds stories results into the stories state. Loading sets isLoading. Success replaces the story
 * list and tags it with this collector's section. Every other result only clears isLoading.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.mamba.stories.StoriesResponse
import ae.quavivik.smiles.core.models.mamba.stories.Story
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class StoriesCollector(
    private val model: BaseSectionsViewModel,
    private val sectionDetails: SectionDetails
) : FlowCollector<ResultData<StoriesResponse>> {
    override suspend fun emit(data: ResultData<StoriesResponse>) = model._storiesState.run {
        when (data) {
            is ResultData.Loading -> {
                update { it.copy(isLoading = true) }
            }

            is ResultData.Success -> {
                // The stories are copied into a new list. Null data or null stories give an empty
                // list, which still replaces the stories shown before.
                val storyList = arrayListOf<Story>().apply {
                    data.data?.stories?.let { addAll(it) }
                }
                update {
                    it.copy(
                        isLoading = false, stories = storyList,
                        sectionDetails = sectionDetails
                    )
                }
            }

            is ResultData.Exception -> {
                // An Exception is handled exactly like any other non-Success result.
                update { it.copy(isLoading = false) }
            }

            else -> {
                update { it.copy(isLoading = false) }
            }
        }
    }
}
