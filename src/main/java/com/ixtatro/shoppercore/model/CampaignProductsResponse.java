/*
 * Gson reads the reply's "data" array into products; the list starts empty, so a reply without
 * that key gives an empty list.
 */
package com.ixtatro.shoppercore.model;

import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The products of a campaign (banner) page.
 */
public class CampaignProductsResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<ProductModel> products = new ArrayList<>();

    public ArrayList<ProductModel> getProducts() {
        return products;
    }
}
