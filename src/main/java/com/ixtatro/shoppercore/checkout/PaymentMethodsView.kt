/*
 * Shows the checkout's chosen payment method as one tappable row, opens a picker to change it, and
 * saves the choice per retailer in AppPreferences. After setViewModel, LiveData drives the flow: a
 * list of available methods starts a card fetch, the arriving cards rebuild the filtered method
 * list, and a selected type re-derives the default through setDefaultPaymentMethod. Picker
 * callbacks update the label, icon and CVV field, then report the type back to the view model.
 * setViewModel assigns retailer, which setDefaultPaymentMethod dereferences with !!, so it has to
 * run first.
 */
package com.ixtatro.shoppercore.checkout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.dialogs.PaymentMethodPicker
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.CVVErrorListener
import com.ixtatro.shoppercore.interfaces.PaymentMethodSelectListener
import com.ixtatro.shoppercore.model.AvailablePaymentType
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard
import com.ixtatro.shoppercore.smiles.SmilesViewModel
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.fragment.CheckoutFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager

/**
 * Acts as the picker's PaymentMethodSelectListener (passed as `this` in onClick) and as the click
 * handler for its own payment row.
 */
class PaymentMethodsView : ConstraintLayout, PaymentMethodSelectListener, View.OnClickListener {

    private var mCheckoutVM: CheckoutViewModel? = null
    private val availablePaymentTypes = ArrayList<AvailablePaymentType>()
    /**
     * -1 means nothing is selected yet. setDefaultPaymentMethod and onPaymentMethodSelected set
     * it, and isPaymentMethodSelected reads it.
     */
    private var selectedPaymentType = -1
    /**
     * The adyenCreditCards observer replaces the whole list. removeCard only takes single entries
     * out of it.
     */
    private var creditCards = ArrayList<AdyenCreditCard>()
    private var paymentMethodPicker: PaymentMethodPicker? = null
    /**
     * Read from the fetch_payments XML attribute, true by default. When false, tapping the row
     * does not open the picker.
     */
    private var fetchPayments = true
    /**
     * A one-shot flag set by getCreditCards(true). It is cleared by whichever of setPaymentMethod
     * or changePaymentIcon handles it first.
     */
    private var cardAdded = false
    /**
     * Makes sure the available-methods analytics event fires only once for each view instance.
     */
    private var isEventTriggered = false
    private lateinit var layoutPaymentMethod: View
    private lateinit var etCVV: TextView
    private lateinit var tvSelectedPaymentMethod: TextView
    private lateinit var ivPaymentMethod: ImageView
    private lateinit var ivSelector: ImageView

    var smilesViewModel: SmilesViewModel? = null
    private var retailer: Retailer? = null

    /**
     * The card shown on the row. When it is null, updateSelectedCardLayout falls back to the
     * stored card id or the first card.
     */
    private var creditCardSelected: AdyenCreditCard? = null

    private var resetPromoListener: (() -> Unit)? = null
    private var creditCardSelectedListener : ((AdyenCreditCard) -> Unit)? = null

    private var isSmilesSelected = false

    private var callAddFunds: (() -> Unit)? = null

