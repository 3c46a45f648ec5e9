/*
 * Lists retailers that match a search, one StoreSearchesView per retailer, and fills each view
 * once with that retailer's results for the query. Tapping a row makes that retailer the current
 * one. Outside delivery mode it first calls DeliveryServiceHelper.checkForCnC behind a progress
 * dialog and saves the returned retailers. setDefaultRetailer then resets the stored retailer id,
 * refreshes the basket and opens a search screen for the same query. The context must be the Home
 * activity, because setDefaultRetailer casts it.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.custom.StoreSearchesView
import com.ixtatro.shoppercore.ui.fragment.SearchFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper

import java.util.ArrayList

class StoreSearchAdapter(
    private val context: Context,
    val serviceHelper: ServiceHelper,
    val list: ArrayList<Retailer>,
    val searchQuery: String,
    private val queryId: String,
    ) : RecyclerView.Adapter<StoreSearchAdapter.MyViewHolder>() {
    /**
     * Records which positions have already been bound, so each row's results are requested and its
     * click listener is set only once.
     */
    private val loadedViews: SparseBooleanArray = SparseBooleanArray()

    /**
     * The stored retailer id is reset before the basket is fetched and the fragment is replaced,
     * then the click is logged. If context is not a Home, the cast throws ClassCastException.
     */
    internal fun setDefaultRetailer(retailer: Retailer, searchQuery: String) {
        DatabaseManager.resetRetailerId(retailer.id)
        (context as Home).getBasketFromServer()
        (context as Home).iReplaceFragment(
            SearchFragment.getInstance(searchQuery, 4)
        )
        EventTracker.getInstance().storeClicked(retailer, "Search Result Screen")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so a holder is only ever recycled back to the same
     * position. That is why skipping already loaded positions still shows the right content.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Rebinding a loaded position does nothing, so the view keeps what it was first filled
        // with.
        if (!loadedViews[position]) {
            val retailer = list[position]
            holder.storeSearchView.getResults(retailer, searchQuery, queryId)
            // The top spacer is hidden only for the first row, and the view-more text is always
            // cleared.
            holder.storeSearchView.findViewById<View>(R.id.clSpaceHeader).visibility =
                if (position == 0) View.GONE else View.VISIBLE
            holder.storeSearchView.findViewById<TextView>(R.id.tvViewMore).text = ""
            holder.storeSearchView.setListener {
                // Outside delivery mode the retailer switch runs only in the save callback, so it
                // happens after the returned retailers are written. On failure the dialog is
                // dismissed and no switch happens.
                if (!AppPreferences.isDelivery()) {
                    serviceHelper.showDialog(context)
                    DeliveryServiceHelper.checkForCnC(
                        context,
                        list[position].idInt,
                        0,
                        object : DeliveryServiceHelper.OnResponse {
                            override fun onRetailerFound(
                                retailers: ArrayList<Retailer>,
                                updateDB: Boolean
                            ) {
                                serviceHelper.dismiss()
                                DatabaseManager.saveRetailers(retailers, false) {
                                    setDefaultRetailer(list[position], searchQuery)
                                }
                            }

                            override fun onFailure() {
                                serviceHelper.dismiss()
                            }
                        })

                } else setDefaultRetailer(list[position], searchQuery)
            }
            loadedViews.put(position, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.eg_row_store_search, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val storeSearchView: StoreSearchesView = itemView.findViewById(R.id.storeSearchView)
    }
}
