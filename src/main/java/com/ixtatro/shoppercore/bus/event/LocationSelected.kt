package com.ixtatro.shoppercore.bus.event

/**
 * The user picked a delivery location.
 */
class LocationSelected
