package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;

/**
 * Told which store category was picked.
 */
public interface CallbackRetailerCategory {
    void onCategoryClick(RetailerSubCategories category);
}
