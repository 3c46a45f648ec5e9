/*
 * Fetches explorer subscription packages from the data repository. It offers either a ResultData
 * flow for a given package type or a one-shot lookup that picks out a single subscription offer.
 */
package ae.quavivik.smiles.smilesexplorer.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.explorer.subscription.ExplorerSubscriptionRequest
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import ae.quavivik.smiles.core.models.mamba.explorer.subscription.ExplorerSubscriptionPackagesResponse

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetExplorerSubscriptionUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    /**
     * A null packageType is sent as-is in the request.
     */
    suspend operator fun invoke(packageType: String? = null): Flow<ResultData<ExplorerSubscriptionPackagesResponse>> {
        val request = ExplorerSubscriptionRequest().apply { this.packageType = packageType }
        return provideFlowResultData { dataRepository.getExplorerSubscription(request) }
    }

    /**
     * Returns the first package flagged isSubscription, in response order. A null or empty package
     * list, no match, or any exception thrown by the call gives null.
     */
    suspend fun getExpiryDate(offerId: String?): LifestyleOffer? {

        try {
            val response =
                dataRepository.getExplorerSubscription(
                    ExplorerSubscriptionRequest().apply {
                        packageType = packageType
                    })

            response.subscriptionPackage?.let {
                if (it.isNotEmpty())
                    it.forEach {
                        if (it.isSubscription)
                            return it
                    }

            }
        } catch (_: Exception) {

        }

        return null
    }
}
