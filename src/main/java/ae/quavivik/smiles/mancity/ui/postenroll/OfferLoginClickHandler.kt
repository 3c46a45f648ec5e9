package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Handles the wishlist action on an offer.
 *
 * @param viewModel Used to toggle wishlist for signed-in members
 * @param activity Host activity to show the guest bottom sheet
 */
class OfferLoginClickHandler(
    private val viewModel: ManCityViewModel,
    private val activity: AppCompatActivity
) : Function1<OfferModel, Unit> {
    /**
     * Guests never change the wishlist; only signed-in members toggle it.
     */
    override fun invoke(offerModel: OfferModel) {
        // Guests are shown the login bottom sheet instead of changing the wishlist.
        if (viewModel.isGuestUser()) {
            val initializerInterface = DeepLinkInitializer.instance.deepLinkInitializerInterface
            val bottomSheetDialogFragment =
                initializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
            // Shown only when not already added and the activity is still alive; otherwise the
            // fragment manager could add it twice or act on a dead activity.
            if (bottomSheetDialogFragment.isAdded.not() &&
                activity.isDestroyed.not() &&
                activity.isFinishing.not()
            ) {
                bottomSheetDialogFragment.show(
                    activity.supportFragmentManager,
                    bottomSheetDialogFragment.javaClass.simpleName
                )
            }
        } else {
            // Sends the opposite of the current flag together with the offer.
            viewModel.updateWishListState(!offerModel.isWishlisted, offerModel)
        }
    }
}
