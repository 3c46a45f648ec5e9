/*
 * Request body for placing or updating an order, filled through setters and serialized by Gson
 * using the annotated keys. Primitive fields are always written, even when never set, so an
 * untouched int goes out as 0 and a boolean as false. The substitution preference starts at -1 so
 * that an unset preference is not sent as 0. Only a few getters exist, for values that callers
 * read back.
 */
package com.ixtatro.shoppercore.model.ordersResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequest
{
    @SerializedName("vehicle_detail_id")
    private int car;
    @SerializedName("collector_detail_id")
    private int collector;
    @SerializedName("delivery_fee")
    private float deliveryFee;
    /**
     * The delivery slot id is a long and is sent under the short key "usid".
     */
    @SerializedName("usid")
    private long deliverySlotId;
    @SerializedName("order_id")
    private String id;
    @SerializedName("food_subscription_status")
    private boolean isFoodSubscription;
    @SerializedName("shopper_note")
    private String note;
    @SerializedName("payment_type_id")
    private int paymentTypeId;
    @SerializedName("pickup_location_id")
    private int pickupLocation;
    /**
     * Without an annotation this goes out as "products"; if setProducts is never called, plain
     * Gson leaves the key out.
     */
    private List<ProductsRequest> products;
    @SerializedName("promotion_code_realization_id")
    private int promoCodeRealizationId;
    @SerializedName("retailer_id")
    private int retailerId;
    @SerializedName("retailer_service_id")
    private int retailerServiceId;
    @SerializedName("rider_fee")
    private float riderFee;
    @SerializedName("service_fee")
    private float serviceFee;
    @SerializedName("shopper_address_id")
    private int shopperAddressId;
    /**
     * The Java name differs from the wire key "realization_present"; setShouldCheckRealization
     * sets the value sent under that key.
     */
    @SerializedName("realization_present")
    private boolean shouldCheckRealization;
    @SerializedName("vat")
    private int vat;
    /**
     * Starts at -1 rather than the int default of 0, so the server receives -1 when no
     * substitution preference was chosen.
     */
    @SerializedName("substitution_preference_key")
    private int preferenceKey = -1;
    /**
     * Sent as "same_card": false unless setSameCard(true) is called.
     */
    @SerializedName("same_card")
    private boolean isSameCard = false;

    public long getDeliverySlotId() {
        return deliverySlotId;
    }

    public String getId() {
        return id;
    }

    public int getPreferenceKey() {
        return preferenceKey;
    }


    public int getPromoCodeRealizationId() {
        return promoCodeRealizationId;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public void setCollector(int collector) {
        this.collector = collector;
    }

    /**
     * Accepts the full long range, matching the field.
     */
    public void setDeliverySlotId(long slot) {
        deliverySlotId = slot;
    }

    public void setFoodSubscription(boolean foodSubscription)
    {
        isFoodSubscription = foodSubscription;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote(String note){ this.note = note; }

    public void setPaymentTypeId(int paymentType) {
        paymentTypeId = paymentType;
    }

    public void setPickupLocation(int location) {
        pickupLocation = location;
    }

    public void setPreferenceKey(int preferenceKey){this.preferenceKey = preferenceKey;}

    public void setProducts(List<ProductsRequest> products) {
        this.products = products;
    }

    public void setPromoCodeRealizationId(int promoCodeRealizationId)
    {
        this.promoCodeRealizationId = promoCodeRealizationId;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }

    public void setRetailerServiceId(int retailerServiceId){ this.retailerServiceId = retailerServiceId; }

    public void setSameCard(boolean sameCard) {
        isSameCard = sameCard;
    }

    public void setServiceFee(float fee) {
        serviceFee = fee;
    }

    public void setShopperAddressId(int address) {
        shopperAddressId = address;
    }

    public void setShouldCheckRealization(boolean shouldCheckRealization) { this.shouldCheckRealization = shouldCheckRealization; }

    public void setVat(int vat) {
        this.vat = vat;
    }
}
