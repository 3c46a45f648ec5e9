/*
 * Keeps the view model's subscription-banner UI state in step with a subscription banner request.
 * When a banner arrives, it is stored together with the section details given to this collector.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionbanner.SubscriptionBannerResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * sectionDetails is fixed per collector and is written into the state alongside every stored
 * banner.
 */
internal class SmilesSubscriptionCollector(
    private val viewModel: FoodOrderViewModel,
    private val scope: CoroutineScope,
    private val sectionDetails: SectionDetails,
) : FlowCollector<ResultData<SubscriptionBannerResponse>> {

    override suspend fun emit(data: ResultData<SubscriptionBannerResponse>) {
        when (data) {
            is ResultData.Loading -> {
                // Only isLoading changes, so any earlier banner stays in the state while the
                // request loads.
                viewModel._smileSubscriptionUiState.value =
                    viewModel._smileSubscriptionUiState.value.copy(
                        isLoading = true,
                    )
            }

            is ResultData.Success -> {
                val subscriptionBanner = data.data?.subscriptionBanner
                // A missing response or banner leaves the earlier banner and section details in
                // place and only ends loading.
                if (subscriptionBanner != null) {
                    viewModel._smileSubscriptionUiState.update {
                        it.copy(
                            subscriptionBanner = subscriptionBanner,
                            sectionDetails = sectionDetails,
                            isLoading = false,
                        )
                    }
                } else {
                    viewModel._smileSubscriptionUiState.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }
            }

            else -> {
                // Every other result also just ends loading, with no error field set.
                viewModel._smileSubscriptionUiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }
        }
    }

}