    var cvvErrorListener: CVVErrorListener?
        get() = null
        set(listener) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The styled-attribute array is recycled right after it is read. init() runs inside the
     * constructor, so the lateinit views exist before any setter or observer touches them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.PaymentMethodsView)
            fetchPayments = array.getBoolean(R.styleable.PaymentMethodsView_fetch_payments, true)
            array.recycle()
        }
        init()
    }

    /**
     * Every observer uses the context as its LifecycleOwner, so this view must be inflated with a
     * context that implements LifecycleOwner. Otherwise the casts throw.
     */
    fun setViewModel(checkoutVM: CheckoutViewModel) {
        retailer = DatabaseManager.getSelectedRetailer()
        mCheckoutVM = checkoutVM

        mCheckoutVM?.checkoutActions?.observe(context as LifecycleOwner) {
        }
        // Each emission re-requests cards with cardAdded false. The method list itself is only
        // rebuilt once the cards arrive.
        mCheckoutVM?.availablePaymentMethods?.observe(context as LifecycleOwner) {
            if (!isEventTriggered && (it != null) && (it.isNotEmpty())) {
                isEventTriggered = true
                RevampEventFactory.getInstance().checkoutAvailablePaymentMethods(it)
            }
            getCreditCards(false)

        }
        // Reads availablePaymentMethods.value with !!, so this relies on methods having been
        // emitted before the card list.
        mCheckoutVM?.adyenCreditCards?.observe(context as LifecycleOwner) {
            creditCards = it
            setPaymentMethod(checkoutVM.availablePaymentMethods.value!!)
        }
        // A value of -1 shows the prompt text and leaves the row tappable. Any other value is
        // saved, copied into the request's primaryPaymentTypeId, and then checked again against
        // the available list.
        mCheckoutVM?.selectedPaymentType?.observe(context as LifecycleOwner) {
            if (it == -1) {
                tvSelectedPaymentMethod.text = context.resources
                    .getString(R.string.eg_select_payment_method)
                layoutPaymentMethod.isClickable = true
                return@observe
            }
            AppPreferences.setSelectedPaymentType(retailer!!.id, it)
            mCheckoutVM?.request?.primaryPaymentTypeId = it
            setDefaultPaymentMethod()
        }
    }

    /**
     * Inflates the layout directly into this ConstraintLayout and binds the child views that the
     * rest of the class uses.
     */
    private fun init() {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.eg_layout_selected_payment_method, this)
        layoutPaymentMethod = findViewById(R.id.layoutPaymentMethod)
        etCVV = findViewById(R.id.etCVV)
        tvSelectedPaymentMethod = findViewById(R.id.tvSelectedPaymentMethod)
        ivPaymentMethod = findViewById(R.id.ivPaymentMethod)
        ivSelector = findViewById(R.id.ivSelector)
        layoutPaymentMethod.setOnClickListener(this)
        // A no-op listener still makes the CVV field clickable, so touches on it are consumed by
        // the field itself.
        etCVV.setOnClickListener { }
    }

    /**
     * Each tap builds a fresh picker from the current cards and types. When the picker is
     * dismissed, the enclosing CheckoutFragment's onResume is re-run, and findFragment throws if
     * this view is not hosted in one.
     */
    override fun onClick(v: View?) {
        if (fetchPayments) {
            RevampEventFactory.getInstance().paymentMethodClicked(availablePaymentTypes)
            paymentMethodPicker = PaymentMethodPicker.Builder(context, creditCards, availablePaymentTypes, this, isSmilesSelected, false)
                .build()
            paymentMethodPicker!!.showPopWin(context as Activity)
            paymentMethodPicker!!.setOnDismissListener { findFragment<CheckoutFragment>().onResume() }
        }
    }

    /**
     * Drops type 4 and tells the smiles view model it is available instead. For example, ids
     * [1,3,4] become [1,3] with one smilesPaymentAvailable call. This does not apply defaults
     * itself; the selectedPaymentType observer does that.
     */
    private fun setPaymentMethod(list : ArrayList<AvailablePaymentType>) {
        availablePaymentTypes.clear()
        val temp = arrayListOf<AvailablePaymentType>()
        for (i in list) {
            // type 4 is Smiles points, handled by the smiles view model instead of the list
            if (i.id != 4)
                temp.add(i)
            else
                smilesViewModel?.smilesPaymentAvailable()
        }
        availablePaymentTypes.addAll(temp)
        // After a new card is added, type 3 is forced with creditCards[0] as the chosen card. The
        // open picker is then closed and reopened through performClick so it lists the new card.
        // This needs a non-empty card list and a picker that is already built.
        if (cardAdded) {
            AppPreferences.setSelectedPaymentType("" + DatabaseManager.getSelectedRetailerId(), 3)
            AppPreferences.setAdyenSelectedCardId(creditCards[0].id)
            AppPreferences.setAdyenCard(creditCards[0])
            creditCardSelected = creditCards[0]
            cardAdded = false
            paymentMethodPicker!!.dismissPopWin()
            layoutPaymentMethod.performClick()
        }
    }

    /**
     * The flag is only acted on later, when the fetched card list arrives through the observer.
     */
    public fun getCreditCards(isNewCardAdded: Boolean) {
        cardAdded = isNewCardAdded
        mCheckoutVM?.getCreditCards()
    }

    /**
     * With no cards, the stored card id is cleared and the row falls back to the generic online
     * label. Otherwise the row shows the chosen card's last four digits, for example "xx-1234",
     * and that card is saved to preferences.
     */
    private fun updateSelectedCardLayout() {
        if (creditCards.isEmpty()) {
            etCVV.visibility = View.GONE
            tvSelectedPaymentMethod.text = context.resources.getString(R.string.eg_pay_online)
            AppPreferences.setAdyenSelectedCardId("")
            creditCardSelected = null
        } else {
            if (creditCardSelected == null) {
                creditCardSelected = getSelectedCreditCard()
            }
            AppPreferences.setAdyenSelectedCardId(creditCardSelected!!.id)
            AppPreferences.setAdyenCard(creditCardSelected!!)
            tvSelectedPaymentMethod.text = context.resources
                .getString(R.string.eg_card_ending) + " xx-" + creditCardSelected!!.lastFour
        }
        changePaymentIcon()
    }

    /**
     * Returns the card whose id matches the stored one, or else the first card. With cards [a,b]:
     * stored "b" gives b, and stored "z" gives a. Callers must make sure the list is not empty.
     */
    private fun getSelectedCreditCard(): AdyenCreditCard {
        var creditCard: AdyenCreditCard = creditCards[0]
        for (i in creditCards) {
            if (i.id == AppPreferences.getAdyenSelectedCardId()) {
                creditCard = i
                break
            }
        }
        return creditCard
    }

    /**
     * The break is required. Continuing a for-each loop after removing from the ArrayList would
     * throw ConcurrentModificationException.
     */
    private fun removeCard(id: String) {
        for (i in creditCards) {
            if (i.id == id) {
                creditCards.remove(i)
                break
            }
        }
    }

    /**
     * Only type 1 gets the cash icon; every other stored type, including 2, shows the cart icon. A
     * pending cardAdded reopens the picker here and then clears the flag.
     */
    private fun changePaymentIcon() {
        retailer?.let { retailer ->
            when (AppPreferences.getSelectedPaymentType(retailer.id)) {
                1 -> ivPaymentMethod.setImageResource(R.drawable.eg_ic_cash_n)
                2 -> ivPaymentMethod.setImageResource(R.drawable.eg_ic_cart_payment_method)
                else -> ivPaymentMethod.setImageResource(R.drawable.eg_ic_cart_payment_method)
            }
        }
        if (cardAdded) {
            layoutPaymentMethod.performClick()
            cardAdded = false
        }
    }

    /**
     * Reading this property has side effects. A failed check shows a toast, or for type 3 a
     * dialog, every time it is read. The checks run in order: empty method list, no selection,
     * then a type 3 selection without a stored card id. The dialog path casts the context to Home.
     */
    val isPaymentMethodSelected: Boolean
        get() = if (availablePaymentTypes.size == 0) {
            Toast.makeText(context, AppUtils.getStringValue(R.string.eg_no_payment_method), Toast.LENGTH_SHORT).show()
            false
        } else if (selectedPaymentType == -1) {
            Toast.makeText(context, AppUtils.getStringValue(R.string.eg_msg_choose_payment_method), Toast.LENGTH_SHORT).show()
            false
        } else if (selectedPaymentType == 3) {
            val selectedCardId = AppPreferences.getAdyenSelectedCardId()
            if (selectedCardId.isEmpty()) {
                AppUtils.showOkDialog(context as Home, R.string.eg_dialog_title_warning, R.string.eg_select_card)
                false
            } else {
                true
            }
        } else {
            true
        }

    /**
     * Each recognized type matches when the stored default is -1 or equals its id, and a match
     * writes the preference and label. With -1, the last recognized type in the list wins. For
     * example, [1,3] ends with type 3 and the online label.
     */
    fun setDefaultPaymentMethod() {
        val selectedRetailer = retailer!!
        if (availablePaymentTypes.size == 0) {
            layoutPaymentMethod.isClickable = false
            tvSelectedPaymentMethod.setText(R.string.eg_no_payment_method)
        } else {
            layoutPaymentMethod.isClickable = true
            var isDefaultPaymentTypeFound = false
            var isCardMachineAvailable = false
            var isOnlineAvailable = false
            var isSamsungPayAvailable = false
            var isVoucherAvailable = false
            val defaultPaymentType = AppPreferences.getSelectedPaymentType(selectedRetailer.id)
            for (i in availablePaymentTypes) {
                if (i.id == 1) {
                    if (defaultPaymentType == -1 || defaultPaymentType == i.id) {
                        AppPreferences.setSelectedPaymentType(selectedRetailer.id, i.id)
                        tvSelectedPaymentMethod.text = context.resources
                            .getString(R.string.eg_pay_via_cash)
                        isDefaultPaymentTypeFound = true
                    }
                } else if (i.id == 2) {
                    if (defaultPaymentType == -1 || defaultPaymentType == i.id) {
                        AppPreferences.setSelectedPaymentType(selectedRetailer.id, i.id)
                        tvSelectedPaymentMethod.text = context.resources
                            .getString(R.string.eg_pay_via_card_machine)
                        isDefaultPaymentTypeFound = true
                        isCardMachineAvailable = true
                    } else
                        isCardMachineAvailable = true
                } else if (i.id == 3) {
                    if (defaultPaymentType == -1 || defaultPaymentType == i.id) {
                        AppPreferences.setSelectedPaymentType(selectedRetailer.id, i.id)
                        tvSelectedPaymentMethod.text = context.resources
                            .getString(R.string.eg_pay_online)
                        isDefaultPaymentTypeFound = true
                        isOnlineAvailable = true
                    } else
                        isOnlineAvailable = true
                } else if (i.id == 10) { // samsung pay
                    if (defaultPaymentType == -1 || defaultPaymentType == i.id) {
                        AppPreferences.setSelectedPaymentType(selectedRetailer.id, i.id)
                        tvSelectedPaymentMethod.text = "Samsung Pay"
                        isDefaultPaymentTypeFound = true
                        isSamsungPayAvailable = true
                    } else
                        isSamsungPayAvailable = true
                } else if (i.id == 6) { // voucher
                    if (defaultPaymentType == -1 || defaultPaymentType == i.id) {
                        AppPreferences.setSelectedPaymentType(selectedRetailer.id, i.id)
                        tvSelectedPaymentMethod.text = context.resources
                            .getString(R.string.eg_voucher)
                        isDefaultPaymentTypeFound = true
                        isVoucherAvailable = true
                    } else
                        isVoucherAvailable = true
                } else if (i.id == 7) {
                    if (defaultPaymentType == i.id) {
                        tvSelectedPaymentMethod.text = context.resources
                            .getString(R.string.pay_later_with_tabby)
                        isDefaultPaymentTypeFound = true
                    }
                }
            }
            // Fallback order when the stored type is not in the list: card machine if the stored
            // type was 3, then online, card machine, Samsung Pay, voucher, and cash last, even if
            // cash is not offered. For example, stored 7 with list [2,6] resolves to 2.
            if (!isDefaultPaymentTypeFound) {
                if (defaultPaymentType == 3 && isCardMachineAvailable) {
                    AppPreferences.setSelectedPaymentType(selectedRetailer.id, 2)
                    tvSelectedPaymentMethod.text = context.resources
                        .getString(R.string.eg_pay_via_card_machine)
                } else if (isOnlineAvailable) {
                    AppPreferences.setSelectedPaymentType(selectedRetailer.id, 3)
                    tvSelectedPaymentMethod.text = context.resources
                        .getString(R.string.eg_pay_online)
                } else if (isCardMachineAvailable) {
                    AppPreferences.setSelectedPaymentType(selectedRetailer.id, 2)
                    tvSelectedPaymentMethod.text = context.resources
                        .getString(R.string.eg_pay_via_card_machine)
                } else if (isSamsungPayAvailable) {
                    AppPreferences.setSelectedPaymentType(selectedRetailer.id, 10)
                    tvSelectedPaymentMethod.text = "Samsung Pay"
                } else if (isVoucherAvailable) {
                    AppPreferences.setSelectedPaymentType(selectedRetailer.id, 6)
                    tvSelectedPaymentMethod.text = context.resources
                        .getString(R.string.eg_voucher)
                } else {
                    AppPreferences.setSelectedPaymentType(selectedRetailer.id, 1)
                    tvSelectedPaymentMethod.text = context.resources
                        .getString(R.string.eg_pay_via_cash)
                }
            }
            // Only type 3 needs the card row refreshed. selectedPaymentType is then read back from
            // preferences so it matches whatever branch above saved.
            if (AppPreferences.getSelectedPaymentType(selectedRetailer.id)
                == 3
            ) updateSelectedCardLayout()
            selectedPaymentType =
                AppPreferences.getSelectedPaymentType(selectedRetailer.id)
        }
        // Runs even when no methods are available, so the icon always reflects the stored type.
        changePaymentIcon()
    }

    /**
     * Shows the type as read-only: the selector arrow is hidden and the row is not tappable. Types
     * not listed here leave the label unchanged, and nothing is saved to preferences.
     */
    fun setPaymentMethodForSubstitution(paymentType: Int) {
        ivSelector.setImageResource(R.drawable.transparentDrawable)
        when (paymentType) {
            1 -> tvSelectedPaymentMethod.text = context.resources
                .getString(R.string.eg_pay_via_cash)
            3 -> tvSelectedPaymentMethod.text = context.resources
                .getString(R.string.eg_pay_online)
            2 -> tvSelectedPaymentMethod.text = context.resources
                .getString(R.string.eg_pay_via_card_machine)
            4 -> tvSelectedPaymentMethod.text = context.resources
                .getString(R.string.eg_smiles_points)
            10 -> tvSelectedPaymentMethod.text = "Samsung Pay"
            7 -> tvSelectedPaymentMethod.text = context.resources
                .getString(R.string.tabby)
        }
        layoutPaymentMethod.isClickable = false
    }

    /**
     * State and preferences are written before the UI and callbacks run. The view model is told
     * last, so it sees the saved type. The CVV field's text and border are reset for every type,
     * and type 4 has no branch here.
     */
    override fun onPaymentMethodSelected(paymentType: Int, creditCard : AdyenCreditCard?, resetPromo : Boolean) {
        selectedPaymentType = paymentType
        retailer?.let { AppPreferences.setSelectedPaymentType(it.id, paymentType) }
        EventLoggerFactory.selectPaymentMethod(paymentType)
        etCVV.background = context.resources
                .getDrawable(R.drawable.eg_white_curved_bg_with_border_green, context.theme)
        etCVV.text = ""
        when (paymentType) {
            6 -> {
                etCVV.visibility = View.GONE
                tvSelectedPaymentMethod.text = context.resources.getString(R.string.eg_voucher)
                callAddFunds?.invoke()
            }
            1 -> {
                etCVV.visibility = View.GONE
                tvSelectedPaymentMethod.text = context.resources
                    .getString(R.string.eg_pay_via_cash)
            }
            3 -> {
                // A null card is allowed here. updateSelectedCardLayout then picks the stored or
                // first card, but creditCardSelectedListener only fires for a non-null card passed
                // in.
                creditCardSelected = creditCard
                updateSelectedCardLayout()
                creditCard?.let {
                    creditCardSelectedListener?.invoke(it)
                }
            }
            2 -> {
                etCVV.visibility = View.GONE
                tvSelectedPaymentMethod.text = context.resources
                    .getString(R.string.eg_pay_via_card_machine)
            }
            10 -> {
                etCVV.visibility = View.GONE
                tvSelectedPaymentMethod.text = "Samsung Pay"
            }
            7 -> {
                etCVV.visibility = View.GONE
                tvSelectedPaymentMethod.text = context.resources.getString(R.string.pay_later_with_tabby)
            }
        }
        changePaymentIcon()
        // Choosing any method through this callback turns off smiles, and the smiles view model is
        // notified of the change.
        isSmilesSelected = false
        smilesViewModel?.paymentMethodChanged()
        if (resetPromo) resetPromoListener?.let { it() }
        mCheckoutVM?.setPaymentMethodSelected(selectedPaymentType)
    }

    /**
     * The selection is cleared only if the deleted card was the selected one, so the card row can
     * fall back to another card. The picker is then closed and reopened to show the shorter list,
     * which assumes onClick already built it.
     */
    override fun cardDeleted(cardId: String) {
        if (creditCardSelected != null) {
            if (creditCardSelected!!.id == cardId) {
                creditCardSelected = null
            }
        }
        removeCard(cardId)
        if (AppPreferences.getSelectedPaymentType("" + DatabaseManager.getSelectedRetailerId())
            == 3
        ) {
            updateSelectedCardLayout()
        }
        paymentMethodPicker!!.dismissPopWin()
        layoutPaymentMethod.performClick()
    }

    private fun getString(resId: Int) : String {
        return context.resources.getString(resId)
    }

}
