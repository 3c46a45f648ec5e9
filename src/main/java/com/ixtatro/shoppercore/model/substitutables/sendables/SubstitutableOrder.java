/*
 * The app sets the order id and the replacement list, then Gson writes them as order_id and
 * products. The setter keeps the list it is given, not a copy. If nothing is set, products stays
 * null and order_id stays 0.
 */
package com.ixtatro.shoppercore.model.substitutables.sendables;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that amends an order with the shopper's chosen substitutions.
 */
public class SubstitutableOrder {

    @SerializedName("order_id")
    private int order_id;
    @SerializedName("products")
    private List<SubstitutionDetails> products;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public List<SubstitutionDetails> getProducts() {
        return products;
    }

    public void setProducts(List<SubstitutionDetails> products) {
        this.products = products;
    }
}
