/*
 * Describes one immutable state of the package-detail screen, including segment benefits and a
 * gift-code validation result. Every field defaults to idle or absent.
 */
package ae.quavivik.smiles.subscriptions.ui

import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits.SegmentBenefitsResponse
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse

data class PackageDetailScreenUiState(
    val isLoading: Boolean = false,
    val onError: String? = null,
    val themeResources: ThemeResources? = null,
    val selectedOffer: LifestyleOffer? = null,
    val data: SegmentBenefitsResponse? = null,
    val subscriptionResultDialog: Pair<Boolean, ErrorDialog>? = null,
    val validateGiftCodeResponse: ValidateGiftCodeResponse? = null
)
