package com.ixtatro.shoppercore.bus.event

/**
 * The app came back to the foreground.
 */
class ComesForeground
