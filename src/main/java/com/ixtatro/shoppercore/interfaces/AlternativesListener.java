/*
 * Callbacks for alternative-product actions: add, replace and remove each take a pair of
 * ProductModel values, delete takes one, and view-more takes the selected product.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.products.ProductModel;

public interface AlternativesListener {
    void addItem(ProductModel productModel, ProductModel newModel);
    void replaceItem(ProductModel oldModel, ProductModel newModel);
    void removeItem(ProductModel productModel, ProductModel oldModel);
    void deleteItem(ProductModel productModel);
    void viewMoreClicked(ProductModel selectedProduct);
}
