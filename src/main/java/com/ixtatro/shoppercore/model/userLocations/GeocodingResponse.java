/*
 * Holds a geocoding reply. results is filled by Gson from the JSON key "results", and the two
 * top-level getters read only its first entry, returning null when the list is empty. Geometry
 * declares no fields, so no geometry values are kept.
 */
package com.ixtatro.shoppercore.model.userLocations;

import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodingResponse extends BaseResponse {

    private JsonObject data;

    public class Results {

        @SerializedName("formatted_address")
        private String formattedAddress;

        /**
         * Typed as List<Object>, so Gson builds each component as generic JSON structures (maps,
         * lists, strings, Double numbers) rather than typed objects.
         */
        @SerializedName("address_components")
        private List<Object> addressComponents;

        private Geometry geometry;

        public List<Object> getAddressComponents() {
            return addressComponents;
        }

        public Geometry getGeometry() {
            return geometry;
        }
    }

    public class Geometry {

    }

    private List<Results> results;

    public List<Object> getAddressComponents() {
        if (results.size() > 0) {
            return results.get(0).getAddressComponents();
        } else {
            return null;
        }
    }

    public Geometry getGeometry() {
        if (results.size() > 0) {
            return results.get(0).getGeometry();
        } else {
            return null;
        }
    }

    /**
     * Stores the JSON object separately from results. Nothing here derives results or the getters'
     * values from it.
     */
    public void setData(JsonObject data) {
        this.data = data;
    }
}
