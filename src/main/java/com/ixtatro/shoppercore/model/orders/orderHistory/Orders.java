/*
 * Holds one order as read by Gson from an order JSON payload, and turns it into display text and
 * money totals for the UI. Raw fields are grouped by source: shopper address, retailer, fees,
 * payment lines, pickup and collector details, and the list of order positions. Derived getters
 * combine them: the address builders use addressTypeId to choose which address parts to join, the
 * totals start from totalValue or from the positions and then apply the promo discount, the fees
 * and the price variance, and the status label reads SessionManager configurations using a key
 * built from three ids. Text comes from string resources through AppUtils. getTrackingUrl and
 * getOrderQuantities write back into their fields, so later reads of those fields see the changed
 * values.
 */
package com.ixtatro.shoppercore.model.orders.orderHistory;

import android.text.TextUtils;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.model.credit_card.CreditCard;
import com.ixtatro.shoppercore.model.ordersResponse.OrderPaymentMethod;
import com.ixtatro.shoppercore.model.promotionCode.PromotionCodeRealization;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.webcalls.CollectionPosition;
import com.ixtatro.shoppercore.webcalls.CollectorCarModel;
import com.ixtatro.shoppercore.webcalls.CollectorModel;
import com.ixtatro.shoppercore.webcalls.ConfigurationOrderStatus;
import com.ixtatro.shoppercore.webcalls.Configurations;
import com.ixtatro.shoppercore.webcalls.OnlinePaymentResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable so an order can be passed whole, for example inside a Bundle. Each field
 * is read from the JSON key in its SerializedName.
 */
public class Orders implements Serializable {
      /**
       * The raw address name. getAddressName may put the nickname in front of it.
       */
      @Expose
    @SerializedName("shopper_address_name")
    private String addressName;
      /**
       * The names are swapped against their keys: orderId comes from "id" and id comes from
       * "order_id". getOrderId reads orderId first and uses id only when orderId is 0.
       */
      @Expose
    @SerializedName("id")
    private int orderId;
      @Expose
    @SerializedName("order_id")
    private int id;
      @Expose
    @SerializedName("shopper_address_nick_name")
    private String shopperAddressNickName;
      @Expose
    @SerializedName("shopper_address_street")
    private String addressStreet;
      @Expose
    @SerializedName("shopper_address_area")
    private String addressArea;
      @Expose
    @SerializedName("retailer_phone_number")
    private String retailerPhoneNumber;
      @Expose
    @SerializedName("shopper_note")
    private String userNotes;
      @Expose
    @SerializedName("created_at")
    private String createdAt;
      @Expose
    @SerializedName("is_approved")
    private boolean isApproved;
      @Expose
    @SerializedName("shopper_phone_number")
    private String userPhoneNumber;
      @Expose
    @SerializedName("retailer_delivery_range")
    private int retailerDeliveryRange;
      @Expose
    @SerializedName("shopper_address_location_name")
    private String addressLocationName;
      @Expose
    @SerializedName("shopper_name")
    private String userName;
      @Expose
    @SerializedName("status_id")
    private int statusId;
      @Expose
    @SerializedName("shopper_address_id")
    private int userAddressId;
      @Expose
    @SerializedName("shopper_address_building_name")
    private String addressBuilding;
      @Expose
    @SerializedName("retailer_company_name")
    private String retailerCompanyName;
      @Expose
    @SerializedName("retailer_company_address")
    private String retailerCompanyAddress;
      @Expose
    @SerializedName("shopper_address_longitude")
    private double addressLongitude;
      @Expose
    @SerializedName("shopper_address_latitude")
    private double addressLatitude;
      @Expose
    @SerializedName("retailer_opening_time")
    private String retailerTimings;
      @Expose
    @SerializedName("shopper_id")
    private int shopperId;
      @Expose
    @SerializedName("retailer_id")
    private int retailerId;
      @Expose
    @SerializedName("retailer_contact_email")
    private String retailerEmail;
      /**
       * Compared with 4 by isSmiles; the copy constructor carries it over.
       */
      @Expose
    @SerializedName("payment_type_id")
    private int paymentTypeId;
      @Expose
    @SerializedName("shopper_address_location_address")
    private String addressLocation;
      @Expose
    @SerializedName("shopper_address_floor")
    private String addressFloor;
      @Expose
    @SerializedName("shopper_address_additional_direction")
    private String addressDirection;
      @Expose
    @SerializedName("shopper_address_house_number")
    private String addressHouseNumber;
      /**
       * Picks the address layout in getAdditionalAddress and getFormattedAddress. Only 0, 1 and 2
       * build a string; any other value gives an empty address.
       */
      @Expose
    @SerializedName("shopper_address_type_id")
    private int addressTypeId;
      @Expose
    @SerializedName("shopper_address_type")
    private String addressType;
      @Expose
    @SerializedName("wallet_amount_paid")
    private double walletAmountPaid;

