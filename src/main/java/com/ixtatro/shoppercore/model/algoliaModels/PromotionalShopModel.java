/*
 * Adds promotion pricing, a time window and a per-product limit to a ShopModel. It is filled from
 * JSON fields marked with @Expose and read through getters.
 */
package com.ixtatro.shoppercore.model.algoliaModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionalShopModel extends ShopModel {

    @Expose
    @SerializedName("standard_price")
    private float standardPrice;

    @Expose
    @SerializedName("start_time")
    private long startTime;

    @Expose
    @SerializedName("end_time")
    private long endTime;

    /**
     * The JSON key product_limit is read into this field, and getLimit returns it.
     */
    @Expose
    @SerializedName("product_limit")
    private int limit;

    public long getEndTime() {
        return endTime;
    }

    public int getLimit() {
        return limit;
    }

    public float getStandardPrice() {
        return standardPrice;
    }

    public long getStartTime() {
        return startTime;
    }
}
