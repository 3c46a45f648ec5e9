/*
 * Fragment that shows each distinct line of a multi-line search text as a row and opens a search
 * for the line that is tapped. newInstance lowercases the text into the arguments. onCreate copies
 * it into file-level state and clears the cached list. onViewCreated binds the RecyclerView and
 * requests slots, and each updateSlotData call rebuilds the adapter from the cached list. onResume
 * registers the fragment as the host activity's reload listener.
 */
package com.ixtatro.shoppercore.model.banner

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.IUpdateSlot
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.ShoppingListResultsAdapter
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.ui.fragment.SearchFragment
import com.ixtatro.shoppercore.utils.AppUtils
import java.util.Locale

// Shared across fragment instances; cleared in onDestroy.
private var list: ArrayList<String>? = null

/**
 * This is file-level, so every instance shares it and the latest onCreate wins.
 */
private var searchText: String = ""

class MultiSearchResult : BaseFragment(), OnItemClick, IUpdateSlot {
    private lateinit var rvResults: RecyclerView

    companion object {
        fun newInstance(searchText: String): MultiSearchResult {
            val fragment = MultiSearchResult()
            val args = Bundle()
            // Lowercasing uses the device's default locale.
            args.putString("SEARCH_TEXT", searchText.lowercase(Locale.getDefault()))
            fragment.arguments = args
            return fragment
        }
    }

    private fun loadData() {
        // Only one collapsing pass is made: "milk\n\nbread\nmilk" becomes "milk\nbread\nmilk" and
        // then [milk, bread], but three newlines in a row still leave an empty row.
        searchText = searchText.replace("\n\n", "\n")
        // The list is built once and reused on later slot reloads until onCreate or onDestroy clears it.
        if (list == null) {
            val list1 = searchText.split("\n").distinct()
            list = ArrayList(list1)
        }

        rvResults.layoutManager = LinearLayoutManager(activity)
        rvResults.adapter = ShoppingListResultsAdapter(list!!, this)
    }

    override fun getFragmentLayout(): Int = R.layout.eg_fragment_multi_search_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchText = it.getString("SEARCH_TEXT", "")
        }
        list = null
    }

    override fun onDestroy() {
        super.onDestroy()
        list = null
    }

    override fun onItemClick(position: Int, data: Any?) {
        // The event logs the trimmed text, while the search receives the text untrimmed.
        EventLoggerFactory.viewMore(
            data.toString().trim()
        )
        replaceFragment(SearchFragment.getInstance(data.toString(), 2))
    }

    override fun onResume() {
        super.onResume()
        (activity as Home).reloadListener = this
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llSearch))
        BusProvider.getInstance().eventBus.post(
            Header.Builder()
                .visibility(true)
                .back(true)
                .cross(true)
                .title(
                    true,
                    AppUtils.getStringValue(R.string.eg_shopping_list)
                ).build()
        )
        updateCurrentScreen("Shopping List Screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvResults = inflatingView.findViewById(R.id.rvResults)
        // Rows appear only once updateSlotData is called, which runs loadData against the
        // rvResults assigned just above.
        getSlots(this)
    }

    override fun updateSlotData() {
        loadData()
    }
}
