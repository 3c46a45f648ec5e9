/*
 * Handles a gift card membership success by recording the chosen package and then starting payment
 * for it.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import kotlin.jvm.internal.Ref

internal class GiftCardPackageSelectedAction(
    private val selectedPackage: Ref.ObjectRef<LifestyleOffer?>,
    private val activity: SmilesExplorerActivity,
) : (LifestyleOffer?, ValidateGiftCodeResponse?) -> Unit {
    override fun invoke(pkg: LifestyleOffer?, response: ValidateGiftCodeResponse?) {
        // The package, which may be null, is written to the shared holder before payment is
        // launched.
        selectedPackage.element = pkg
        activity.paymentLauncher.launch(activity.getPaymentBundle(pkg))
    }
}
