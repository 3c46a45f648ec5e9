/*
 * Loads the next page of brands as the list nears its end, in steps of five. It does nothing while
 * the progress bar is visible or while the fragment is ungrouped.
 */
package com.ixtatro.shoppercore.ui.store.view.products

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.databinding.EgFragmentAllProductsBinding
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener
import com.ixtatro.shoppercore.utils.LogUtil

class BrandsEndlessScrollListener(
    private val apfn: AllProductsFragmentNew,
    private val offset: Int,
    containerManager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(containerManager as LinearLayoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        if ((apfn.getBinding() as EgFragmentAllProductsBinding).progressBar.getVisibility() != View.VISIBLE) {
            // The logged item count is the fixed offset passed at construction, not
            // totalItemsCount.
            LogUtil.debug("BRAND_API", "calling for page : $page itemCount: $offset")
            if (totalItemsCount % 5 == 0) {
                if (!apfn.isUngrouped) {
                    // For example, 10 loaded brands gives page 10 / 5 + 1 = 3.
                    val nextPageNumber: Int = totalItemsCount / 5 + 1
                    if ((apfn.getBinding() as EgFragmentAllProductsBinding).progressBar.getVisibility() != View.VISIBLE) {
                        apfn.getData(nextPageNumber)
                    }
                }
            }
        }
    }
}
