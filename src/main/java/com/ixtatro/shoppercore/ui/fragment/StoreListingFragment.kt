/*
 * Shows a list of stores filtered to one category, built from a serialized StoreListing passed in
 * the fragment arguments. getInstance puts the listing into the bundle, and onViewCreated reads it
 * back, seeds the previous-category fields and calls init. init builds the optional horizontal
 * category strip and the store list. Tapping a category swaps in a new store adapter and logs the
 * switch; tapping a store logs it and hands control to the Home activity. onResume posts header
 * and navigation state on the event bus.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.databinding.EgLayoutStoreListingFragmentBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.getPositionById
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.interfaces.StoreListingStoreCategoryClickListener
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.StoreListing
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.StoreCategoryTitleAdapter
import com.ixtatro.shoppercore.ui.adapter.StoresAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.categoryStores

class StoreListingFragment : BindingFragment<EgLayoutStoreListingFragmentBinding>(), OnItemClick
{
    private var adapter: StoresAdapter? = null
    // Assigned in onViewCreated, so init and onResume can read it, but any access before that
    // throws.
    private lateinit var storeListing: StoreListing.Builder
    // Together with oldCategoryName, holds the category shown before the latest switch, so each
    // storeCategorySwitched event carries a from/to pair.
    private var oldCategoryId = 0
    private var oldCategoryName:String? = ""

    override fun getFragmentLayout(): Int =
        R.layout.eg_layout_store_listing_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTrackingEnable = false
    }

    private fun init() {
        // The strip is set up only when showCategories is true; otherwise rvStoreCategories keeps
        // the visibility from the layout.
        if (storeListing.showCategories)
        {
            showStoreCategories()
        }

        binding.rvStores.layoutManager = LinearLayoutManager(activity)
        binding.tvSearch.setOnClickListener {
            RevampEventFactory.getInstance().searchClick()
            replaceFragment(SearchFragment.getInstance("", 1))
        }

        val storeCategoryId = storeListing.categoryId
        // The first list uses the listing's own categoryId; later lists come from taps in the
        // category strip.
        val storeList = storeListing.stores.categoryStores(storeCategoryId)

        setAdapter(storeList)
    }

    private fun setAdapter(storeList: ArrayList<Retailer>) {
        // A fresh adapter is built on every call instead of updating the old one, and this
        // fragment is its click listener, so taps arrive in onItemClick.
        adapter = StoresAdapter(storeList, this)
        // Specialty mode is the inverse of hypermarketListing.
        adapter?.specialtyStore = !storeListing.hypermarketListing
        binding.rvStores.adapter = adapter
    }

    private fun showStoreCategories() {
        binding.rvStoreCategories.visibility = View.VISIBLE
        binding.rvStoreCategories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The initially highlighted title is found by matching categoryId through getPositionById.
        val storeCategoryTitleAdapter = StoreCategoryTitleAdapter(context!!,
            storeListing.storeCategories, storeListing.storeCategories.getPositionById(storeListing.categoryId),
            StoreListingStoreCategoryClickListener { categoryId, categoryName ->

                setAdapter(storeListing.stores.categoryStores(categoryId))

                // This event pairs the new category with the listing's original category, not with
                // the previous selection.
                RevampEventFactory.getInstance().categoryFilterClick(categoryName, categoryId,
                    storeListing.categoryName, storeListing.categoryId)

                EventTracker.getInstance().storeCategorySwitched(
                    oldCategoryId, oldCategoryName ?: "", categoryId, categoryName)
                // Updated only after logging, so the next switch reports this category as the old
                // one.
                oldCategoryId = categoryId
                oldCategoryName = categoryName
            })
        binding.rvStoreCategories.adapter = storeCategoryTitleAdapter

        with(binding) {
            // After 500 ms, scrolls to the item one past the selected index, for example to index
            // 4 when index 3 is selected, so the title after the selection is brought into view
            // too.
            Handler(Looper.getMainLooper()).postDelayed({
                rvStoreCategories?.smoothScrollToPosition(storeListing.storeCategories.getPositionById(storeListing.categoryId) + 1)
            }, 500)
        }
    }

    override fun onItemClick(position: Int, o: Any?) {
        // The cast assumes the adapter passes the tapped Retailer as the payload.
        val retailer = o as Retailer
        DatabaseManager.resetRetailerId(retailer.id)
        EventTracker.getInstance().storeClicked(retailer, "Store Listing Screen")
        (context as Home).getBasketFromServer()
        EventLoggerFactory.storeSelected(retailer, null)
        RevampEventFactory.getInstance().storeSelected(retailer, storeListing.categoryName,
            storeListing.categoryId)

        (context as Home).onHandle(5)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("All Store Categories Screen")
        // TextUtils.isEmpty is true for both null and empty, so either falls back to the listing
        // title.
        val screenName = if (TextUtils.isEmpty(storeListing.categoryName)) storeListing.title else storeListing.categoryName
        EventLoggerFactory.setCurrentScreen(this, true, "StoreListing_$screenName")
        BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llHome))
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(true)
            .title(true,getString(R.string.eg_all_stores)).back(true)
            .showDescription(storeListing.hypermarketListing, storeListing.description).build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        // The key must match the one written in getInstance.
        val data = bundle.getSerializable("STORE_LISTING") as StoreListing
        storeListing = data.builder
        // Seeding from the listing makes the first switch report the initial category as its
        // source.
        oldCategoryId = storeListing.categoryId
        oldCategoryName = storeListing.categoryName

        init()

    }

    companion object {
        fun getInstance(storeListing: StoreListing): StoreListingFragment {
            val args = Bundle()
            args.putSerializable("STORE_LISTING", storeListing)
            val storeListingFragment = StoreListingFragment()
            storeListingFragment.arguments = args
            return storeListingFragment
        }
    }
}
