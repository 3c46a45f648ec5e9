/*
 * A custom checkout row that shows the chosen delivery or self-collection time, opens a slot
 * picker on tap and checks the choice before checkout goes on. The constructor inflates the layout
 * and binds the child views. setViewModel must be called next: it loads the retailer and observes
 * the view model, whose slot updates reach setDeliveryTime. The picker reports a choice back
 * through getDeliverySlot, which stores it in SessionManager and passes it to the view model. The
 * context must be an Activity that is also a LifecycleOwner, because it is cast to both.
 */
package com.ixtatro.shoppercore.checkout

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.dialogs.slotPickernew.DeliverySlotPicker
import com.ixtatro.shoppercore.dialogs.slotPickernew.IDeliverySlots
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.DeliverySlotListener
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.ktx.toSpannedFromHTML
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager

class DeliverySlotView : ConstraintLayout, IDeliverySlots {
    /**
     * The slot now shown, or null when there is none; setDeliveryTime sets it, and the picker tap
     * and isSlotSelected read it.
     */
    var deliverySlot: RetailerDeliverySlot? = null

    val serviceHelper = ServiceHelper.getInstance()
    private lateinit var tvDeliveryTitle: TextView
    private lateinit var tvDeliveryTime: TextView
    private lateinit var tvCnCMsg: TextView
    private lateinit var tvDeliveryTimeTitle: TextView
    /**
     * Null until setViewModel runs; getDeliverySlot skips forwarding while it is null.
     */
    private var mCheckoutVM: CheckoutViewModel? = null
    /**
     * Loaded in setViewModel; setDeliveryTime and isSlotSelected dereference it with !!, so they
     * fail if they run before that call.
     */
    private var retailer: Retailer? = null
    private lateinit var layoutDeliveryTime: View
    private lateinit var cnCMessage: View

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout must be inflated into this view before setUI, or findViewById finds no
        // children.
        inflate(context, R.layout.eg_layout_cart_delivery_slot, this)
        setUI()
    }

    private fun enableDeliverySlot(isEnable:Boolean){
        layoutDeliveryTime.isClickable = isEnable
        layoutDeliveryTime.isEnabled = isEnable
    }
    /**
     * Read from the first session slot only; false when the list is null or empty.
     */
    private val isRetailerOpen: Boolean
        private get() {
            val slots = SessionManager.getInstance().retailerDeliverySlots
            return if (slots != null && slots.size > 0) {
                slots[0].isRetailerOpen
            } else false
        }

    /**
     * Picks one of three displays: null shows the no-slot text, a slot_id of 0 shows the
     * instant-order text, and any other slot shows its day name and formatted time.
     */
    internal fun setDeliveryTime(slot: RetailerDeliverySlot?) {
        deliverySlot = slot
        // The listener is set again on each call and reads deliverySlot when tapped, so the picker
        // opens on the latest slot; this view is passed as its IDeliverySlots callback.
        layoutDeliveryTime.setOnClickListener {

            RevampEventFactory.getInstance().deliverySlotClicked()
            DeliverySlotPicker.Builder(
                context,
                this@DeliverySlotView, deliverySlot, -1
            ).build()
                .showPopWin(context as Activity)
        }

        if (slot == null) {
            val noSlotTxt = AppUtils.getStringValue(R.string.eg_no_slot_available)
            tvDeliveryTime.text = noSlotTxt.toSpannedFromHTML()
            tvDeliveryTimeTitle.visibility = GONE
            layoutDeliveryTime.isClickable = false
            enableDeliverySlot(false)
        } else if (slot.slot_id.toInt() == 0) {
            // deliverySlot is the same object as slot here, so this changes the caller's slot.
            deliverySlot?.slotUSID = 0
            val str = AppUtils.getStringValue(R.string.eg_instant_order_tv)
            tvDeliveryTime.text = str.toSpannedFromHTML()
            tvDeliveryTimeTitle.visibility = GONE
        } else {
            tvDeliveryTimeTitle.text = slot.day_name
            tvDeliveryTimeTitle.visibility = VISIBLE
            val slotTime = AppUtils.getSlotTime(
                slot,
                AppPreferences.isDelivery(),AppPreferences.isDelivery()
            )
            tvDeliveryTime.text = slotTime.toSpannedFromHTML()
        }
        // This runs after every branch, so the row can be tapped only when a slot exists and
        // the retailer is not instant-delivery.
        enableDeliverySlot(slot != null && !retailer!!.isDeliveryInstant)
    }

    private fun setUI() {
        layoutDeliveryTime = findViewById(R.id.layoutDeliveryTime)
        cnCMessage = findViewById(R.id.cnCMessage)
        tvDeliveryTitle = findViewById(R.id.tvDeliveryTitle)
        tvCnCMsg = findViewById(R.id.tvCnCMsg)
        tvDeliveryTime = findViewById(R.id.tvDeliveryTime)
        tvDeliveryTimeTitle = findViewById(R.id.tvDeliveryTimeTitle)

        // Only self-collection mode changes the title and shows the arrival message; delivery mode
        // keeps the layout defaults.
        if (!SessionManager.getInstance().isDelivery) {
            cnCMessage.visibility = VISIBLE
            tvDeliveryTitle.text = AppUtils.getStringValue(R.string.eg_self_collection)
            tvCnCMsg.text = Html.fromHtml(AppUtils.getStringValue(R.string.eg_msg_arrive_on_time))
        }
    }

    /**
     * Each read may show a dialog. The checks run in order: no session slots gives an error, no
     * chosen slot gives a warning, and an instant slot while the retailer is closed gives a
     * warning. Any other case returns true.
     */
    val isSlotSelected: Boolean
        get() {
            if (SessionManager.getInstance().retailerDeliverySlots.isEmpty()) {
                AppUtils.showOkDialog(
                    context as Activity,
                    R.string.eg_dialog_title_error,
                    R.string.eg_not_slot_to_scheduled
                )
                return false
            } else if (deliverySlot == null) {
                AppUtils.showOkDialog(
                    context as Activity,
                    R.string.eg_dialog_title_warning,
                    R.string.eg_choose_slot_to_scheduled
                )
                return false
            }
            // An instant slot is accepted only while the first session slot reports the retailer
            // open.
            if (deliverySlot!!.slot_id == "0") {
                if (!isRetailerOpen) {
                    AppUtils.showOkDialog(
                        context as Activity,
                        R.string.eg_dialog_title_warning,
                        if (retailer!!.isDeliveryInstant) R.string.eg_instant_retailer_close else R.string.eg_schedule_instant_retailer_close
                    )
                    return false
                }
            }
            return true
        }

    fun setViewModel(checkoutVM: CheckoutViewModel) {
        // The retailer must be loaded before the observers are added, since the first
        // setDeliveryTime they trigger uses it.
        retailer = DatabaseManager.getSelectedRetailer()
        mCheckoutVM = checkoutVM
        checkoutVM.selectedSlot.observe(context as LifecycleOwner, { slot ->
            setDeliveryTime(slot)
        })

        checkoutVM.noSlotAvailable.observe(context as LifecycleOwner, { isAvailable ->
            if (isAvailable) {
                // Resetting to false makes this a one-shot signal; the observer fires again on
                // false but the if ignores it.
                checkoutVM.noSlotAvailable.value = false
                setDeliveryTime(null)
            }
        })
    }

    /**
     * The picker callback; selectedIndex is not used. The slot also becomes the order's slot when
     * an order id already exists.
     */
    override fun getDeliverySlot(deliverySlot: RetailerDeliverySlot, selectedIndex: Int) {
        SessionManager.getInstance().setSelectedDeliverySlot(deliverySlot)
        if (!TextUtils.isEmpty(SessionManager.getInstance().orderId)) {
            SessionManager.getInstance().setOrderDeliverySlot(deliverySlot)
        }
        if (mCheckoutVM != null) {
            mCheckoutVM!!.setSelectedDeliverySlot(deliverySlot)
        }
    }

    // The listener is not kept; it is always reported as absent.
    fun getListener(): DeliverySlotListener? = null

    fun setListener(listener: DeliverySlotListener?) {
    }
}
