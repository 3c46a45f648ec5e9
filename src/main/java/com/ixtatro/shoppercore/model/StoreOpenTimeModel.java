/*
 * Holds opening-day flags and opening and closing hour strings as arrays that Gson reads, and
 * toString renders them back as JSON.
 */
package com.ixtatro.shoppercore.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class StoreOpenTimeModel {

    @SerializedName("opening_days")
    private Boolean[] openingDays;

    @SerializedName("opening_hours")
    private String[] openingHours;

    @SerializedName("closing_hours")
    private String[] closingHours;

    @Override
    public String toString() {

        return new Gson().toJson(this);

    }

}
