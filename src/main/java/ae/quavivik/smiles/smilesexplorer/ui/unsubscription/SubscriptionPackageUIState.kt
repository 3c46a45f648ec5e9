/*
 * Holds a loading flag, an optional error, a theme and a list of lifestyle offers, all false or
 * null by default; new states are made with copy.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.mamba.explorer.subscription.ExplorerSubscriptionTheme
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

data class SubscriptionPackageUIState(
    val isLoading: Boolean = false,
    val theme: ExplorerSubscriptionTheme? = null,
    val data: List<LifestyleOffer>? = null,
    val onError: Throwable? = null,
)
