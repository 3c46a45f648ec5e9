/*
 * Loads a retailer's delivery slots and picks which one starts selected, exposing results and
 * errors through LiveData. getDeliverySlots calls the slot API, and on success it passes the
 * response slots to TimeUtils.sortTheSlotsToShow. It then copies the store-open flag onto the
 * first session slot, runs setInitialSlot, and posts SessionManager's slot list rather than the
 * response list. SessionManager is the shared state here: its slot list, selected slot and order
 * slot are read and written by this class.
 */
package com.ixtatro.shoppercore.view_models.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatro.shoppercore.api_calls.DeliverySlotApiCall
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlotsResponse
import com.ixtatro.shoppercore.utils.TimeUtils
import com.ixtatro.shoppercore.webcalls.MyCallback

class DeliverySlotViewModel : ViewModel() {

    val deliverySlots = MutableLiveData<List<RetailerDeliverySlot>>()
    val slotSnatchedMessage = MutableLiveData<String>()
    val selectedDeliverySlot = MutableLiveData<RetailerDeliverySlot?>()
    val errorModel = MutableLiveData<ElErrorModel>()
    private val apiCall = DeliverySlotApiCall()

    fun getDeliverySlots(
        retailerId: String,
        itemsCount: Int,
        deliveryZone: RetailerDeliveryZone?,
        forCheckOut: Boolean
    ) {
        apiCall.getDeliverySlots(
            retailerId,
            itemsCount,
            deliveryZone,
            forCheckOut,
            object : MyCallback<RetailerDeliverySlotsResponse>() {
                override fun onSuccess(response: RetailerDeliverySlotsResponse) {
                    val deliverySlot: ArrayList<RetailerDeliverySlot> =
                        response.data.retailerDeliverySlot
                    TimeUtils.sortTheSlotsToShow(deliverySlot)
                    // Guarded because an empty session list has no index 0; only the first stored
                    // slot receives the store-open flag.
                    if (SessionManager.getInstance().retailerDeliverySlots.isNotEmpty()) {
                        SessionManager.getInstance().retailerDeliverySlots[0].isRetailerOpen =
                            response.data.retailer.storeOpened
                    }
                    // Runs before the list is posted, so the session's selected slot is already
                    // updated when deliverySlots is set.
                    setInitialSlot(forCheckOut)
                    deliverySlots.postValue(SessionManager.getInstance().retailerDeliverySlots)
                }

                override fun onFail(error: ElErrorModel) {
                    errorModel.postValue(error)
                }
            }
        )
    }

    /**
     * An existing order slot replaces the session selection. The selection is kept if
     * TimeUtils.isSlotAvailable accepts it, otherwise the first slot is used, and no slots gives
     * null. Example: a stale selection with forCheckOut true posts slotSnatchedMessage and falls
     * back to availableSlots[0].
     */
    private fun setInitialSlot(forCheckOut: Boolean) {
        if (SessionManager.getInstance().orderDeliverySlot != null) {
            SessionManager.getInstance().selectedDeliverySlot =
                SessionManager.getInstance().orderDeliverySlot
        }

        val availableSlots: List<RetailerDeliverySlot> =
            SessionManager.getInstance().retailerDeliverySlots

        val slotToBeSelected: RetailerDeliverySlot? = if (!availableSlots.isNullOrEmpty()) {
            if (SessionManager.getInstance().selectedDeliverySlot != null) {
                if (TimeUtils.isSlotAvailable(
                        availableSlots,
                        SessionManager.getInstance().selectedDeliverySlot
                    )
                )
                    SessionManager.getInstance().selectedDeliverySlot
                else {
                    //slot already completed show to the user
                    if (forCheckOut) {
                        // Only checkout signals the lost slot; elsewhere the fallback to the first
                        // slot happens silently.
                        slotSnatchedMessage.postValue("")
                    }
                    availableSlots[0]
                }
            } else {
                availableSlots[0]
            }
        } else null

        // Written back so anything reading SessionManager sees the same choice; null clears the
        // selection when no slots exist.
        SessionManager.getInstance().selectedDeliverySlot = slotToBeSelected
        selectedDeliverySlot.postValue(slotToBeSelected)
    }
}
