/*
 * Binds YearWiseSavings items into row_life_savings_item rows the same way the category-wise
 * adapter does. BaseListAdapter asks createBinding for a row binding, then calls bind with each
 * item. Rows are matched across list updates by title and redrawn only when the new item is not
 * equal to the old one.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.YearWiseSavings
import ae.quavivik.smiles.databinding.RowLifeSavingsItemBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class LifeSavingYearWiseListingAdapter(
    private val context: Context?,
    private val dataBindingComponent: DataBindingComponent?
) : BaseListAdapter<YearWiseSavings, RowLifeSavingsItemBinding>(diffCallback) {
    override fun createBinding(parent: ViewGroup, viewType: Int): RowLifeSavingsItemBinding {
        return DataBindingUtil.inflate<RowLifeSavingsItemBinding>(
            LayoutInflater.from(parent.context), R.layout.row_life_savings_item, parent, false,
            dataBindingComponent
        ) as RowLifeSavingsItemBinding
    }

    override fun bind(binding: RowLifeSavingsItemBinding, item: YearWiseSavings, position: Int) {
        binding.savingsTitleTV.text = item.title

        // A null colour leaves the dot's existing tint; a string that Color.parseColor rejects
        // throws IllegalArgumentException during binding.
        item.categoryColor?.let { color ->
            val colorVal = Color.parseColor(color)
            binding.dot.setColorFilter(colorVal)
        }
        val purchaseCount = item.purchaseDescription
        // A non-empty purchaseDescription is shown as it is; null or empty makes the count view
        // INVISIBLE, which keeps its space in the row.
        if (!purchaseCount.isNullOrEmpty()) {
            binding.purchaseCountTv.text = purchaseCount.toString()
        } else {
            binding.purchaseCountTv.visibility = View.INVISIBLE
        }
        binding.savedCostTV.text = item.savingsDescription.toString()
    }

}

/**
 * Year rows are keyed by title, so DiffUtil treats two rows that share a title as the same item.
 */
private val diffCallback = object : DiffUtil.ItemCallback<YearWiseSavings>() {
    override fun areItemsTheSame(oldItem: YearWiseSavings, newItem: YearWiseSavings): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: YearWiseSavings, newItem: YearWiseSavings): Boolean = oldItem == newItem
}
