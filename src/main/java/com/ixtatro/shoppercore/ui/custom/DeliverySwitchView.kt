/*
 * Two cards let the user choose delivery or pickup. The constructor selects the card that matches
 * the stored AppPreferences mode and wires each card to toggle. toggle always updates the
 * highlight and ignores a repeat of the last value. In normal mode a real change clears the
 * session retailers, resets the retailer id to "0", stores the new mode and then invokes the
 * callback. In filter-only mode nothing is stored and only the callback runs.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.ktx.logV
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.DatabaseManager

class DeliverySwitchView : LinearLayout {
    private var onSwitchCallback: ((Boolean) -> Unit)? = null
    private var isFilterOnly = false
    /**
     * Because this view is passed as the parent, the layout is attached here and root refers to
     * the view itself.
     */
    private val root = View.inflate(context, R.layout.eg_view_delivery_switch, this)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        set,
        defStyleAttr
    ) {

        // At this point filterIsDelivery is null, and the value passed equals the stored mode, so
        // toggle returns at the stored-mode check: nothing is reset and no callback fires.
        toggle(isDelivery())
        root.findViewById<CardView>(R.id.deliveryContainerView).setOnClickListener { toggle(true) }
        root.findViewById<CardView>(R.id.pickupContainerView).setOnClickListener { toggle(false) }
    }

    private fun isDelivery() = AppPreferences.isDelivery()


    fun onSwitch(lambda: (isDelivery: Boolean) -> Unit) {
        onSwitchCallback = lambda
    }

    /**
     * Call this before the first tap; the mode is read on every toggle.
     */
    fun setFilterOnly(isFilterOnly: Boolean) {
        this.isFilterOnly = isFilterOnly
    }

    private var filterIsDelivery: Boolean? = null
    fun toggle(isDelivery: Boolean) {
        root.findViewById<CardView>(R.id.deliveryContainerView).isSelected = isDelivery
        root.findViewById<CardView>(R.id.pickupContainerView).isSelected = !isDelivery

        // For example, with filterIsDelivery already true, another tap on delivery only refreshes
        // the highlight and returns here.
        if (filterIsDelivery != null && filterIsDelivery == isDelivery) return
        filterIsDelivery = isDelivery
        // In normal mode, choosing the mode that is already stored ends here with no reset and no
        // callback.
        if (isDelivery == isDelivery() && !isFilterOnly) return
        if (!isFilterOnly) {
            SessionManager.getInstance().dbRetailers.clear()
            DatabaseManager.resetRetailerId("0")
            AppPreferences.isDelivery(isDelivery)
        }
        logV("Toggle:$isDelivery")
        onSwitchCallback?.invoke(isDelivery)
    }
}
