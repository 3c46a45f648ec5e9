package com.ixtatro.shoppercore.bus.event

/**
 * The Tabby payment page reported back.
 */
class TabbyEventCalled
