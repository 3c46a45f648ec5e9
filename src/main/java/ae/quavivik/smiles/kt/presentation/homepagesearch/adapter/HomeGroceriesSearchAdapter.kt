/*
 * Lists Retailer search results. Each row binds the retailer to row_home_groceries_search and
 * forwards taps to onItemClicked.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.RowHomeGroceriesSearchBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.ixtatro.shoppercore.model.Retailer

/**
 * Retailers are matched by id alone when the list compares old and new items.
 */
private val diffCallback =
    diffUtilCallBackEquals { oldItem: Retailer, newItem: Retailer -> oldItem.id == newItem.id }

class HomeGroceriesSearchAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val onItemClicked : (Retailer) -> Unit
): BaseListAdapter<Retailer, RowHomeGroceriesSearchBinding>(
    diffCallback
) {

    override fun createBinding(parent: ViewGroup, viewType: Int): RowHomeGroceriesSearchBinding {
        // The row is inflated unattached, with the shared DataBindingComponent, and the binding
        // type is inferred from the return type.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_home_groceries_search, parent, false, dataBindingComponent)
    }

    override fun bind(binding: RowHomeGroceriesSearchBinding, item: Retailer, position: Int) {
        binding.retailer = item

        // The listener is replaced on every bind so a reused row never reports a retailer it
        // showed before.
        binding.root.setOnClickListener {
            onItemClicked.invoke(item)
        }
    }


}
