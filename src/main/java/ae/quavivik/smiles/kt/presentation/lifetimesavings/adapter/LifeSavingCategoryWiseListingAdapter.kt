/*
 * Binds a list of CategoryWiseSavings into inflated row_life_savings_item rows through
 * BaseListAdapter, which calls createBinding to build each row's binding and then bind to fill it
 * for each item. Each row shows the title, an optional colour dot, the purchase text when there is
 * one, and the savings text. The file-level diffCallback lets list updates match rows by title and
 * redraw only rows whose item no longer equals the old one.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.CategoryWiseSavings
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

class LifeSavingCategoryWiseListingAdapter(
    private val context: Context?,
    private val dataBindingComponent: DataBindingComponent?
) : BaseListAdapter<CategoryWiseSavings, RowLifeSavingsItemBinding>(diffCallback) {

    override fun createBinding(parent: ViewGroup, viewType: Int): RowLifeSavingsItemBinding {
        return DataBindingUtil.inflate<RowLifeSavingsItemBinding>(
            LayoutInflater.from(parent.context), R.layout.row_life_savings_item, parent, false,
            dataBindingComponent
        ) as RowLifeSavingsItemBinding
    }

    override fun bind(binding: RowLifeSavingsItemBinding, item: CategoryWiseSavings, position: Int) {
        binding.savingsTitleTV.text = item.title

        // The dot is tinted only when a colour string is supplied; Color.parseColor accepts forms
        // such as "#RRGGBB" and throws IllegalArgumentException for strings it cannot parse.
        item.categoryColor?.let {color->
            val colorVal =  Color.parseColor(color)
            binding.dot.setColorFilter(colorVal)
        }


        val purchaseCount = item.purchaseDescription
        // Both null and empty hide the count; INVISIBLE keeps the view's space, so the row layout
        // does not shift.
        if(!purchaseCount.isNullOrEmpty()){
            binding.purchaseCountTv.text = purchaseCount.toString()
        }else{
            binding.purchaseCountTv.visibility=View.INVISIBLE
        }
        binding.savedCostTV.text = item.savingsDescription.toString()
    }

}

private val diffCallback = object : DiffUtil.ItemCallback<CategoryWiseSavings>() {
    override fun areItemsTheSame(oldItem: CategoryWiseSavings, newItem: CategoryWiseSavings): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: CategoryWiseSavings, newItem: CategoryWiseSavings): Boolean = oldItem == newItem
}
