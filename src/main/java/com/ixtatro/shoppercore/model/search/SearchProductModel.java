/*
 * Adds nothing to ProductModel; search results reuse its fields and behaviour unchanged.
 */
package com.ixtatro.shoppercore.model.search;

import com.ixtatro.shoppercore.model.products.ProductModel;

public class SearchProductModel extends ProductModel {
}
