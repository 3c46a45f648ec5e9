/*
 * Holds the eight dependencies shared by the providers that extend it, each as a public read-only
 * property. Subclasses pass these on from an existing instance rather than declaring them again.
 */
package ae.quavivik.smiles.base.usecaseprovider

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManager
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterGamificationEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterPersonalizationEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject

open class BaseUseCasesProvider @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val analyticsManager: AnalyticsManager,
    val resourceUseCase: ResourceUseCase,
    val stringResourceManager: StringResourceManager,
    val registerPersonalizationEventUseCase: RegisterPersonalizationEventUseCase,
    val registerGamificationEventUseCase: RegisterGamificationEventUseCase,
    val getLiveChatUseCase: GetLiveChatUseCase,
    val updateWishListUseCase: UpdateWishListUseCase
)
