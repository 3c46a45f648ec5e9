/*
 * Shows the selected retailer's product categories as a list and opens a category screen when one
 * is tapped. If the stored retailer already has categories they are shown at once; otherwise they
 * are requested from the store view model. onViewCreated sets up the views first and then observes
 * the view model's category and loading state streams. Fetched categories are cached in
 * SessionManager, shown, and written back to the stored retailer. onResume posts header and
 * navigation events on the event bus, and taps on age-restricted categories go through a
 * confirmation dialog unless it was already confirmed.
 */
package com.ixtatro.shoppercore.ui.store.view.category

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.android.kit.viewmodel.model.UIStateException
import com.android.kit.viewmodel.model.UIStateLoading
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.HomeRightIcons
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgFragmentProductCategoriesBinding
import com.ixtatro.shoppercore.interfaces.CustomScrollListener
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.ixtatro.shoppercore.ui.store.viewmodel.StoreViewModel
import com.ixtatro.shoppercore.ui.store.viewmodel.provideStoreViewModelFactory
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.google.gson.Gson

class FragmentProductCategories : BindingFragment<EgFragmentProductCategoriesBinding>() {

    /**
     * Created lazily, and the factory needs requireContext(), so the first access must come after
     * the fragment is attached.
     */
    private val storeViewModel: StoreViewModel by viewModels {
        provideStoreViewModelFactory(requireContext())
    }

    /**
     * Requests categories for the retailer's numeric id together with the delivery time estimate
     * of its selected slot. The result arrives through categoriesLiveData, which onViewCreated
     * observes.
     */
    private fun getRetailerCategories(selectedRetailer: Retailer) {
        val selectedSlotEstimateDeliveryTime = SessionManager.getInstance().getSelectedSlotEstimateDeliveryTime(selectedRetailer)
        storeViewModel.getStoreCategories(selectedRetailer.idInt, selectedSlotEstimateDeliveryTime)
    }

