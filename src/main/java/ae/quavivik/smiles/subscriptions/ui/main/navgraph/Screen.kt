/*
 * String-keyed routes for the subscription screens' navigation graph.
 */
package ae.quavivik.smiles.subscriptions.ui.main.navgraph

/**
 * Sealed, so a when over Screen must cover all five objects.
 */
sealed class Screen(val route: String) {
    data object Packages : Screen(route = "packages")
    data object PackageDetail : Screen(route = "packagesDetail")
    data object CustomerNotEligible : Screen(route = "customerNotEligible")
    data object CancelSubscription : Screen(route = "cancelSubscription")
    data object CancelSubscriptionReason : Screen(route = "cancelSubscriptionReason")
}
