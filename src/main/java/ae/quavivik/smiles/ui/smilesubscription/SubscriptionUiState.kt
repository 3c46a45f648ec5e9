package ae.quavivik.smiles.ui.smilesubscription

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.mamba.restaurantbogosubscription.SubscriptionBanner
import ae.quavivik.smiles.core.models.sections.SectionDetails

/**
 * State of the "SUBSCRIPTION_BANNERS" section. The ads path (home, categories, offers) fills ads,
 * ttl (the slide delay in milliseconds) and appScreen and shows the loader through showATVLoader;
 * the food path fills subscriptionBanner and sectionDetails and uses isLoading. Defaults give an
 * empty, idle section.
 */
data class SubscriptionUiState(
    val showATVLoader: Boolean = false,
    val ads: List<AdModel>? = null,
    val ttl: Long = 0,
    val appScreen: SectionDetails? = null,
    val subscriptionBanner: SubscriptionBanner? = null,
    override val sectionDetails: SectionDetails? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
) : SectionBaseUIState(isLoading = isLoading, hasError = hasError, sectionDetails = sectionDetails)
