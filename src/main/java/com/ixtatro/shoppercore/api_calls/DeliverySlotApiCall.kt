/*
 * Forwards a delivery-slot request for one retailer to the shared REST client inherited from
 * BaseRepo.
 */
package com.ixtatro.shoppercore.api_calls

import com.ixtatro.shoppercore.application.BaseRepo
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlotsResponse
import com.ixtatro.shoppercore.webcalls.MyCallback

class DeliverySlotApiCall : BaseRepo() {

    /**
     * The client takes the callback third, ahead of the optional delivery zone and the checkout
     * flag, so the argument order differs from this method's own.
     */
    fun getDeliverySlots(
        retailerId: String,
        itemsCount: Int,
        retailerDeliveryZone: RetailerDeliveryZone?,
        forCheckout: Boolean,
        callback: MyCallback<RetailerDeliverySlotsResponse>
    ) = client.getDeliverySlots(retailerId, itemsCount, callback, retailerDeliveryZone, forCheckout)

}
