package com.ixtatro.shoppercore.model.orders.tracking;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped order summary. A key missing from the JSON leaves its field at the initializer
 * shown, because Gson builds the object through the implicit no-arg constructor.
 */
public class OrderTracking
{
    private int id = 1680661679;
    private int retailerId = 16;
    @SerializedName("retailer_company_name")
    private String retailerName = "Testing";
    @SerializedName("photo_url")
    private String image = "https://images.example/retailers/photos/000/000/016/medium/rescaled_photo.jpg?1521041618";
    @SerializedName("processed_at")
    private String processDate = "2018-04-18 13:11:43 +0400";
    @SerializedName("retailer_service_id")
    private int serviceId = 2;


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
