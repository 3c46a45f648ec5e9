/*
 * Wishlist tap handler for an offer: guest users get the guest login bottom sheet, and signed-in
 * users have the offer's wishlist state flipped through the view model.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.utils.findActivity
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class CategoriesScreenWishlistOrGuestLogin(
    private val viewModel: CategoriesViewModel,
    private val context: Context,
) : (OfferModel) -> Unit {
    override fun invoke(offer: OfferModel) {
        if (viewModel.isGuestUser()) {
            val activity = context.findActivity()
            // The sheet comes from the DeepLinkInitializer singleton's interface and is cast to
            // BottomSheetDialogFragment so it can be shown.
            val dialog = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
            // Showing is skipped when the sheet is already added or the activity is destroyed or
            // finishing, so a second tap does not add it again and a closing activity is left
            // alone.
            if (!dialog.isAdded && !activity.isDestroyed && !activity.isFinishing) {
                val fm = activity.supportFragmentManager
                dialog.show(fm, dialog.javaClass.simpleName)
            }
        } else {
            // The new state is the inverse of isWishlisted; for example, an offer with
            // isWishlisted true is sent false.
            viewModel.updateWishListState(!offer.isWishlisted, offer)
        }
    }
}
