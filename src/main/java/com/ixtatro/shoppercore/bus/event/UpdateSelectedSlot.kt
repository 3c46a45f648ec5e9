package com.ixtatro.shoppercore.bus.event

import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot

/**
 * The delivery slot to show in the header; null when the store has none.
 */
class UpdateSelectedSlot(val slot: RetailerDeliverySlot?)
