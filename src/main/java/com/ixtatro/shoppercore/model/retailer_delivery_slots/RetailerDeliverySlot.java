/*
 * Models one retailer delivery slot read from JSON by Gson, stores it through a Repo, and turns
 * its estimated_delivery_at string into display labels. The label methods first call isToday and
 * isTomorrow. Both rest on daysDiff, which compares the slot's day of year, taken from TimeUtils,
 * with the device's current day. Other dates are converted to a Date by TimeUtils and formatted in
 * English with SimpleDateFormat. equals and hashCode are built on the same five fields.
 */
package com.ixtatro.shoppercore.model.retailer_delivery_slots;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RetailerDeliverySlot implements Serializable {

    @Expose
    @SerializedName("end_time")
    private String  end_time;

    @Expose
    @SerializedName("start_time")
    private String  start_time;

    @Expose
    @SerializedName("usid")
    private long slotUSID;

    @Expose
    @SerializedName("estimated_delivery_at")
    private String  estimated_delivery_at;

    @Expose
    @SerializedName("id")
    private String  slot_id ;


    @Expose
    @SerializedName("time_milli")
    private long estimatedTimeMillisUTC = -1;

    @Expose
    private boolean isRetailerOpen = true;

    /**
     * Counts days from today to the slot, wrapping a negative gap into the following year. With
     * today at day 360 and the slot at day 2, the gap of -358 becomes 7, or 8 when the current
     * year is divisible by 4. A later day in the same year is returned as the plain difference, so
     * 0 means today and 1 means tomorrow.
     */
    private int daysDiff() {
        Calendar calendarNow = Calendar.getInstance();
        int dayOfYearNow = calendarNow.get(Calendar.DAY_OF_YEAR);
        Integer currentYear = calendarNow.get(Calendar.YEAR);
        int dayOfYearServer = TimeUtils.INSTANCE.getDayOfTheYear(this);

        int difference = dayOfYearServer - dayOfYearNow;
        Boolean isLeapYearServer = currentYear % 4 == 0;
        if (difference < 0) {
            difference = difference + 365;
            if (isLeapYearServer)
                difference++;
        }
        return difference;
    }

    public boolean isToday() {
        return this.daysDiff() == 0;
    }

    public boolean isTomorrow() {
        return this.daysDiff() == 1;
    }

    public RetailerDeliverySlot() {
    }

    public RetailerDeliverySlot(String slot_id) {
        this.slot_id = slot_id;
    }

    /**
     * Shared static marker. isInstantSlot matches any slot whose id is "0", and changes made
     * through this instance's setters are seen by every holder of it.
     */
    public static final RetailerDeliverySlot INSTANT_SLOT = new RetailerDeliverySlot("0");

    /**
     * Requires a non-null slot_id, otherwise the equals call throws NullPointerException.
     */
    public boolean isInstantSlot() {
        return slot_id.equals("0");
    }

    /**
     * Inserts only when no stored row has this slot_id and otherwise returns 0, so a repeated save
     * never overwrites the stored copy; changing a stored slot goes through update.
     */
    public int save(Repo<RetailerDeliverySlot> repo) {
        RetailerDeliverySlot dbSlot = repo.repoActive.getById(this.slot_id,"slot_id");
        if (dbSlot == null) {
            return repo.repoActive.create(this);
        }
        return 0;
    }

    public int update(Repo<RetailerDeliverySlot> repo) {
            return repo.repoActive.update(this);
        
    }

    public int delete(Repo<RetailerDeliverySlot> repo) {
        return repo.repoActive.delete(this);
    }

    public List<RetailerDeliverySlot> getAll(Repo<RetailerDeliverySlot> repo) {
        return repo.repoActive.getAll();
    }

    public RetailerDeliverySlot getDeliverySlot(Repo<RetailerDeliverySlot> repo) {
        return repo.repoActive.getById(this.slot_id,"slot_id");
    }

    public long getEstimatedTimeMillisUTC() {
        return estimatedTimeMillisUTC;
    }

    /**
     * Returns the localised Today or Tomorrow string, otherwise the English short weekday of the
     * delivery date, such as Fri.
     */
    public String getDay_name() {
        if (isToday()) {
            return AppUtils.getStringValue(R.string.eg_tv_title_today);
        } else if (isTomorrow()) {
            return AppUtils.getStringValue(R.string.eg_tv_title_tomorrow);
        } else {
            return new SimpleDateFormat("EEE", Locale.ENGLISH).format(TimeUtils.INSTANCE.toCurrentDate(this.estimated_delivery_at));
        }
    }

    /**
     * Same choice as getDay_name, but dates beyond tomorrow also get the short month and two-digit
     * day after the weekday.
     */
    public String getDayNameForStoreCard() {
        if (isToday()) {
            return AppUtils.getStringValue(R.string.eg_tv_title_today);
        } else if (isTomorrow()) {
            return AppUtils.getStringValue(R.string.eg_tv_title_tomorrow);
        } else {
            return new SimpleDateFormat("EEE MMM dd", Locale.ENGLISH).format(TimeUtils.INSTANCE.toCurrentDate(this.estimated_delivery_at));
        }
    }

    public String getDayNameForStoreCardOnlyDay() {
        if (isToday()) {
            return AppUtils.getStringValue(R.string.eg_tv_title_today);
        } else if (isTomorrow()) {
            return AppUtils.getStringValue(R.string.eg_tv_title_tomorrow);
        } else {
            return new SimpleDateFormat("EEE", Locale.ENGLISH).format(TimeUtils.INSTANCE.toCurrentDate(this.estimated_delivery_at));
        }
    }


    public String getSlotPickerDate() {

        return new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(TimeUtils.INSTANCE.toCurrentDate(this.estimated_delivery_at));
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSlot_id() {
        return slot_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEstimated_delivery_at() {
        return estimated_delivery_at;
    }

    public void setEstimated_delivery_at(String estimated_delivery_at) {
        this.estimated_delivery_at = estimated_delivery_at;
    }

    public boolean isRetailerOpen() {
        return isRetailerOpen;
    }

    public void setRetailerOpen(boolean retailerOpen) {
        isRetailerOpen = retailerOpen;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }
    public long getSlotUSID() {
        return slotUSID;
    }
    public void setSlotUSID(long slotUSID) {
        this.slotUSID = slotUSID;
    }
    /**
     * A slot due today gives the Tomorrow label. Any other slot adds one day to its delivery date
     * and returns that day's English short weekday, so a slot due tomorrow yields the weekday
     * after tomorrow.
     */
    public String getNextDayName() {
        if (this.isToday()) {
            return AppUtils.getStringValue(R.string.eg_tv_title_tomorrow);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(TimeUtils.INSTANCE.toCurrentDate(this.estimated_delivery_at));
            cal.add(Calendar.DAY_OF_YEAR, 1);
            return new SimpleDateFormat("EEE", Locale.ENGLISH).format(cal.getTime());
        }
    }
    public String getNextDayDate() {
        // Adding the day through Calendar rolls month and year over correctly, before formatting
        // as day and short month.
        Calendar cal = Calendar.getInstance();
        cal.setTime(TimeUtils.INSTANCE.toCurrentDate(this.estimated_delivery_at));
        cal.add(Calendar.DAY_OF_YEAR, 1);

        return new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(cal.getTime());
    }

    /**
     * Leaves out slotUSID and estimatedTimeMillisUTC, matching equals, so two slots that differ
     * only in those fields are equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(slot_id, start_time, end_time, estimated_delivery_at, isRetailerOpen);
    }

    @Override
    public String toString() {
        // A default Gson instance serialises every non-transient field into JSON text.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RetailerDeliverySlot that = (RetailerDeliverySlot) o;
        return isRetailerOpen == that.isRetailerOpen && Objects.equals(slot_id, that.slot_id) &&
                Objects.equals(start_time, that.start_time) &&
                Objects.equals(end_time, that.end_time) &&
                Objects.equals(estimated_delivery_at, that.estimated_delivery_at);
    }
}
