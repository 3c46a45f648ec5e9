/*
 * Reports a view-more tap with its HomeItem section and an ArrayList of ProductModel items.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.HomeItem;
import com.ixtatro.shoppercore.model.products.ProductModel;

import java.util.ArrayList;

public interface OnViewMoreClickListener {

    void onViewMoreClicked(HomeItem category, ArrayList<ProductModel> productModels);
}
