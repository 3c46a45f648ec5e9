/*
 * A mutable bean the app fills through setters, which Gson then writes as one element of
 * SubstitutableOrder's products list under the keys in the annotations. Each setter stores its
 * value as given, with no checks. An int field that is never set goes out as 0, and name stays
 * null until set.
 */
package com.ixtatro.shoppercore.model.substitutables.sendables;

import com.google.gson.annotations.SerializedName;

/**
 * One replacement in an order amendment: product_id is the unavailable product,
 * substituting_product_id the product chosen instead, amount its quantity.
 */
public class SubstitutionDetails {

    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private int amount;
    @SerializedName("product_id")
    private int product_id;
    @SerializedName("substituting_product_id")
    private int substituting_product_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getSubstituting_product_id() {
        return substituting_product_id;
    }

    public void setSubstituting_product_id(int substituting_product_id) {
        this.substituting_product_id = substituting_product_id;
    }
}
