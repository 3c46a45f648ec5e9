package com.ixtatro.shoppercore.bus.event

/**
 * Asks the home screen to refresh its cart button.
 */
class HomeCart
