package com.ixtatro.shoppercore.bus.event

/**
 * A value from a feedback page: data is the value (rating index or comment text), tag tells
 * where it came from (page position or the submit tag).
 */
class ItemInfo<D, T>(val data: D, val tag: T)
