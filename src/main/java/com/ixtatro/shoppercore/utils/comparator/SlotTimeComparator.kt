package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot

/**
 * Sorts delivery slots by start time (ISO timestamps compare as text), then by slot id.
 */
class SlotTimeComparator : Comparator<RetailerDeliverySlot> {
    override fun compare(o1: RetailerDeliverySlot, o2: RetailerDeliverySlot): Int {
        val byTime = (o1.start_time ?: "").compareTo(o2.start_time ?: "")
        if (byTime != 0) return byTime
        return (o1.slot_id?.toLongOrNull() ?: Long.MAX_VALUE).compareTo(o2.slot_id?.toLongOrNull() ?: Long.MAX_VALUE)
    }
}
