/*
 * Holds the auction type string and slot count that every auction request type inherits.
 */
package com.ixtatro.shoppercore.topsort.request

open class BaseAuction {
    var type: String = ""
    var slots = 0
}
