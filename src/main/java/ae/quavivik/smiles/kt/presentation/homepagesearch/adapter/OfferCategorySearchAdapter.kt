/*
 * Lists OfferCategory rows for search using the row_search_category layout. Each row binds its
 * category and sends taps to onCategoryClick, which the caller provides.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory
import ae.quavivik.smiles.databinding.RowSearchCategoryBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Categories are matched by categoryId only, so a changed name or color on the same id counts as
 * the same row.
 */
private val diffCallback =
    diffUtilCallBackEquals { oldItem: OfferCategory, newItem: OfferCategory -> oldItem.categoryId == newItem.categoryId }

class OfferCategorySearchAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val onCategoryClick : (OfferCategory) -> Unit
) : BaseListAdapter<OfferCategory, RowSearchCategoryBinding>(
    diffCallback
) {

    override fun createBinding(parent: ViewGroup, viewType: Int): RowSearchCategoryBinding {
        // The row is inflated unattached, because the list adds it, and with the given
        // DataBindingComponent for the layout's binding adapters.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_search_category, parent, false, dataBindingComponent)
    }

    override fun bind(binding: RowSearchCategoryBinding, item: OfferCategory, position: Int) {
        with(binding) {
            offerCategory = item
            // Because rows are recycled, the listener is set on each bind to capture the category
            // now shown.
            root.setOnClickListener {
                onCategoryClick.invoke(item)
            }
        }
    }
}
