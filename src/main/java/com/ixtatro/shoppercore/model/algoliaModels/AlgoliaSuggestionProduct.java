/*
 * Gson fills the lists from keys whose dots are part of the names, such as "brands.id", not nested
 * paths. The getters guard against lists that were read as null.
 */
package com.ixtatro.shoppercore.model.algoliaModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "Product" (or "Retailer") part of an Algolia query suggestion: the ids of the retailers in
 * which the suggested query has results.
 */
public class AlgoliaSuggestionProduct implements Serializable {

    @Expose
    @SerializedName("IDs")
    private ArrayList<Integer> ids = new ArrayList<>();

    @Expose
    @SerializedName("brands.id")
    private ArrayList<String> brandIDs = new ArrayList<>();

    @Expose
    @SerializedName("brands.name")
    private ArrayList<String> brands = new ArrayList<>();

    @Expose
    @SerializedName("photo_url")
    private String photoUrl;

    @Expose
    @SerializedName("subcategories.name")
    private ArrayList<String> subCategories = new ArrayList<>();

    @Expose
    @SerializedName("subcategories.id")
    private ArrayList<String> subCategoryIDs = new ArrayList<>();

    public ArrayList<String> getBrandIDs() {
        // A null list yields a new empty one on each call, so items added to the result are not
        // kept.
        return brandIDs == null ? new ArrayList<>() : brandIDs;
    }

    public ArrayList<String> getBrands() {
        return brands == null ? new ArrayList<>() : brands;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public ArrayList<String> getSubCategories() {
        return subCategories == null ? new ArrayList<>() : subCategories;
    }

    public ArrayList<String> getSubCategoryIDs() {
        return subCategoryIDs == null ? new ArrayList<>() : subCategoryIDs;
    }

    /** Never null; an absent list reads as empty. */
    public ArrayList<Integer> getIDs() {
        // Unlike the other getters, this one stores the empty list, so later calls and additions
        // share it. This also covers a null passed to setIDs.
        if (ids == null) {
            ids = new ArrayList<>();
        }
        return ids;
    }

    public void setIDs(ArrayList<Integer> ids) {
        this.ids = ids;
    }
}
