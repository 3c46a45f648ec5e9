/*
 * Callback raised when managing a subscription is requested, passing the nullable offer and theme
 * resources that the handler may need.
 */
package ae.quavivik.smiles.kt.interfaces

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources

interface ManageSubscriptionListener {
    fun onManageSubscriptionClicked(
        lifestyleOffer: LifestyleOffer?,
        themeResources: ThemeResources?
    )
}
