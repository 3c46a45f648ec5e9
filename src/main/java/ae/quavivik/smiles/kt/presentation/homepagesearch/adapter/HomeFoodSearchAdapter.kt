/*
 * Lists FoodItem search results. Each row binds its item to the row_home_food_search layout and
 * reports taps through the onItemClicked callback supplied by the caller.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.search.homesearchfood.FoodItem
import ae.quavivik.smiles.databinding.RowHomeFoodSearchBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Two FoodItems count as the same row when their ids match, whatever their other fields hold.
 */
private val diffCallback =
    diffUtilCallBackEquals { oldItem: FoodItem, newItem: FoodItem -> oldItem.id == newItem.id }

class HomeFoodSearchAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val onItemClicked : (FoodItem) -> Unit
): BaseListAdapter<FoodItem, RowHomeFoodSearchBinding>(
    diffCallback
) {

    override fun createBinding(parent: ViewGroup, viewType: Int): RowHomeFoodSearchBinding {
        // The row is inflated without attaching to parent, as list rows must be. The shared
        // DataBindingComponent serves the layout's binding adapters.
        return DataBindingUtil.inflate<RowHomeFoodSearchBinding>(LayoutInflater.from(parent.context), R.layout.row_home_food_search, parent, false, dataBindingComponent)
    }

    override fun bind(binding: RowHomeFoodSearchBinding, item: FoodItem, position: Int) {
        with(binding) {
            itemFood = item
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            root.setOnClickListener {
                onItemClicked.invoke(item)
            }
        }
    }
}
