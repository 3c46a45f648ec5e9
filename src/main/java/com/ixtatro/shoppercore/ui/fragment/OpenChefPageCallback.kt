/*
 * Receives the chef lookup result: a found chef opens that chef's recipe page for the given
 * retailers, and null shows a short data-not-found toast.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.android.kit.alert.toastShort
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.ui.recipe.chef.ChefRecipeFragment

internal class OpenChefPageCallback(
    private val homePage: HomePageFragment,
    private val retailerIds: List<Int>,
) : (Chef?) -> Unit {
    override fun invoke(chef: Chef?) {
        if(chef != null) {
            // The cast needs retailerIds to be an ArrayList at runtime; any other List type throws
            // ClassCastException.
            homePage.replaceFragment(ChefRecipeFragment.instance(retailerIds as ArrayList, chef))
        } else {
            homePage.toastShort(homePage.getString(R.string.eg_data_not_found))
        }
    }
}
