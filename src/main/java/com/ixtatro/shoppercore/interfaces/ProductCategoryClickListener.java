/*
 * Reports a product category click by its category id string.
 */
package com.ixtatro.shoppercore.interfaces;

public interface ProductCategoryClickListener {

    void onProductCategoryClick(String cateId);
}