    /**
     * With no selected retailer, neither the adapter nor a fetch is set up and the list stays
     * empty, but the search bar is still styled and wired.
     */
    private fun initializeViews(v: View) {
        val selectedRetailer = DatabaseManager.getSelectedRetailer()
        if (selectedRetailer != null) {
            val categories = selectedRetailer.categoriesList
            if (AppUtils.isEmpty(categories)) {
                getRetailerCategories(selectedRetailer)
            } else {
                setCategoriesAdapter(selectedRetailer, categories)
            }
        }
        binding.etSearch.editSearch.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.eg_background_search_view_green
        )
        (v.findViewById<View>(R.id.search_iv_custom_view) as ImageView)
            .setColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.text_retailer_s_title
                )
            )
        val etSearch = v.findViewById<View>(R.id.etSearch)
        val editSearch = v.findViewById<View>(R.id.editSearch) as EditText
        etSearch.isFocusable = true
        etSearch.isClickable = true
        // Returns false so the touch is not consumed and normal handling continues. On ACTION_DOWN
        // it asks the Home activity to switch to search; the cast and !! throw if the host is
        // missing or is not Home.
        val listener = View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN)
                (activity as Home?)!!.selectSearchItem()
            false
        }
        // The wrapper and the inner edit text share one listener, so touching either one opens
        // search.
        etSearch.setOnTouchListener(listener)
        editSearch.setOnTouchListener(listener)
    }

    /**
     * Packs retailer details and the tapped category into a bundle and passes it to the host
     * callback with code 27. For example, tapping parent category 12 alone gives category_id 12
     * and sub_category_id 0.
     */
    private fun openCategoryScreen(
        parentCategory: RetailerSubCategories,
        mSubCategory: RetailerSubCategories?
    ) {
        val args = Bundle()
        val retailer = DatabaseManager.getSelectedRetailer()
        args.putString("retailer_id", retailer.id)
        args.putString("retailer_image", retailer.photoUrl)
        args.putString("retailer_name", retailer.companyName)
        args.putString("retailer_add", retailer.companyAddress)
        args.putString("retailer_min_order", retailer.minBasketValue)
        // Gson serialises the retailer's available payment types to a JSON string for the
        // payment_type argument.
        val mPaymentTypesJson = Gson().toJson(AppUtils.getAvailablePaymentTypes(retailer))
        val m_catId = parentCategory.id
        val m_catName = parentCategory.subCategoryName
        args.putInt("category_id", m_catId)
        args.putString("cat_name", m_catName)
        args.putString("payment_type", mPaymentTypesJson)
        args.putString("category_slug", parentCategory.categorySlug)
        args.putString("name", parentCategory.subCategoryName)
        args.putInt(
            "sub_category_id",
            if (mSubCategory == null) 0 else mSubCategory.id
        )
        args.putBoolean("isShowSubCategory", true)
        mCallback.onHandle(27, args)
    }

    private fun setCategoriesAdapter(
        selectedRetailer: Retailer,
        categories: ArrayList<RetailerSubCategories>
    ) {
        // The adapter reports the parent category and either the tapped subcategory or null when
        // the parent itself was tapped.
        val browseCategoriesAdapter = BrowseCategoriesAdapter(
            selectedRetailer, categories
        ) { category, subCategory ->
            // Age-restricted (18+) categories need a confirmation dialog first
            val showPg18: Boolean = if (subCategory == null) {
                // Only the tapped item's own flag counts, so an unflagged subcategory under a
                // flagged parent opens directly. Once isPg18Confirmed() is true, showPg18 is
                // always false.
                !AppPreferences.isPg18Confirmed() && category.isPg18
            } else {
                !AppPreferences.isPg18Confirmed() && subCategory.isPg18
            }
            if (showPg18) {
                // Opening the screen is deferred to the dialog's callback.
                AppUtils.showPg18Dialog { openCategoryScreen(category, subCategory) }
            } else {
                openCategoryScreen(category, subCategory)
            }
        }
        binding.recyclerView.addOnScrollListener(CustomScrollListener())
        binding.recyclerView.adapter = browseCategoriesAdapter
    }

    @LayoutRes
    override fun getFragmentLayout(): Int = R.layout.eg_fragment_product_categories

    /**
     * The header depends on the flavour. The grocery flavour shows store search, the retailer and
     * store chat with no title. Other flavours show general search, chat, profile, logo and
     * location. Both then select the store tab, show the first right icon, hide the second, and
     * hide all three left icons.
     */
    override fun onResume() {
        super.onResume()
        val header: Header.Builder =
            if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.GROCERY_SECTION)
                Header.Builder()
                    .visibility(true)
                    .back(true)
                    .slots(true)
                    .storeSearchVisibility(true, "")
                    .title(false, "")
                    .retailer(true)
                    .storeChat(true)
                    .animate(true)
            else
                Header.Builder()
                    .visibility(true)
                    .back(true)
                    .slots(true)
                    .search(true)
                    .chat(true)
                    .profileVisibility(true)
                    .logo(true)
                    .storeSearchExtraPaddingVisibility(true)
                    .singleStoreSlot(true)
                    .location(true, false)
        BusProvider.getInstance().eventBus.post(header.build())
        BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llStore))
        BusProvider.getInstance()
            .eventBus
            .post(HomeRightIcons(View.VISIBLE, View.GONE))
        BusProvider.getInstance()
            .eventBus
            .post(HomeLeftIcons(View.GONE, View.GONE, View.GONE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews(view)
        // Assumes each emission is an ArrayList. The order is: cache in the session, show, then
        // persist to the retailer with an empty completion callback.
        storeViewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            val categories = it as ArrayList<RetailerSubCategories>
            SessionManager.getInstance().setRetailerCategories(categories)
            // Re-reads the selected retailer on each emission instead of reusing the one from
            // initializeViews.
            val selectedRetailer = DatabaseManager.getSelectedRetailer()
            setCategoriesAdapter(selectedRetailer, categories)
            DatabaseManager.updateRetailer(categories) {}
        }
        storeViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIStateLoading -> {
                    // The same loading state both shows and hides the progress dialog, depending
                    // on isLoading.
                    if (state.isLoading) {
                        serviceHelper.showDialog(requireContext())
                    } else {
                        serviceHelper.dismiss()
                    }
                }
                is UIStateException -> {
                    // Every exception state dismisses the dialog and shows the same no-categories
                    // snackbar, whatever the cause.
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(AppUtils.getStringValue(R.string.eg_no_categories_found), R.drawable.eg_ic_information)
                }
                else -> Unit
            }
        }
    }

}
