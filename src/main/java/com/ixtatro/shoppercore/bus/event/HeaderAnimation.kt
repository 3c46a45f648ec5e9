/*
 * Event that carries whether the header should collapse.
 */
package com.ixtatro.shoppercore.bus.event

class HeaderAnimation(val collapse: Boolean)
