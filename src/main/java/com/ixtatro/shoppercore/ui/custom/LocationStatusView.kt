/*
 * Shows two mutually exclusive status choices, at the store and on the way, and sends the tapped
 * one to the server through RestClientManager.updateCollectorInfo for orderId. A tap on an
 * unselected choice marks it selected with a tick drawable, clears the other choice, and posts a
 * snack bar message on the event bus. A failed request posts a failure message and clears the
 * tapped view's selection and drawable. The whole view is hidden when AppPreferences reports
 * delivery mode.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.SnackBarData
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class LocationStatusView : LinearLayout {
    private lateinit var tvAtStore: TextView
    private lateinit var tvOnWay: TextView
    /**
     * Read only when a tap sends the update, and passed to the request through toString, so the
     * caller sets it before the user can tap.
     */
    var orderId: Int? = null

    /**
     * Re-read from AppPreferences on each access, but checked only once, at the end of
     * construction.
     */
    private val isDelivery
        get() = AppPreferences.isDelivery()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.eg_layout_location_status, this)
        tvAtStore = findViewById(R.id.tvAtStore)
        tvOnWay = findViewById(R.id.tvOnWay)
        // One drawable instance serves both labels; only one label holds it at a time, because
        // selecting one clears the other.
        val checkDrawable = ContextCompat.getDrawable(context, R.drawable.eg_ic_tick_white)
        // Shared click handler for both labels; it tells them apart by view id when drawing and by
        // identity when choosing the status code.
        val locationListener = { it: View ->
            if (!it.isSelected) {
                BusProvider.getInstance().eventBus.post(
                    SnackBarData(
                        AppUtils.getStringValue(R.string.eg_msg_update_status),
                        R.drawable.eg_ic_collector_car
                    )
                )
                // Selection is set before the request returns, so the UI shows the new choice at
                // once; onFail in updateCollectorInfo undoes it.
                it.isSelected = true
                if (it.id == R.id.tvOnWay) {
                    (tvOnWay as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        checkDrawable,
                        null,
                        null,
                        null
                    )
                    (tvAtStore as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    tvAtStore.isSelected = false
                } else if (it.id == R.id.tvAtStore) {
                    (tvAtStore as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        checkDrawable,
                        null,
                        null,
                        null
                    )
                    (tvOnWay as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    tvOnWay.isSelected = false
                }
            }
            // 2: at the store, 1: on the way
            updateCollectorInfo(if (it == tvAtStore) 2 else 1, it)
        }
        tvAtStore.setOnClickListener(locationListener)
        tvOnWay.setOnClickListener(locationListener)
        visibility = if (isDelivery) View.GONE else View.VISIBLE
    }

    private fun updateCollectorInfo(status: Int, view: View) {
        // The callback keeps the tapped view so that a failure rolls back exactly that label; a
        // successful response changes nothing further.
        RestClientManager.getInstance(this.context).updateCollectorInfo(orderId.toString(), status, object : MyCallback<BaseResponse>() {
            override fun onSuccess(response: BaseResponse) {

            }

            override fun onFail(error: ElErrorModel) {
                BusProvider.getInstance().eventBus.post(
                    SnackBarData(
                        AppUtils.getStringValue(R.string.eg_msg_update_status_fail),
                        R.drawable.eg_ic_collector_car
                    )
                )
                // Only the tapped view is cleared here; the other label was already deselected by
                // the click, so after a failure neither label is selected.
                view.isSelected = false
                (view as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        })
    }
}
