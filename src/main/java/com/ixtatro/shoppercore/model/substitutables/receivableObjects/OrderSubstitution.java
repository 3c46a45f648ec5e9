/*
 * Represents a substitute product read from JSON and turns it into a ProductModel or into priced
 * totals. Totals use the promotion's price when a promotion object exists, otherwise fullPrice,
 * and multiply it by quantity. getName and getSizeUnit return an empty string rather than null.
 */
package com.ixtatro.shoppercore.model.substitutables.receivableObjects;

import com.ixtatro.shoppercore.model.products.ProductBrand;
import com.ixtatro.shoppercore.model.products.ProductCategory;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSubstitution implements Serializable {

    @SerializedName("brand")
    private ProductBrand productBrand;

    @SerializedName("subcategories")
    private ArrayList<ProductCategory> subCategories;

    private ArrayList<ProductCategory> categories;

    /**
     * Defaults to 1, so totals count a single unit until setQuantity changes it.
     */
    private int quantity = 1;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("full_image_url")
    private String fullImageUrl;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("full_price")
    private double fullPrice;

    @SerializedName("available_quantity")
    public int availableQuantity;

    @Expose
    @SerializedName("price")
    private SubstitutionPrice price;

    @Expose
    @SerializedName("size_unit")
    private String sizeUnit;

    @Expose
    @SerializedName("is_p")
    private boolean isPromotion; // is promotion

    @Expose
    @SerializedName("promotion")
    private ProductModel.Promotion promotion;

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }
    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        String productName = "";
        if (name == null || name.isEmpty()) return productName;
        try {
            productName = name;

        } catch (Exception ex) {
            return productName;
        }
        return productName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(SubstitutionPrice price) {
        this.price = price;
    }

    /**
     * Checks the promotion object, not the is_p flag, and returns 0 rather than fullPrice when
     * there is no promotion.
     */
    public double getPromotionalPrice() {
        return promotion != null ? promotion.getPrice() : 0;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public String getSizeUnit() {
        String details = "";
        if (sizeUnit == null || sizeUnit.isEmpty()) return details;
        try {
            details = sizeUnit;

        } catch (Exception ex) {
            return details;
        }
        return details;
    }
    public void setSizeUnit(String sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Builds a new ProductModel on each call. It takes only the first category and first
     * subcategory when those lists are non-empty, and narrows fullPrice to float. The is_p flag
     * and the promotion object are passed through two different setPromotion overloads.
     */
    public ProductModel getProductModel() {
        ProductModel productModel = new ProductModel();
        if (categories != null && categories.size() > 0){
            productModel.setCategory(categories.get(0));

        }
        if (subCategories != null && subCategories.size() > 0){
            productModel.setSubCategory(subCategories.get(0));
        }
        productModel.setProductBrand(productBrand);
        productModel.setId(id);
        productModel.setFullItemPrice((float) this.getPrice());
        productModel.setName(name);
        productModel.setSizeUnit(sizeUnit);
        productModel.setQuantity(quantity);
        productModel.setPromotion(isPromotion);
        productModel.setPromotion(promotion);
        productModel.setAvailableQuantity(availableQuantity);
        return productModel;
    }

    public double getPrice() {
        return fullPrice;
    }

    /**
     * Multiplies the promotion price, when present, by quantity: a promotion of 3.0 with quantity
     * 2 gives 6.0. That value is then passed through AppUtils.twoDecimalDouble and the String it
     * returns is parsed back to a double.
     */
    public double getTotalPrice() {
        double calculatedPrice = promotion != null ? promotion.getPrice() : this.getPrice();
        AppUtils.getInstance();
        return Double.parseDouble(AppUtils.twoDecimalDouble(calculatedPrice * quantity));
    }

    /**
     * Computes (fullPrice minus promotion price) times quantity without rounding. fullPrice 4.0,
     * promotion 3.0 and quantity 2 give 2.0; with no promotion the result is 0.
     */
    public double getSavedPrice() {
        double calculatedPrice = promotion != null ? promotion.getPrice() : this.getPrice();
        return (getPrice() - calculatedPrice)* quantity;
    }
}
