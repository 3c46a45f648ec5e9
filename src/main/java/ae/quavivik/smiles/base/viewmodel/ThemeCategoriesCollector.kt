/*
 * Collects item category results for an occasion theme and turns them into the view model's
 * _occasionThemeCategories state. Each ItemCategoriesDetails becomes an OccasionCategory, an
 * optional header is split off, and the rest is grouped into rows of two. Every branch writes
 * through update on a copy of the current state, and every outcome other than loading clears
 * isLoading.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesDetails
import ae.quavivik.smiles.core.models.occasiontheme.OccasionCategory
import ae.quavivik.smiles.ui.occasiontheme.OccasionUIState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ThemeCategoriesCollector(
    private val viewModel: BaseSectionsViewModel,
    private val sectionDetails: SectionDetails?,

    ) : FlowCollector<ResultData<ItemCategoriesResponse?>> {
    override suspend fun emit(it: ResultData<ItemCategoriesResponse?>) {
        when (it) {
            is ResultData.Loading -> {
                viewModel._occasionThemeCategories.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                // When the response or its itemCategoriesDetails is null, only the loader is
                // cleared and the earlier header and data stay; an empty list still sets header to
                // null and data to an empty list.
                it.data?.itemCategoriesDetails?.apply {
                    viewModel._occasionThemeCategories.update { uiState ->
                        val categories =
                            this.map { it.occasionCategory }
                                .toMutableList()

                        // With an odd count of at least two, the first category is shown on its own
                        // and the rest in pairs.
                        val mainCategory = if (categories.size >= 2
                            && categories.size % 2 != 0
                        ) {
                            // The element is read before it is removed, which keeps the header out
                            // of the paired rows.
                            categories[0].also {
                                categories.removeAt(0)
                            }
                        } else {
                            null
                        }

                        // Example: five categories A to E give header A and data [[B, C], [D, E]];
                        // four give no header and [[A, B], [C, D]]; one gives no header and [[A]],
                        // since the header rule needs at least two.
                        uiState.copy(
                            isLoading = false,
                            sectionDetails = sectionDetails,
                            header = mainCategory,
                            data = categories.chunked(2)
                        )
                    }
                } ?: viewModel._occasionThemeCategories.update { it.copy(isLoading = false) }
            }

            is ResultData.Exception -> {
                viewModel._occasionThemeCategories.update {
                    it.copy(isLoading = false)
                }
            }

            else -> {
                viewModel._occasionThemeCategories.update {
                    it.copy(isLoading = false)
                }
            }


        }
    }
}

/** The theme category shown for one item category: its id, title, icon, link and event name. */
private val ItemCategoriesDetails.occasionCategory: OccasionCategory
    get() = OccasionCategory(
        categoryId = categoryId,
        category = title.orEmpty(),
        upTo = "",
        discountText = "",
        subTitle = "",
        validTill = "",
        foregroundImage = iconUrl.orEmpty(),
        redirectionUrl = redirectionUrl,
        categoryName = title,
        categoryIconUrl = iconUrl,
        firebaseEventName = eventName
    )
