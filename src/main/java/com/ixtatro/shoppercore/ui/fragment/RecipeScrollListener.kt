/*
 * Logs which recipe a user stops on: each time the list's scrolling comes to rest, the first fully
 * visible recipe is reported as viewed, once per recipe object. Paging through onLoadMore does
 * nothing here.
 */
package com.ixtatro.shoppercore.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener

internal class RecipeScrollListener(
    private val homePage: HomePageFragment,
    manager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(manager as LinearLayoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state counts, so rows flung past during scrolling are not logged.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                // The adapter position indexes the view model's recipe list directly; a null list
                // skips logging.
                homePage.recipeViewModel.recipesLiveData.value?.get(firstVisiblePosition)?.let {
                    // isViewed keeps each recipe from being reported more than once while that
                    // object lives.
                    if (!it.isViewed) {
                        it.isViewed = true
                        EventTracker.getInstance().recipeViewed(it)
                    }
                }
            }
        }
    }
}
