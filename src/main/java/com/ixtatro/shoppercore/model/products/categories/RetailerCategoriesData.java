/*
 * Gson model for one page of retailer categories: a list of sub-category entries read from
 * "categories" and a "next" flag showing whether another page can be requested. Neither field has
 * a database mapping, so this class only carries parsed response data.
 */
package com.ixtatro.shoppercore.model.products.categories;

import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RetailerCategoriesData implements Serializable
{
    @SerializedName("next")
    @Expose
    private Boolean next;

    @SerializedName("categories")
    private ArrayList<RetailerSubCategories> listSubCategories;


    public ArrayList<RetailerSubCategories> getListSubCategories()
    {
        return listSubCategories;
    }

    /**
     * Returns false when the response carried no "next" value.
     */
    public boolean getNext()
    {
        return next != null && next;
    }

    public void setListSubCategories(ArrayList<RetailerSubCategories> listSubCategories)
    {
        this.listSubCategories = listSubCategories;
    }

    public void setNext(Boolean next)
    {
        this.next = next;
    }
}
