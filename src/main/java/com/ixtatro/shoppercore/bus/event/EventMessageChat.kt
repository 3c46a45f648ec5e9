package com.ixtatro.shoppercore.bus.event

/**
 * Event triggered when new message received.
 */
class EventMessageChat
