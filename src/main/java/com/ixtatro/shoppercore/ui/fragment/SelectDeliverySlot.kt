/*
 * Single function object that stores a picked delivery slot as the selected one in the shared
 * session.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot

internal object SelectDeliverySlot : Function1<RetailerDeliverySlot, Unit> {
    override fun invoke(p1: RetailerDeliverySlot) {
        SessionManager.getInstance().setSelectedDeliverySlot(p1)
    }
}
