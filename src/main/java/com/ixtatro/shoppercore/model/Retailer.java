/*
 * Models one retailer, filled by Gson from JSON and stored as an ORMLite row, with getters that
 * supply defaults for missing values. Fields marked @DatabaseField become columns, while the
 * others, such as locations, deliverySlots and searchResults, live only in memory. Some data
 * arrive as JSON text in columns and are parsed on demand: retailerCategories becomes a cached
 * categoriesList, and slots_string becomes delivery slots when deliverySlots is empty. Delivery
 * mode is read from deliveryTypeID as the strings "0", "1" or "2", and toString renders the whole
 * object back to JSON through Gson.
 */
package com.ixtatro.shoppercore.model;

import android.content.Context;
import android.text.TextUtils;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.interfaces.DatabaseCallback;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.retailer.Location;
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone;
import com.ixtatro.shoppercore.model.retailer.TrendingSearch;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.utils.comparator.SlotTimeByIdComparator;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializable, so every non-transient field it holds must also be serializable when an instance
 * is written with Java serialization.
 */
public class Retailer implements Serializable {

    /**
     * Primary key of the ORMLite table; it is a String, so getIdInt parses it when a number is
     * needed.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(id = true, unique = true)
    private String id;

    @Expose
    @SerializedName("company_name")
    @DatabaseField
    private String companyName;

    @Expose
    @SerializedName("company_address")
    @DatabaseField
    private String companyAddress;

    @Expose
    @SerializedName("is_favourite")
    @DatabaseField
    private String isFavourite;

    @Expose
    @SerializedName("average_rating")
    @DatabaseField
    private String averageRating;

    @Expose
    @SerializedName("photo1_url")
    @DatabaseField
    private String photoUrl;

    @Expose
    @SerializedName("min_basket_value")
    @DatabaseField
    private Float minBasketValue;

    @SerializedName("delivery_type_id")
    @DatabaseField
    private String deliveryTypeID;
    /**
     * Not a database column, so its value is lost when a retailer is reloaded from the table.
     */
    private float distance;

    @SerializedName("delivery_type")
    @DatabaseField
    private String deliveryType;

    @SerializedName("is_opened")
    @DatabaseField
    private Boolean isStoreOpened;

    /**
     * Defaults to false on instances built by the no-argument constructor when is_in_range is left
     * out.
     */
    @SerializedName("is_in_range")
    @DatabaseField
    private Boolean isInRange = false;

    @SerializedName("opening_time")
    @DatabaseField
    private String open_time_string;

    /**
     * Column with no JSON key of its own; it is set through the constructor or
     * setRetailerOpenInIntervalTime and read by two getters that return the same value.
     */
    @DatabaseField
    private Boolean isRetailerOpenInIntervalTime;

    @DatabaseField
    private String searches;

    /**
     * ORMLite and Gson build instances through this no-argument constructor, so field initializers
     * such as storeType = "Other" apply to every loaded row and parsed object.
     */
    public Retailer() {
    }

    /**
     * Falls back to the square photo_url image when bg_photo_url is null or empty; it still
     * returns null if both are missing.
     */
    public String getBgPhotoUrl() {

        if (TextUtils.isEmpty(bgPhotoUrl))
            return photoUrlSquare;

        return bgPhotoUrl;
    }

    @Expose
    @SerializedName("bg_photo_url")
    @DatabaseField
    private String bgPhotoUrl;

    @Expose
    @SerializedName("photo_url")
    @DatabaseField
    private String photoUrlSquare;

    public String getAverageRating() {
        return averageRating;
    }

    @SerializedName("featured")
    @DatabaseField
    private boolean featured;

    public Boolean getIs_show_brand() {
        return is_show_brand;
    }

    @SerializedName("is_show_brand")
    @DatabaseField
    private Boolean is_show_brand;

    /**
     * Filled only from JSON; unlike trendingSearchCollection it is not stored, so a retailer
     * loaded from the database has an empty list here.
     */
    @SerializedName("top_searches")
    private ArrayList<String> trendingSearch = new ArrayList<>();

    /**
     * Column defaulting to "0", set through the long constructor.
     */
    @DatabaseField
    private String selectedRetailerId = "0";

