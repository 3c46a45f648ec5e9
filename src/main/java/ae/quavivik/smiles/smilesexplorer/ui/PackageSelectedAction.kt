/*
 * Handles a package choice by saving it into the shared holder, then launching the payment flow
 * with a bundle built for that package.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import kotlin.jvm.internal.Ref

internal class PackageSelectedAction(
    private val selectedPackage: Ref.ObjectRef<LifestyleOffer?>,
    private val activity: SmilesExplorerActivity,
) : (LifestyleOffer?) -> Unit {
    override fun invoke(pkg: LifestyleOffer?) {
        selectedPackage.element = pkg
        activity.paymentLauncher.launch(activity.getPaymentBundle(pkg))
    }
}
