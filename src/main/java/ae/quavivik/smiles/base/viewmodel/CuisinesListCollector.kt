/*
 * Feeds the cuisines request's ResultData stream into the view model's cuisines list state, one
 * emit per result. Loading raises isLoading, and failures and unknown results lower it. A Success
 * with a non-null cuisines list stores the list, the response's eventName and this collector's
 * section details together.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisinesResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.cuisines.CuisinesListState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CuisinesListCollector(private val viewModel: BaseSectionsViewModel, private val sectionDetails: SectionDetails) :
    FlowCollector<ResultData<FoodOrderCuisinesResponse>> {
    override suspend fun emit(value: ResultData<FoodOrderCuisinesResponse>) {
        when (value) {
            is ResultData.Success -> {
                // eventName is taken from the same response only when cuisines is present; a null
                // cuisines list, or null data, leaves every stored field as it was apart from
                // isLoading.
                value.data?.cuisines?.let { cuisines ->
                    viewModel._cuisinesListUIState.update { state: CuisinesListState ->
                        state.copy(
                            cuisines = cuisines,
                            eventName = value.data?.eventName,
                            isLoading = false,
                            sectionDetails = sectionDetails
                        )
                    }
                } ?: viewModel._cuisinesListUIState.update { it.copy(isLoading = false) }
            }

            is ResultData.Exception, is ResultData.Failed -> {
                viewModel._cuisinesListUIState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }

            is ResultData.Loading -> {
                // The earlier cuisines stay in the state while loading.
                viewModel._cuisinesListUIState.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }

            else -> {
                viewModel._cuisinesListUIState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

}
