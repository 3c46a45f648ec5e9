/*
 * Picks the numeric banner location ID for each screen slot from the current shopper setup. Every
 * getter calls ShopperInitializer.initializeShopper() again on each read, so the value follows the
 * setup at read time rather than being fixed when the object loads. Each getter chooses among
 * three IDs: one for the SINGLE_STORE flavour, one when isSmiles is set, and a default. The
 * flavour test comes first, so a single-store setup that also has isSmiles gets the single-store
 * ID.
 */
package com.ixtatro.shoppercore.utils

import com.ixtatro.shoppercore.ShopperInitializer

object BannerLocations {

    /**
     * Example: the SINGLE_STORE flavour gives 42; any other flavour gives 43 when isSmiles is
     * true, otherwise 41.
     */
    val STORE_PAGE_CATEGORY: Int
        get() = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE)
            42
        else
            if (ShopperInitializer.initializeShopper().isSmiles)
                43
            else
                41

    val STORE_TIRE_1: Int
        get() = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE)
            28
        else
            if (ShopperInitializer.initializeShopper().isSmiles)
                 19
            else
                3

    val STORE_TIRE_2: Int
        get() = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE)
            29
        else
            if (ShopperInitializer.initializeShopper().isSmiles)
                 20
            else
                4

    val SUB_CATEGORY_1: Int
        get() = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE)
            32
        else
            if (ShopperInitializer.initializeShopper().isSmiles)
                 23
            else
                7

    /**
     * Yields the same three values as SUB_CATEGORY_1 in each case.
     */
    val THIN_BANNER: Int
        get() = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE)
            32
        else
            if (ShopperInitializer.initializeShopper().isSmiles)
                23
            else
                7

    val SEARCH_TIRE: Int
        get() = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE)
            30
        else
            if (ShopperInitializer.initializeShopper().isSmiles)
                21
            else
                5

    val SEARCH_TIRE_2: Int
        get() = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE)
            31
        else
            if (ShopperInitializer.initializeShopper().isSmiles)
                25
            else
                9

    val POST_CHECKOUT: Int
        get() = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE)
            34
        else
            if (ShopperInitializer.initializeShopper().isSmiles)
                22
            else
                6

    /**
     * Only property that ignores flavour, so a single-store setup still gets 27 or 26 purely by
     * isSmiles.
     */
    val MULTI_CART_TIER: Int
        get() = if (ShopperInitializer.initializeShopper().isSmiles)
            27
        else
            26

}
