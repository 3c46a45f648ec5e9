/*
 * Pairs a retailer with its list of delivery slots, as Gson reads them from the retailer and
 * delivery_slots keys.
 */
package com.ixtatro.shoppercore.model.retailer_delivery_slots;

import com.ixtatro.shoppercore.model.Retailer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RetailerDeliverySlotData  implements Serializable {

    @Expose
    @SerializedName("retailer")
    private Retailer  retailer ;

    @Expose
    @SerializedName("delivery_slots")
    private ArrayList<RetailerDeliverySlot>  retailerDeliverySlot = new ArrayList();

    public Retailer getRetailer() {
        return retailer;
    }

    /**
     * Returns the live list, so changes made by callers alter this object.
     */
    public ArrayList<RetailerDeliverySlot> getRetailerDeliverySlot() {
        return retailerDeliverySlot;
    }

    public void setRetailer(Retailer retailer) {
        // Stores an empty Retailer in place of null. Gson writes the field directly, so
        // getRetailer can still return null when the JSON had no retailer.
        this.retailer = retailer == null ? new Retailer() : retailer;
    }

    public void setRetailerDeliverySlot(ArrayList<RetailerDeliverySlot> retailerDeliverySlot) {
        this.retailerDeliverySlot = retailerDeliverySlot;
    }
}
