/*
 * Gson fills the fields from the JSON keys named in the annotations, and with no setters the
 * values change only through parsing. A missing id stays 0 and missing strings stay null.
 * Serializable lets instances pass through Java serialization.
 */
package com.ixtatro.shoppercore.model.favoriteProductModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A brand as the backend sends it inside banners and favourites.
 */
public class BrandModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;
    @SerializedName("image_url")
    private String image_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getImage_url() {
        return image_url;
    }
}
