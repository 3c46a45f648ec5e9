/*
 * Holds shared static values, some of them reassignable, and loading this class runs
 * ShopperInitializer.Companion.initializeShopper() once to fill its private field.
 */
package com.ixtatro.shoppercore.utils;

import com.ixtatro.shoppercore.ShopperInitializer;

public class AppConstant {

    public static int PRODUCT_PROMOTION_UNLIMITED = 0;
    public static int PRODUCT_UNLIMITED = -1;
    public static String algoliaProductsIndexName = "Product";
    private static ShopperInitializer shopperInitializer = ShopperInitializer.Companion.initializeShopper();
    public static String SEARCH_QUERY = "";
}
