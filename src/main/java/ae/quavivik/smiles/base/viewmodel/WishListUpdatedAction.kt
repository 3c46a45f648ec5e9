/*
 * Tells the view model that the wish list changed, passing null as the argument.
 */
package ae.quavivik.smiles.base.viewmodel

class WishListUpdatedAction(
    private val viewModel: BaseSectionsViewModel
) {
    suspend fun run() {

        viewModel.onWishListUpdated(null)
    }

}
