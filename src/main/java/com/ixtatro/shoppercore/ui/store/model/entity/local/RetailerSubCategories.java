/*
 * Holds one retailer sub-category, parsed from JSON through Gson and stored as a row through
 * ORMLite, where only the @DatabaseField members become columns. Beyond the parsed rows, the class
 * builds two kinds of synthetic entries by changing an instance in place: an "all" tab and a
 * custom-landing entry, each marked by a fixed slug. Rows are written with save and read back with
 * getAll, both through the repo's repoActive. The two language logo fields only decide whether the
 * sub-category shows a picture, while the picture itself comes from photoUrl.
 */
package com.ixtatro.shoppercore.ui.store.model.entity.local;

import android.text.TextUtils;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.model.products.subCategories.RetailerSubCategoriesData;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

public class RetailerSubCategories implements Serializable {

    @DatabaseField
    @SerializedName("id")
    private Integer id;

    @DatabaseField
    @SerializedName("name")
    private String subCategoryName = "";

    @DatabaseField
    @SerializedName("description")
    private String description = "";

    @DatabaseField
    @SerializedName("slug")
    public String categorySlug = "";

    @SerializedName("message")
    public String message= "";

    @DatabaseField
    @SerializedName("is_show_brand")
    public Boolean isShowBrand = false;

    public Boolean isFood = false;

    @DatabaseField
    @SerializedName("photo_url")
    public String photoUrl = "";

    @DatabaseField
    @SerializedName("colored_img_url")
    public String colorImageUrl = "";

    @DatabaseField
    @SerializedName("logo1_url")
    private String subCategoryImageEng = "";

    @DatabaseField
    @SerializedName("image_url")
    private String subCategoryImageArabic = "";

    @DatabaseField
    @SerializedName("pg_18")
    public boolean pg18;

    /**
     * The column is non-null, so setSubCategoriesData must be called before save.
     */
    @DatabaseField(foreign = true, canBeNull = false)
    private RetailerSubCategoriesData subCategoriesData;

    public boolean isCustomLanding = false;

    /**
     * Blanking both fields makes isShowImage return false for this instance.
     */
    public void clearSubCategoryImage() {
        subCategoryImageEng = "";
        subCategoryImageArabic = "";
    }

    public List<RetailerSubCategories> getAll(Repo<RetailerSubCategories> repo) {
        return repo.repoActive.getAll();
    }

    /**
     * Changes this instance rather than building a new one, so it is meant for a fresh object; the
     * result has id 0, the localized "all" label and slug "all".
     */
    public RetailerSubCategories getAllSubCategory() {
        this.id = 0;
        this.subCategoryName = AppUtils.getStringValue(R.string.eg_tab_all);
        this.categorySlug = "all";
        return this;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Falls back to the name when the slug is null or empty, so a row with no slug still yields a
     * key.
     */
    public String getCategorySlug() {
        if (!TextUtils.isEmpty(this.categorySlug)) {
            return this.categorySlug;
        }else {
            return getSubCategoryName();
        }
    }
    public String getColorImageUrl() {
        return colorImageUrl;
    }

    /**
     * Like getAllSubCategory it changes this instance; the id is the caller's sequence number and
     * isCustomLanding marks it for callers that check it.
     */
    public RetailerSubCategories getCustomLandingCategory(String subCategoryName,String colorImageUrl, int sequenceNo){
        this.id = sequenceNo;
        this.subCategoryName = subCategoryName;
        this.colorImageUrl = colorImageUrl;
        this.categorySlug = "custom-landing";
        isCustomLanding=true;
        return this;

    }

    /**
     * Unboxes the Integer, so id must hold a value from parsing, setId or one of the two methods
     * above.
     */
    public int getId() {
        return id;
    }

    public String getSubCategoryName() {
        return (subCategoryName != null && !subCategoryName.isEmpty()) ? subCategoryName : "";
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }
    public String getMessage(){
        return message;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Unboxing needs isShowBrand to be non-null; it starts as false but a JSON null would replace
     * that.
     */
    public boolean getShowBrand() {
        return isShowBrand;
    }

    public void setShowBrand(Boolean showBrand) {
        isShowBrand = showBrand;
    }

    /**
     * Returns the count ORMLite's create reports for the insert.
     */
    public int save(Repo<RetailerSubCategories> retailerSubCategoriesRepo) {
        return retailerSubCategoriesRepo.repoActive.create(this);
    }

    public void setSubCategoriesData(RetailerSubCategoriesData subCategoriesData) {
        this.subCategoriesData = subCategoriesData;
    }

    public boolean isPg18() {
        return pg18;
    }

    /**
     * True when the sub-category has its own picture (in either language), so its products are
     * shown under that picture on one page.
     */
    public boolean isShowImage() {
        return !TextUtils.isEmpty(subCategoryImageEng) || !TextUtils.isEmpty(subCategoryImageArabic);
    }

    /**
     * Returns photoUrl, not either of the two fields that isShowImage checks.
     */
    public String getSubCategoryImage(){
        return photoUrl;
    }

    public String getDescription() {
        return (description != null && !description.isEmpty()) ? description : "";
    }

    @Override
    public String toString() {
        // Gson writes every non-transient field, including the unpersisted ones and the nested
        // subCategoriesData.
        return new Gson().toJson(this);
    }
}