    @DatabaseField
    private String paymentTypes = "";


    public String getRetailerCategories() {
        return retailerCategories;
    }

    public void setRetailerCategories(String retailerCategories) {
        this.retailerCategories = retailerCategories;
    }

    /**
     * JSON array text that the two category getters parse lazily into categoriesList.
     */
    @DatabaseField
    private String retailerCategories = "";

    /**
     * Parses retailerCategories once and caches the result in categoriesList, so later calls,
     * including after setRetailerCategories, return the cached list. A parse error is logged and
     * keeps the elements added before it, so the result is never null but may be partial or empty;
     * for example, an empty string fails at the JSONArray constructor and yields an empty list.
     */
    @Nonnull
    public ArrayList<RetailerSubCategories> getCategoriesList() {

        if (categoriesList == null) {
            categoriesList = new ArrayList<>();
            try {

                JSONArray j = new JSONArray(getRetailerCategories());
                for (int i = 0; i < j.length(); i++) {
                    JSONObject jsonObject = j.getJSONObject(i);

                    // Each element is turned back into a string and read by a new Gson instance
                    // into a RetailerSubCategories.
                    RetailerSubCategories retailerSubCategories = (new Gson()).fromJson(jsonObject.toString(), RetailerSubCategories.class);
                    categoriesList.add(retailerSubCategories);
                }
            } catch (Exception e) {
                LogUtil.info("RetailerCat", e.getMessage());
            }
        }


        return categoriesList;
    }

    /**
     * Does the same parsing as getCategoriesList on a new thread and shares its categoriesList
     * cache; the listener is called on that background thread, not the caller's, in both the
     * parsed and the cached branch.
     */
    public void getCategoriesListInThread(DatabaseCallback<ArrayList<RetailerSubCategories>> listener) {


        new Thread(new Runnable() {
            @Override
            public void run() {

                if (categoriesList == null) {
                    categoriesList = new ArrayList<>();
                    try {

                        JSONArray j = new JSONArray(getRetailerCategories());
                        for (int i = 0; i < j.length(); i++) {
                            JSONObject jsonObject = j.getJSONObject(i);

                            RetailerSubCategories retailerSubCategories = (new Gson()).fromJson(jsonObject.toString(), RetailerSubCategories.class);
                            categoriesList.add(retailerSubCategories);
                        }
                    } catch (Exception e) {
                        LogUtil.info("RetailerCat", e.getMessage());
                    }
                    // Reached even when parsing failed, so the listener can get a partial or empty
                    // list.
                    listener.onDatabaseOperationCompleted(categoriesList);


                } else {
                    listener.onDatabaseOperationCompleted(categoriesList);
                }
            }
        }).start();

    }

    /**
     * Set only through setCategories and kept separate from the parsed categoriesList.
     */
    private ArrayList<RetailerSubCategories> categories;
    private ArrayList<RetailerSubCategories> categoriesList;


