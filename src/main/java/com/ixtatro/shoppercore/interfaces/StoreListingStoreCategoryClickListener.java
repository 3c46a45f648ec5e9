/*
 * Reports a store listing category click by position and the selected category id.
 */
package com.ixtatro.shoppercore.interfaces;

public interface StoreListingStoreCategoryClickListener {

    void onSubCatClicked(int clickedPosition, String selectedStoreCategoryId);
}
