/*
 * Shows a list of PaymentMethod entries in a RecyclerView. Entries that carry a creditCard get a
 * swipeable card row, and all others get a plain row, both built from the same layout. The two
 * holders share the adapter's selectedPosition and the items' isSelected flags: a tap clears the
 * flag at the old position, sets it on the tapped row, records the new position and calls
 * notifyDataSetChanged. Binding then redraws the marks and calls listener.enableButton(true) for
 * the selected row. Add-card rows start another activity instead of selecting. Swiping a card row
 * open enables its delete icon, and a successful delete reports to the listener and refreshes.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import atownsend.swipeopenhelper.BaseSwipeOpenViewHolder

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.WebViewActivity
import com.ixtatro.shoppercore.adyen.AddCardActivity
import com.ixtatro.shoppercore.elWallet.FundAddMethodClickListener
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.DeleteCardListener
import com.ixtatro.shoppercore.interfaces.PaymentButtonEnableListener
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.PaymentMethod
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils

import java.util.ArrayList

class PaymentMethodsAdapter(
    private val list: ArrayList<PaymentMethod>,
    val isCardAvailable: Boolean,
    private var isSmilesSelected: Boolean,
    val listener: PaymentButtonEnableListener,
    val fundsMethodPickerListener: FundAddMethodClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the row marked selected, or -1 when none is known. Both taps and binding set it:
     * binding a row whose isSelected is already true fills it in, and taps read it to clear the
     * previous row's flag.
     */
    var selectedPosition = -1

    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView always runs before binding a
     * new holder. It is used for strings and for starting activities, and card deletion casts it
     * to Activity.
     */
    lateinit var context: Context

    companion object {}

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns 1 for entries with a creditCard and 2 otherwise. onCreateViewHolder turns 1 into
     * CreditCardViewHolder and any other value into MyViewHolder, so card rows are only ever bound
     * by the swipeable holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].creditCard != null)
            1
        else
            2
    }

    /**
     * Both tap handlers call this with false. MyViewHolder calls it even when the tap opens the
     * add-card screen.
     */
    fun setSmilesSelected(value: Boolean) {
        isSmilesSelected = value
    }
    /**
     * Each holder reads list[position] itself, so the adapter passes only the index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            holder.bindView(position)
        } else if (holder is CreditCardViewHolder) {
            holder.bindView(position)
        }
    }

    /**
     * Both view types inflate eg_row_payment_method_dialog, and the holders show or hide its parts
     * per row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.eg_row_payment_method_dialog, parent, false)

        context = parent.context

        return if (viewType == 1)
            CreditCardViewHolder(view)
        else
            MyViewHolder(view)
    }

    /**
     * Plain row for entries without a creditCard: listed payment types and the add-new-card entry.
     * It has no swipe behaviour.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        private var ivSelection: ImageView = itemView.findViewById(R.id.ivSelection)
        private var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private var tvAddNewCard: TextView = itemView.findViewById(R.id.tvAddNewCard)

        fun bindView(position: Int) {
            val paymentMethod = list[position]

            // The add-card label takes the place of the selection mark. A paymentType 3 entry with
            // no card shows tvAddNewCard and hides ivSelection, and every other row does the
            // reverse.
            tvAddNewCard.isVisible = (paymentMethod.paymentType == 3 && paymentMethod.creditCard == null)
            ivSelection.isVisible = !tvAddNewCard.isVisible

            // The title and icon are chosen by paymentType first (10, 1, 2, 6) and then by whether
            // a card is present. Anything else, including type 3 with no card, gets the new-card
            // icon and a title that depends on isCardAvailable.
            if (paymentMethod.paymentType == 10) {
                tvTitle.text = "Samsung Pay"
                ivIcon.setImageResource(R.drawable.eg_ic_samsung_pay)
            } else if (paymentMethod.paymentType == 1) {
                tvTitle.text = context.resources.getString(R.string.eg_pay_via_cash)
                ivIcon.setImageResource(R.drawable.eg_ic_cash_n)
            } else if (paymentMethod.paymentType == 2) {
                tvTitle.text = context.resources.getString(R.string.eg_pay_via_card_machine)
                ivIcon.setImageResource(R.drawable.eg_ic_card_machine)
            } else if (paymentMethod.paymentType == 6) {
                tvTitle.text = context.resources.getString(R.string.eg_voucher)
                ivIcon.setImageResource(R.drawable.eg_ic_offer)
            } else if (paymentMethod.creditCard != null) {
                // replace changes every "Card" in the resource string. For example, if the string
                // were "Card ending" and lastFour were 4242, the title would read "Credit Card
                // ending xx-4242".
                tvTitle.text = context.resources.getString(R.string.eg_card_ending)
                    .replace("Card", "Credit Card") + " xx-" + (paymentMethod.creditCard.lastFour)

                // Any brand other than exactly "visa", including a different casing, gets the
                // second card icon.
                if (paymentMethod.creditCard.brand == "visa")
                    ivIcon.setImageResource(R.drawable.eg_ic_visa)
                else
                    ivIcon.setImageResource(R.drawable.eg_ic_master)
            } else {
                ivIcon.setImageResource(R.drawable.eg_ic_add_new_card)
                tvTitle.text =
                    if (isCardAvailable)
                        context.resources.getString(R.string.eg_use_new_card)
                    else
                        context.resources.getString(R.string.eg_pay_online_with_card)
            }

            // This runs on every bind, so enableButton(true) repeats after each
            // notifyDataSetChanged while the row stays selected. The event is logged only when
            // the row becomes the selected one.
            if (paymentMethod.isSelected) {
                // The tap handler sets selectedPosition before it refreshes, so the bind that
                // follows a voucher tap does not log the event a second time.
                if (paymentMethod.paymentType == 6 && selectedPosition != position) {
                    RevampEventFactory.getInstance().elWalletAddFundPaymentMethodSelection("VOUCHER")
                }
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_selected)
                selectedPosition = position
                listener.enableButton(true)
            } else {
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_unselected)
            }

            // The click listener captures the position from bind time and reads list[position]
            // when the tap happens.
            itemView.setOnClickListener {
                setSmilesSelected(false)
                // The add-new-card row never changes the selection. If a funds picker listener was
                // given, the wallet event is logged and its dialog dismissed; otherwise the
                // generic add-card event is logged. The card screen then starts in both cases.
                if (list[position].paymentType == 3 && list[position].creditCard == null) {
                    fundsMethodPickerListener?.let {
                        RevampEventFactory.getInstance().elWalletAddFundPaymentMethodSelectionAddNewCardClicked()
                        fundsMethodPickerListener.dismissDialog()
                    } ?: run {
                        RevampEventFactory.getInstance().addNewCardClicked()
                    }
                    context.startActivity(AddCardActivity.getInstanceForNewCard(context))
                } else {
                    // Clearing the old row first keeps at most one item with isSelected set. A
                    // value of -1 means there is nothing to clear.
                    if (selectedPosition != -1) {
                        list[selectedPosition].isSelected = false
                    }

                    list[position].isSelected = true
                    if (list[position].paymentType == 6 && selectedPosition != position) {
                        RevampEventFactory.getInstance().elWalletAddFundPaymentMethodSelection("VOUCHER")
                    }
                    selectedPosition = position
                    // Redraws every row so the old mark disappears. The bind of the newly selected
                    // row then calls enableButton(true).
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Row for entries that hold a creditCard. A swipe toward the end side reveals llButtons, where
     * the delete icon sits.
     */
    inner class CreditCardViewHolder(itemView: View) : BaseSwipeOpenViewHolder(itemView) {
        private var ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        private var ivSelection: ImageView = itemView.findViewById(R.id.ivSelection)
        private var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private var llButtons: LinearLayout = itemView.findViewById(R.id.llButtons)
        private var clParent: ConstraintLayout = itemView.findViewById(R.id.clParent)
        private var tvAddNewCard: TextView = itemView.findViewById(R.id.tvAddNewCard)
        private var ivDeleteCard: ImageView = itemView.findViewById(R.id.ivDeleteCard)

        // Guards against opening the card web view again within two seconds
        private var isWebViewOpen = false
        fun bindView(position: Int) {
            val paymentMethod = list[position]

            // Visibility is set in every branch because holders are reused for different
            // positions.
            if (paymentMethod.paymentType == 1) {
                tvTitle.text = context.resources.getString(R.string.eg_pay_via_cash)
                ivIcon.setImageResource(R.drawable.eg_ic_cash_n)
                ivSelection.visibility = View.VISIBLE
                tvAddNewCard.visibility = View.GONE
            } else if (paymentMethod.paymentType == 2) {
                tvTitle.text = context.resources.getString(R.string.eg_pay_via_card_machine)
                ivIcon.setImageResource(R.drawable.eg_ic_card_machine)
                ivSelection.visibility = View.VISIBLE
                tvAddNewCard.visibility = View.GONE
            } else if (paymentMethod.creditCard != null) {
                tvTitle.text = context.resources.getString(R.string.eg_card_ending)
                    .replace("Card", "Credit Card") + " xx-" + (paymentMethod.creditCard.lastFour)
                if (paymentMethod.creditCard.brand == "visa")
                    ivIcon.setImageResource(R.drawable.eg_ic_visa)
                else
                    ivIcon.setImageResource(R.drawable.eg_ic_master)

                ivSelection.visibility = View.VISIBLE
                tvAddNewCard.visibility = View.GONE
            } else {
                ivIcon.setImageResource(R.drawable.eg_ic_add_new_card)
                tvTitle.text = context.resources.getString(R.string.eg_use_new_card)
                ivSelection.visibility = View.GONE
                tvAddNewCard.visibility = View.VISIBLE
            }

            // This matches the plain row but logs a "CARD" event for type 3. The tap handler
            // updates selectedPosition beforehand, so the refresh after a tap does not repeat the
            // event.
            if (paymentMethod.isSelected) {
                if (paymentMethod.paymentType == 3 && selectedPosition != position) {
                    RevampEventFactory.getInstance().elWalletAddFundPaymentMethodSelection("CARD")
                }
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_selected)
                selectedPosition = position
                listener.enableButton(true)
            } else {
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_unselected)
            }

            itemView.setOnClickListener {
                // A type 3 entry with no card opens the web view instead of being selected. While
                // isWebViewOpen is set, a tap on this row goes to the selection branch instead.
                // The flag is cleared 2000 ms later on the main looper.
                if (list[position].paymentType == 3 && list[position].creditCard == null && !isWebViewOpen) {
                    isWebViewOpen = true

                    context.startActivity(
                        WebViewActivity.newInstanceForCard(
                            context,
                            "100",
                            "Check Out"
                        )
                    )

                    Handler(Looper.getMainLooper()).postDelayed({
                        isWebViewOpen = false
                    }, 2000)
                } else {

                    setSmilesSelected(false)
                    if (selectedPosition != -1) {
                        list[selectedPosition].isSelected = false
                    }

                    list[position].isSelected = true
                    if (list[position].paymentType == 3 && selectedPosition != position) {
                        RevampEventFactory.getInstance().elWalletAddFundPaymentMethodSelection("CARD")
                    }
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }

            // Uses the bind-time position and the card's id. The !! requires that id to be
            // non-null when the icon is tapped.
            ivDeleteCard.setOnClickListener {
                apiDeleteCard(position, list[position].creditCard.id!!)
            }

            // Reset on every bind so that a reused row cannot delete until notifyEndOpen reports
            // the end side swiped open.
            ivDeleteCard.isClickable = false
        }

        /**
         * The swipe helper moves clParent and uncovers whatever lies beneath it.
         */
        override fun getSwipeView(): View {
            return clParent
        }

        /**
         * The swipe distance equals llButtons' measured width, so it is 0 until layout has
         * measured the row.
         */
        override fun getEndHiddenViewSize(): Float {
            return llButtons.measuredWidth.toFloat()
        }

        /**
         * Returning 0 leaves nothing to reveal on the start side, so only the end swipe opens the
         * row.
         */
        override fun getStartHiddenViewSize(): Float {
            return 0F
        }

        override fun notifyEndOpen() {
            ivDeleteCard.isClickable = true
        }

        /**
         * Sends the delete through AppUtils with this holder's Activity. On success, if the
         * deleted card is the one stored as the selected card, the stored id is cleared and
         * selectedPosition is reset to -1. The payment button is disabled only when that row was
         * also flagged selected.
         */
        private fun apiDeleteCard(position: Int, cardId: String) {
            AppUtils.apiDeleteCard(context as Activity, ServiceHelper.getInstance(), cardId, false, object :
                DeleteCardListener {
                override fun onCardDelete() {

                    if (AppPreferences.getAdyenSelectedCardId() == cardId) {

                        AppPreferences.setAdyenSelectedCardId("")
                        selectedPosition = -1

                        if (list[position].isSelected) {
                            listener.enableButton(false)
                        }
                    }
                    // Called after every successful delete, whether or not the card was the stored
                    // selection. The refresh that follows redraws all rows.
                    listener.cardDeleted(list[position].creditCard.id)

                    notifyDataSetChanged()
                }

                override fun onError() {

                }
            })
        }
    }
}
