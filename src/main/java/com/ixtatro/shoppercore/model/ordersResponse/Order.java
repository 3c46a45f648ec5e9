/*
 * Mirrors one order as the server returns it. Gson fills the fields by reflection: three object
 * fields are renamed with @SerializedName, and every other field binds to a JSON key spelled
 * exactly like the field. Most values, including fees, ids and coordinates, stay as the raw
 * strings from the payload, so callers must parse them before doing arithmetic or comparisons. The
 * getters return the stored references; three name getters turn null into an empty string.
 * toString serializes the object back to JSON for display.
 */
package com.ixtatro.shoppercore.model.ordersResponse;

import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.credit_card.CreditCard;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;
import com.ixtatro.shoppercore.model.promotionCode.PromotionCodeRealization;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.webcalls.CollectionPosition;
import com.ixtatro.shoppercore.webcalls.CollectorCarModel;
import com.ixtatro.shoppercore.webcalls.CollectorModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A plain holder with no validation and no derived state; every value is what the parser or a
 * setter last stored.
 */
public class Order implements Serializable
{

    /**
     * These three annotations rename the pickup, vehicle and collector blocks; only these keys
     * differ from their Java field names.
     */
    @SerializedName("pickup_location")
    private CollectionPosition collectionPosition;
    @SerializedName("vehicle_detail")
    private CollectorCarModel collectorCarModel;
    @SerializedName("collector_detail")
    private CollectorModel collectorModel;
    /**
     * Fields without annotations are matched to JSON by their exact names, so renaming one makes
     * Gson skip that key silently and leaves the field null or 0.
     */
    private String created_at;
    /**
     * The getter is getCreditCard, but the setter keeps the JSON spelling (setCredit_card); both
     * act on this one field.
     */
    private CreditCard credit_card;
    /**
     * Fees and the wallet amount are kept as text exactly as received; a null means the key was
     * missing, and any sum needs parsing first, which throws on non-numeric text.
     */
    private String delivery_fee;
    private RetailerDeliverySlot delivery_slot;
    private String estimated_delivery_at;
    /**
     * This id is a String, and OrderRequest.setId also takes a String, so the value passes across
     * without conversion.
     */
    private String id;
    /**
     * This approval flag is stored as the raw string from the payload, not as a boolean, so checks
     * must compare text.
     */
    private String is_approved;
    /**
     * This stays null when the payload has no order_positions key; it is not replaced by an empty
     * list.
     */
    private ArrayList<OrderPositions> order_positions;
    private String payment_type_id;
    private PromotionCodeRealization promotion_code_realization;
    private Retailer retailer;
    /**
     * The only int id with a renamed key; it stays 0 when the key is absent.
     */
    @SerializedName("retailer_service_id")
    private int retailerServiceId;
    private String retailer_company_address;
    private String retailer_company_name;
    private String retailer_contact_email;
    private String retailer_delivery_range;
    /**
     * The retailer id is text here, while OrderRequest.setRetailerId takes an int, so copying it
     * across needs Integer.parseInt, which throws NumberFormatException on null or non-numeric
     * text.
     */
    private String retailer_id;
    private String retailer_opening_time;
    private String retailer_phone_number;
    private String retailer_photo;
    private String rider_fee;
    private String service_fee;
    private String shopper_address_additional_direction;
    private String shopper_address_apartment_number;
    private String shopper_address_area;
    private String shopper_address_building_name;
    private String shopper_address_floor;
    private String shopper_address_house_number;
    private String shopper_address_id;
    /**
     * Latitude and longitude are strings; turning them into map coordinates needs
     * Double.parseDouble, which fails on null or empty values.
     */
    private String shopper_address_latitude;
    private String shopper_address_location_address;
    private String shopper_address_location_name;
    private String shopper_address_longitude;
    private String shopper_address_name;
    private String shopper_address_street;
    private String shopper_address_type;
    /**
     * A numeric address type sits next to the textual shopper_address_type; the two are stored
     * independently and nothing here keeps them consistent.
     */
    private int shopper_address_type_id;
    private String shopper_id;
    private String shopper_name;
    private String shopper_note;
    /**
     * This primitive count reads 0 both when the key is absent and when the real count is zero.
     */
    private int shopper_order_count;
    private String shopper_phone_number;
    /**
     * The status is kept as the raw string id; any status logic must compare text.
     */
    private String status_id;
    private String wallet_amount_paid;

    public CollectionPosition getCollectionPosition() {
        return collectionPosition;
    }

    public CollectorCarModel getCollectorCarModel() {
        return collectorCarModel;
    }

