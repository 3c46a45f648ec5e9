/*
 * Chooses where to go once the subscription success screen continues: platinum offers open free
 * pass selection, and anything else reloads the activity.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

import androidx.navigation.NavOptions

internal class SubscriptionPassNavigateAction(
    private val activity: SmilesExplorerActivity,
    private val initialRoute: String
) : (LifestyleOffer?) -> Unit {
    override fun invoke(offer: LifestyleOffer?) {
        // A null offer makes this comparison null rather than true, so it takes the reload branch.
        if (offer?.isPlatinum() == true) {
            // popUpTo with inclusive false clears the destinations above initialRoute but keeps
            // it, so going back from free pass selection lands there.
            activity.navController.navigate(
                route = "explorer_route_Free_pass_selection?isFromPackageSuccess=true",
                navOptions = NavOptions.Builder()
                    .setPopUpTo(
                        route = initialRoute,
                        inclusive = false,
                    )
                    .build()
            )
        } else {
            activity.reloadCurrentActivity()
        }
    }
}
