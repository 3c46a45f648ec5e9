/*
 * Lets the user type a shopping list, one item per line, and opens a multi-search result screen
 * for it. On view creation it first checks for a selected retailer. Without one it only posts a
 * no-store event and leaves the input unwired. Otherwise initialize restores the last saved list
 * and wires the text watcher and the search button. The text is saved to AppPreferences on every
 * edit and again on search, so it is still there when the screen is reopened. onResume posts
 * navigation and header events on the shared bus each time the screen comes to the front.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.NoStoreSelected
import com.ixtatro.shoppercore.databinding.EgLayoutFragmentShoppingListBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.banner.MultiSearchResult
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager

class ShoppingListFragment : BindingFragment<EgLayoutFragmentShoppingListBinding>(),
    View.OnClickListener {

    /**
     * Set in onViewCreated, which runs before onResume, so the header posted in onResume already
     * knows whether to show the cross.
     */
    private var noStoreSelected = false

    /**
     * Resets the search indicator to its unchecked look and restores any saved list. The button
     * stays enabled only while the field holds non-blank text, so a field of only spaces and
     * newlines disables it.
     */
    private fun initialize() {
        binding.indicators.apply {
            searchResults.setBackgroundResource(R.drawable.eg_background_search_result_unchecked)
            ivSearchResultsCheck.setImageResource(R.drawable.eg_ic_check2_inactive)
            tvSearchShop.setTextColor(
                resources.getColor(
                    R.color.product_minus
                )
            )
        }
        binding.btnSearchShop.setOnClickListener(this)
        // The button state is set here directly because the watcher is attached after setText, so
        // restoring the text does not run the watcher.
        if (AppPreferences.getLastSearchedItems().isNotEmpty()) {
            binding.etShoppingList.setText(
                AppPreferences.getLastSearchedItems()
            )
            binding.btnSearchShop.isEnabled = true
        } else {
            binding.btnSearchShop.isEnabled = false
        }
        binding.etShoppingList.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Saved trimmed on every edit, so the list restored in initialize is the last one
                // typed.
                AppPreferences.setLastSearchedItems(
                    binding.etShoppingList.text.toString().trim()
                )
                binding.btnSearchShop.isEnabled = binding.etShoppingList.text.isNotBlank()
            }
        })
    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_fragment_shopping_list
    }

    override fun onClick(v: View?) {
        // The result screen gets the raw text. Analytics gets the trimmed text split on newlines,
        // so "milk\neggs\n" becomes ["milk", "eggs"].
        when (v!!.id) {
            R.id.btnSearchShop -> {
                AppPreferences.setLastSearchedItems(
                    binding.etShoppingList.text.toString().trim()
                )
                AppUtils.hideKeyboard(activity)
                BaseActivity.instance.replaceFragment(
                    R.id.flDetail,
                    MultiSearchResult.newInstance(binding.etShoppingList.text.toString()),
                    "MultiSearchFragment",
                    true
                )
                ShopperCoreData.getInstance().trackMultiSearchShopClick()
                ShopperCoreData.getInstance().trackShopList(
                    binding.etShoppingList.text.toString().trim().split("\n").toTypedArray()
                )
                EventLoggerFactory.multiSearchClick(binding.etShoppingList.text.toString())
            }
        }
    }

    /**
     * Paired with onResume: the host's hide-keyboard view is turned off while this screen is in
     * front and turned back on when it pauses.
     */
    override fun onPause() {
        super.onPause()
        (activity as Home).enableHideKeyboardView(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as Home).enableHideKeyboardView(false)
        BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llSearch))
        // The cross is shown only when a store was selected.
        BusProvider.getInstance().eventBus.post(
            Header.Builder()
                .visibility(true)
                .title(true, getString(R.string.eg_shopping_list))
                .cross(!noStoreSelected).build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (DatabaseManager.getSelectedRetailer() == null) {
            noStoreSelected = true
            BusProvider.getInstance().eventBus.post(NoStoreSelected(0, NoStoreSelected.SHOPPING_LIST))
        } else {
            initialize()
        }
    }

}
