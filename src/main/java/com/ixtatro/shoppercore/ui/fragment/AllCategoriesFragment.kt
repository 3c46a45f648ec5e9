/*
 * Shows every retailer category in a three-column grid and opens a store listing for the category
 * the user taps. The category and retailer lists arrive in the arguments bundle written by
 * getInstance. They are read back in onViewCreated before the views are built, because the adapter
 * and the click handler both need them. A tap logs two tracking events and then swaps in a
 * StoreListingFragment through the hosting Home activity, while onResume reposts the header and
 * navigation state over the event bus.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.StoreListing
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.StoreCategoryAdapter
import com.ixtatro.shoppercore.ui.common.BaseFragment

class AllCategoriesFragment : BaseFragment(), OnItemClick {

    /**
     * Filled from the arguments in onViewCreated; touching either lateinit list before that
     * throws.
     */
    private lateinit var retailerTypes: ArrayList<RetailerType>
    private lateinit var stores: ArrayList<Retailer>
    private var storeCategoryAdapter: StoreCategoryAdapter? = null

    override fun getFragmentLayout(): Int {
        return R.layout.eg_fragment_all_categories
    }

    private fun initViews() {
        // The search box works as a button: a tap replaces this screen with SearchFragment,
        // passing an empty query.
        inflatingView.findViewById<TextView>(R.id.tvSearch).setOnClickListener {
            replaceFragment(SearchFragment.getInstance("", 1))
        }

        val rvStoreCategories = inflatingView.findViewById<RecyclerView>(R.id.rvStoreCategories).apply {
            layoutManager = GridLayoutManager(this@AllCategoriesFragment.context, 3)
        }
        // The adapter gets this fragment as its OnItemClick, so grid taps come back to onItemClick
        // with the tapped RetailerType as data.
        storeCategoryAdapter = StoreCategoryAdapter(retailerTypes, context, this)
        rvStoreCategories.adapter = storeCategoryAdapter
        
    }

    override fun onItemClick(position: Int, data: Any?) {
        (data as RetailerType)?.let { type ->
            EventTracker.getInstance().storeCategorySelected(type.id, type.name)
            // The listing gets the full category and store lists, not only the tapped category,
            // plus the chosen category's name and id so it can start on that category.
            val storeListing = StoreListing.Builder()
                .hypermarketListing()
                .showCategories(retailerTypes)
                .stores(stores)
                .title(getString(R.string.eg_all_stores))
                .categoryName(type.name)
                .categoryId(type.id)
                .build()
            // The tile image is the Lottie URL when one is set; a null or empty Lottie URL falls
            // back to the static image URL.
            RevampEventFactory.getInstance().storeCategoryClicked(HomeTile(type.id,type.name ,if (type.lottieUrl.isNullOrEmpty()) type.imageUrl else type.lottieUrl, type.backgroundColor,type.priority,2),position,false)
            (context as Home).iReplaceFragment(
                StoreListingFragment.getInstance(storeListing)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Store Category Screen")
        // Posted on every resume so the shared header and bottom navigation match this screen
        // again after returning from the back stack.
        BusProvider.getInstance().eventBus.post(HomeNavIcons(View.VISIBLE))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llHome))
        BusProvider.getInstance().eventBus.post(
            Header.Builder()
                .visibility(true)
                .title(true, getString(R.string.eg_all_categories))
                .back(true)
                .build()
        )
    }

    companion object {
        fun getInstance(
            retailers: ArrayList<Retailer>,
            categories: ArrayList<RetailerType>
        ): AllCategoriesFragment {
            val args = Bundle()
            // These keys must match the ones read back in onViewCreated.
            args.putSerializable("ALL_CATEGORIES", categories)
            args.putSerializable("ALL_RETAILERS", retailers)
            val fragment = AllCategoriesFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retailerTypes =
            requireArguments().getSerializable("ALL_CATEGORIES") as ArrayList<RetailerType>
        stores = requireArguments().getSerializable("ALL_RETAILERS") as ArrayList<Retailer>
        initViews()
    }


}
