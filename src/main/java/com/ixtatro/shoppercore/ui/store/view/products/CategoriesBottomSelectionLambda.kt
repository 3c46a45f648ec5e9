/*
 * Turns a subcategory selection into a call to the fragment's changeCategory with the chosen
 * subcategory.
 */
package com.ixtatro.shoppercore.ui.store.view.products

import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories

internal class CategoriesBottomSelectionLambda(private val apfn: AllProductsFragmentNew) :
    (RetailerSubCategories) -> Unit {
    override fun invoke(it: RetailerSubCategories) {
        apfn.changeCategory(it)
    }
}