      /**
       * May be null. getOrderDeliveryTime then shows the fixed "today" label instead of a slot.
       */
      @Expose
    @SerializedName("delivery_slot")
    private RetailerDeliverySlot deliverySlot;

      @Expose
    @SerializedName("estimated_delivery_at")
    private String estimatedDelivery;

      /**
       * The fee fields feed getServiceDeliveryRiderTotal. The service fee is always added; the
       * delivery fee and the rider fee take turns.
       */
      @Expose
    @SerializedName("service_fee")
    private double serviceFee;
      @Expose
    @SerializedName("rider_fee")
    private double riderFee;
      @Expose
    @SerializedName("delivery_fee")
    private double deliveryFee;

      @Expose
    @SerializedName("shopper_order_count")
    private int userTotalOrders;

      @Expose
    @SerializedName("shopper_address_apartment_number")
    private String addressApartmentNumber;

    /**
     * Boxed Double, set to 0.0 by the no-arg constructor so a freshly built order never returns
     * null here.
     */
    public Double getAdditionalItemsCost() {
        return additionalItemsCost;
    }

    public Double getAdditionalItemsNo() {
        return additionalItemsNo;
    }

    public int getVat() {
        return vat;
    }

    public String getAddressApartmentNumber() {
        return addressApartmentNumber;
    }

