/*
 * Holds one Gson-parsed response of retailers together with the store type and retailer type lists
 * that come with it. Each list starts empty when its key is absent, and setRetailers replaces the
 * retailer list as a whole.
 */
package com.ixtatro.shoppercore.model;

import com.ixtatro.shoppercore.model.retailer.RetailerType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RetailerData implements Serializable {

    @Expose
    @SerializedName("is_next")
    private Boolean isNext;

    @Expose
    @SerializedName("retailers")
    private ArrayList<Retailer> retailers = new ArrayList<>();

    @SerializedName("store_types")
    private ArrayList<RetailerType> storeTypes = new ArrayList<>();


    @SerializedName("retailer_types")
    private ArrayList<RetailerType> retailerTypes = new ArrayList<>();

    /**
     * Boxed, so it is null when is_next is absent.
     */
    public Boolean getIsNext() {
        return isNext;
    }

    public ArrayList<RetailerType> getRetailerTypes() {
        return retailerTypes;
    }

    public void setIsNext(Boolean isNext) {
        this.isNext = isNext;
    }

    public ArrayList<Retailer> getRetailers() {

        return retailers;
    }

    public void setRetailers(ArrayList<Retailer> retailers) {
        this.retailers = retailers;
    }


    public ArrayList<RetailerType> getStoreTypes() {
        return storeTypes;
    }

}
