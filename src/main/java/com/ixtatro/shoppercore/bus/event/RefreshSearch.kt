package com.ixtatro.shoppercore.bus.event

/**
 * Asks the search screen to reset its query.
 */
class RefreshSearch
