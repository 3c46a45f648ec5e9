/*
 * Stores one sponsored count on the brand at the fragment's indexToStart cursor and clears its
 * products. It then either asks the fragment for the next brand's count or, at the last brand,
 * sorts the list and reports completion.
 */
package com.ixtatro.shoppercore.ui.store.view.products

import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.interfaces.IntegerCallback
import com.ixtatro.shoppercore.model.products.brandProducts.BrandProducts
import com.ixtatro.shoppercore.utils.comparator.BrandsSponsoredComparator
import java.util.ArrayList
import java.util.Collections

class AllProductsBrandCountCallback(
    private val brands: ArrayList<BrandProducts>,
    private val apfn: AllProductsFragmentNew,
    private val callback: GeneralCallback,
    private val subCategoryID: Int
) : IntegerCallback {
    override fun actionCompleted(value: Int) {
        brands[apfn.indexToStart].sponsoredCount = value
        brands[apfn.indexToStart].brandProducts.clear()
        if (apfn.indexToStart == brands.size - 1) {
            Collections.sort(brands, BrandsSponsoredComparator())
            callback.actionCompleted()
            // Resetting the cursor to zero lets a later walk start again from the first brand.
            apfn.indexToStart = 0
        } else {
            apfn.indexToStart = apfn.indexToStart + 1
            apfn.getBrandProducts(brands, subCategoryID, callback)
        }
    }
}
