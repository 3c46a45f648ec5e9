/*
 * Persistable price record for one product, filled from JSON by Gson and stored through
 * ORMLite-annotated fields, keyed by productId and holding a required foreign link to a
 * ProductModel. save and update each create a new Repo and return the value from its repoActive
 * call. Some getters ignore stored values: getPriceCurrency always returns a fixed string
 * resource, and getPriceFull formats priceFull through AppUtils.twoDecimalDouble.
 */
package com.ixtatro.shoppercore.model.products;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class ProductPrice implements Serializable {

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @Expose
    @SerializedName("price_cents")
    @DatabaseField
    private Integer priceCents;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName("price_currency")
    @DatabaseField
    private String priceCurrency;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName("price_dollars")
    @DatabaseField
    private Integer priceDollars;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName("price_full")
    @DatabaseField
    private Double priceFull;

    /**
     * Primary key with no JSON mapping, so it must be set through setProductId before saving.
     */
    @SuppressWarnings("unused")
    @DatabaseField(id = true, unique = true)
    private Integer productId;

    public int getPriceCents() {
        // Unboxes the Integer, so a null priceCents throws NullPointerException; getPriceDollars
        // behaves the same way.
        return priceCents;
    }

    public String getPriceCurrency() {
        // Ignores priceCurrency and always returns the resource string.
        return ShopperCoreData.getContext()
                .getString(R.string.eg_currency_aed_without_space);
    }

    public int getPriceDollars() {
        return priceDollars;
    }

    public String getPriceFull() {
        // A null price is stored as 0.0 before formatting, so the field is filled as a side
        // effect.
        if (priceFull == null) priceFull = 0.0;
        return AppUtils.getInstance().twoDecimalDouble(priceFull);
    }

    @SuppressWarnings("unused")
    public void setPriceCents(Integer priceCents) {
        this.priceCents = priceCents;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public void setPriceDollars(Integer priceDollars) {
        this.priceDollars = priceDollars;
    }

    public void setPriceFull(Double priceFull) {
        this.priceFull = priceFull;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @SuppressWarnings("unused")
    public void setProductModel(ProductModel productModel) {
        ProductModel = productModel;
    }

    @SuppressWarnings("unused")
    @DatabaseField(canBeNull = false, foreign = true)
    private ProductModel ProductModel;

    public int save() {
        Repo<ProductPrice> repoProduct = new Repo<>(ProductPrice.class);
        return repoProduct.repoActive.create(this);
    }

    public int update() {
        Repo<ProductPrice> repoProduct = new Repo<>(ProductPrice.class);
        return repoProduct.repoActive.update(this);
    }
}
