/*
 * Requests the next page of products when the grid scrolls near its end, unless the progress bar
 * is already showing.
 */
package com.ixtatro.shoppercore.ui.store.view.products

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.databinding.EgFragmentAllProductsBinding
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener

class AllProductsGridScrollListener(
    private val apfn: AllProductsFragmentNew,
    containerManager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(containerManager as GridLayoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // A total that is a multiple of 20 is read as full pages, so 40 items gives next page 40 /
        // 20 + 1 = 3. When shouldCallNextPage is set, it overrides both the check and the page
        // number.
        if (totalItemsCount % 20 == 0 || apfn.shouldCallNextPage) {
            var nextPageNumber: Int = totalItemsCount / 20 + 1
            if (apfn.shouldCallNextPage) {
                nextPageNumber = apfn.algoliaPageCounter
            }
            if ((apfn.getBinding() as EgFragmentAllProductsBinding).progressBar.getVisibility() != View.VISIBLE) {
                apfn.getData(nextPageNumber)
            }
        }
    }
}
