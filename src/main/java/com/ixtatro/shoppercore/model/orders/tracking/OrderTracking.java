/*
 * Holds one order-tracking entry parsed by Gson, whose annotations map snake_case JSON keys onto
 * these fields. Only read-only getters exist, so the values come from parsing.
 */
package com.ixtatro.shoppercore.model.orders.tracking;

import com.google.gson.annotations.SerializedName;

public class OrderTracking
{
    /**
     * With no annotation, these two fields bind to the JSON keys "id" and "retailerId" as written.
     */
    private int id = 0;
    private int retailerId = 16;
    @SerializedName("retailer_company_name")
    private String retailerName = null;
    @SerializedName("photo_url")
    private String image = null;
    @SerializedName("processed_at")
    private String processDate = null;
    @SerializedName("retailer_service_id")
    private int serviceId = 0;


    public int getId()
    {
        return id;
    }

    public String getImage()
    {
        return image;
    }

    public String getProcessDate()
    {
        return processDate;
    }

    public String getRetailerName()
    {
        return retailerName;
    }

    public int getServiceId(){return serviceId;}
}
