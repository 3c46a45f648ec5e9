/*
 * Models one page of brands returned for a category, sub-category and retailer, keyed by a string
 * id that the caller sets. Gson fills the brand list and the "next" flag. ORMLite stores the query
 * fields, paging values and a BrandProductsObject. The parsed brand list itself is not a column.
 * getNext and most numeric getters turn a stored null into false or 0.
 */
package com.ixtatro.shoppercore.model.products.brandProducts;

import com.ixtatro.shoppercore.database.Repo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BrandProductsData implements Serializable
{
    /**
     * JSON only. It is not stored, so a row read back from the database has this list null.
     */
    @SerializedName("brands")
    private ArrayList<BrandProducts> listBrandsProducts;

    /**
     * Parsed from JSON and also stored, so paging state survives a reload.
     */
    @Expose
    @SerializedName("next")
    @DatabaseField
    private Boolean next;

    /**
     * Primary key assigned through setId. save looks rows up by this "id" column.
     */
    @DatabaseField(id = true, unique = true)
    private String id;

    @DatabaseField
    private Integer categoryId = 0;

    @DatabaseField
    private Integer subCategoryId = 0;

    @DatabaseField
    private Integer retailerId = 0;

    @DatabaseField
    private Integer offset = 0;

    /**
     * Written as one serialized blob rather than through foreign keys, so the whole object graph
     * sits in this single column.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private BrandProductsObject brandProductsObjectDataBase;

    /**
     * Inserts only when no row with this id exists. An existing row is left as it is, not updated.
     * Both cases return 0 rather than the DAO's row count.
     */
    public int save(Repo<BrandProductsData> repo)
    {
        if (repo.repoActive.getById(id, "id") == null)
        {
            repo.repoActive.create(this);
        }

        return 0;
    }

    public int delete(Repo<BrandProductsData> repo)
    {
        return repo.repoActive.delete(this);
    }

    public int update(Repo<BrandProductsData> repo)
    {
        return repo.repoActive.update(this);
    }

    public List<BrandProductsData> getAll(Repo<BrandProductsData> repo)
    {
        return repo.repoActive.getAll();
    }

    /**
     * selection names the column that id is matched against.
     */
    public BrandProductsData getById(Repo<BrandProductsData> repo, String id, String selection)
    {
        return repo.repoActive.getById(id, selection);
    }


    public ArrayList<BrandProducts> getListBrandsProducts()
    {
        return listBrandsProducts;
    }

    /**
     * A missing flag reads as false, meaning there are no more pages.
     */
    public boolean getNext()
    {
        return next == null ? false : next;
    }

    public BrandProductsObject getBrandProductsObjectDataBase()
    {
        return brandProductsObjectDataBase;
    }

    public void setBrandProductsObjectDataBase(BrandProductsObject brandProductsObjectDataBase)
    {
        this.brandProductsObjectDataBase = brandProductsObjectDataBase;
    }

    public void setListBrandsProducts(ArrayList<BrandProducts> listBrandsProducts)
    {
        this.listBrandsProducts = listBrandsProducts;
    }

    public void setNext(Boolean next)
    {
        this.next = next;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setCategoryId(Integer categoryId)
    {
        this.categoryId = categoryId;
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    public void setSubCategoryId(Integer subCategoryId)
    {
        this.subCategoryId = subCategoryId;
    }

    public int getSubCategoryId()
    {
        // A null value reads as 0. getRetailerId and getOffset do the same.
        return subCategoryId == null ? 0 : subCategoryId;
    }

    public void setRetailerId(Integer retailerId)
    {
        this.retailerId = retailerId;
    }

    public int getRetailerId()
    {
        return retailerId == null ? 0 : retailerId;
    }

    public void setOffset(Integer offset)
    {
        this.offset = offset;
    }

    public int getOffset()
    {
        return offset == null ? 0 : offset;
    }

}
