/*
 * Reports a store subcategory click with both the main RetailerSubCategories and the clicked
 * subcategory entry.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;

public interface StoreCategoryClickListener {

    void onSubCatClicked(RetailerSubCategories main, RetailerSubCategories subCategories);
}
