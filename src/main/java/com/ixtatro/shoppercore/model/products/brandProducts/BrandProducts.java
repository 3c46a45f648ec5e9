/*
 * Holds one brand in two roles. Gson fills its id, name, slug, image URLs, product count and
 * product list from JSON. ORMLite stores the JSON-mapped fields other than the product list,
 * together with paging state (isNext, offset, subCategoryId), as a row keyed by dbId. Each row
 * must point to a parent BrandProductsObject. The stored products are a separate collection from
 * the parsed list. The save, delete, update and getAll methods pass straight to the repo's active
 * DAO. Equality and hashing depend only on the brand id.
 */
package com.ixtatro.shoppercore.model.products.brandProducts;

import android.text.TextUtils;

import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.model.banner.Banner;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/* it represent one brand */
public class BrandProducts implements Serializable
{
    /**
     * Filled from JSON only. It is not a database column, so stored products live in
     * collectionProducts instead.
     */
    @SerializedName("products")
    private ArrayList<ProductModel> brandProducts;

    /**
     * Has neither a JSON name nor a column, so it is set only through setBanner.
     */
    private Banner banner;

    @Expose
    @SerializedName("id")
    @DatabaseField
    private Integer brandId;

    @Expose
    @SerializedName("name")
    @DatabaseField
    private String brandName;

    @Expose
    @SerializedName("slug")
    @DatabaseField
    private String brandSlug;

    @Expose
    @SerializedName("logo_url")
    @DatabaseField
    private String brandLogoUrl;

    @Expose
    @SerializedName("image_url")
    @DatabaseField
    private String brandImageUrl;

    @Expose
    @SerializedName("products_count")
    @DatabaseField
    private Integer productCount;

    /**
     * The primary key comes from the caller through setDbId. It has no JSON mapping, so a freshly
     * parsed brand has no key until one is set.
     */
    @DatabaseField(id = true, unique = true)
    private Integer dbId;


    /**
     * Required link to the owning BrandProductsObject. It must be set with setBrandProductsObject
     * before saving, because the column cannot be null.
     */
    @DatabaseField(canBeNull = false, foreign = true)
    private BrandProductsObject brandProductsObject;

    /**
     * Eager, so ORMLite loads this brand's product rows whenever the brand row is read.
     */
    @ForeignCollectionField(eager = true)
    private Collection<ProductModel> collectionProducts;

    /**
     * Starts true, so a new brand is treated as having more pages. getNext reads a stored null as
     * false.
     */
    @DatabaseField
    private Boolean isNext = true;

    @DatabaseField
    private int offset = 0;

    @DatabaseField
    private int subCategoryId = 0;

    /**
     * Not a column, so the value is lost when a brand is stored and read back.
     */
    private int sponsoredCount = 0;

    /**
     * Returns the DAO create result and does no existence check first.
     */
    public int save(Repo<BrandProducts> repo)
    {
        return repo.repoActive.create(this);
    }

    public int delete(Repo<BrandProducts> repo)
    {
        return repo.repoActive.delete(this);
    }

    public int update(Repo<BrandProducts> repo)
    {
        return repo.repoActive.update(this);
    }

    public List<BrandProducts> getAll(Repo<BrandProducts> repo)
    {
        return repo.repoActive.getAll();
    }

    public Banner getBanner()
    {
        return banner;
    }

    /**
     * Unboxes brandId, so a brand without an id throws NullPointerException here. getProductCount
     * behaves the same way.
     */
    public int getBrandId()
    {
        return brandId;
    }

    public String getBrandImageUrl()
    {
        return brandImageUrl;
    }

    public String getBrandLogoUrl()
    {
        return brandLogoUrl;
    }

    public String getBrandName()
    {
        // Never null: a null or empty name gives "".
        return !TextUtils.isEmpty(brandName) ? brandName : "";
    }

    public ArrayList<ProductModel> getBrandProducts()
    {
        return brandProducts;
    }

    public String getBrandSlug()
    {
        // Falls back to the name. A null slug with name "Fresh Foods" gives "Fresh Foods", and if
        // both are missing the result is "".
        return TextUtils.isEmpty(brandSlug) ? getBrandName() : brandSlug;
    }

    public Collection<ProductModel> getCollectionProducts()
    {
        return collectionProducts;
    }

    public boolean getNext()
    {
        return isNext == null ? false : isNext;
    }

    public int getOffset()
    {
        return offset;
    }

    public int getProductCount()
    {
        return productCount;
    }

    public int getSponsoredCount()
    {
        return sponsoredCount;
    }

    public void setSponsoredCount(int sponsoredCount)
    {
        this.sponsoredCount = sponsoredCount;
    }

    public void setCollectionProducts(Collection<ProductModel> collectionProducts)
    {
        this.collectionProducts = collectionProducts;
    }

    public void setNext(Boolean next)
    {
        isNext = next;
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public void setDbId(Integer dbId)
    {
        this.dbId = dbId;
    }


    public void setBanner(Banner banner)
    {
        this.banner = banner;
    }

    public void setBrandProducts(ArrayList<ProductModel> brandProducts)
    {
        this.brandProducts = brandProducts;
    }

    public void setBrandProductsObject(BrandProductsObject brandProductsObject)
    {
        this.brandProductsObject = brandProductsObject;
    }

    public int getSubCategoryId()
    {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId)
    {
        this.subCategoryId = subCategoryId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        BrandProducts that = (BrandProducts) o;
        // Brands with the same id are equal whatever their names, products or paging state.
        return getBrandId() == that.getBrandId();
    }

    @Override
    public int hashCode()
    {
        // A null id hashes to 0. Brands that are equal share an id, so they also share a hash.
        return brandId != null ? brandId : 0;
    }
}
