/*
 * Maps each kind of deep link to a home page action: most swap in a new fragment through
 * replaceFragment, some start a store selection or a network fetch, and no link falls back to
 * checking order notifications. All state it reads or sets lives on the home page fragment.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.DeepLinkData
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.multiCart.MultiCartFragment
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment
import com.ixtatro.shoppercore.utils.DatabaseManager

internal class HomePageDeepLinkAction(private val homePage: HomePageFragment): DeepLinkData.DeeplinkAction {
    override fun noDeeplink() {
        homePage.checkOrderNotification()
    }

    override fun openUniversalBrand() {
        homePage.replaceFragment(BrandSearchFragment.getInstance())
    }

    override fun openMultiCart() {
        MultiCartFragment.getInstance().show(homePage.parentFragmentManager, "show")
    }

    override fun openCategory() {
        // The flag is set first, then the view model is asked to select the first store;
        // selectDeepLinkStore below keeps the same order.
        homePage.isSelectingDeepLinkStore = true
        homePage.storesViewModel.selectFirstStore();
    }

    override fun openOrderDetails(orderId: String) {
        // A progress dialog is shown before the details request, which gets only the order id and
        // no order object.
        homePage.serviceHelper.showDialog(homePage.hostActivity)
        homePage.getOrderDetails(null, orderId)
    }

    override fun openSubstitution(orderId: Int) {
        homePage.replaceFragment(OrderHistory.newInstance(OrderHistory.getDEEP_LINK_SUBSTITUTION(), orderId))
    }

    override fun selectDeepLinkStore() {
        homePage.isSelectingDeepLinkStore = true
        homePage.storesViewModel.selectDeepLinkStore()
    }

    override fun openCustomLandingPage(customLandingId: Int) {
    }

    override fun openRecipeDetails(recipeId: Int) {
        homePage.replaceFragment(RecipeDetailFragment.instance(recipeId))
    }

    override fun openChefPage(chefId: Int) {
        // Collects the int ids of the session's service retailers; the same ids go both to the
        // chef request and to the callback that opens the chef page.
        val retailerIds = SessionManager.getInstance().serviceRetailers.map {
            it.idInt
        }
        homePage.recipeViewModel.getChefs(ArrayList(retailerIds), chefId, OpenChefPageCallback(homePage, retailerIds))
    }

    override fun openRecipeBoutique() {
        val retailerIds = DatabaseManager.getAvailableRetailerIds()
        homePage.replaceFragment(RecipeBoutiqueFragment.instance(retailerIds, true))
    }

}
