package com.ixtatro.shoppercore.bus.event

/**
 * Event carrying the visibility to apply to the floating cart.
 */
class ShowFloatingCart(val visibility: Int)
