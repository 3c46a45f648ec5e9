package com.ixtatro.shoppercore.model.substitutables.receivableObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only the price_full value of a substitution price.
 */
public class SubstitutionPrice {

    @Expose
    @SerializedName("price_full")
    private double priceFull;
}
