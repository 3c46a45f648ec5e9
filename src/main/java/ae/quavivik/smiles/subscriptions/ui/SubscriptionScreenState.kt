/*
 * Immutable state for a subscription screen: loading flag, current Screen and optional error text.
 */
package ae.quavivik.smiles.subscriptions.ui

import ae.quavivik.smiles.subscriptions.ui.main.navgraph.Screen

/**
 * screenType is non-null and defaults to Screen.Packages.
 */
data class SubscriptionScreenState(
    val isLoading: Boolean = false,
    val screenType: Screen = Screen.Packages,
    val error: String? = null
)