    public ArrayList<RetailerSubCategories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<RetailerSubCategories> categories) {
        this.categories = categories;
    }

    @Expose
    @SerializedName("locations")
    private ArrayList<Location> locations = new ArrayList<>();

    /**
     * Not stored in the database, so it is null on instances loaded from the table.
     */
    private StoreOpenTimeModel openTimeModel;

    public StoreOpenTimeModel getOpenTimeModel() {
        return openTimeModel;
    }

    /**
     * Builds a retailer from stored values; the primitive flags are boxed into their Boolean
     * fields, so none of them is null after this constructor.
     */
    public Retailer(String id, String companyName, String companyAddress, String isFavourite, String averageRating, String photoUrl, Float minBasketValue, String deliveryTypeID, String deliveryType, boolean storeState, boolean isInRange, String open_time_string, boolean isRetailerOpenInIntervalTime, String selectedRetailerId, String searches) {
        this.id = id;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.isFavourite = isFavourite;
        this.averageRating = averageRating;
        this.photoUrl = photoUrl;
        this.minBasketValue = minBasketValue;
        this.deliveryTypeID = deliveryTypeID;
        this.deliveryType = deliveryType;
        this.isStoreOpened = storeState;
        this.isInRange = isInRange;
        this.open_time_string = open_time_string;
        this.isRetailerOpenInIntervalTime = isRetailerOpenInIntervalTime;
        this.selectedRetailerId = selectedRetailerId;
        this.searches = searches;
    }

    /**
     * Not a column; getDeliverySlots falls back to slots_string when this is null or empty.
     */
    @SerializedName("delivery_slots")
    private ArrayList<RetailerDeliverySlot> deliverySlots;

    @SerializedName("parent_id")
    @DatabaseField
    private int parentId;

    private int ranking;

    @Expose
    @SerializedName("priority")
    @DatabaseField
    private String priority;

    /**
     * Public column that stays -1 when no retailer_group_id was parsed.
     */
    @SerializedName("retailer_group_id")
    @DatabaseField
    public int retailerGroupId = -1;

    @SerializedName("retailer_group_name")
    @DatabaseField
    private String retailerGroupName;

    @SerializedName("add_day")
    @DatabaseField
    private Boolean isDayAdded;

    @SerializedName("is_schedule")
    @DatabaseField
    private Boolean isSchedule;

    /**
     * Used by getIdInt when id is empty; it is not stored, so it is 0 on rows loaded from the
     * database.
     */
    @Expose
    @SerializedName("retailer_id")
    private int retailerId;

    @Expose
    @SerializedName("retailer_name")
    private String retailerName;

    boolean smileSupport = false;

    @DatabaseField
    private boolean showRecipe;

    @SerializedName("inventory_controlled")
    @DatabaseField
    private boolean inventoryControlled;

    /**
     * addSearchResult appends here, and getSearchResults returns this same list, so callers see
     * and change it directly.
     */
    private ArrayList<ProductModel> searchResults = new ArrayList<>();

    /**
     * Defaults to "Other"; setStoreType ignores null, so the setter never makes it null.
     */
    @DatabaseField
    private String storeType = "Other";

    /**
     * The private getters replace a null here with an empty string and store that.
     */
    @SerializedName("lottifile_en_url")
    @DatabaseField
    String lottieEn = "";

    @SerializedName("lottifile_ar_url")
    @DatabaseField
    String lottieAr = "";

    @SerializedName("latitude")
    @DatabaseField
    private double latitude;

    @SerializedName("longitude")
    @DatabaseField
    private double longitude;


    /**
     * ORMLite foreign field: the column holds only the zone's id, so the zone's other fields stay
     * unset on a loaded retailer unless the zone is refreshed.
     */
    @DatabaseField(columnName = "retailer_delivery_zone_object", foreign = true)
    @SerializedName("retailer_delivery_zone")
    private RetailerDeliveryZone retailer_delivery_zone_object;

    @SerializedName("retailer_type")
    @DatabaseField
    private int retailerType = -1;

    /**
     * Stored as a serialized blob through DataType.SERIALIZABLE, which needs the list and its
     * elements to be Serializable, as ArrayList and Integer are.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    @SerializedName("store_type")
    private ArrayList<Integer> retailerTypes = new ArrayList<>();

    /**
     * Eager foreign collection: ORMLite loads the matching TrendingSearch rows when this retailer
     * is read, not when the collection is first iterated.
     */
    @ForeignCollectionField(eager = true)
    private Collection<TrendingSearch> trendingSearchCollection;

    public void addSearchResult(ProductModel model) {
        searchResults.add(model);
    }

    public void setShowRecipe(boolean show) {
        showRecipe = show;
    }

    public void setSmileSupport(boolean smile) {
        smileSupport = smile;
    }

    public void setInventoryControlled(boolean inventory) {

        inventoryControlled = inventory;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String type) {
        if (type != null)
            storeType = type;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isInventoryControlled() {
        return inventoryControlled;
    }

    public boolean isShowRecipe() {
        return showRecipe;
    }

    public boolean isSmileSupport() {
        return smileSupport;
    }

    public ArrayList<ProductModel> getSearchResults() {

        return searchResults;
    }

    /**
     * Picks the Arabic animation URL when the saved language is exactly "ar" and the English one
     * otherwise; it never returns null.
     */
    public String getLottieUrl() {

        if (AppPreferences.getLanguage().equals("ar")) {
            return getLottieAr();
        } else {
            return getLottieEn();
        }

    }


    private String getLottieEn() {

        if (lottieEn == null)
            lottieEn = "";

        return lottieEn;

    }

    private String getLottieAr() {

        if (lottieAr == null)
            lottieAr = "";

        return lottieAr;

    }

    /**
     * JSON text of delivery slots, which getDeliverySlots reads with Gson.
     */
    @DatabaseField
    private String slots_string = "";

    public int getRetailerType() {
        return retailerType;
    }


    /**
     * Returns retailerId when id is null or empty, and otherwise parses id; for example, id "42"
     * gives 42, while a non-numeric id such as "abc" throws NumberFormatException.
     */
    public int getIdInt() {

        if (TextUtils.isEmpty(id))
            return retailerId;
        return Integer.parseInt(id);

    }

    public double getLatitude() {
        return latitude;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getId() {
        return id;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Returns an empty string in place of a missing name.
     */
    public String getCompanyName() {
        if (AppUtils.isNotEmpty(companyName)) {
            return companyName;
        }
        return "";
    }

    public float getDistance() {
        return distance;
    }

    public String getCompanyAddress() {
        if (companyAddress == null || companyAddress.isEmpty())
            return "";
        else
            return companyAddress;
    }

    /**
     * Returns the photo_url value held in photoUrlSquare, not the photo1_url value held in
     * photoUrl.
     */
    public String getPhotoUrl() {
        return photoUrlSquare;
    }

    /**
     * Fills the currency format resource with the text from getMinBasketValue.
     */
    public String getMinBasketValueWithCurrency(Context context) {

        return String.format(context.getString(R.string.eg_currency_aed_with_price), getMinBasketValue());
    }


    /**
     * A null minimum is treated as 0 before it is passed to AppUtils.twoDecimalFloat.
     */
    public String getMinBasketValue() {

        return AppUtils.twoDecimalFloat(minBasketValue == null ? 0f : minBasketValue);
    }

    /**
     * Math.round on a float rounds half up to a whole number: 24.5 gives "25", 24.4 gives "24",
     * and null gives "0".
     */
    public String getMinValueRounded() {

        return String.valueOf(Math.round(minBasketValue == null ? 0 : minBasketValue));
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    /**
     * Replaces a null or literal "null" id with "-1" and stores it, so all three isDelivery checks
     * return false for it; matches treats its argument as a regular expression over the whole
     * string, so only the exact text "null" is replaced.
     */
    public String getDeliveryTypeID() {
        if (deliveryTypeID == null || deliveryTypeID.matches("null")) deliveryTypeID = "-1";
        return deliveryTypeID;
    }

    /**
     * Maps the literal string "null" to "0", which isDeliveryInstant then reports as instant; a
     * null argument throws NullPointerException at matches.
     */
    public void setDeliveryTypeID(String deliveryTypeID) {
        if (deliveryTypeID.matches("null")) {
            this.deliveryTypeID = "0";
        } else {
            this.deliveryTypeID = deliveryTypeID;
        }
    }

    /**
     * Type ids are "0" for instant, "1" for scheduled and "2" for both; matches needs the whole
     * string to equal the digit, so "10" matches none of them.
     */
    public boolean isDeliveryInstant() {
        return getDeliveryTypeID().matches("0");
    }

    public boolean isDeliverySchedule() {
        return getDeliveryTypeID().matches("1");
    }

    public boolean isDeliveryInstantSchedule() {
        return getDeliveryTypeID().matches("2");
    }

    /**
     * A missing is_opened value is treated as open.
     */
    public Boolean getStoreOpened() {
        return isStoreOpened == null ? true : isStoreOpened;
    }

    public void setStoreOpened(Boolean storeOpened) {
        isStoreOpened = storeOpened;
    }

    public String getOpen_time_string() {
        return open_time_string;
    }

    public Boolean getIsInRange() {
        return isInRange;
    }

    public Boolean getRetailerOpenInIntervalTime() {
        return isRetailerOpenInIntervalTime;
    }

    public void setRetailerOpenInIntervalTime(Boolean retailerOpenInIntervalTime) {
        isRetailerOpenInIntervalTime = retailerOpenInIntervalTime;
    }

    /**
     * Returns the same field as getRetailerOpenInIntervalTime.
     */
    public Boolean getRetailerOpenWithIntervalTime() {
        return isRetailerOpenInIntervalTime;
    }

    /**
     * Prefers the in-memory deliverySlots. When AppUtils.isEmpty reports it empty, it parses
     * slots_string with Gson on each call without caching the result, and returns null when
     * slots_string is null or empty.
     */
    public ArrayList<RetailerDeliverySlot> getDeliverySlots() {

        if (AppUtils.isEmpty(deliverySlots)) {
            if (!TextUtils.isEmpty(slots_string)) {
                Type listType = new TypeToken<List<RetailerDeliverySlot>>() {
                }.getType();
                ArrayList<RetailerDeliverySlot> slots = new Gson().fromJson(slots_string, listType);
                return slots;
            } else {
                return null;
            }
        } else {
            return deliverySlots;
        }
    }

    /**
     * Sorts a copy with SlotTimeByIdComparator, so the passed collection keeps its order, and
     * saves it in AppPreferences under this retailer's id; it changes neither deliverySlots nor
     * slots_string.
     */
    public void setRetailerDeliverySlot(Collection<RetailerDeliverySlot> slots) {
        ArrayList<RetailerDeliverySlot> sortedSlots = new ArrayList<>(slots);
        Collections.sort(sortedSlots, new SlotTimeByIdComparator());

        AppPreferences.saveArray(getId(), sortedSlots);
    }

    public void setSlots_string(String slots_string) {
        this.slots_string = slots_string;
    }

    public String getPhotoUrlSquare() {
        return photoUrlSquare;
    }

    /**
     * Falls back to companyName when retailer_name is null or empty, so it can still return null.
     */
    public String getRetailerName() {

        if (TextUtils.isEmpty(retailerName))

            return companyName;

        return retailerName;
    }

    /**
     * A missing is_schedule value is treated as false.
     */
    public Boolean getSchedule() {
        return isSchedule == null ? false : isSchedule;
    }

    /**
     * A missing add_day value is treated as false.
     */
    public boolean getDayAdded() {
        return isDayAdded == null ? false : isDayAdded;
    }

    public void setDayAdded(Boolean dayAdded) {
        isDayAdded = dayAdded;
    }

    public String getRetailerGroupName() {
        return retailerGroupName;
    }

    public int getRetailerId() {
        return retailerId;
    }

    public String getRetailerPhoto() {
        return photoUrlSquare;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPriority() {
        return priority;
    }

    public int getRanking() {
        return ranking;
    }

    /**
     * Returns an empty string for a null or empty value.
     */
    public String getSearches() {
        return searches == null || searches.isEmpty() ? "" : searches;
    }

    public void setSearches(String searches) {
        this.searches = searches;
    }

    /**
     * Public column holding the delivery zone as text, separate from the foreign
     * retailer_delivery_zone_object.
     */
    @DatabaseField
    public String retailer_delivery_zone_string;

    public RetailerDeliveryZone getRetailer_delivery_zone_object() {
        return retailer_delivery_zone_object;
    }

    public String getRetailer_delivery_zone_string() {
        return retailer_delivery_zone_string;
    }

    public void setRetailer_delivery_zone_string(String retailer_delivery_zone_string) {
        this.retailer_delivery_zone_string = retailer_delivery_zone_string;
    }

    public void setPaymentTypes(String paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public String getPaymentTypes() {
        return paymentTypes;
    }

    public void setLottieEn(String lottieEn) {
        this.lottieEn = lottieEn;
    }

    public void setLottieAr(String lottieAr) {
        this.lottieAr = lottieAr;
    }

    public ArrayList<String> getTrendingSearch() {
        return trendingSearch;
    }

    public Collection<TrendingSearch> getTrendingSearchCollection() {
        return trendingSearchCollection;
    }

    public void setTrendingSearchCollection(Collection<TrendingSearch> trendingSearchCollection) {
        this.trendingSearchCollection = trendingSearchCollection;
    }

    public ArrayList<Integer> getRetailerTypes() {
        return retailerTypes;
    }

    /**
     * Serializes every field through Gson, nested lists included, so the output can be long.
     */
    @Override
    public String toString() {

        return new Gson().toJson(this);
    }

}
