/*
 * Plain Gson-mapped record of a delivery location. With no SerializedName, field names serve as
 * the JSON keys, and the minimum basket value and coverage are kept as raw strings.
 */
package com.ixtatro.shoppercore.model.retailer;

import com.google.gson.Gson;

import java.io.Serializable;

public class Location implements Serializable {

    private String id;
    private String name;
    private String min_basket_value;
    private String is_covered;

    public String getId() {
        return id;
    }

    public String getIs_covered() {
        return is_covered;
    }

    public String getMin_basket_value() {
        return min_basket_value;
    }

    /**
     * Returns "" for both a null and an empty name, so this getter never returns null.
     */
    public String getName() {
        return name != null && !name.isEmpty()
                ? name : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_covered(String is_covered) {
        this.is_covered = is_covered;
    }

    public void setMin_basket_value(String min_basket_value) {
        this.min_basket_value = min_basket_value;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The default Gson drops null fields, so a location with no name serializes without a name
        // key, even though getName gives "".
        return new Gson().toJson(this);
    }
}
