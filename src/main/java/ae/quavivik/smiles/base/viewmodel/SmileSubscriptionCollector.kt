/*
 * Applies ad-fetch results for one section to the subscription UI state. Loading shows the ATV
 * loader. A Success that carries ads stores the ads, their delay time and the section they belong
 * to. Every other outcome only hides the loader. The section is fixed when the collector is built,
 * so each section needs its own collector.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.home.getads.GetAdsResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SmileSubscriptionCollector(
    private val model: BaseSectionsViewModel,
    private val scope: CoroutineScope,
    private val sectionDetails: SectionDetails
) : FlowCollector<ResultData<GetAdsResponse>> {
    override suspend fun emit(data: ResultData<GetAdsResponse>): Unit = model._smileSubscriptionUiState.run {
        when (data) {
            is ResultData.Loading -> {
                model._smileSubscriptionUiState.value =
                    model._smileSubscriptionUiState.value.copy(showATVLoader = true)

            }

            is ResultData.Success -> {
                // A Success with null data only hides the loader.
                data.data?.let { it ->
                    val ads = it.ads
                    // A response whose ads are null hides the loader and keeps any ads stored
                    // earlier.
                    if (ads != null) {
                        // The ttl comes from addsDelayTime, and appScreen records which section
                        // these ads were fetched for.
                        model._smileSubscriptionUiState.value = model._smileSubscriptionUiState.value.copy(
                            showATVLoader = false,
                            ads = ads,
                            ttl = it.addsDelayTime,
                            appScreen = sectionDetails
                        )
                    } else {
                        model._smileSubscriptionUiState.update { it.copy(showATVLoader = false) }
                    }
                } ?: model._smileSubscriptionUiState.update { it.copy(showATVLoader = false) }
            }

            is ResultData.Exception -> {
                model._smileSubscriptionUiState.update { it.copy(showATVLoader = false) }
            }

            is ResultData.Failed -> {
                model._smileSubscriptionUiState.update {
                    it.copy(showATVLoader = false)
                }
            }

            else -> {
                model._smileSubscriptionUiState.update {
                    it.copy(showATVLoader = false)
                }
            }
        }
    }
}
