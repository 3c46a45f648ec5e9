/*
 * Handles the result of a retailer lookup made before a past order's basket is opened. On failure
 * it dismisses the fragment's service helper and shows an alert. On success it opens the order's
 * basket, first saving the retailers when asked to.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import java.util.ArrayList

class EditOrderBasketResponse(
    private val fragment: HomeStoreFragment,
    private val fullOrder: Orders
) : DeliveryServiceHelper.OnResponse {

    override fun onFailure() {
        fragment.serviceHelper.dismiss()
        AppUtils.showOkDialog(
            fragment.activity, R.string.eg_dialog_title_alert, R.string.eg_reorder_change_location_message
        )
    }

    override fun onRetailerFound(retailers: ArrayList<Retailer>, updateDB: Boolean) {
        if (updateDB) {
            // With updateDB true, the basket opens only after the save completes. The callback
            // runs through runOnUiThread and does nothing if the fragment has lost its activity by
            // then.
            DatabaseManager.saveRetailers(retailers, true) {
                fragment.activity?.runOnUiThread {
                    fragment.openBasket(fullOrder)
                }
            }
        } else {
            // Without a save, the basket opens at once on the calling thread.
            fragment.openBasket(fullOrder)
        }
    }
}
