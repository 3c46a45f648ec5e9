/*
 * Shows a paged list of active vouchers and lets the user redeem a voucher either by typing a code
 * or from a card in the list. onViewCreated binds the view model, starts the observers, resets the
 * offset, requests the first page of limit items and sets up the adapter, whose endless-scroll
 * listener asks for later pages starting at voucherCount. The observers turn UI states into the
 * loading dialog or an error snackbar, and turn wallet actions into list updates or a switch to
 * VoucherStatusFragment, calling actionConsumed for each handled action. The fragment stays
 * registered on the event bus from onCreateView to onDestroyView, and it posts its header on every
 * resume.
 */
package com.ixtatro.shoppercore.elWallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.cs.BusProvider
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.databinding.EgLayoutVouchersFragmentBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener

class VouchersFragment : BindingFragment<EgLayoutVouchersFragmentBinding>(),VoucherClickListener {

    private val walletViewModel:  WalletViewModel by viewModels()
    var voucherList = arrayListOf<ActiveVoucherData>()
    var adapter: ActiveVoucherAdapter? = null
        private set
    /**
     * Set true only when the last page came back with exactly limit items, so a short or empty
     * page stops further loading.
     */
    internal var hasMoreVouchers = false
    internal var limit = 10
    /**
     * Running offset: the total number of vouchers received so far, which is sent as the start of
     * the next page request.
     */
    internal var voucherCount = 0

    override fun getFragmentLayout(): Int = R.layout.eg_layout_vouchers_fragment


    companion object {
        fun getInstance(): VouchersFragment {
            return VouchersFragment()
        }
    }

    private fun initVoucherAdapter() {
        adapter = ActiveVoucherAdapter(requireActivity(), this)
        binding.rvActiveVouchers.layoutManager = LinearLayoutManager(context)
        binding.rvActiveVouchers.adapter = adapter
        // The cast relies on the LinearLayoutManager set just above, so this listener must be
        // added after that assignment.
        binding.rvActiveVouchers.addOnScrollListener(object : EndlessRecyclerViewScrollListener(binding?.rvActiveVouchers?.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Request the next page only if the last one came back full
                if (hasMoreVouchers) {
                    walletViewModel.getVouchers(limit, voucherCount)
                }
            }
        })
    }

    private fun viewModelObserver(){
        walletViewModel.uiStateLiveData.observe(viewLifecycleOwner) {
            if (it == UIState.ShowLoading) serviceHelper.showDialog(context)
            else if (it == UIState.HideLoading) serviceHelper.dismiss()
            else if (it is UIState.Error) {
                serviceHelper.dismiss()
                AppUtils.showCustomSnackBar(it.exception.message.toString(), R.drawable.eg_ic_information)
            }
        }
        walletViewModel.walletActions.observe(viewLifecycleOwner) {
            when (it) {
                is WalletActions.PopulateVouchers -> {
                    walletViewModel.actionConsumed()
                    it.vouchers?.let { vouchersList ->
                        hasMoreVouchers = vouchersList.size == limit
                        // With limit 10, a first page of 10 gives voucherCount 10 and
                        // hasMoreVouchers true; a next page of 4 gives 14 and false, so later
                        // scrolls request nothing. The check below is true only when the count was
                        // 0 before this page.
                        voucherCount += vouchersList.size
                        // The first page (the offset was 0) replaces the list; a later one is
                        // appended to what is shown.
                        voucherList = if (voucherCount == vouchersList.size) vouchersList else ArrayList(voucherList + vouchersList)
                        adapter?.submitList(voucherList)
                    }
                }
                is WalletActions.VoucherRedeemed -> {
                    walletViewModel.actionConsumed()
                    serviceHelper.dismiss()
                    (activity as Home).popBackStackImmediate()
                    replaceFragment(
                        VoucherStatusFragment.getInstance(
                            true,
                            it.response?.voucherRedeemedData
                        )
                    )
                }

                is WalletActions.VoucherRedeemedError -> {
                    serviceHelper.dismiss()
                    walletViewModel.actionConsumed()
                    // The failure status screen is shown only when isError is set, and it carries
                    // whatever code is in the text field.
                    if (it.isError)
                        replaceFragment(
                            VoucherStatusFragment.getInstance(
                                isSuccess = false,
                                voucherRedeem = null,
                                voucherCode = binding.edtVoucherCode?.text.toString()
                            )
                        )
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so the fragment gets bus events only while
        // its view exists.
        BusProvider.getInstance().eventBus.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Active Vouchers Screen")
        val header = Header.Builder()
            .visibility(true).back(true).title(true, getString(R.string.eg_active_vouchers)).build()
        com.ixtatro.shoppercore.bus.BusProvider.getInstance().eventBus.post(header)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.walletVM = walletViewModel
        viewModelObserver()
        // Fields outlive a recreated view, so the offset is reset here; the first response then
        // replaces the list instead of being appended.
        voucherCount = 0
        walletViewModel.getVouchers(limit, voucherCount)

        binding.tvRedeem.setOnClickListener {
            // A blank code is ignored, so no request is sent.
            if(binding.edtVoucherCode.text.toString().isNotEmpty())
                walletViewModel.redeemVoucher(binding.edtVoucherCode.text.toString())
        }
        // The adapter is built after the first request is sent; the observer reaches it through
        // adapter?, so a result that arrives while it is still null is not shown.
        initVoucherAdapter()
    }

    override fun redeemClicked(voucherData: ActiveVoucherData) {
        RevampEventFactory.getInstance().elWalletActiveVoucherInsideCardRedeemClicked(voucherData)
        // Card redemption sends the voucher object to the view model, unlike the typed code path,
        // and its result is handled by the same observer.
        walletViewModel.redeemVoucher(voucherData)
    }

}
