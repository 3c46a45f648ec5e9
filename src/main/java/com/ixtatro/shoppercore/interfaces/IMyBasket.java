/*
 * Basket quantity callbacks that receive the quantity, price and add/remove TextViews along with
 * the ProductModel, so the implementer can update those views directly.
 */
package com.ixtatro.shoppercore.interfaces;

import android.widget.TextView;

import com.ixtatro.shoppercore.model.products.ProductModel;

public interface IMyBasket {
    void addProduct(TextView tvQty, TextView tvPrice, TextView tvAddRemove, ProductModel pm);

    void subtractProduct(TextView tvQty, TextView tvPrice, TextView tvAddRemove, ProductModel pm);
}
