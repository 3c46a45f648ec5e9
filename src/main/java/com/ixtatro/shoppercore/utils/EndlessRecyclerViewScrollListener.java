package com.ixtatro.shoppercore.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.HeaderAnimation;

/**
 * A listener class that would help implement paginated loading on RecyclerView
 * The loading of the initial page needs to be done manually
 */

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 3;
    // The current offset index of data you have loaded
    private int currentPage = 1;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private final int startingPageIndex = 1;

    private boolean animateHeader = false;

    RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // The threshold counts items, so grids scale it by span count. Threshold 3 with span 2
        // becomes 6.
        visibleThreshold *= layoutManager.getSpanCount();
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    /**
     * Returns the largest position across staggered spans, or 0 for an empty array.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate the positions array.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count is lower than the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Only an empty list re-arms loading. A shrink to a non-zero count keeps the current
            // loading state.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // With threshold 3, 20 items and last visible 18, 18 + 3 > 20, so page 2 is requested.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // This is set after onLoadMore so no further page is requested until the item count
            // grows.
            loading = true;
        }
        if (animateHeader) {
            // Header animation needs a LinearLayoutManager or a subclass of it. A staggered grid
            // throws ClassCastException here.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) view.getLayoutManager();
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            // Collapse only on a scroll of more than 100 px down past the third item. Expand on
            // more than 100 px up, or when back at the top.
            if (dy > 100 && (firstVisibleItemPosition > 2)) {
                Log.d("Scrolling", "Collapsing " + dy);
                BusProvider.getInstance().getEventBus().post(new HeaderAnimation(true));
            } else if (dy < -100 || firstVisibleItemPosition == 0) {
                Log.d("Scrolling", "Expanding " + dy);
                BusProvider.getInstance().getEventBus().post(new HeaderAnimation(false));

            }
            Log.d("Scrolling", "Value " + dy);
            // The listener is removed for 300 ms so one fling does not post repeated header
            // events. Pagination checks also pause during that time.
            disableScroll(view);
        }
    }

    // Detaches the listener and re-attaches it after a short delay
    void disableScroll(final RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(this);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reattachListener(EndlessRecyclerViewScrollListener.this, recyclerView);
            }
        }, 300);
    }

    static void reattachListener(EndlessRecyclerViewScrollListener t,
                                 RecyclerView recyclerView) {
        t.addListenerAgain(recyclerView);
    }

    private void addListenerAgain(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    // Call this method whenever performing new searches
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public void setAnimateHeader(boolean animateHeader) {
        this.animateHeader = animateHeader;
    }
}
