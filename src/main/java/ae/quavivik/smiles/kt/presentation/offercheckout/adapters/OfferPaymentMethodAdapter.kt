/*
 * Shows checkout payment options and their section headers in one RecyclerView list. The row type
 * comes from each item's optionId: -22 marks the online-payment header and -11 the other-payments
 * header. Any other id is a selectable payment row. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills payment rows and other-payment headers; the online header
 * keeps its inflated layout as is. setPromoCodeApplied and setLastIndexOfOnlinePayment only store
 * state and do not notify, so their effect shows on the next bind, such as the full rebind that
 * updateList triggers.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.databinding.RowOfferPaymentHeaderBinding
import ae.quavivik.smiles.databinding.RowOfferPaymentMethodBinding
import ae.quavivik.smiles.databinding.RowOnlinePaymentHeaderBinding
import ae.quavivik.smiles.util.ImageUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class OfferPaymentMethodAdapter(
    private var context: Context,
    private var paymentMethodList: ArrayList<PaymentMethod>,
    private val onPaymentClicked: (data: PaymentMethod, position: Int) -> Unit,
    private var isPromoCodeApplied: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_PAYMENT_ROW = 1
    private val VIEW_TYPE_HEADER_OTHER_PAYMENT = 2
    private var VIEW_TYPE_HEADER_ONLINE_PAYMENT = 0
    /**
     * -1 matches no adapter position, so until the caller sets an index, every payment row keeps
     * its bottom divider.
     */
    private var lastIndexOfOnlinePayment = -1

    override fun getItemCount(): Int = paymentMethodList.size

    /**
     * For example, optionId -22 gives 0, -11 gives 2, and 106 or 1 gives 1. The result is both the
     * key for onCreateViewHolder and the switch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (paymentMethodList[position].optionId) {
            -22 -> VIEW_TYPE_HEADER_ONLINE_PAYMENT
            -11 -> VIEW_TYPE_HEADER_OTHER_PAYMENT
            else -> VIEW_TYPE_PAYMENT_ROW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_PAYMENT_ROW) {
            loadPaymentRow((holder as ViewHolderPayment), position)
        } else if (getItemViewType(position) == VIEW_TYPE_HEADER_OTHER_PAYMENT) {
            val paymentMethod = paymentMethodList[position]
            (holder as ViewHolderHeader).binding.tvHeader.text = paymentMethod.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_PAYMENT_ROW) {
            val binding = RowOfferPaymentMethodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ViewHolderPayment(binding)
        } else if (viewType == VIEW_TYPE_HEADER_ONLINE_PAYMENT) {
            val binding: RowOnlinePaymentHeaderBinding =
                RowOnlinePaymentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderHeaderOnlinePay(binding)
        } else {
            val binding = RowOfferPaymentHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ViewHolderHeader(binding)
        }

    }


    /**
     * Sets every property in both branches of each choice, because recycled holders still carry
     * state from earlier rows.
     */
    private fun loadPaymentRow(holder: ViewHolderPayment, position: Int) {

        val paymentMethod: PaymentMethod = paymentMethodList[position]


        // With a promo applied, only optionId 106 stays clickable and at full opacity. Every other
        // row is disabled and dimmed to 0.5, even if its own isEnabled is true.
        if (isPromoCodeApplied) {
            holder.binding.root.isEnabled = paymentMethod.optionId == 106
            holder.binding.root.alpha = if (paymentMethod.optionId == 106) 1F else 0.5F
        } else {
            holder.binding.root.isEnabled = paymentMethod.isEnabled
            holder.binding.root.alpha = if (paymentMethod.isEnabled) 1F else 0.5F

            // The subtitle colour is picked only on this path: optionId 1 gets darkGrey and every
            // other id gets details_color.
            if (paymentMethod.optionId == 1) {
                holder.binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
            } else {
                holder.binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.details_color))
            }
        }

        // A non-empty subtitle uses the two-line group. A null or empty subtitle switches to the
        // single title view.
        if (!paymentMethod.subTitle.isNullOrEmpty()) {
            holder.binding.tvSubtitle.text = paymentMethod.subTitle
            holder.binding.tvPaymentTitle.text = paymentMethod.title
            holder.binding.grpPaymentWithSubtitle.visibility = View.VISIBLE
            holder.binding.tvPaymentTitleWithoutSubtitle.visibility = View.GONE
        } else {
            holder.binding.grpPaymentWithSubtitle.visibility = View.GONE
            holder.binding.tvPaymentTitleWithoutSubtitle.visibility = View.VISIBLE
            holder.binding.tvPaymentTitleWithoutSubtitle.text = paymentMethod.title
        }

        // Only the row at the stored index drops its divider. For example, with the index set to
        // 3, row 3 hides it and rows 2 and 4 show it.
        holder.binding.dividerBottom.visibility = if (position == lastIndexOfOnlinePayment) View.GONE else View.VISIBLE
        // for last online payment

        ImageUtil.loadImage(
            context,
            paymentMethod.iconUrl,
            holder.binding.imgCard
        )

        // The position is captured at bind time, and the item is read from the current list when
        // the click happens.
        holder.binding.root.setOnClickListener {
            onPaymentClicked(paymentMethodList[position], position)
        }

    }

    /**
     * The caller must refresh the list after this call for existing rows to update.
     */
    fun setLastIndexOfOnlinePayment(position: Int) {
        lastIndexOfOnlinePayment = position
    }

    fun setPromoCodeApplied(applied: Boolean) {
        isPromoCodeApplied = applied
    }

    /**
     * Keeps the passed list itself and rebinds all rows, so the new promo and divider state apply
     * everywhere.
     */
    fun updateList(list: ArrayList<PaymentMethod>) {
        paymentMethodList = list
        notifyDataSetChanged()
    }

    inner class ViewHolderHeader internal constructor(val binding: RowOfferPaymentHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderPayment internal constructor(val binding: RowOfferPaymentMethodBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderHeaderOnlinePay internal constructor(private val binding: RowOnlinePaymentHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
