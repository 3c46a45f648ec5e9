/*
 * Two overloaded item clicks: one for a UserAddress, and one for a ProductModel together with the
 * View that was clicked.
 */
package com.ixtatro.shoppercore.interfaces;

import android.view.View;

import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;

public interface OnItemClickListener {
    void onItemClick(UserAddress address);
    void onItemClick(ProductModel product, View view);
}
