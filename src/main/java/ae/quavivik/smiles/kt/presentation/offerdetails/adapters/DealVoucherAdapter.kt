/*
 * Renders deal vouchers as selectable rows, each with a quantity picker, a discounted total and a
 * struck-through original total. One selected row is tracked by its position in selectedIndex.
 * Tapping a different row resets that voucher's quantity to 1, marks it selected and rebinds the
 * whole list so the old selection clears. The plus and minus buttons change the voucher's value in
 * place and redraw only that row's totals. Every change is reported through
 * OnDealVoucherValueSelect with the voucher, its new quantity and its position.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.base.ValidationHelper.formatTwoDecimals
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.DealVoucher
import ae.quavivik.smiles.databinding.RowDealVoucherValueBinding
import ae.quavivik.smiles.interfaces.OnDealVoucherValueSelect
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

/**
 * selectedIndex is mutable state shared by all rows and compared with each bound position;
 * isAccountTotalLimit only decides whether the selected row shows its extra group view.
 */
class DealVoucherAdapter(
        private val dataBindingComponent: DataBindingComponent,
        private val onDealVoucherValueSelect: OnDealVoucherValueSelect,
        private var selectedIndex: Int,
        private val context: Context,
        private val isAccountTotalLimit: Boolean
) : BaseListAdapter<DealVoucher, RowDealVoucherValueBinding>(diffCallback) {

    /**
     * A line total is quantity times unit price: 3 vouchers at 12.5 give 37.5, which is then
     * passed to formatTwoDecimals for display.
     */
    private fun calculateTotal(value: Int, aedValue: Double): Double = value * aedValue

    override fun bind(binding: RowDealVoucherValueBinding, dealVoucher: DealVoucher, position: Int) {
        dealVoucher.title?.let {
            binding.tvTitle.text = it
        }

        dealVoucher.subtitle?.let { subtitle ->
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = subtitle
        } ?: run {
            binding.subtitle.visibility = View.GONE
        }
        // Both totals come from the voucher's current value, so a row rebound after a quantity
        // change shows the updated amounts.
        binding.currentTotal.text = String.format(context.getString(R.string.aed_amount),
                formatTwoDecimals(calculateTotal(dealVoucher.value, dealVoucher.discountedPrice)))
        binding.previousTotal.text = String.format(context.getString(R.string.aed_amount),
                formatTwoDecimals(calculateTotal(dealVoucher.value, dealVoucher.originalPrice)))
        // The strike-through spans the whole formatted old total, from 0 to its full length, so
        // the entire original price reads as crossed out.
        val spannableString = SpannableString(binding.previousTotal.text)
        spannableString.setSpan(StrikethroughSpan(), 0, binding.previousTotal.text.length, SPAN_INCLUSIVE_EXCLUSIVE)
        binding.previousTotal.text = spannableString

        binding.checkedText.isChecked = selectedIndex == position
        binding.numberPickerLayout.display.text = dealVoucher.value.toString()
        // This overrides the subtitle visibility set above: only the selected row shows its
        // subtitle, and it shows its extra group only when isAccountTotalLimit is true.
        if (selectedIndex == position) {

            binding.groupSelectedView.visibility = if (isAccountTotalLimit) View.VISIBLE else View.GONE
            binding.subtitle.visibility = if (dealVoucher.subtitle != null) View.VISIBLE else View.GONE
        } else {
            binding.groupSelectedView.visibility = View.GONE
            binding.subtitle.visibility = View.GONE
        }

        // Listeners capture this item and binding and are replaced on every bind, so a recycled
        // row always acts on the voucher it currently shows.
        binding.numberPickerLayout.increment.setOnClickListener {
            // Quantity is capped at maximumQuantity, and a tap at the cap sends no callback; for
            // example, value 4 with maximum 5 goes to 5 and then stays there.
            if (dealVoucher.value < dealVoucher.maximumQuantity) {
                dealVoucher.value += 1
                binding.numberPickerLayout.display.text = dealVoucher.value.toString()
                // The row's texts are updated directly instead of notifying the adapter, so no
                // other row is rebound.
                binding.currentTotal.text = String.format(context.getString(R.string.aed_amount),
                        formatTwoDecimals(calculateTotal(dealVoucher.value, dealVoucher.discountedPrice)))
                binding.previousTotal.text = String.format(context.getString(R.string.aed_amount),
                        formatTwoDecimals(calculateTotal(dealVoucher.value, dealVoucher.originalPrice)))
                val priceSpan = SpannableString(binding.previousTotal.text)
                priceSpan.setSpan(StrikethroughSpan(), 0, binding.previousTotal.text.length, SPAN_INCLUSIVE_EXCLUSIVE)
                binding.previousTotal.text = priceSpan
                onDealVoucherValueSelect.selectDealVoucherValue(dealVoucher, dealVoucher.value, position)
            }
        }

        binding.numberPickerLayout.decrement.setOnClickListener {
            // Quantity never drops below 1, and a minus tap at 1 is ignored without a callback.
            if (dealVoucher.value > 1) {
                dealVoucher.value -= 1
                binding.numberPickerLayout.display.text = dealVoucher.value.toString()
                binding.currentTotal.text = String.format(context.getString(R.string.aed_amount),
                        formatTwoDecimals(calculateTotal(dealVoucher.value, dealVoucher.discountedPrice)))
                binding.previousTotal.text = String.format(context.getString(R.string.aed_amount),
                        formatTwoDecimals(calculateTotal(dealVoucher.value, dealVoucher.originalPrice)))
                val spannable = SpannableString(binding.previousTotal.text)
                spannable.setSpan(StrikethroughSpan(), 0, binding.previousTotal.text.length, SPAN_INCLUSIVE_EXCLUSIVE)
                binding.previousTotal.text = spannable

                onDealVoucherValueSelect.selectDealVoucherValue(dealVoucher, dealVoucher.value, position)
            }
        }

        // Tapping the row that is already selected does nothing, so its chosen quantity is kept.
        binding.root.setOnClickListener {
            if (selectedIndex != position) {
                // Only the newly selected voucher is reset to 1; the previously selected voucher
                // keeps whatever value it had.
                dealVoucher.value = 1
                binding.checkedText.toggle()
                // The row was bound unchecked because it was not selected, so toggle checks it and
                // selectedIndex becomes this position.
                selectedIndex = if (binding.checkedText.isChecked) position else -1
                onDealVoucherValueSelect.selectDealVoucherValue(dealVoucher, dealVoucher.value, position)
                // A full rebind is needed so the old selected row is redrawn unchecked, with its
                // group and subtitle hidden.
                notifyDataSetChanged()
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowDealVoucherValueBinding {
        return DataBindingUtil.inflate<RowDealVoucherValueBinding>(LayoutInflater.from(parent.context),
                R.layout.row_deal_voucher_value, parent, false, dataBindingComponent)
    }

}

/**
 * Rows are the same voucher when offerId matches; whether their contents are equal is decided by
 * DealVoucher's equals.
 */
private val diffCallback = object : DiffUtil.ItemCallback<DealVoucher>() {
    override fun areItemsTheSame(oldItem: DealVoucher, newItem: DealVoucher): Boolean = oldItem.offerId == newItem.offerId

    override fun areContentsTheSame(oldItem: DealVoucher, newItem: DealVoucher): Boolean = oldItem == newItem
}
