/*
 * Represents one search suggestion. It is built either by Gson from a search hit or by the
 * constructors for local groups such as history, trending, retailer or category entries. For a hit
 * that carries a nested product, the brand, subcategory and photo getters read the product's
 * values first and use this object's own fields only as a fallback. Fields without @SerializedName
 * are set only by constructors and setters.
 */
package com.ixtatro.shoppercore.model.algoliaModels;

import com.ixtatro.shoppercore.model.Retailer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SuggestionModel implements Serializable {

    /**
     * These values tag the group field. They are static but not final, so code elsewhere can
     * reassign them. The group field defaults to 0, which matches none of them.
     */
    public static int GROUP_RETAILER = 1;
    public static int GROUP_SEARCH_HISTORY = 2;
    public static int GROUP_TRENDING_SEARCH = 3;
    public static int GROUP_CATEGORY = 4;
    public static int GROUP_BRAND = 5;
    public static int GROUP_RECIPE = 6;
    /**
     * This is a value for retailerType, which otherwise defaults to an empty string.
     */
    public static String RETAILER_TYPE_POPULAR = "RETAILER_TYPE_POPULAR";


    @Expose
    @SerializedName("query")
    private String query;

    /**
     * Gson treats this dotted name as one literal JSON key and does not read it as a nested path.
     */
    @Expose
    @SerializedName("brand.name")
    private ArrayList<String> brands;

    @Expose
    @SerializedName("categories.name")
    private ArrayList<String> categories;

    @Expose
    @SerializedName("subcategories.name")
    private ArrayList<String> subcategories;

    @Expose
    @SerializedName("shops.retailer_id")
    private ArrayList<Integer> retailerIDs;

    @Expose
    @SerializedName("Product")
    private AlgoliaSuggestionProduct product;

    @Expose
    @SerializedName("Retailer")
    private AlgoliaSuggestionProduct retailer;

    @Expose
    @SerializedName("priority")
    private String priority;

    /**
     * This starts empty, and setIds replaces its contents in place.
     */
    private ArrayList<ExactMatchModel> ids = new ArrayList<>();


    private String brand;
    private String subcategory;
    private String retailerType = "";
    private int group = 0;
    private Retailer suggestionRetailer;
    private int brandSubcategoryId = -1;
    private String photoUrl = "";
    private Boolean clearButtonVisible = false;


    public String getBrand() {
        return brand;
    }

    public ArrayList<String> getBrandIDs() {
        // The product's list wins only when product is non-null and the list is non-empty.
        // Otherwise the brand names list from brand.name is returned, which may be null. If the
        // product's list is itself null, isEmpty throws a NullPointerException.
        if (product != null && !product.getBrandIDs().isEmpty()) {
            return product.getBrandIDs();
        }
        return brands;
    }

    public int getBrandSubcategoryId() {
        return brandSubcategoryId;
    }

    public ArrayList<String> getBrands() {
        // This uses the same rule as getBrandIDs: a non-empty product list takes priority over the
        // top-level brand names.
        if (product != null && !product.getBrands().isEmpty()) {
            return product.getBrands();
        }
        return brands;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public Boolean getClearButtonVisible() {
        return clearButtonVisible;
    }

    public int getGroup() {
        return group;
    }

    public String getPhotoUrl() {

        // Any non-null product wins here, even if its photo URL is null or empty. In that case the
        // local photoUrl set through setPhotoUrl is ignored.
        if (product != null) {
            return product.getPhotoUrl();
        }
        return photoUrl;

    }

    /**
     * This always returns the locally set URL and skips the product, unlike getPhotoUrl.
     */
    public String getPhotoUrlSuggestion() {
        return photoUrl;
    }

    public String getPriority() {
        return priority;
    }

    public AlgoliaSuggestionProduct getProduct() {
        return product;
    }

    public String getQuery() {
        return query;
    }

    public ArrayList<Integer> getRetailerIDs() {
        return retailerIDs;
    }

    public String getRetailerType() {
        return retailerType;
    }

    public ArrayList<String> getSubcategories() {
        // A non-empty product list takes priority. Otherwise the top-level subcategories list is
        // returned, which may be null.
        if (product != null && !product.getSubCategories().isEmpty()) {
            return product.getSubCategories();
        }
        return subcategories;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public ArrayList<String> getSubcategoryIDs() {
        // The fallback is the subcategories names list, the same one getSubcategories returns.
        if (product != null && !product.getSubCategoryIDs().isEmpty()) {
            return product.getSubCategoryIDs();
        }
        return subcategories;
    }

    public Retailer getSuggestionRetailer() {
        return suggestionRetailer;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClearButtonVisible(Boolean clearButtonVisible) {
        this.clearButtonVisible = clearButtonVisible;
    }

    public void setIds(ArrayList<ExactMatchModel> ids) {
        // the field may be unset when the object was created by deserialization
        if (this.ids == null) {
            this.ids = new ArrayList<>();
        }
        // The list is cleared and then refilled, so later changes to the caller's list do not
        // reach this object. Passing null makes addAll throw a NullPointerException after the
        // clear has already emptied the list.
        this.ids.clear();
        this.ids.addAll(ids);
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRetailerType(String retailerType) {
        this.retailerType = retailerType;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * Only the query is set here, so group stays 0 and brandSubcategoryId stays -1.
     */
    public SuggestionModel(String query) {
        this.query = query;
    }

    public SuggestionModel(String query, String brand, String subcategory, int group) {
        this.query = query;
        this.brand = brand;
        this.subcategory = subcategory;
        this.group = group;
    }

    public SuggestionModel(String query, String brand, String subcategory, int group, ArrayList<Integer> retailerIDs, int brandSubcategoryId) {
        this.query = query;
        this.brand = brand;
        this.subcategory = subcategory;
        this.group = group;
        // The caller's list is stored as the same reference, not copied.
        this.retailerIDs = retailerIDs;
        this.brandSubcategoryId = brandSubcategoryId;
    }

    /**
     * retailerType keeps its empty default here. Use the next constructor to set it.
     */
    public SuggestionModel(String query, String brand, String subcategory, int group, Retailer suggestionRetailer, String priority) {
        this.query = query;
        this.brand = brand;
        this.subcategory = subcategory;
        this.group = group;
        this.suggestionRetailer = suggestionRetailer;
        this.priority = priority;
    }

    public SuggestionModel(String query, String brand, String subcategory, int group, Retailer suggestionRetailer, String retailerType, String priority) {
        this.query = query;
        this.brand = brand;
        this.subcategory = subcategory;
        this.group = group;
        this.suggestionRetailer = suggestionRetailer;
        this.retailerType = retailerType;
        this.priority = priority;
    }
}
