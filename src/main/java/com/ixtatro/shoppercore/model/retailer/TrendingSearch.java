/*
 * Stores one trending search keyword for a retailer as an ORMLite row with a non-null Retailer
 * foreign key. save inserts without any lookup, so each call adds a row.
 */
package com.ixtatro.shoppercore.model.retailer;

import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.model.Retailer;
import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class TrendingSearch implements Serializable {
    @DatabaseField
    private String search_keyword;
    /**
     * setRetailer must come before save, since this foreign column refuses null.
     */
    @DatabaseField(canBeNull = false, foreign = true)
    private Retailer retailer;

    public TrendingSearch() {
    }

    /**
     * A null keyword and an empty keyword both read as "".
     */
    public String getSearch_keyword() {
        return search_keyword != null && !search_keyword.isEmpty() ? search_keyword : "";
    }

    public int save(Repo<TrendingSearch> trendingSearchRepo) {
        return trendingSearchRepo.repoActive.create(this);
    }

    public void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
