/*
 * Gson fills the image URL and up to three targets from the link's JSON. The id getters turn a
 * missing target into 0 rather than a null access.
 */
package com.ixtatro.shoppercore.model.banner;

import com.ixtatro.shoppercore.model.favoriteProductModels.BrandModel;
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where one image of a banner leads: a brand, a category or a subcategory of the store.
 */
public class BannerLink implements Serializable {

    @SerializedName("banner_link_image_url")
    private String photoUrl;
    @SerializedName("brand")
    private BrandModel brand;
    @SerializedName("category")
    private RetailerSubCategories category;
    @SerializedName("subcategory")
    private RetailerSubCategories subCategory;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public BrandModel getBrand() {
        return brand;
    }

    public RetailerSubCategories getCategory() {
        return category;
    }

    public RetailerSubCategories getSubCategory() {
        return subCategory;
    }

    public int getBrandId() {
        // Returns 0 when the link has no brand. For example, a link to a category gives getBrandId
        // 0 and getCategoryId that category's id, so each id can be tested against 0 to find the
        // target.
        return brand == null ? 0 : brand.getId();
    }

    public int getCategoryId() {
        return category == null ? 0 : category.getId();
    }

    public int getSubCategoryId() {
        return subCategory == null ? 0 : subCategory.getId();
    }
}
