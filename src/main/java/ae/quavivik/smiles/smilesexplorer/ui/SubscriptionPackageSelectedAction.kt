/*
 * Handles a subscription membership success by storing the chosen package in the shared holder,
 * then launching payment with a bundle built from that package.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import kotlin.jvm.internal.Ref

internal class SubscriptionPackageSelectedAction(
    private val selectedPackage: Ref.ObjectRef<LifestyleOffer?>,
    private val activity: SmilesExplorerActivity,
) : (LifestyleOffer?) -> Unit {
    override fun invoke(pkg: LifestyleOffer?) {
        selectedPackage.element = pkg
        activity.paymentLauncher.launch(activity.getPaymentBundle(pkg))
    }
}
