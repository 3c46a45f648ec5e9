/*
 * Handles a brand-page response. Failures call hideProgress and show the formatted error as a
 * short toast, and successes hand the brands and offset to setBrandsAdapter.
 */
package com.ixtatro.shoppercore.ui.store.view.products

import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.products.brandProducts.BrandProductsResponse
import com.ixtatro.shoppercore.webcalls.MyCallback

class AllProductsBrandsCallback(
    private val page: Int,
    private val apfn: AllProductsFragmentNew,
    private val subCatId: Int,
    private val offset: Int
) : MyCallback<BrandProductsResponse>() {
    override fun onFail(error: ElErrorModel) {
        apfn.hideProgress()
        apfn.functionHelper.showShortToast(error.getFormattedErrorMsg())
    }

    override fun onSuccess(response: BrandProductsResponse) {
        val data = response.data
        // Page 1 first runs getBrandProducts over the brands and sets the adapter only in that
        // step's completion callback, while later pages skip that step.
        if (page == 1) {
            apfn.getBrandProducts(data, subCatId, object : GeneralCallback {
                override fun actionCompleted() {
                    apfn.setBrandsAdapter(data, offset)
                    apfn.hideProgress()
                }
            })
        } else {
            apfn.setBrandsAdapter(data, offset)
            apfn.hideProgress()
        }
    }
}