    public CollectorModel getCollectorModel() {
        return collectorModel;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CreditCard getCreditCard()
    {
        return credit_card;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public RetailerDeliverySlot getDelivery_slot() {
        return delivery_slot;
    }

    public String getEstimated_delivery_at() {
        return estimated_delivery_at;
    }

    public String getId() {
        return id;
    }

    public String getIs_approved() {
        return is_approved;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes positions
     * changes this order and its toString output.
     */
    public ArrayList<OrderPositions> getOrder_positions() {
        return order_positions;
    }

    public String getPayment_type_id() {
        return payment_type_id;
    }

    /**
     * The getter and setter use camel case, while the field keeps the JSON name
     * promotion_code_realization.
     */
    public PromotionCodeRealization getPromotionCodeRealization()
    {
        return promotion_code_realization;
    }

    public Retailer getRetailer() {
        return retailer;
    }

    /**
     * 0 when the response had no retailer_service_id.
     */
    public int getRetailerServiceId(){return retailerServiceId;}

    public String getRetailer_company_address() {
        return retailer_company_address;
    }

    public String getRetailer_company_name() {
        return retailer_company_name;
    }

    public String getRetailer_contact_email() {
        return retailer_contact_email;
    }

    public String getRetailer_delivery_range() {
        return retailer_delivery_range;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public String getRetailer_opening_time() {
        return retailer_opening_time;
    }

    public String getRetailer_phone_number() {
        return retailer_phone_number;
    }

    public String getRetailer_photo() {
        return retailer_photo;
    }

    public String getRider_fee() {
        return rider_fee;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getShopper_address_additional_direction() {
        return shopper_address_additional_direction;
    }

    public String getShopper_address_apartment_number() {
        return shopper_address_apartment_number;
    }

    public String getShopper_address_area() {
        return shopper_address_area;
    }

    public String getShopper_address_building_name() {
        return shopper_address_building_name;
    }

    public String getShopper_address_floor() {
        return shopper_address_floor;
    }

    public String getShopper_address_house_number() {
        return shopper_address_house_number;
    }

    public String getShopper_address_id() {
        return shopper_address_id;
    }

    public String getShopper_address_latitude() {
        return shopper_address_latitude;
    }

    public String getShopper_address_location_address() {
        return shopper_address_location_address;
    }

    public String getShopper_address_location_name() {
        return shopper_address_location_name;
    }

    public String getShopper_address_longitude() {
        return shopper_address_longitude;
    }

    /**
     * Guarantees a non-null result: null gives "", "" gives "", and "Home" gives "Home". The empty
     * check adds nothing beyond the null check, because both branches then return "".
     */
    public String getShopper_address_name()
    {
        if(shopper_address_name != null &&  !shopper_address_name.isEmpty())
            return shopper_address_name;
        else return "";
    }

    /**
     * Same null-to-empty rule as the address name, so the street can be joined into display text
     * without a null check.
     */
    public String getShopper_address_street()
    {
        if(shopper_address_street != null && !shopper_address_street.isEmpty())
            return shopper_address_street;
        else return "";
    }

    public String getShopper_address_type() {
        return shopper_address_type;
    }

    public int getShopper_address_type_id() {
        return shopper_address_type_id;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    /**
     * A missing shopper name comes back as "", never null; setShopper_name can still store null,
     * which this getter hides.
     */
    public String getShopper_name()
    {
        if(shopper_name != null && !shopper_name.isEmpty())
            return shopper_name;
        else return "";
    }

    public String getShopper_note() {
        return shopper_note;
    }

    public int getShopper_order_count() {
        return shopper_order_count;
    }

    public String getShopper_phone_number() {
        return shopper_phone_number;
    }

    public String getStatus_id() {
        return status_id;
    }

    /**
     * The wallet amount is returned as text, like the other money fields.
     */
    public String getWallet_amount_paid() { return wallet_amount_paid; }

    public void setCollectionPosition(CollectionPosition collectionPosition) {
        this.collectionPosition = collectionPosition;
    }

    public void setCollectorCarModel(CollectorCarModel collectorCarModel) {
        this.collectorCarModel = collectorCarModel;
    }

    public void setCollectorModel(CollectorModel collectorModel) {
        this.collectorModel = collectorModel;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Named after the JSON key, unlike its getter getCreditCard.
     */
    public void setCredit_card(CreditCard credit_card) {
        this.credit_card = credit_card;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setDelivery_slot(RetailerDeliverySlot delivery_slot) {
        this.delivery_slot = delivery_slot;
    }

    public void setEstimated_delivery_at(String estimated_delivery_at) {
        this.estimated_delivery_at = estimated_delivery_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_approved(String is_approved) {
        this.is_approved = is_approved;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show up in this order.
     */
    public void setOrder_positions(ArrayList<OrderPositions> order_positions) {
        this.order_positions = order_positions;
    }

    public void setPayment_type_id(String payment_type_id) {
        this.payment_type_id = payment_type_id;
    }

    /**
     * Writes the snake_case field behind the camel-case accessor pair.
     */
    public void setPromotionCodeRealization(PromotionCodeRealization promotion_code_realization)
    {
        this.promotion_code_realization = promotion_code_realization;
    }

    public void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }

    public void setRetailer_company_address(String retailer_company_address) {
        this.retailer_company_address = retailer_company_address;
    }

    public void setRetailer_company_name(String retailer_company_name) {
        this.retailer_company_name = retailer_company_name;
    }

    public void setRetailer_contact_email(String retailer_contact_email) {
        this.retailer_contact_email = retailer_contact_email;
    }

    public void setRetailer_delivery_range(String retailer_delivery_range) {
        this.retailer_delivery_range = retailer_delivery_range;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public void setRetailer_opening_time(String retailer_opening_time) {
        this.retailer_opening_time = retailer_opening_time;
    }

    public void setRetailer_phone_number(String retailer_phone_number) {
        this.retailer_phone_number = retailer_phone_number;
    }

    public void setRetailer_photo(String retailer_photo) {
        this.retailer_photo = retailer_photo;
    }

    public void setRider_fee(String rider_fee) {
        this.rider_fee = rider_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public void setShopper_address_additional_direction(String shopper_address_additional_direction) {
        this.shopper_address_additional_direction = shopper_address_additional_direction;
    }

    public void setShopper_address_apartment_number(String shopper_address_apartment_number) {
        this.shopper_address_apartment_number = shopper_address_apartment_number;
    }

    public void setShopper_address_area(String shopper_address_area) {
        this.shopper_address_area = shopper_address_area;
    }

    public void setShopper_address_building_name(String shopper_address_building_name) {
        this.shopper_address_building_name = shopper_address_building_name;
    }

    public void setShopper_address_floor(String shopper_address_floor) {
        this.shopper_address_floor = shopper_address_floor;
    }

    public void setShopper_address_house_number(String shopper_address_house_number) {
        this.shopper_address_house_number = shopper_address_house_number;
    }

    public void setShopper_address_id(String shopper_address_id) {
        this.shopper_address_id = shopper_address_id;
    }

    public void setShopper_address_latitude(String shopper_address_latitude) {
        this.shopper_address_latitude = shopper_address_latitude;
    }

    public void setShopper_address_location_address(String shopper_address_location_address) {
        this.shopper_address_location_address = shopper_address_location_address;
    }

    public void setShopper_address_location_name(String shopper_address_location_name) {
        this.shopper_address_location_name = shopper_address_location_name;
    }

    public void setShopper_address_longitude(String shopper_address_longitude) {
        this.shopper_address_longitude = shopper_address_longitude;
    }

    public void setShopper_address_name(String shopper_address_name) {
        this.shopper_address_name = shopper_address_name;
    }

    public void setShopper_address_street(String shopper_address_street) {
        this.shopper_address_street = shopper_address_street;
    }

    public void setShopper_address_type(String shopper_address_type) {
        this.shopper_address_type = shopper_address_type;
    }

    public void setShopper_address_type_id(int shopper_address_type_id) {
        this.shopper_address_type_id = shopper_address_type_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public void setShopper_name(String shopper_name) {
        this.shopper_name = shopper_name;
    }

    public void setShopper_note(String shopper_note) {
        this.shopper_note = shopper_note;
    }

    public void setShopper_order_count(int shopper_order_count) {
        this.shopper_order_count = shopper_order_count;
    }

    public void setShopper_phone_number(String shopper_phone_number) {
        this.shopper_phone_number = shopper_phone_number;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public void setWallet_amount_paid(String wallet_amount_paid) { this.wallet_amount_paid = wallet_amount_paid;}

    /**
     * Builds a new Gson on every call and serializes the whole object tree, including nested
     * retailer, slot and position objects.
     */
    @Override
    public String toString()
    {
        Gson gson = new Gson();
        // The output uses the annotated keys such as "pickup_location", and because a plain Gson
        // omits null fields, an order with few values set prints as a small object.
        return gson.toJson(this);
    }
}
