/*
 * Shows a full-height bottom sheet that lists the user's carts for their saved default location
 * and lets them pick one as the active retailer. onViewCreated calls getMultiCart, which starts
 * the view model request and then registers observers for cart actions, loading state and banners.
 * When cart data arrives, a new adapter is built and filled, and the same list is copied into
 * multiCartList. The click callbacks look up carts there by position, and the banner observer adds
 * banners to them. onCreateDialog makes the sheet open expanded and at full height.
 */
package com.ixtatro.shoppercore.multiCart

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgMultiCartBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.ui.BannersViewModel
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.store.view.home.HomeStoreFragment
import com.ixtatro.shoppercore.utils.AppConstant
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MultiCartFragment : BottomSheetDialogFragment() {

    /**
     * Must stay in the same order as the adapter's data, because click positions are used as
     * indexes into this list.
     */
    private var multiCartList = arrayListOf<MultiCartData>()
    private val multiCartViewModel by viewModels<MultiCartViewModel>()
    private val bannerViewModel by viewModels<BannersViewModel>()

    /**
     * Set in onCreateView, so it can only be used from that point on.
     */
    lateinit var mBinding: EgMultiCartBinding
    /**
     * Assigned only in setAdapter, which runs when the first cart data action arrives, not when
     * the view is created.
     */
    private lateinit var adapter: MultiCartAdapter

    companion object {
        /**
         * Returns a new instance with no arguments set.
         */
        fun getInstance(): MultiCartFragment {
            return MultiCartFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.eg_multi_cart, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Issues the cart request and registers the observers each time a view is created.
        getMultiCart()
    }

    private fun getBannerApiCall() {
    }

    private fun initBannerObserver() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        bannerViewModel._bannerObserver.observe(
            viewLifecycleOwner
        ) { bannerObserver ->
            // Attach to each cart the banners that target its retailer
            multiCartList.forEach {
                // Example: a cart with id 7 keeps only the banners whose retailerIds contain 7.
                it.banners = bannerObserver.bannersModels?.filter { banner ->
                    banner.retailerIds!!.contains(it.id)
                } as ArrayList<BannerModel>
            }
            // Rebinds the whole list so the newly attached banners appear.
            adapter.setData(multiCartList)
        }
    }

    private fun initMultiCartObserver() {
        multiCartViewModel.multiCartActions.observe(
            viewLifecycleOwner
        ) { action ->
            when (action) {
                MultiCartActions.ActionConsumed ->{

                }
                is MultiCartActions.Error -> {
                    AppUtils.showCustomSnackBar(
                        action.errorModel?.description,
                        R.drawable.eg_ic_information
                    )
                    // The sheet closes right after showing the error.
                    dismiss()
                }
                is MultiCartActions.MultiCartData -> {
                    EventTracker.getInstance().multiCartsViewed()
                    // Reports the action as handled to the view model before the list is bound.
                    multiCartViewModel.actionConsumed()

                    // A new adapter is created for every data action, which replaces any earlier
                    // one on the RecyclerView.
                    setAdapter()
                    adapter.setData(action.multiCartResponse.data)
                    // Refilled after binding so that later clicks use the newest data.
                    multiCartList.clear()
                    multiCartList.addAll(action.multiCartResponse.data)
                    getBannerApiCall()
                }
                is MultiCartActions.CartAvailableData -> {
                }
            }
        }
    }

    private fun initStateObserver() {
        multiCartViewModel.uiStateLiveData.observe(
            viewLifecycleOwner
        ) { state ->
            if (state !is UIState.ActionConsumed){
                when (state) {
                    is UIState.Error -> {
                        ServiceHelper.getInstance().dismiss()
                        AppUtils.showCustomSnackBar(
                            state.exception.message.toString(),
                            R.drawable.eg_ic_information
                        )
                    }
                    UIState.HideLoading -> {
                        ServiceHelper.getInstance().dismiss()
                    }
                    UIState.ShowLoading -> {
                        ServiceHelper.getInstance().showDialog(context)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        // A position of -1 only closes the sheet
        adapter = MultiCartAdapter(requireContext()) {
            if (it != -1) {
                // For any other position, the chosen cart's retailer becomes current, the basket
                // is reloaded, and onHandle(5) is called. Both casts require the host to be Home.
                DatabaseManager.resetRetailerId((multiCartList[it].id).toString())
                (context as Home).getBasketFromServer()
                (context as Home).onHandle(5)
            }
            dismiss()
        }
        mBinding.rvProductItems.layoutManager = LinearLayoutManager(context)
        mBinding.rvProductItems.adapter = adapter
        // A tap on an item makes that cart's retailer current and resets the back stack to a new
        // store home. The search query is cleared after the sheet is dismissed.
        adapter.itemClickListener = { position ->
            DatabaseManager.resetRetailerId((multiCartList[position].id).toString())
            (context as Home).clearStackTill(HomeStoreFragment.newInstance(null))
            dismiss()
            AppConstant.SEARCH_QUERY = ""
        }
        // A tap on a banner only closes the sheet.
        adapter.bannerCallListener = {
            dismiss()
        }
    }

    private fun setCancelListener() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT stretches the sheet container to the dialog's full height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    fun getMultiCart(){
        // Reads the default location twice and converts latitude and longitude to Float for the
        // request.
        multiCartViewModel.getMultiCartList(DatabaseManager.getUserDefaultLocation().latitude.toFloat(),
            DatabaseManager.getUserDefaultLocation().longitude.toFloat())
        // Registered after the request is issued. LiveData still delivers its latest value to a
        // new observer.
        initMultiCartObserver()
        initBannerObserver()
        initStateObserver()
        setCancelListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the custom bottom sheet theme instead of the default dialog style.
        val dialog = BottomSheetDialog(requireContext(), R.style.EgBottomSheetDialogTheme)
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            // Looks up the Material sheet container. If it is not found, the sheet keeps its
            // default behaviour.
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)

                setupFullHeight(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isFitToContents = false    // Prevent shrinking to wrap content
                // expandedOffset only applies when isFitToContents is false. It puts the expanded
                // sheet's top 150 pixels below the top of its parent.
                bottomSheetBehavior.expandedOffset = 150
            }
        }
        return dialog
    }
}
