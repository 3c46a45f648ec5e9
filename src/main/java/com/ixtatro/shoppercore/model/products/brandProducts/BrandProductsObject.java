/*
 * Groups the brands of one stored BrandProductsData. Each BrandProducts row holds a foreign key to
 * this object, and ORMLite fills collectionBrandsProducts from those rows when this row is read.
 * The key dbId comes from the caller through setDbId.
 */
package com.ixtatro.shoppercore.model.products.brandProducts;

import com.ixtatro.shoppercore.database.Repo;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Collection;

public class BrandProductsObject implements Serializable
{
    /**
     * The column name is fixed to "dbId" so that save can look the row up by that name.
     */
    @DatabaseField(id = true, unique = true, columnName = "dbId")
    private Integer dbId;

    /**
     * Required link back to the page. It must be set before saving.
     */
    @DatabaseField(foreign = true, canBeNull = false, columnName = "brandProductsData")
    private BrandProductsData brandProductsData;

    /**
     * Eager, so the brand rows load together with this row.
     */
    @ForeignCollectionField(eager = true)
    private Collection<BrandProducts> collectionBrandsProducts;

    public BrandProductsData getBrandProductsData()
    {
        return brandProductsData;
    }

    public void setBrandProductsData(BrandProductsData brandProductsData)
    {
        this.brandProductsData = brandProductsData;
    }

    /**
     * Inserts only when no row has this dbId. It returns the DAO create result on insert and 0
     * when the row already exists.
     */
    public int save(Repo<BrandProductsObject> repo)
    {
        if (repo.repoActive.getById(dbId, "dbId") == null)
        {
            return repo.repoActive.create(this);
        }
        return 0;
    }

    public Collection<BrandProducts> getCollectionBrandsProducts()
    {
        return collectionBrandsProducts;
    }

    public Integer getDbId()
    {
        return dbId;
    }

    public void setCollectionBrandsProducts(Collection<BrandProducts> collectionBrandsProducts)
    {
        this.collectionBrandsProducts = collectionBrandsProducts;
    }

    public void setDbId(Integer dbId)
    {
        this.dbId = dbId;
    }
}
