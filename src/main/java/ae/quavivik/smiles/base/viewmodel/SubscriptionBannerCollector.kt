/*
 * Feeds ad results into the subscription banner state. Loading turns the banner loader on, and a
 * Success with ads stores them.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.home.getads.GetAdsResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionBannerCollector(
    private val model: BaseSectionsViewModel
) : FlowCollector<ResultData<GetAdsResponse>> {
    override suspend fun emit(data: ResultData<GetAdsResponse>): Unit = model._subscriptionBannerUIState.run {
        when (data) {
            is ResultData.Loading -> {
                value = value.copy(showSubscriptionBannerLoader = true)
            }

            is ResultData.Success -> {
                data.data?.let {
                    val ads = it.ads
                    if (ads != null)
                        // Null ads leave the stored ads unchanged. Neither this branch nor the
                        // else branch changes showSubscriptionBannerLoader, so it stays as Loading
                        // set it.
                        value = value.copy(ads = ads)
                }
            }

            else -> {}
        }
    }
}
