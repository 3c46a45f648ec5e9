package com.ixtatro.shoppercore.bus.event

/**
 * Shows or hides the open-order cards on the store home.
 */
class StoreOrderCardsVisibility(val showOrderCards: Boolean)
