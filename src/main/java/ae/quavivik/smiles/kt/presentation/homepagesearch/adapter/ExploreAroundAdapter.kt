package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory
import ae.quavivik.smiles.databinding.RowExploreAroundBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Rows count as the same item across list updates when their categoryId matches.
 */
private val diffCallback =
    diffUtilCallBackEquals { oldItem: OfferCategory, newItem: OfferCategory -> oldItem.categoryId == newItem.categoryId }

class ExploreAroundAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val onCategoryClick : (OfferCategory) -> Unit
): BaseListAdapter<OfferCategory, RowExploreAroundBinding>(
    diffCallback
) {

    override fun createBinding(parent: ViewGroup, viewType: Int): RowExploreAroundBinding {
        // attachToRoot is false because the RecyclerView adds the row itself; dataBindingComponent
        // is passed through to the generated binding.
        return DataBindingUtil.inflate<RowExploreAroundBinding>(LayoutInflater.from(parent.context), R.layout.row_explore_around, parent, false, dataBindingComponent)
    }

    override fun bind(binding: RowExploreAroundBinding, category: OfferCategory, position: Int) {
        with(binding) {
            offerCategory = category

            // A null or empty color leaves the background as it is. Color.parseColor throws
            // IllegalArgumentException on text it cannot parse, so the value is trimmed first.
            if (category.backgroundColor.isNullOrEmpty().not()) {
                bgColor.setBackgroundColor(Color.parseColor(category.backgroundColor?.trim()))
            }
            // Set on every bind so the click reports the category now shown in this row.
            root.setOnClickListener { onCategoryClick.invoke(category) }
        }
    }
}
