/*
 * Reports a subcategory click by its position alone.
 */
package com.ixtatro.shoppercore.interfaces;

public interface StoreSubCategoryClickListener {

    void onSubCatClicked(int clickedPosition);
}
