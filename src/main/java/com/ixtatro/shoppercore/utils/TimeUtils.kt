/*
 * Formats UTC timestamps and builds the delivery slot list shown to the user. sortTheSlotsToShow
 * drives the flow. It adds the session's saved order slot if no offered slot shares its day, then
 * sorts by SlotTimeByIdComparator. If the selected retailer offers instant delivery, it puts an
 * instant slot first. Finally it keeps the slots of the first two days and stores them in the
 * session. Day comparisons go through toCurrentDate, which caches parsed dates in a map shared by
 * all callers. getOrderTime and toCurrentDate share one SimpleDateFormat whose time zone each of
 * them changes.
 */
package com.ixtatro.shoppercore.utils

import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.utils.comparator.SlotTimeByIdComparator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

object TimeUtils{


    /**
     * The pattern writes a literal Z after the UTC clock time.
     */
    fun getCurrentTime() : String{
        val calendar = Calendar.getInstance()
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        df.timeZone = TimeZone.getTimeZone("UTC")
        val formattedDate = df.format(calendar.time)
        return formattedDate
    }

    /**
     * If the delivery time can't be parsed, toCurrentDate falls back to now, so this returns
     * today's day.
     */
    fun RetailerDeliverySlot.getDayOfTheYear(): Int {
        val cal = Calendar.getInstance()
        cal.time = estimated_delivery_at.toCurrentDate()
        return cal[Calendar.DAY_OF_YEAR]
    }


    @JvmName("orderTimeOf")
    fun getOrderTime(value: String): String = value.getOrderTime()

    /**
     * Parses as UTC and prints in the device zone as weekday, month, day and 12-hour time; text
     * that doesn't parse makes parse throw.
     */
    fun String.getOrderTime(): String {
        val utcFormat = utcTimeFormat
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val value = utcFormat.parse(this)
        val outputFormat = SimpleDateFormat("EEEE, MMMM dd, hh:mm aa")
        outputFormat.timeZone = TimeZone.getDefault()
        val dateString = outputFormat.format(value)
        return dateString
    }

    /**
     * With totalDays 2, the first day drops the count to 1, the second to 0, and the third to -1,
     * which stops the loop. The count starts at 0, which is never a day of the year, so the first
     * slot always counts. A day that comes back after another day is counted again.
     */
    fun getTopSlots(
        retailerDeliverySlot: ArrayList<RetailerDeliverySlot>,
        totalDays: Int
    ): ArrayList<RetailerDeliverySlot> {
        var totalDays = totalDays
        val topSlots =
            ArrayList<RetailerDeliverySlot>()
        var previousSlotDay = 0
        for (retailerDeliverySlot in retailerDeliverySlot) {
            val newDay = retailerDeliverySlot.getDayOfTheYear()
            if (newDay != previousSlotDay) {
                previousSlotDay = newDay
                totalDays--
            }
            if (totalDays < 0) break
            topSlots.add(retailerDeliverySlot)
        }
        return topSlots
    }

    fun isSlotAvailable(
        slots: List<RetailerDeliverySlot>,
        orderSlot: RetailerDeliverySlot?
    ): Boolean {
        if (orderSlot == null) {
            return true
        }
        // Matches by day of year only, ignoring time and year.
        for (slot in slots) {
            if (orderSlot.getDayOfTheYear() == slot
                    .getDayOfTheYear()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * It handle to sort the slots and also it contains so if there is already saved order slot
     * than it adds and form the list.
     */
    fun sortTheSlotsToShow(allSlots: ArrayList<RetailerDeliverySlot>) {

        var orderSlot = SessionManager.getInstance().orderDeliverySlot
        if(orderSlot != null){
            // The saved slot is appended only when no offered slot falls on its day.
            if (!isSlotAvailable(allSlots, orderSlot))
                allSlots.add(orderSlot)
        }


        // sort all the slots on base of id
        Collections.sort(allSlots, SlotTimeByIdComparator())

        // Runs after sorting so the inserted slot stays at index 0, and before trimming so it
        // counts toward the two days.
        updateInstantSlot(allSlots)
        // get only the slots of the top two days
        SessionManager.getInstance().retailerDeliverySlots = getTopSlots(allSlots, 2)
    }


    /**
     * Keyed by the raw string. Nothing here removes entries.
     */
    private val dateObjects = HashMap<String, Date>()


    fun String.toCurrentDate(): Date {

        if (!dateObjects.containsKey(this)) {
            val utcFormat = utcTimeFormat
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            try {
                var value = utcFormat.parse(this)
                // The shared format is left in the default zone afterward; getOrderTime sets UTC
                // again before its own parse.
                utcFormat.timeZone = TimeZone.getDefault()
                value = utcFormat.parse(utcFormat.format(value))
                dateObjects[this] = value
            } catch (ignored: Exception) {
            }
        }
        var date = dateObjects[this]
        // Strings that fail to parse are not cached, so each call retries them and returns the
        // current time.
        if (date == null) date = Date()
        return date
    }

    private val utcTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    fun updateInstantSlot(slots: java.util.ArrayList<RetailerDeliverySlot>) {
        val retailerInfo: Retailer? = DatabaseManager.getSelectedRetailer()
        if (retailerInfo != null) {
            if (retailerInfo.isDeliveryInstant || retailerInfo.isDeliveryInstantSchedule) {
                var slotIndex = -1
                var counter = 0
                for (slot in slots) {
                    // Only the last slot with id "0" is removed.
                    if (slot.slot_id == "0") slotIndex = counter
                    counter++
                }
                if (slotIndex > -1) slots.removeAt(slotIndex)
                // Inserted even when no instant slot was found.
                slots.add(0, AppUtils.getInstantOrderSlot())
            }
        }
    }
}
