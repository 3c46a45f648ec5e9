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
     * Unboxes next directly, so a response without "next" makes this throw.
     */
    public boolean getNext()
    {
        return next;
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
