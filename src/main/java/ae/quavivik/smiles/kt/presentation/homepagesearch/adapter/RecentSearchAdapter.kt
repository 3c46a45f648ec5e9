/*
 * Lists recent searches as RecommendedSearchDto rows in row_search_recents. Each row binds its
 * item and passes taps to onRecentSearchClick.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto
import ae.quavivik.smiles.databinding.RowSearchRecentsBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Two searches count as the same row when their ids match, even if their other fields differ.
 */
private val diffCallback =
    diffUtilCallBackEquals { oldItem: RecommendedSearchDto, newItem: RecommendedSearchDto -> oldItem.id == newItem.id }

class RecentSearchAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val onRecentSearchClick : (RecommendedSearchDto) -> Unit
) :
    BaseListAdapter<RecommendedSearchDto, RowSearchRecentsBinding>(
        diffCallback
    ) {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): RowSearchRecentsBinding {
        // attachToRoot is false because the list attaches rows itself. The given
        // DataBindingComponent serves the layout's binding adapters.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.row_search_recents,
            parent, false, dataBindingComponent
        )
    }

    override fun bind(binding: RowSearchRecentsBinding, item: RecommendedSearchDto, position: Int) {
        with(binding){
            recommendedSearchDto = item
            // The listener is set again on every bind, so a reused row always reports the search
            // it currently shows rather than an older one.
            root.setOnClickListener {
                onRecentSearchClick.invoke(item)
            }
        }
    }
}
