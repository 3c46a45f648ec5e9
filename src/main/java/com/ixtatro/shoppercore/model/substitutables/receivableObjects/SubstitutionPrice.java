/*
 * Holds a substitution's full price from the price_full key, with no accessors.
 */
package com.ixtatro.shoppercore.model.substitutables.receivableObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubstitutionPrice implements Serializable {

    @Expose
    @SerializedName("price_full")
    private double priceFull;
}
