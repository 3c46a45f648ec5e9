/*
 * Lets the slot picker hand the confirmed slot back to its caller.
 */
package com.ixtatro.shoppercore.dialogs.slotPickernew;

import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;

public interface IDeliverySlots {
    void getDeliverySlot(RetailerDeliverySlot slot, int position);
}