    public void setAddressApartmentNumber(String addressApartmentNumber) {
        this.addressApartmentNumber = addressApartmentNumber;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public String getAddressBuilding() {
        return addressBuilding;
    }

    public String getAddressDirection() {
        return addressDirection;
    }

    public String getAddressFloor() {
        return addressFloor;
    }

    public String getAddressHouseNumber() {
        return addressHouseNumber;
    }

    public double getAddressLatitude() {
        return addressLatitude;
    }

    public String getAddressLocation() {
        return addressLocation;
    }

    public String getAddressLocationName() {
        return addressLocationName;
    }

    public double getAddressLongitude() {
        return addressLongitude;
    }

    /**
     * Puts the nickname and a colon in front when a nickname is set. For nickname "Home" and
     * address "Villa 3" it returns "Home: Villa 3"; if the nickname is null or "", it returns
     * addressName alone.
     */
    public String getAddressName() {
        if(TextUtils.isEmpty(shopperAddressNickName))
            return addressName;
        else
            return shopperAddressNickName+": "+addressName;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public String getAddressType() {
        return addressType;
    }

    public int getAddressTypeId() {
        return addressTypeId;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public double getBalance() {
        return balance;
    }

    public String getBalanceMessage() {
        return balanceMessage;
    }

    public CollectionPosition getCollectionPosition() {
        return collectionPosition;
    }

    public CollectorCarModel getCollectorCarModel() {
        return collectorCarModel;
    }

    public CollectorModel getCollectorModel() {
        return collectorModel;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public String getUserNotes() {
        return userNotes;
    }

    public String getRetailerPhoneNumber() {
        return retailerPhoneNumber;
    }

    /**
     * Same nickname prefix as getAddressName, applied to the text built by getAdditionalAddress.
     */
    public String getAdditionalAddressWithNick(){
        if (!TextUtils.isEmpty(shopperAddressNickName))
            return shopperAddressNickName+": "+getAdditionalAddress();
        else
            return getAdditionalAddress();
    }

    public String getRetailerEmail() {
        return retailerEmail;
    }

    public int getRetailerId() {
        return retailerId;
    }

    public String getRetailerTimings() {
        return retailerTimings;
    }

    public String getRetailerCompanyName() {
        // Falls back to retailerName when retailerCompanyName is null or empty.
        return TextUtils.isEmpty(retailerCompanyName)?retailerName:retailerCompanyName;
    }

    public String getRetailerCompanyAddress() {
        return retailerCompanyAddress;
    }

    public int getRetailerDeliveryRange() {
        return retailerDeliveryRange;
    }

    public int getOrderId() {
        // Returns the value from "id" when it is non-zero, otherwise the one from "order_id". With
        // id 0 and order_id 812 it returns 812.
        return orderId == 0 ? id : orderId;
    }

    public String getUserName() {
        return userName;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getShopperId() {
        return shopperId;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    /**
     * True only when paymentTypeId equals 4. isOrderPlacesWithSmiles instead looks at the payment
     * lines for payment id 4.
     */
    public boolean isSmiles() {
        return paymentTypeId == 4;
    }

    public boolean isSmilesSubscriber() {
        return isSmilesSubscriber;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public String getFinalAmountWithAED() {
        // Puts the currency prefix string resource in front of finalAmount formatted by
        // AppUtils.twoDecimalDouble.
        return AppUtils.getStringValue(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(finalAmount);
    }


    public double getGrandTotal() {
        return grandTotal;
    }

    public List<String> getImages() {
        return images;
    }

    public ArrayList<OrderPositions> getOrderPositions() {
        return orderPositions;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setOrderPositions(ArrayList<OrderPositions> orderPositions) {
        this.orderPositions = orderPositions;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setIsApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setAddressLocation(String addressLocation) {
        this.addressLocation = addressLocation;
    }

    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public void setRetailerCompanyName(String retailerCompanyName) {
        this.retailerCompanyName = retailerCompanyName;
    }

    public void setRetailerCompanyAddress(String retailerCompanyAddress) {
        this.retailerCompanyAddress = retailerCompanyAddress;
    }

    public void setRetailerDeliveryRange(int retailerDeliveryRange) {
        this.retailerDeliveryRange = retailerDeliveryRange;
    }

    public void setRetailerEmail(String retailerEmail) {
        this.retailerEmail = retailerEmail;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }

    public void setAddressBuilding(String addressBuilding) {
        this.addressBuilding = addressBuilding;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setAddressLocationName(String addressLocationName) {
        this.addressLocationName = addressLocationName;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public void setUserNotes(String userNotes) {
        this.userNotes = userNotes;
    }

    public void setRetailerPhoneNumber(String retailerPhoneNumber) {
        this.retailerPhoneNumber = retailerPhoneNumber;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setRetailerTimings(String retailerTimings) {
        this.retailerTimings = retailerTimings;
    }

    public void setAddressLongitude(double addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public void setAddressLatitude(double addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public void setRetailerPhoto(String retailerPhoto) {
        this.retailerPhoto = retailerPhoto;
    }

    public ArrayList<OrderPaymentMethod> getOrderPaymentMethods() {
        return orderPaymentMethods;
    }

    public void setCollectionPosition(CollectionPosition collectionPosition) {
        this.collectionPosition = collectionPosition;
    }

    public void setCollectorCarModel(CollectorCarModel collectorCarModel) {
        this.collectorCarModel = collectorCarModel;
    }

    public void setOnlinePaymentResponse(OnlinePaymentResponse onlinePaymentResponse) {
        this.onlinePaymentResponse = onlinePaymentResponse;
    }

    public void setCollectorModel(CollectorModel collectorModel) {
        this.collectorModel = collectorModel;
    }

    public void setAdditionalItemsNo(Double additionalItemsNo) {
        this.additionalItemsNo = additionalItemsNo;
    }

    public void setAdditionalItemsCost(Double additionalItemsCost) {
        this.additionalItemsCost = additionalItemsCost;
    }

    public OnlinePaymentResponse getOnlinePaymentResponse() {
        return onlinePaymentResponse;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public String getRetailerPhoto() {
        return retailerPhoto;
    }

    /**
     * The fields from here to promoCode have no Expose annotation, while most fields above do.
     */
    @SerializedName("pickup_location")
    private CollectionPosition collectionPosition;
    @SerializedName("picker")

    private OrderPicker picker;
    @SerializedName("retailer_photo")
    private String retailerPhoto;

    @SerializedName("vehicle_detail")
    private CollectorCarModel collectorCarModel;
    @SerializedName("collector_detail")
    private CollectorModel collectorModel;
    @Expose
    @SerializedName("smiles_earn")
    private int smilesEarn;
    @SerializedName("smiles_burn_points")
    private int smilesBurnPoint;
    @SerializedName("balance")

    private double balance;
    @SerializedName("balance_message")

    private String balanceMessage;
    @SerializedName("images_links")
    private List<String> images;

    @Expose
    @SerializedName("promotion_code_realization")
    private PromotionCodeRealization promoCode;


    /**
     * A non-empty trackingUrl always wins and gives the tracking title. Otherwise,
     * retailerServiceId 1 picks the delivery pair of labels and any other service id picks the
     * collection pair. Within a pair, statusId 5 selects the done label (delivered or collected)
     * and any other status selects the time label. The field is read directly, so null and ""
     * count alike here.
     */
    public String getOrderTimeTitle() {
        if (TextUtils.isEmpty(trackingUrl)) {
            if (retailerServiceId == 1) {
                if (statusId == 5)
                    return AppUtils.getStringValue(R.string.eg_deliverd);
                else
                    return AppUtils.getStringValue(R.string.eg_estimated_delivery);
            } else {
                if (statusId == 5)
                    return AppUtils.getStringValue(R.string.eg_collected);
                else
                    return AppUtils.getStringValue(R.string.eg_collection_time);
            }
        }
        return AppUtils.getStringValue(R.string.eg_order_tracking);
    }


    public PromotionCodeRealization getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(PromotionCodeRealization promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Reads the promo value as whole cents and converts it to currency units: "1550" gives 15.5.
     * Returns 0 when there is no realization or it holds no code. A value_cents that is not an
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    public double getDiscount() {
        if (promoCode != null && promoCode.getPromotionCode() != null) {
            return Integer.parseInt(promoCode.getPromotionCode().getValue_cents()) / 100.0;
        } else {
            return 0;
        }
    }


    /**
     * When deliveryTypeId is 0 or no slot is present, shows the "today" and "60 min" resources
     * joined by a space. Otherwise shows the slot's day name followed by the slot time formatted
     * by AppUtils.getSlotTimeForOrderCard.
     */
    public String getOrderDeliveryTime() {
        if (deliveryTypeId == 0 || deliverySlot == null)
            return AppUtils.getStringValue(R.string.eg_tv_title_today) + " " + AppUtils.getStringValue(R.string.eg_min_60);
        else
            return deliverySlot.getDay_name() + " " + AppUtils.getSlotTimeForOrderCard(deliverySlot);
    }

    /**
     * Scans the payment lines for payment id 7 and stops at the first match. A null list gives
     * false.
     */
    public Boolean isOrderPlacedWithTabby() {
        if (orderPaymentMethods == null) return false;
        for (OrderPaymentMethod orderPaymentMethod : orderPaymentMethods)
            if (orderPaymentMethod.getPaymentId() == 7)
                return true;
        return false;
    }

    /**
     * Same scan as isOrderPlacedWithTabby, but returns the first line with payment id 7, or null
     * when there is none or the list is null.
     */
    public OrderPaymentMethod isOrderPlacedWithTabbyAmount() {
        if (orderPaymentMethods == null) return null;
        for (OrderPaymentMethod orderPaymentMethod : orderPaymentMethods)
            if (orderPaymentMethod.getPaymentId() == 7)
                return orderPaymentMethod;
        return null;
    }

    /**
     * Returns the first payment line with id 5, or null.
     */
    public OrderPaymentMethod isOrderPlacesWithElWallet() {
        if (orderPaymentMethods == null) return null;
        for (OrderPaymentMethod orderPaymentMethod : orderPaymentMethods)
            if (orderPaymentMethod.getPaymentId() == 5)
                return orderPaymentMethod;
        return null;
    }

    /**
     * Returns the first payment line with id 4, or null; isSmiles checks paymentTypeId instead.
     */
    public OrderPaymentMethod isOrderPlacesWithSmiles() {
        if (orderPaymentMethods == null) return null;
        for (OrderPaymentMethod orderPaymentMethod : orderPaymentMethods)
            if (orderPaymentMethod.getPaymentId() == 4)
                return orderPaymentMethod;
        return null;
    }

    /**
     * Returns the first payment line with id 6, or null.
     */
    public OrderPaymentMethod isOrderPlacesWithPromo() {
        if (orderPaymentMethods == null) return null;
        for (OrderPaymentMethod orderPaymentMethod : orderPaymentMethods)
            if (orderPaymentMethod.getPaymentId() == 6)
                return orderPaymentMethod;
        return null;
    }

    public String getTabbyResponseMsg() {
        return tabbyResponseMsg;
    }

    public void setTabbyResponseMsg(String tabbyResponseMsg) {
        this.tabbyResponseMsg = tabbyResponseMsg;
    }

    public String getTabbyWebURl() {
        return tabbyWebURl;
    }

    public void setTabbyWebURl(String tabbyWebURl) {
        this.tabbyWebURl = tabbyWebURl;
    }

    public Double getTabbyAmount() {
        return tabbyAmount;
    }

    public void setTabbyAmount(Double tabbyAmount) {
        this.tabbyAmount = tabbyAmount;
    }

    public RetailerDeliverySlot getDeliverySlot() {
        return deliverySlot;
    }

    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    public boolean isRetailerOpen() {
        return isRetailerOpen;
    }

    public int getRetailerDeliveryTypeId() {
        return retailerDeliveryTypeId;
    }

    public int getRetailerDeliveryZoneId() {
        return retailerDeliveryZoneId;
    }

    public int getRetailerServiceId() {
        return retailerServiceId;
    }

    /**
     * Service id 0 also counts as delivery, so a response without "retailer_service_id", which
     * leaves the int at 0, is treated as delivery.
     */
    public boolean isDelivery() {
        return retailerServiceId == 1 || retailerServiceId == 0;
    }

    public int getUserTotalOrders() {
        return userTotalOrders;
    }

    /**
     * Swaps a null field for "" and stores it, so callers get a non-null string and later direct
     * reads of the field see "".
     */
    public String getTrackingUrl() {
        if (trackingUrl == null)
            trackingUrl = "";
        return trackingUrl;
    }

    public String getOrderStatus() {
        // Looks up the configured status by getOrderKey and returns its name. It needs
        // SessionManager configurations with an entry for that exact key.
        return SessionManager.getInstance().getConfigurations().getOrderStatuses().get(getOrderKey()).getStatusName();
    }

    public String getOrderKey() {
        // Joins the three ids with dots: status 3, service 1, delivery type 0 give "3.1.0".
        return statusId + "." + retailerServiceId + "." + deliveryTypeId;
    }

    public int getSubstitutionPreferenceKey() {
        return substitutionPreferenceKey;
    }

    public double getMinBasketValue() {
        return minBasketValue;
    }

    public double getProductsTotal() {
        return productsTotal;
    }

    /**
     * Starts from totalValue. If that is 0, it sums the in-shop positions instead. It then
     * subtracts the discount and adds the fees and the price variance. Example: totalValue 100,
     * discount 15.5, delivery 10, service 5, variance 2 gives 101.5, shown after the currency
     * prefix. The result is not clamped, unlike getFinalBillAmount.
     */
    public String getOrderFinalPrice() {
        double totalAmount;
        if (totalValue == 0)
            totalAmount = getInShopProductsPriceTotal();
        else
            totalAmount = totalValue;
        return AppUtils.getStringValue(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(totalAmount - getDiscount() + getServiceDeliveryRiderTotal() + getPriceVariance());
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public double getRiderFee() {
        return riderFee;
    }

    /**
     * When the delivery fee is above 0 it is added to the service fee and the rider fee is
     * ignored. Otherwise the rider fee is used: delivery 0, rider 7, service 3 gives 10.
     */
    public double getServiceDeliveryRiderTotal() {
        if (getDeliveryFee() > 0) return (getDeliveryFee() + getServiceFee());
        else return getRiderFee() + getServiceFee();
    }

    /**
     * Delegates with false; the flag does not change the result.
     */
    public double getFinalBillAmount() {
       return getFinalBillAmount(false);
    }
    public double getFinalBillAmount(boolean alreadyVatVariance) {
        double totalAmount;
        double discount = getDiscount();

        // Uses totalValue as is, with no fallback to the positions when it is 0.
        totalAmount= totalValue + getServiceDeliveryRiderTotal() - discount + getPriceVariance();


        // Clamps at zero. totalValue 20, fees 5 and discount 30 give -5, returned as 0.
        return Math.max(totalAmount, 0);
    }

    public double getPriceVariance() {
        return priceVariance;
    }

    /**
     * Adds price times amount for each position that is in shop. When statusId is 4, every
     * position counts. A positive promotional price replaces the regular price: price 10, promo 8,
     * amount 3 adds 24. Needs orderPositions to be non-null. The sum is kept in a float.
     */
    public float getInShopProductsPriceTotal() {
        float total = 0;
        for (OrderPositions positions : orderPositions) {
            if (positions.isInShop() || statusId == 4) {
                double price = positions.getPromotionalPrice() > 0 ? positions.getPromotionalPrice() : positions.getPrice();
                total += price * positions.getAmount();
            }
        }
        return total;
    }

    /**
     * Adds the saving per unit times amount for in-shop positions (all positions when statusId is
     * 4) that have a positive promotional price. Price 10, promo 8, amount 3 adds 6.
     */
    public float getSavedAmount() {
        float saved = 0;
        for (OrderPositions positions : orderPositions) {
            if ((positions.isInShop() || statusId == 4) && positions.getPromotionalPrice() > 0) {
                saved += (positions.getPrice() - positions.getPromotionalPrice()) * positions.getAmount();
            }
        }
        return saved;
    }

    public double getWalletAmountPaid() {
        return walletAmountPaid;
    }

    public int getSmilesEarn() {
        return smilesEarn;
    }

    public int getSmilesBurnPoint() {
        return smilesBurnPoint;
    }

    /**
     * Sums the amounts of all positions, whether in shop or not. Needs orderPositions to be
     * non-null.
     */
    public int getTotalQuantities() {
        int totalPrices = 0;
        for (OrderPositions positions : orderPositions) {
            totalPrices += positions.getAmount();
        }
        return totalPrices;
    }

    /**
     * Output looks like "(5 items)" with the items resource.
     */
    public String getOrderQuantities() {
        // Falls back to summing the positions when the server sent no product count
        if (totalProducts == 0) {
            for (OrderPositions positions : orderPositions) {
                // Writes the sum back into totalProducts. Later calls, and getTotalProducts, then
                // return the computed count without summing again.
                totalProducts += positions.getAmount();
            }
        }
        return "(" + totalProducts + " " + AppUtils.getStringValue(R.string.eg_items) + ")";
    }

    public int getTotalProducts() {
        return totalProducts;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public boolean isSmilesUser() {
        return isSmilesUser;
    }

    public OrderPicker getPicker() {
        return picker;
    }

    @SerializedName("substitution_preference_key")
    private int substitutionPreferenceKey;
    /**
     * Has no SerializedName, so Gson matches it by its field name. It starts as "" so the getter
     * does not return null before it is set.
     */
    private String tabbyWebURl = "";
    @SerializedName("min_basket_value")
    private double minBasketValue;
    @SerializedName("total_discount")
    private double totalDiscount;

    @SerializedName("final_amount")
    private double finalAmount;
    @SerializedName("products_total")
    private double productsTotal;
    @Expose
    @SerializedName("price_variance")
    private double priceVariance;
    /**
     * Read from "total" and returned by getGrandTotal. None of the derived totals in this class
     * read it.
     */
    @SerializedName("total")
    private double grandTotal;
    @SerializedName("retailer_name")
    @Expose
    private String retailerName;
    @SerializedName("retailer_service_id")
    private int retailerServiceId;
    @SerializedName("retailer_opened")
    private boolean isRetailerOpen;
    /**
     * Chooses between the slot display and the "today" label in getOrderDeliveryTime, and is the
     * third part of getOrderKey.
     */
    @SerializedName("delivery_type_id")
    private int deliveryTypeId;

    /**
     * Set to 0.0 by the no-arg constructor.
     */
    private Double tabbyAmount;

    /**
     * Base of both bill totals. A value of 0 makes getOrderFinalPrice use the in-shop positions
     * sum instead.
     */
    @SerializedName("total_value")
    private double totalValue;

    @SerializedName("is_smiles_user")
    private boolean isSmilesUser;

    /**
     * Taken from SessionManager each time an Orders is constructed; getOrderStatus reads
     * SessionManager again rather than this field.
     */
    private Configurations configurations = SessionManager.getInstance().getConfigurations();
    @SerializedName("retailer_delivery_type_id")
    private int retailerDeliveryTypeId;

    @SerializedName("retailer_delivery_zone_id")
    private int retailerDeliveryZoneId;

    /**
     * May be filled in by getOrderQuantities when the response leaves it at 0.
     */
    @SerializedName("total_products")
    private int totalProducts;

    @Expose
    @SerializedName("food_subscription_status")
    private boolean isSmilesSubscriber = false;

    @Expose
    @SerializedName("order_positions")
    private ArrayList<OrderPositions> orderPositions;

    @Expose
    @SerializedName("credit_card")
    private CreditCard creditCard;

    @SerializedName("order_payments")
    private ArrayList<OrderPaymentMethod> orderPaymentMethods;

    @Expose
    @SerializedName("vat")
    private int vat;

    @Expose
    @SerializedName("online_payment_response")
    private OnlinePaymentResponse onlinePaymentResponse;

    @Expose
    @SerializedName("additional_items_no")
    private Double additionalItemsNo ;

    @Expose
    @SerializedName("additional_items_cost")
    private Double additionalItemsCost ;

    /**
     * Checked for emptiness by getOrderTimeTitle. getTrackingUrl normalizes null to "".
     */
    @SerializedName("tracking_url")
    private String trackingUrl;

    public String getTaxInvoice() {
        return taxInvoice;
    }

    /**
     * Defaults to "" so getTaxInvoice returns "" when the key is absent; the no-arg constructor
     * sets "" as well.
     */
    @Expose
    @SerializedName("tax_invoice_link")
    private String taxInvoice = "";

    /**
     * Read from "tabby_tokenized" and exposed as the response message getter.
     */
    @Expose
    @SerializedName("tabby_tokenized")
    private String tabbyResponseMsg = "";


    /**
     * Joins address parts with single spaces according to addressTypeId. Type 0 uses apartment,
     * building and street. Type 1 uses house number and street. Type 2 uses apartment, floor,
     * building and street.
     */
    public String getAdditionalAddress() {
        String userAddress = "";
        if (addressTypeId == 0)
            userAddress = addressApartmentNumber + " " + addressBuilding + " " + addressStreet;
        else if (addressTypeId == 1)
            userAddress = addressHouseNumber + " " + addressStreet;
        else if (addressTypeId == 2)
            userAddress = addressApartmentNumber + " " + addressFloor + " " + addressBuilding + " " + addressStreet;
        // Concatenating a null field writes the text "null". This removes that text but keeps the
        // spaces around it: null apartment with "B2" and "Main" becomes " B2 Main", and trim then
        // gives "B2 Main". A null in the middle leaves a double space.
        userAddress = userAddress.replaceAll("null", "");
        String output = userAddress.trim().isEmpty() ? "" : userAddress;
        return output.trim();
    }

    /**
     * A non-empty addressLocation is returned as is. Only otherwise are parts joined, with a
     * different layout from getAdditionalAddress. Type 0 adds the floor, type 2 uses the house
     * number instead of the apartment, and the result is trimmed only when it is entirely blank.
     */
    public String getFormattedAddress() {
        if (!addressLocation.isEmpty())
            return addressLocation;

        String userAddress = "";
        if (addressTypeId == 0)
            userAddress = addressApartmentNumber + " " + addressFloor + " " + addressBuilding + " " + addressStreet;
        else if (addressTypeId == 1)
            userAddress = addressHouseNumber + " " + addressStreet;
        else if (addressTypeId == 2)
            userAddress = addressHouseNumber + " " + addressFloor + " " + addressBuilding + " " + addressStreet;
        // Removes the "null" text that null parts produce, as in getAdditionalAddress.
        userAddress = userAddress.replaceAll("null", "");
        String output = userAddress.trim().isEmpty() ? "" : userAddress;
        return output;
    }

    /**
     * Gives the boxed amounts 0.0 instead of null and taxInvoice an empty string. Gson runs this
     * no-arg constructor before filling in fields, so keys missing from the JSON keep these
     * defaults.
     */
    public Orders() {
        tabbyAmount = 0.0;
        additionalItemsNo = 0.0;
        additionalItemsCost = 0.0;
        taxInvoice = "";
    }

    /**
     * Copies an order for separate editing. The positions and the promo realization get new
     * objects through their copy constructors, and the other listed fields are assigned directly.
     * Fields not assigned here keep their defaults in the copy. These include totalValue,
     * priceVariance, retailerServiceId, deliveryTypeId, trackingUrl, the nickname, the payment
     * lines and the credit card. The source must have a non-null positions list.
     */
    public Orders(Orders orders) {
        // Runs the no-arg constructor first so fields not copied below still get its defaults.
        this();
        orderPositions = new ArrayList<>();
        for (OrderPositions positions : orders.getOrderPositions()) {
            OrderPositions copyItem = new OrderPositions(positions);
            this.orderPositions.add(copyItem);
        }
        // Passes the source realization even when it is null, so the copy is always built through
        // PromotionCodeRealization's copy constructor.
        this.promoCode = new PromotionCodeRealization(orders.getPromoCode());
        this.addressName = orders.addressName;
        this.orderId = orders.orderId;
        this.id = orders.id;
        this.addressStreet = orders.addressStreet;
        this.addressArea = orders.addressArea;
        this.retailerPhoneNumber = orders.retailerPhoneNumber;
        this.userNotes = orders.userNotes;
        this.createdAt = orders.createdAt;
        this.isApproved = orders.isApproved;
        this.userPhoneNumber = orders.userPhoneNumber;
        this.retailerDeliveryRange = orders.retailerDeliveryRange;
        this.addressLocationName = orders.addressLocationName;
        this.userName = orders.userName;
        this.statusId = orders.statusId;
        this.userAddressId = orders.userAddressId;
        this.addressBuilding = orders.addressBuilding;
        this.retailerCompanyName = orders.retailerCompanyName;
        this.retailerCompanyAddress = orders.retailerCompanyAddress;
        this.addressLongitude = orders.addressLongitude;
        this.addressLatitude = orders.addressLatitude;
        this.retailerTimings = orders.retailerTimings;
        this.shopperId = orders.shopperId;
        this.retailerId = orders.retailerId;
        this.retailerEmail = orders.retailerEmail;
        this.paymentTypeId = orders.paymentTypeId;
        this.addressLocation = orders.addressLocation;
        this.addressFloor = orders.addressFloor;
        this.addressDirection = orders.addressDirection;
        this.addressHouseNumber = orders.addressHouseNumber;
        this.addressTypeId = orders.addressTypeId;
        this.addressType = orders.addressType;
        this.walletAmountPaid = orders.walletAmountPaid;
        // The slot and the online payment response are shared with the source, not duplicated.
        this.deliverySlot = orders.deliverySlot;
        this.estimatedDelivery = orders.estimatedDelivery;
        this.serviceFee = orders.serviceFee;
        this.riderFee = orders.riderFee;
        this.deliveryFee = orders.deliveryFee;
        this.userTotalOrders = orders.userTotalOrders;
        this.addressApartmentNumber = orders.addressApartmentNumber;
        this.onlinePaymentResponse = orders.onlinePaymentResponse;
        this.additionalItemsNo = orders.additionalItemsNo;
        this.additionalItemsCost = orders.additionalItemsCost;
        this.taxInvoice = orders.taxInvoice;

    }


    public String getShopperAddressNickName() {
        return shopperAddressNickName;
    }

    public void setShopperAddressNickName(String shopperAddressNickName) {
        this.shopperAddressNickName = shopperAddressNickName;
    }

    @Override
    public String toString() {
        // Serializes with a default Gson instance, which writes every non-transient field,
        // including configurations, whether or not it has Expose.
        return new Gson().toJson(this);
    }
}
