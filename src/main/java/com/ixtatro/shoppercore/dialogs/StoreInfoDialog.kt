/*
 * Shows a bottom sheet with a retailer's image, name, store type, minimum basket value and first
 * delivery slot, all filled at once from the given Retailer. It then requests fresh
 * single-retailer data. On success it stores the retailer through DatabaseManager and refreshes
 * the slot text, and on failure it puts a placeholder in the slot. Tapping the shop view passes
 * the retailer to the callback and closes the sheet.
 */
package com.ixtatro.shoppercore.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.model.userLocations.SingleRetailerResponse
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList

class StoreInfoDialog(
    private val mContext: Context,
    private val retailer: Retailer,
    private val callback: (retailer: Retailer) -> Unit
): BottomSheetDialog(mContext, -1) {

    private lateinit var ivRetailer : ImageView
    private lateinit var tvTitle : TextView
    private lateinit var tvStoreType : TextView
    private lateinit var tvMinBasketValue : TextView
    private lateinit var tvShop : TextView
    private lateinit var tvTodaySlot : TextView


    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.eg_layout_store_info_dialog, null)
        // setContentView must come before the findViewById calls. The !! operators make a missing
        // id in the layout throw during construction.
        setContentView(view)

        tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        tvStoreType = findViewById<TextView>(R.id.tvStoreType)!!
        tvMinBasketValue= findViewById<TextView>(R.id.tvMinBasketValue)!!
        tvShop= findViewById<TextView>(R.id.tvShop)!!
        tvTodaySlot= findViewById<TextView>(R.id.tvTodaySlot)!!
        ivRetailer = findViewById<ImageView>(R.id.ivRetailer)!!

        ImageLoader.getInstance().load(retailer.photoUrl, ivRetailer)

        tvTitle.text = retailer.companyName
        tvStoreType.text = retailer.storeType
        // Slots from the passed retailer are shown first, and the network reply below may
        // overwrite them.
        updateSlotText(retailer.deliverySlots)
        tvMinBasketValue.text = retailer.getMinBasketValueWithCurrency(mContext)
        tvShop.setOnClickListener {
            callback.invoke(retailer)
            dismiss()
        }

        val singleRetailerCallback: MyCallback<SingleRetailerResponse> = object :
            MyCallback<SingleRetailerResponse>() {
            // Only the slot text is refreshed from the reply; the title, store type, image and
            // basket value stay as taken from the constructor's retailer.
            override fun onSuccess(response: SingleRetailerResponse) {
                DatabaseManager.updateRetailer(response.retailer, response.retailer.isInventoryControlled)
                updateSlotText(response.retailer.deliverySlots)
            }

            override fun onFail(error: ElErrorModel) {
                tvTodaySlot.text = " -- --"
            }
        }
        // Both arguments are the same retailer id. Integer.parseInt throws NumberFormatException
        // when the id is not a decimal integer, and in that case no request is made.
        RestClientManager.getInstance(context).getSingleRetailerInfo(Integer.parseInt(retailer.id), Integer.parseInt(retailer.id), singleRetailerCallback)
    }

    /**
     * Only the first slot is shown. A slot_id of "0" shows the eg_min_60 string instead of a
     * formatted time. For example, slots with ids ["0", "7"] show that string, while ["7", "0"]
     * show AppUtils.getSlotTime of the id-7 slot. A null or empty list shows a dash placeholder.
     */
    private fun updateSlotText(list: ArrayList<RetailerDeliverySlot>?) {
        if (!list.isNullOrEmpty())
            tvTodaySlot.text = if (list[0].slot_id == "0")
                context.getString(R.string.eg_min_60)
            else
                AppUtils.getSlotTime(list[0], false, false)
        else
            tvTodaySlot.text = " -- -- --"
    }

}
