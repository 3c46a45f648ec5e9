/*
 * Shows a row of integer amounts where one row at a time is drawn selected, with the selected
 * position held in selectedIndex. The position changes when a row is tapped, which also reports
 * the amount to OnAmountSelect, or when the owner calls updatedSelectedIndex. Both paths rebind
 * every row.
 */
package ae.quavivik.smiles.kt.presentation.billpayment.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.RowAmountBinding
import ae.quavivik.smiles.interfaces.OnAmountSelect
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

/**
 * Both checks return false, so DiffUtil treats every old and new item as different and each
 * submitList rebinds all rows.
 */
private val diffCallback = object : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return false
    }

}

class AmountsAdapter(
    dataBindingComponent: DataBindingComponent,
    private val context: Context,
    private val onAmountSelect: OnAmountSelect?
) :
    BaseListAdapter<Int, RowAmountBinding>(diffCallback = diffCallback) {

    private val dataBindingComponent: DataBindingComponent
    /**
     * Starts at 0, so the first row shows as selected before any tap. A value that matches no
     * position, such as -1, leaves every row unselected.
     */
    private var selectedIndex = 0

    init {
        this.dataBindingComponent = dataBindingComponent
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowAmountBinding {
        val binding = DataBindingUtil.inflate<RowAmountBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_amount,
            parent,
            false,
            dataBindingComponent
        )
        // The colour state lists are set once for each inflated row, and bind only toggles
        // isSelected to switch between their states.
        binding.tvValue.setTextColor(ContextCompat.getColorStateList(context, R.color.txt_selector_white_darkgrey))
        binding.tvAed.setTextColor(ContextCompat.getColorStateList(context, R.color.txt_selector_white_darkgrey))
        return binding
    }

    fun updatedSelectedIndex(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }

    override fun bind(binding: RowAmountBinding, item: Int, position: Int) {
        val selectedItem = selectedIndex == position
        binding.tvValue.text = item.toString()
        binding.tvValue.isSelected = selectedItem
        binding.tvAed.isSelected = selectedItem
        if (selectedItem) binding.layout.background =
            ContextCompat.getDrawable(context, R.drawable.bg_rounded_purple_fill_r12) else binding.layout.background =
            ContextCompat.getDrawable(context, R.drawable.bg_border_dark_grey)
        // Taps do nothing when no callback was given. The position captured at bind time becomes
        // the selection, and notifyDataSetChanged clears the highlight from the row that had it
        // before.
        binding.layout.setOnClickListener {
            if (onAmountSelect != null) {
                selectedIndex = position
                onAmountSelect.selectAmount(item, position)
                notifyDataSetChanged()
            }
        }
    }
}
