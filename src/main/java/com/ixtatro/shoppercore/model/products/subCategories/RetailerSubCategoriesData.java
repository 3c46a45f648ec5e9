/*
 * Holds a retailer's sub-category listing for one category. Gson parses it from "categories" and
 * "next", and ORMLite stores it under a string dbId with retailerId and categoryID columns. The
 * parsed list and the eager foreign collection are separate fields with separate getters. Queries
 * and saves go through the passed Repo's repoActive.
 */
package com.ixtatro.shoppercore.model.products.subCategories;

import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RetailerSubCategoriesData implements Serializable {

    @SerializedName("categories")
    private ArrayList<RetailerSubCategories> listSubCategories;

    @ForeignCollectionField(eager = true)
    private Collection<RetailerSubCategories> collectionSubCategories;

    @DatabaseField(unique = true, id = true)
    private String dbId;
    /**
     * The blank line between the annotations has no effect; Expose, DatabaseField and
     * SerializedName all apply to next.
     */
    @Expose
    @DatabaseField

    @SerializedName("next")
    private Boolean next;

    @DatabaseField(columnName = "retailerId")
    private Integer retailerId;
    @DatabaseField(columnName = "categoryID")
    private Integer categoryID;

    public List<RetailerSubCategoriesData> getAll(Repo<RetailerSubCategoriesData> retailerSubCategoriesDataRepo) {
        return retailerSubCategoriesDataRepo.repoActive.getAll();
    }

    /**
     * The query uses the categoryID column, not dbId or retailerId.
     */
    public RetailerSubCategoriesData getById(int categoryID, Repo<RetailerSubCategoriesData> retailerSubCategoriesDataRepo) {
        return retailerSubCategoriesDataRepo.repoActive.getById(categoryID, "categoryID");
    }

    /**
     * Unboxes the Integer field, so an object with no categoryID throws NullPointerException here.
     * getRetailerId and getNext unbox in the same way.
     */
    public int getCategoryID() {
        return categoryID;
    }

    public Collection<RetailerSubCategories> getCollectionSubCategories() {
        return collectionSubCategories;
    }

    public ArrayList<RetailerSubCategories> getListSubCategories() {
        return listSubCategories;
    }

    public boolean getNext() {
        return next;
    }

    public int getRetailerId() {
        return retailerId;
    }

    /**
     * Creates the row without first looking up dbId, unlike save in ProductsData or
     * ProductsObject.
     */
    public int save(Repo<RetailerSubCategoriesData> retailerSubCategoriesDataRepo) {
        return retailerSubCategoriesDataRepo.repoActive.create(this);
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public void setCollectionSubCategories(Collection<RetailerSubCategories> collectionSubCategories) {
        this.collectionSubCategories = collectionSubCategories;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public void setListSubCategories(ArrayList<RetailerSubCategories> listSubCategories) {
        this.listSubCategories = listSubCategories;
    }

    public void setNext(Boolean next) {
        this.next = next;
    }

    public void setRetailerId(Integer retailerId) {
        this.retailerId = retailerId;
    }
}
