/*
 * Shows voucher denominations as selectable dirham values, capping the rows and ending them with
 * an entry that asks for more. getItemCount sets the row count, bind tells the extra last row from
 * value rows and highlights the one at selectedIndex, and taps report a denomination through
 * OnDynamicVoucherValueSelect or call its more method.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel
import ae.quavivik.smiles.databinding.RowDynamicVoucherValueBinding
import ae.quavivik.smiles.interfaces.OnDynamicVoucherValueSelect
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class DynamicVoucherValuesAdapter(private val dataBindingComponent: DataBindingComponent, private var selectedIndex: Int,
                                  private var onDynamicVoucherValueSelect: OnDynamicVoucherValueSelect, private val mContext: Context) :
        BaseListAdapter<VoucherDenominationModel, RowDynamicVoucherValueBinding>(diffCallback) {

    // At most four values are shown, followed by a "more" entry
    override fun getItemCount(): Int {
        // With seven values this returns 5: positions 0 to 3 are values and position 4 is the more
        // entry. With exactly five values it also returns 5, equal to the list size, so bind draws
        // all five as values.
        return if (null == currentList) 0 else if (currentList.size > 4) 5 else currentList.size
    }

    /**
     * Only stores the index; the highlight changes once rows are rebound.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun bind(binding: RowDynamicVoucherValueBinding, item: VoucherDenominationModel,
                      position: Int) {
        binding.aed.setTextColor(ContextCompat.getColorStateList(mContext, R.color.dynamic_voucher_text_back))
        val selected = selectedIndex == position
        // The more entry exists only when rows were capped below the list size and is always the
        // last row; the item passed for it is not shown.
        if (itemCount != currentList.size && position == itemCount - 1) {
            binding.aed.visibility = View.GONE
            binding.value.setText(R.string.more)
            binding.value.textSize = 15f
            binding.value.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey))
            binding.layout.isSelected = false
            binding.layout.setOnClickListener { onDynamicVoucherValueSelect.more() }
        } else {
            // Visibility, size, color and drawables are reset because a recycled view may last
            // have been drawn as the more entry.
            binding.aed.visibility = View.VISIBLE
            binding.value.textSize = 17f
            binding.value.text = item.denominationAED.toString()
            binding.value.setTextColor(ContextCompat.getColorStateList(mContext, R.color.dynamic_voucher_text_back))
            binding.value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.layout.isSelected = selected

            // Stores the position, reports it, then rebinds every row so the old highlight is
            // cleared.
            binding.layout.setOnClickListener {
                selectedIndex = position
                onDynamicVoucherValueSelect.selectDynamicVoucherValue(item, position)
                notifyDataSetChanged()
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowDynamicVoucherValueBinding {
        val binding = DataBindingUtil.inflate<RowDynamicVoucherValueBinding>(
            LayoutInflater.from(parent.context),
                R.layout.row_dynamic_voucher_value, parent, false, dataBindingComponent)
        return binding
    }
}

private val diffCallback = object : DiffUtil.ItemCallback<VoucherDenominationModel>() {
    // Denominations are matched by points value, so two with equal points count as the same item.
    override fun areItemsTheSame(oldItem: VoucherDenominationModel, newItem: VoucherDenominationModel): Boolean = oldItem.denominationPoint == newItem.denominationPoint

    override fun areContentsTheSame(oldItem: VoucherDenominationModel, newItem: VoucherDenominationModel): Boolean = oldItem == newItem
}
