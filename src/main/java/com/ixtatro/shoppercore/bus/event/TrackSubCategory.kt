package com.ixtatro.shoppercore.bus.event

/**
 * Asks the products screen to log the shown sub-category.
 */
class TrackSubCategory
