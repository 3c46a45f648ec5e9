/*
 * Reacts to a DeliveryServiceHelper retailer lookup for an order being edited: success opens that
 * order's basket on the home page, and failure dismisses the helper's dialog and shows an alert
 * asking to change location.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper

internal class EditOrderBasketResponse(
    private val homePage: HomePageFragment,
    private val fullOrder: Orders
) : DeliveryServiceHelper.OnResponse {
    override fun onRetailerFound(retailers: ArrayList<Retailer>, updateDB: Boolean) {
        // When updateDB is true the basket opens only after saveRetailers calls back; otherwise it
        // opens at once.
        if (updateDB) {
            // Save the retailers before opening the basket on the UI thread
            DatabaseManager.saveRetailers(retailers, true) {
                // hostActivity must still be non-null when the save completes, or the !! throws.
                homePage.hostActivity!!.runOnUiThread { homePage.openBasket(fullOrder) }
            }
        } else {
            homePage.openBasket(fullOrder)
        }
    }

    override fun onFailure() {
        homePage.serviceHelper.dismiss()
        AppUtils.showOkDialog(
            homePage.hostActivity,
            R.string.eg_dialog_title_alert,
            R.string.eg_reorder_change_location_message
        )
    }
}
