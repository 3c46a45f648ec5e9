/*
 * Handles a tap on an offer. Guests are shown a login bottom sheet, and signed-in users have the
 * offer's wishlist state toggled through the view model.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubscriptionOfferClick(
    private val viewModel: SubscriptionScreenViewModel,
    private val activity: FragmentActivity
) : Function1<OfferModel, Unit> {

    override fun invoke(offerModel: OfferModel) {
        if (viewModel.isGuestUser()) {
            (DeepLinkInitializer.instance.deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment).let {
                // Showing is skipped when the sheet is already added or the activity is destroyed
                // or finishing, which avoids adding it twice or to a closing activity.
                if (!it.isAdded && !activity.isDestroyed && !activity.isFinishing)
                    it.show(
                        activity.supportFragmentManager,
                        it.javaClass.simpleName
                    )
            }
        } else {
            // Passes the negation of the current flag, so a wishlisted offer asks for removal and
            // any other asks for addition.
            viewModel.updateWishListState(!offerModel.isWishlisted, offerModel)
        }
    }
}
