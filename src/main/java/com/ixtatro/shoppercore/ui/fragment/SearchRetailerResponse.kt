/*
 * Receives retailer-lookup results for a `SearchFragment`. A failure just dismisses the progress
 * dialog. Found retailers are saved with the given `updateDB` flag, and only after saving does it
 * dismiss the dialog and start the search.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper

import java.util.ArrayList

class SearchRetailerResponse(private val fragment: SearchFragment) :
    DeliveryServiceHelper.OnResponse {
    override fun onFailure() {
        fragment.serviceHelper.dismiss()
    }

    override fun onRetailerFound(retailers: ArrayList<Retailer>, updateDB: Boolean) {
        DatabaseManager.saveRetailers(retailers, updateDB) {
            fragment.serviceHelper.dismiss()
            // An empty list only dismisses the dialog. Otherwise the first retailer is searched.
            if (retailers.size > 0) {
                val retailer = retailers[0]
                fragment.startSearchQuery(retailer)
            }
        }
    }
}
