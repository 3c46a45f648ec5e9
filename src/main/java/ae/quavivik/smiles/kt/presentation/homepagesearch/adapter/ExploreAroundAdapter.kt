/*
 * Shows OfferCategory rows. Each row gets its category bound to the layout, a background color
 * parsed from the category's backgroundColor text, and a click listener that passes the category
 * to onCategoryClick.
 */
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
 * The lambda matches rows by categoryId only, so a category whose other fields changed still
 * counts as the same row.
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
        // attachToRoot is false because the list attaches row views itself. The component is
        // passed so the layout's binding adapters use it.
        return DataBindingUtil.inflate<RowExploreAroundBinding>(LayoutInflater.from(parent.context), R.layout.row_explore_around, parent, false, dataBindingComponent)
    }

    override fun bind(binding: RowExploreAroundBinding, category: OfferCategory, position: Int) {
        with(binding) {
            offerCategory = category

            // A null, blank or unparseable color clears the background. Color.parseColor throws
            // IllegalArgumentException on text it cannot parse, so the value is trimmed first.
            val parsedColor = try {
                category.backgroundColor?.trim()?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
            // For example, " #1A2B3C " trims and parses, while "blue-ish" throws and yields null.
            // The else branch clears the background so a recycled row doesn't keep the previous
            // category's color.
            if (parsedColor != null) {
                bgColor.setBackgroundColor(parsedColor)
            } else {
                bgColor.background = null
            }
            root.setOnClickListener { onCategoryClick.invoke(category) }
        }
    }
}
