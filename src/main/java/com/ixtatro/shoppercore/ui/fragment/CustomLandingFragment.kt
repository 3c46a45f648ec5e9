/*
 * Shows a custom landing page for the id passed in its arguments. It asks the view model to load
 * the page's components, then reacts to the action the view model emits. On success the components
 * are sorted, the first large banner is taken out into a fixed image above the list, and the rest
 * go to a RecyclerView adapter. On error an empty state replaces the list and banner. Create it
 * through getInstance so the id argument exists before onViewCreated reads it.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.CustomLandingPageAdapter
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.ShowFloatingCart
import com.ixtatro.shoppercore.checkout.CustomLandingActions
import com.ixtatro.shoppercore.checkout.CustomLandingViewModel
import com.ixtatro.shoppercore.databinding.EgLayoutCustomLandingFragmentBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.model.CustomLandingComponentModel
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.CustomLandingComponentTypes
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.comparator.CustomLandingComponentsComparator
import java.util.Collections

class CustomLandingFragment : BindingFragment<EgLayoutCustomLandingFragmentBinding>() {
    private val viewModel : CustomLandingViewModel by viewModels()
    /**
     * Holds -1 until onViewCreated reads the id from the arguments.
     */
    private var customLandingId: Int = -1

    override fun getFragmentLayout(): Int = R.layout.eg_layout_custom_landing_fragment

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so the header is set again when the user comes back to this
        // screen.
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(true).back(true).slots(true).search(true).retailer(true).build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment has no arguments bundle. A bundle without the key gives 0.
        customLandingId = arguments?.getInt(KEY_CUSTOM_LANDING_ID)!!
        init()
    }

    private fun init() = with(binding) {
        // The load starts before the observer is attached; the outcome arrives through
        // customLandingActions below.
        viewModel.getCustomLandingData(customLandingId)

        viewModel.customLandingActions.observe(viewLifecycleOwner) {
            when (it) {
                is CustomLandingActions.GetCustomLandingData -> {
                    // Each handled action is reported back as consumed before it is acted on; the
                    // ActionConsumed branch itself does nothing.
                    viewModel.actionConsumed()
                    // Sorting must come before setViews, because it removes the banner from the
                    // same list the adapter then receives.
                    sortComponents(it.customLandingData)
                    setViews(it.customLandingData)
                }
                is CustomLandingActions.ApiError -> {
                    viewModel.actionConsumed()
                    layoutEmptyView.visibility = View.VISIBLE
                    rvComponents.visibility = View.GONE
                    ivLargeBanner.visibility = View.GONE
                    // Html.fromHtml renders any markup held in these string resources.
                    binding.tvNoStoreTitle.text = Html.fromHtml(getString(R.string.eg_empty_landing_title))
                    binding.tvMsg.text = Html.fromHtml(getString(R.string.eg_empty_landing_message))
                    // Hides the floating cart while the empty state is shown.
                    BusProvider.getInstance().eventBus.post(ShowFloatingCart(View.GONE))
                }
                is CustomLandingActions.ActionConsumed -> {
                }
            }
        }

        btnContinueShopping.setOnClickListener { activity?.onBackPressed() }
    }

    private fun setViews(data: ArrayList<CustomLandingComponentModel>) {
        // With no context, none of this runs, including the screen event.
        context?.let {
            binding.layoutEmptyView.visibility = View.GONE
            binding.rvComponents.visibility = View.VISIBLE
            binding.rvComponents.layoutManager = LinearLayoutManager(it)
            binding.rvComponents.adapter = CustomLandingPageAdapter(it, data)
            BusProvider.getInstance().eventBus.post(ShowFloatingCart(View.VISIBLE))

            val params = mutableMapOf<String, Any>()
            params["campaignId"] = customLandingId.toString()
            params["retailerId"] = DatabaseManager.getSelectedRetailerId().toString()
            val selectedRetailer = DatabaseManager.getSelectedRetailer()
            if (null != selectedRetailer) {
                // The retailer name is added only when a selected retailer exists; the id is
                // always sent.
                params["retailerName"] = selectedRetailer.companyName
            }
            EventTracker.getInstance().sendScreen("Custom Marketing Campaign", params)
        }
    }

    // The first large banner is shown above the list instead of inside it.
    private fun sortComponents(list: ArrayList<CustomLandingComponentModel>) {
        Collections.sort(list, CustomLandingComponentsComparator())

        var index = 0
        for (item in list) {
            if (item.type == CustomLandingComponentTypes.TYPE_LARGE_BANNER) {
                // The dp_300 top padding keeps the first rows clear of the banner image.
                binding.rvComponents.setPadding(0, resources.getDimension(R.dimen.dp_300).toInt(), 0, 0)
                binding.ivLargeBanner.visibility = View.VISIBLE
                (ImageLoader.getInstance().load(item.image, binding.ivLargeBanner))
                // Removing inside the loop only works because the break follows at once. For
                // example, with [small, large, large], index 1 is removed and the second large
                // banner stays in the list.
                list.removeAt(index)
                break
            }
            index++
        }
    }

    companion object {
        private const val KEY_CUSTOM_LANDING_ID = "CustomLandingId"
        /**
         * Stores the id under KEY_CUSTOM_LANDING_ID in a new arguments bundle for onViewCreated to
         * read.
         */
        fun getInstance(customLandingId: Int): CustomLandingFragment {
            val args = Bundle()
            args.putInt(KEY_CUSTOM_LANDING_ID, customLandingId)
            val fragment = CustomLandingFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
