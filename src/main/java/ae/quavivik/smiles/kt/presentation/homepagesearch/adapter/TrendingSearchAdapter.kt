/*
 * Lists trending searches as RecommendedSearchDto rows in row_search_trending. Each row binds its
 * item and reports taps through onTrendingSearchClick.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto
import ae.quavivik.smiles.databinding.RowSearchTrendingBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Rows are matched by id alone, so a search with the same id but other changed fields counts as
 * the same row.
 */
private val diffCallback =
    diffUtilCallBackEquals { oldItem: RecommendedSearchDto, newItem: RecommendedSearchDto -> oldItem.id == newItem.id }

class TrendingSearchAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val onTrendingSearchClick : (RecommendedSearchDto) -> Unit
) :
    BaseListAdapter<RecommendedSearchDto, RowSearchTrendingBinding>(
        diffCallback) {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): RowSearchTrendingBinding {
        // The row is inflated without attaching to parent, which the list does itself. The
        // supplied DataBindingComponent serves the layout's binding adapters.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_search_trending,
            parent,
            false, dataBindingComponent
        )
    }

    override fun bind(binding: RowSearchTrendingBinding, item: RecommendedSearchDto, position: Int) {
        with(binding){
            recommendedSearchDto = item
            // The listener is replaced on each bind, so a recycled row passes the search it now
            // shows, not one bound to it earlier.
            root.setOnClickListener {
                onTrendingSearchClick.invoke(item)
            }
        }
    }
}
