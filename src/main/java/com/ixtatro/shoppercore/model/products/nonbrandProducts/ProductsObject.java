/*
 * Wraps the product list of one page. Gson fills listProducts from the "products" array, while
 * ORMLite links ProductModel rows through the eager foreign collection and ties this row back to a
 * non-null ProductsData. Reads go through getCollectionProducts, which falls back to the JSON list
 * when the foreign collection is unset.
 */
package com.ixtatro.shoppercore.model.products.nonbrandProducts;

import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ProductsObject implements Serializable {
    @ForeignCollectionField(eager = true)
    private Collection<ProductModel> collectionProducts;

    @DatabaseField(unique = true, id = true)
    private Long dbId;

    @Expose
    @SerializedName("products")
    private ArrayList<ProductModel> listProducts;

    /**
     * Because canBeNull is false, setProductsData has to be called before save, or the not-null
     * column refuses the insert.
     */
    @DatabaseField(canBeNull = false, foreign = true)
    private ProductsData productsData;

    public ProductsObject() {
    }

    public Collection<ProductModel> getCollectionProducts() {
        // An object just parsed from JSON has a null collectionProducts and returns listProducts;
        // once the foreign collection is set, that collection wins.
        return collectionProducts == null ? listProducts : collectionProducts;
    }

    public ArrayList<ProductModel> getListProducts() {
        return listProducts;
    }


    /**
     * Uses the same insert-if-absent rule as ProductsData.save, keyed on dbId, and returns 0 when
     * the row already exists.
     */
    public int save(Repo<ProductsObject> productsObjectRepo) {
        if ((productsObjectRepo.repoActive.getById(dbId, "dbId")) == null)
            return productsObjectRepo.repoActive.create(this);
        else
            return 0;
    }

    public void setCollectionProducts(Collection<ProductModel> collectionProducts) {
        this.collectionProducts = collectionProducts;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public void setListProducts(ArrayList<ProductModel> listProducts) {
        this.listProducts = listProducts;
    }

    public void setProductsData(ProductsData productsData) {
        this.productsData = productsData;
    }
}
