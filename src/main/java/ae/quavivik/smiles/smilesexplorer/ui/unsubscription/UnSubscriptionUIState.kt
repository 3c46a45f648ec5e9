/*
 * Immutable screen state: a loading flag, an optional error, and an optional header and footer,
 * defaulting to idle and empty.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerFooter
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerHeader

data class UnSubscriptionUIState(
    val isLoading: Boolean = false,
    val onError: Throwable? = null,
    val explorerHeader: ExplorerHeader? = null,
    val explorerFooter: ExplorerFooter? = null
)
