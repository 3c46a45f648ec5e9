package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot

/**
 * Sorts delivery slots by their numeric slot id (the instant slot "0" first); ids that are not
 * numbers go last, in start time order.
 */
class SlotTimeByIdComparator : Comparator<RetailerDeliverySlot> {
    override fun compare(o1: RetailerDeliverySlot, o2: RetailerDeliverySlot): Int {
        val id1 = o1.slot_id?.toLongOrNull() ?: Long.MAX_VALUE
        val id2 = o2.slot_id?.toLongOrNull() ?: Long.MAX_VALUE
        if (id1 != id2) return id1.compareTo(id2)
        return (o1.start_time ?: "").compareTo(o2.start_time ?: "")
    }
}
