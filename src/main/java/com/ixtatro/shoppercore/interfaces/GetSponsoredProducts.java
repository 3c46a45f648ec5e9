package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.products.ProductModel;

import java.util.ArrayList;

/**
 * Receives the sponsored products found for a list; finished is called once no more lists are
 * left to look at.
 */
public interface GetSponsoredProducts {
    void onSuccess(ArrayList<ProductModel> listProducts);

    void finished();
}
