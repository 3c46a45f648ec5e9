/*
 * Stores a retailer's delivery zone, parsed from JSON "id", "delivery_fee" and "rider_fee" and
 * cached by ORMLite with the zone id as primary key. The owning Retailer is stored as a serialized
 * blob, not a foreign key, and this class has no setter for it. Persistence goes through the
 * passed Repo's repoActive: save inserts only ids not yet stored, and update rewrites the row.
 */
package com.ixtatro.shoppercore.model.retailer;

import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.model.Retailer;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

public class RetailerDeliveryZone implements Serializable {
    /**
     * Primitive id with a default of 0, so a zone built without JSON uses key 0, and save skips a
     * second such zone.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(unique = true, id = true)
    private int deliveryZoneId = 0;

    @Expose
    @SerializedName("delivery_fee")
    @DatabaseField
    private float deliveryFee = 0f;

    @Expose
    @SerializedName("rider_fee")
    @DatabaseField
    private float riderFee = 0f;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private Retailer retailer;

    public RetailerDeliveryZone() {
    }

    public int delete(Repo<RetailerDeliveryZone> retailerDeliveryZoneRepo) {
        return retailerDeliveryZoneRepo.repoActive.delete(this);
    }

    public List<RetailerDeliveryZone> getAll(Repo<RetailerDeliveryZone> retailerDeliveryZoneRepo) {
        return retailerDeliveryZoneRepo.repoActive.getAll();
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public int getDeliveryZoneId() {
        return deliveryZoneId;
    }

    /**
     * Re-reads the stored row for this zone's id, so the result reflects the database, not this
     * object's fields.
     */
    public RetailerDeliveryZone getRetailerDeliveryZone(Repo<RetailerDeliveryZone> retailerDeliveryZoneRepo) {
        return retailerDeliveryZoneRepo.repoActive.getById(deliveryZoneId, "deliveryZoneId");
    }

    public float getRiderFee() {
        return riderFee;
    }

    /**
     * For example, a zone with id 7 that is already cached returns 0 and keeps its old fees in the
     * table; update writes the new ones.
     */
    public int save(Repo<RetailerDeliveryZone> retailerDeliveryZoneRepo) {
        if ((retailerDeliveryZoneRepo.repoActive.getById(deliveryZoneId, "deliveryZoneId")) == null)
            return retailerDeliveryZoneRepo.repoActive.create(this);
        else
            return 0;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public int update(Repo<RetailerDeliveryZone> retailerDeliveryZoneRepo) {
        return retailerDeliveryZoneRepo.repoActive.update(this);
    }
}
