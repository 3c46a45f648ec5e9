/*
 * Custom layout that inflates a RecyclerView of retailer types, sorted by priority with one entry
 * preselected. A tap logs an event, then forwards the position and type to the callback registered
 * through onTypeSelected. The view hides itself when there is nothing to choose.
 */
package com.ixtatro.shoppercore.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.ui.adapter.StoreTypesAdapter
import com.ixtatro.shoppercore.utils.comparator.RetailerTypePriorityComparator

import java.util.Collections

class StoreTypesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var recyclerView: RecyclerView
    private var selectionCallBack: ((Int, RetailerType) -> Unit)? = null

    init {
        View.inflate(context, R.layout.eg_view_store_types, this)
        recyclerView = findViewById(R.id.recyclerView)
    }

    fun onTypeSelected(selectionCallBack: (Int, RetailerType) -> Unit) {
        this.selectionCallBack = selectionCallBack
    }

    fun setData(retailerTypes: List<RetailerType>, selectedStoreId: Int) {

        // Sorts the caller's list in place, so the list passed in must be mutable, and the caller
        // sees the new order afterwards.
        Collections.sort(retailerTypes, RetailerTypePriorityComparator())

        // The event fires only when exactly one type is available.
        if (!retailerTypes.isNullOrEmpty() && retailerTypes.size == 1){
            EventLoggerFactory.oneStoreTypeAvailable(retailerTypes[0])
        }
        var index = retailerTypes.indexOfFirst { it.id == selectedStoreId }

        // An unknown selectedStoreId falls back to the first, highest-priority type. For example,
        // with ids [5, 3] after sorting and selectedStoreId 9, indexOfFirst returns -1 and index
        // becomes 0.
        index = if (index == -1)  0 else index

        recyclerView.adapter = StoreTypesAdapter(
            retailerTypes,
            context, index
        ) { i: Int, s: RetailerType ->
            EventLoggerFactory.storeCategorySelected(s, i);
            // The callback is read at tap time, so registering it after setData still works. With
            // no callback registered, the tap is only logged.
            selectionCallBack?.invoke(i, s)
        }

        // The adapter is set either way, but the view is shown only when there are two or more
        // types.
        visibility = if (retailerTypes.size > 1) View.VISIBLE else View.GONE
    }
}
