/*
 * Holds one page of product listings. Gson reads it from JSON through the Expose and
 * SerializedName fields, and ORMLite caches it as a row keyed by a string id. The JSON "products"
 * object lands in productsObject, which has no DatabaseField, so the stored copy lives in
 * productsObjectDataBase as a serialized blob. The persistence methods take a Repo and forward to
 * its repoActive. The int getters turn a null column into 0.
 */
package com.ixtatro.shoppercore.model.products.nonbrandProducts;

import com.ixtatro.shoppercore.database.Repo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

public class ProductsData implements Serializable {
    /**
     * Primary key; save looks up this value under the column name "id" before it inserts.
     */
    @DatabaseField(unique = true, id = true)
    private String id;
    @Expose
    @SerializedName("next")
    @DatabaseField
    private Boolean next;
    @DatabaseField
    private Integer categoryId = 0;
    @DatabaseField
    private Integer subCategoryId = 0;
    @DatabaseField
    private Integer retailerId = 0;
    @DatabaseField
    private Integer offset = 0;
    /**
     * Filled by Gson but never written to the table; only productsObjectDataBase is stored.
     */
    @Expose
    @SerializedName("products")
    private ProductsObject productsObject;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ProductsObject productsObjectDataBase;

    public ProductsData() {
    }

    public ProductsData(boolean next, ProductsObject productsObject) {
        this.next = next;
        this.productsObject = productsObject;
    }

    public int delete(Repo<ProductsData> productsDataRepo) {
        return productsDataRepo.repoActive.delete(this);
    }

    public List<ProductsData> getAll(Repo<ProductsData> productsDataRepo) {
        return productsDataRepo.repoActive.getAll();
    }

    /**
     * The value and the column name both come from the caller, so the query can target any column
     * despite the parameter names.
     */
    public ProductsData getById(Repo<ProductsData> productsDataRepo, String categoryIdValue, String categoryIdColumnName) {
        return productsDataRepo.repoActive.getById(categoryIdValue, categoryIdColumnName);
    }

    public int getCategoryId() {
        return categoryId == null ? 0 : categoryId;
    }

    public String getId() {
        return id;
    }

    public Boolean getNext() {
        return next;
    }

    public int getOffset() {
        return offset == null ? 0 : offset;
    }

    public int getRetailerId() {
        return retailerId == null ? 0 : retailerId;
    }

    public int getSubCategoryId() {
        return subCategoryId == null ? 0 : subCategoryId;
    }

    public ProductsObject getProductsObject() {
        return productsObject;
    }

    public ProductsObject getProductsObjectDataBase() {
        return productsObjectDataBase;
    }

    /**
     * A null next, as in JSON without "next" or an empty column, reads as false here; getNext
     * returns the raw Boolean, null included.
     */
    public boolean isNext() {
        return next == null ? false : next;
    }

    /**
     * Inserts only when no row with this id exists, and returns the count from create. An existing
     * id returns 0 with no write, so changes to a stored row go through update.
     */
    public int save(Repo<ProductsData> productsDataRepo) {
        if ((productsDataRepo.repoActive.getById(id, "id")) == null)
            return productsDataRepo.repoActive.create(this);
        else
            return 0;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNext(Boolean next) {
        this.next = next;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setProductsObject(ProductsObject productsObject) {
        this.productsObject = productsObject;
    }

    public void setProductsObjectDataBase(ProductsObject productsObjectDataBase) {
        this.productsObjectDataBase = productsObjectDataBase;
    }

    public void setRetailerId(Integer retailerId) {
        this.retailerId = retailerId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public int update(Repo<ProductsData> productsDataRepo) {
        return productsDataRepo.repoActive.update(this);
    }

    /**
     * These are int overloads of the Integer setters. A literal int argument resolves here; an
     * Integer argument resolves to the boxed version.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }
}
