package com.ixtatro.shoppercore.bus.event

/**
 * Asks the home screen to highlight the bottom-bar item with the given view id.
 */
class BottomNavItemSelection(val menuId: Int)
