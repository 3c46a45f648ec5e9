/*
 * Request body that Gson serializes as a retailer_id plus a products array of product_id and
 * quantity pairs. Callers fill it through the setters and the nested constructor, because the
 * class has no getters.
 */
package com.ixtatro.shoppercore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BulkUpdateRequest {

    @SerializedName("retailer_id")
    private int retailerId;
    @SerializedName("products")
    private ArrayList<BulkUpdateProduct> products;

    public void setProducts(ArrayList<BulkUpdateProduct> products) {
        this.products = products;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }

    public static class BulkUpdateProduct {
        @SerializedName("product_id")
        private int id;
        @SerializedName("quantity")
        private int quantity;

        public BulkUpdateProduct(int id, int quantity) {
            this.id = id;
            this.quantity = quantity;
        }
    }
}
