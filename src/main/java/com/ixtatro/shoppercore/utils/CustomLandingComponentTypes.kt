/*
 * Holds the integer codes, one through six, that distinguish custom landing components.
 */
package com.ixtatro.shoppercore.utils

object CustomLandingComponentTypes {

    val TYPE_SMALL_BANNER = 1
    val TYPE_PRODUCTS = 2
    val TYPE_LARGE_BANNER = 3
    val TYPE_MULTI_CAROUSEL = 4
    val TYPE_VERTICAL_PRODUCTS = 5
    val TYPE_PRODUCTS_ONLY = 6

}
