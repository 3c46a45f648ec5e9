/*
 * Lists voucher denominations, each with its dirham value and its redemption price in points or
 * dirhams, highlighting the row at selectedIndex. The highlight works through each view's selected
 * state paired with color state lists. A tap only reports the item and position through
 * OnVoucherValueSelect; the highlight moves after the caller sets a new index with
 * setSelectedIndex and the rows are rebound.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel
import ae.quavivik.smiles.databinding.RowVoucherValueBinding
import ae.quavivik.smiles.interfaces.OnVoucherValueSelect
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class VoucherValuesAdapter(private val dataBindingComponent: DataBindingComponent, private var selectedIndex: Int,
                           private var onVoucherValueSelect: OnVoucherValueSelect, private val mContext: Context) :
        BaseListAdapter<VoucherDenominationModel, RowVoucherValueBinding>(diffCallback) {

    /**
     * Does not refresh any row by itself.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun bind(binding: RowVoucherValueBinding, item: VoucherDenominationModel,
                      position: Int) {
        // At most one row matches, since selectedIndex holds a single position; an index outside
        // the list leaves every row unselected.
        val selected = selectedIndex == position

        // The dirham value appears twice, as the voucher's value and as the dirham redemption
        // price, while the points price comes from denominationPoint.
        binding.voucherValueAED.text = ValidationHelper.formatTwoDecimals(item.denominationAED)
        binding.redeemAED.text = ValidationHelper.formatTwoDecimals(item.denominationAED)
        binding.redeemPTS.text = ValidationHelper.formatNumber(item.denominationPoint)

        // Every text view gets the same flag so the state-based colors set below switch together
        // across the row.
        binding.voucherOf.isSelected = selected
        binding.voucherValueAED.isSelected = selected
        binding.aed.isSelected = selected
        binding.redeemUsing.isSelected = selected
        binding.redeemPTS.isSelected = selected
        binding.pts.isSelected = selected
        binding.or.isSelected = selected
        binding.redeemAED.isSelected = selected
        binding.aedR.isSelected = selected

        // The listener leaves selectedIndex unchanged, so a tap alone does not move the highlight.
        binding.layout.setOnClickListener {
            onVoucherValueSelect.selectVoucherValue(item, position)
        }
        // These are color state lists, not fixed colors; each view takes its color from the
        // selected state set above.
        binding.voucherOf.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_of_text_back))
        binding.voucherValueAED.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_value_text_back))
        binding.aed.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_value_text_back))
        binding.redeemUsing.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_of_text_back))
        binding.redeemPTS.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_of_text_back))
        binding.pts.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_or_text_back))
        binding.or.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_or_text_back))
        binding.redeemAED.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_of_text_back))
        binding.aedR.setTextColor(ContextCompat.getColorStateList(mContext, R.color.voucher_or_text_back))
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowVoucherValueBinding {
        val binding = DataBindingUtil.inflate<RowVoucherValueBinding>(
            LayoutInflater.from(parent.context),
                R.layout.row_voucher_value, parent, false, dataBindingComponent)
        return binding
    }
}

private val diffCallback = object : DiffUtil.ItemCallback<VoucherDenominationModel>() {
    // Rows are matched by points value and compared in full through equals.
    override fun areItemsTheSame(oldItem: VoucherDenominationModel, newItem: VoucherDenominationModel): Boolean = oldItem.denominationPoint == newItem.denominationPoint

    override fun areContentsTheSame(oldItem: VoucherDenominationModel, newItem: VoucherDenominationModel): Boolean = oldItem == newItem
}
