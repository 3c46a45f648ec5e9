/*
 * Shows the wallet's transaction history as a paged list grouped under date headers. onViewCreated
 * binds the view model, registers the observers, asks for the first page at offset 0, and then
 * sets up the RecyclerView. Its scroll listener asks for the next page only while the last page
 * was full. Each PopulateHistory result is appended to historyData and moves the offset forward.
 * setData then recomputes header flags across the whole list before refreshing the adapter.
 * Loading and error states show or dismiss the dialog and show a snackbar.
 */
package com.ixtatro.shoppercore.elWallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.databinding.EgLayoutElwalletTransactionHistoryFragmentBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener

class TransactionHistoryFragment : BindingFragment<EgLayoutElwalletTransactionHistoryFragmentBinding>() {
    private var transactionAdapter: TransactionHistoryAdapter? = null
    private val walletViewModel: WalletViewModel by viewModels()
    /**
     * Page size sent with each request, and the full-page test: a result of exactly 10 entries
     * means another page may exist.
     */
    private val limit = 10

    /**
     * Holds every page received so far; setData rewrites the header flags of all entries, not only
     * new ones.
     */
    private val historyData: ArrayList<TransactionHistoryData> = ArrayList()

    /**
     * Offset for the next request, equal to the total entries received, e.g. pages of 10 and 10
     * give 20.
     */
    var transactionHistoryCount = 0
    /**
     * Stays false until the first result arrives, so scrolling before then requests nothing.
     */
    private var hasMoreTransactionHistory = false

    override fun getFragmentLayout() = R.layout.eg_layout_elwallet_transaction_history_fragment

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Transaction History Screen")
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(true).back(true).title(true, getString(R.string.eg_transaction_history)).build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.walletVM = walletViewModel
        viewModelObserver()
        walletViewModel.getTransactions(limit, transactionHistoryCount)
        initTransactionAdapter()
    }

    private fun initTransactionAdapter() {
        transactionAdapter = TransactionHistoryAdapter()
        val linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvTransactionHistory.layoutManager = linearLayoutManager
        binding.rvTransactionHistory.adapter = transactionAdapter
        binding.rvTransactionHistory.addOnScrollListener(object : EndlessRecyclerViewScrollListener(binding.rvTransactionHistory.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // A page shorter than limit turns this off, so no requests follow after the end is
                // reached.
                if (hasMoreTransactionHistory) {
                    walletViewModel.getTransactions(limit, transactionHistoryCount, false)
                }
            }
        })
    }

    private fun viewModelObserver() {
        walletViewModel.walletActions.observe(viewLifecycleOwner) {
            when (it) {
                is WalletActions.PopulateHistory -> {
                    // a full page means more entries may follow
                    hasMoreTransactionHistory = it.historyData.size == limit
                    // E.g. pages of 10 then 4 give an offset of 14, and paging stops because 4 is
                    // less than 10.
                    transactionHistoryCount += it.historyData.size
                    historyData.addAll(it.historyData)
                    setData(historyData)
                }
                else -> {
                }
            }
        }

        walletViewModel.uiStateLiveData.observe(viewLifecycleOwner) {
            it.consume {
                when (it) {
                    UIState.ShowLoading -> {
                        serviceHelper.showDialog(context)
                    }
                    UIState.HideLoading -> {
                        serviceHelper.dismiss()
                    }

                    is UIState.Error -> {
                        serviceHelper.dismiss()
                        AppUtils.showCustomSnackBar(it.exception.message.toString(), R.drawable.eg_ic_information)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun setData(mTransactionHistory: ArrayList<TransactionHistoryData>?) {
        val mHeaderDates: ArrayList<String> = ArrayList()
        // An empty list returns before touching the adapter, so the adapter keeps its previous
        // content.
        if (mTransactionHistory == null || mTransactionHistory.isEmpty()) return
        for (i in mTransactionHistory.indices) {
            var dateHeader: String = AppUtils.convertDateFromStringWithout(mTransactionHistory[i].createdAt)
            // Drops the first three characters of the formatted date; a result shorter than three
            // characters throws here.
            dateHeader = dateHeader.substring(3, dateHeader.length)
            mTransactionHistory[i].headerDate = dateHeader
            // only the first entry of each date shows the header
            if (mHeaderDates.contains(dateHeader)) {
                mTransactionHistory[i].isShowHeader = false
            } else {
                mTransactionHistory[i].isShowHeader = true
                // Marks the first entry of every date group except the group at the top, e.g.
                // dates A, A, B set it only on index 2.
                if (i != 0) mTransactionHistory[i].isShowBottom = true
                mHeaderDates.add(dateHeader)
            }
        }
        transactionAdapter?.setData(mTransactionHistory)
        // Redraws the whole list, since header flags of earlier entries may change.
        binding?.rvTransactionHistory?.adapter?.notifyDataSetChanged()
    }
}
