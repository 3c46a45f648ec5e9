/*
 * Shows the wallet screen, with active vouchers, up to two saved cards and transaction history,
 * and sends the user's taps on to other screens or to a funding-method picker. onViewCreated binds
 * the view model, attaches the observers and adapters, then starts the loads. Results come back as
 * WalletActions and UIState values through LiveData observers tied to the view lifecycle. Payment
 * callbacks arrive over the Otto event bus, which is registered in onCreateView and unregistered
 * in onDestroyView. Picker choices come back through the VoucherClickListener and
 * FundAddMethodClickListener callbacks.
 */
package com.ixtatro.shoppercore.elWallet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.adyen.AddCardActivity
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.WebViewCallback
import com.ixtatro.shoppercore.databinding.EgLayoutWalletFragmentBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.PaymentMethod
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.CreditCardsAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.fragment.CreditCardsFragment
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager

import com.squareup.otto.Subscribe as b_2

class WalletFragment :
    BindingFragment<EgLayoutWalletFragmentBinding>(), VoucherClickListener, FundAddMethodClickListener {
    private val walletViewModel by viewModels<WalletViewModel>()
    /**
     * Replaced by each non-null voucher list delivered through PopulateVouchers.
     */
    var voucherList: ArrayList<ActiveVoucherData> = ArrayList()
    /**
     * Reused buffer that holds the first two cards when more than two arrive; it is cleared before
     * each such refill.
     */
    val cardsList = ArrayList<AdyenCreditCard>()
    var adapter: ActiveVoucherAdapter? = null
    var transactionHistoryAdapter: TransactionHistoryAdapter? = null
    /**
     * Keeps the picker that is showing so the bus callback and dismissDialog can close it; each
     * openPaymentPicker call replaces it.
     */
    private var picker: WalletMethodsPicker? = null
    /**
     * Rebuilt from scratch every time the picker opens.
     */
    private val paymentMethods = ArrayList<PaymentMethod>()
    /**
     * When this is true at resume time, it is reset to false one second later.
     */
    private var isAddingNewCard = false

    override fun getFragmentLayout(): Int =
        R.layout.eg_layout_wallet_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Registration here pairs with unregistration in onDestroyView, so bus events reach this
        // fragment only while its view exists.
        BusProvider.getInstance().eventBus.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * b_2 is Otto's Subscribe under an import alias, so the bus calls this method for every posted
     * WebViewCallback.
     */
    @b_2
    fun getPayFortCallbackUrl(webViewCallback: WebViewCallback) {
        // A success reloads cards only when a new card was being added, and closes the picker
        // first. A failure is reported only if the user was changing payment methods or pressed
        // back; any other failure is ignored.
        if (webViewCallback.isSuccess) {
            if (webViewCallback.isAddingNewCard) {
                picker?.dismissPopWin()
                walletViewModel.getCreditCards(webViewCallback.isAddingNewCard)
            }
        } else if (webViewCallback.isChangingPaymentMethods || webViewCallback.isBackPressed) {
            if (webViewCallback.isAddingNewCard) {
                Toast.makeText(activity, R.string.eg_msg_card_not_added, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    activity, R.string.eg_msg_payment_pending, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onDestroyView() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("elWallet Screen")
        // Posts a Header event so the host shows the back button and the wallet title.
        BusProvider.getInstance().eventBus.post(
            Header.Builder().visibility(true).back(true).title(true, getString(R.string.eg_elWallet)).build())
        if (isAddingNewCard) {
            Handler().postDelayed({ isAddingNewCard = false }, 1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.walletVM = walletViewModel
        walletViewModel.isObserved = false
        // The observers are tied to viewLifecycleOwner, so they detach with the view and are
        // attached again each time the view is recreated.
        viewHolderObserver()

        initVoucherAdapter()
        // Starts with an empty list, so "view all" stays hidden until history arrives through
        // PopulateHistory.
        initTransactionHistoryAdapter(ArrayList())
        walletViewModel.getVouchers(1, 0)

        // The voucher and transaction requests fire at once. Funds follow after 100 ms and cards
        // after 200 ms, both posted on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            walletViewModel.getFundsApi()
        }, 100)

        Handler(Looper.getMainLooper()).postDelayed({
            walletViewModel.getCreditCards()
        }, 200)
        walletViewModel.getTransactions(3, 0)
    }

    override fun onVoucherSelected() {
        // The 6 matches the type given to the voucher entry in openPaymentPicker. The card path
        // below uses 3, the card entry type.
        EventTracker.getInstance().fundMethodSelected(6)
        replaceFragment(VouchersFragment.getInstance())
    }

    override fun onCreditCardSelected(card: AdyenCreditCard) {
        EventTracker.getInstance().fundMethodSelected(3)
        replaceFragment(AddFundsFragment.getInstance(card!!))
    }

    override fun dismissDialog() {
        picker?.dismissPopWin()
    }


    /**
     * Builds a new adapter on every call and switches between the list and the "no cards" view.
     * For example, an empty list hides the list and "view all" and shows the no-cards card, whose
     * button opens AddCardActivity for a new card.
     */
    private fun initCreditCardAdapter(adyenCards: ArrayList<AdyenCreditCard>) {
        val adapter = CreditCardsAdapter(
                    adyenCards,
                    activity,
                    "" + DatabaseManager.getSelectedRetailerId(),
                    null,
                    true)
        binding.rvManageCards.layoutManager = LinearLayoutManager(context)
        binding.rvManageCards.adapter = adapter
        binding.rvManageCards.isNestedScrollingEnabled = false
        binding.rvManageCards.setHasFixedSize(true)
        binding.tvCardsViewAll.visibility = if (adyenCards.isNotEmpty()) View.VISIBLE else View.GONE
        binding.rvManageCards.visibility = if (adyenCards.isNotEmpty()) View.VISIBLE else View.GONE
        binding.noCards.cvNoCards.visibility = if (adyenCards.isNotEmpty()) View.GONE else View.VISIBLE
        binding.noCards.root.visibility = if (adyenCards.isNotEmpty()) View.GONE else View.VISIBLE
        binding.noCards.btnAddCard.setOnClickListener {
            RevampEventFactory.getInstance().elWalletAddNewCardClicked()
            startActivity(AddCardActivity.getInstanceForNewCard(requireContext()))
        }
    }

    /**
     * The adapter starts empty; rows come later from setData in the PopulateHistory branch.
     */
    private fun initTransactionHistoryAdapter(historyList: ArrayList<TransactionHistoryData>) {
        transactionHistoryAdapter = TransactionHistoryAdapter()
        binding.rvTransactionHistory.layoutManager = LinearLayoutManager(context)
        binding.rvTransactionHistory.adapter = transactionHistoryAdapter
        binding.rvTransactionHistory.isNestedScrollingEnabled = false
        binding.tvTransactionViewAll.visibility = if (historyList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun initVoucherAdapter() {
        adapter = ActiveVoucherAdapter(requireActivity(), this)
        binding.rvActiveVouchers.layoutManager = LinearLayoutManager(context)
        binding.rvActiveVouchers.adapter = adapter
    }

    /**
     * The list order is voucher entry (type 6), then one type-3 entry per saved card, then a
     * trailing type-3 entry with no card. With two cards and isAddingCards true, the voucher is
     * unselected and the second card is selected, because selection runs before the trailing entry
     * is added. With no cards, index size-1 is the voucher, so the voucher ends up selected.
     */
    private fun openPaymentPicker(isAddingCards : Boolean = false) {
        paymentMethods.clear()
        val voucher = PaymentMethod(6, null, !isAddingCards)
        paymentMethods.add(voucher)
        for (card in walletViewModel.creditCardsList) {
            val cardMethod = PaymentMethod(3, card, false)
            paymentMethods.add(cardMethod)
        }
        if(isAddingCards){
            paymentMethods[paymentMethods.size-1].isSelected=true
        }
        paymentMethods.add(PaymentMethod(3, null, false))
        picker = WalletMethodsPicker(paymentMethods, requireContext(), this)
        picker?.showPopWin(requireActivity())
    }

    private fun viewHolderObserver() {
        // Each branch reports the action as consumed to the view model before acting on it.
        // LiveData hands its latest value to every new observer, so this matters when the view is
        // recreated.
        walletViewModel.walletActions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is WalletActions.OpenCards -> {
                    EventTracker.getInstance().openManagedCard()
                    walletViewModel.actionConsumed()
                    replaceFragment(CreditCardsFragment())
                }
                is WalletActions.OpenTransactionHistory -> {
                    EventTracker.getInstance().openTransactionHistory()
                    walletViewModel.actionConsumed()
                    replaceFragment(TransactionHistoryFragment())
                }
                is WalletActions.OpenVouchers -> {
                    EventTracker.getInstance().openActiveVouchers()
                    walletViewModel.actionConsumed()
                    replaceFragment(VouchersFragment.getInstance())
                }
                is WalletActions.OpenAddFundsMethods -> {
                    EventTracker.getInstance().addFundClicked()
                    walletViewModel.actionConsumed()
                    openPaymentPicker()
                }
                is WalletActions.PopulateVouchers -> {
                    walletViewModel.actionConsumed()
                    action.vouchers?.let {
                        voucherList = it
                        adapter?.submitList(it)
                    }
                    // A null or empty voucher list hides "view all".
                    binding.tvVoucherViewAll.visibility = if (action.vouchers?.isNotEmpty() != true) View.GONE else View.VISIBLE
                }

                is WalletActions.PopulateCards -> {
                    walletViewModel.actionConsumed()
                    action.cardsList?.let {
                        // Only the first two cards are shown on the wallet screen
                        if (it.size > 2) {
                            cardsList.clear()
                            // For example, five cards give cardsList = [c0, c1]. The adapter is
                            // rebuilt on both passes, and the second pass shows both cards.
                            for (i in 0..1) {
                                cardsList.add(it[i])
                                initCreditCardAdapter(cardsList)
                            }
                        }else{
                            initCreditCardAdapter(it)
                        }
                    }
                }

                is WalletActions.PopulateHistory -> {
                    walletViewModel.actionConsumed()
                    // The "view all" link is shown only when the history list has entries.
                    transactionHistoryAdapter?.setData(action.historyData)
                    binding.tvTransactionViewAll.visibility = if (action.historyData.isEmpty()) View.GONE else View.VISIBLE
                }
                is WalletActions.VoucherRedeemed -> {
                    walletViewModel.actionConsumed()
                    val response = action.response
                    // A null response passes null voucher data to the success status screen.
                    replaceFragment(VoucherStatusFragment.getInstance(true, response?.voucherRedeemedData))
                }
                is WalletActions.VoucherRedeemedError -> {
                    (activity as Home).popBackStackImmediate()
                    walletViewModel.actionConsumed()
                    if (action.isError) {
                        RevampEventFactory.getInstance().elWalletActiveVoucherVoucherRedeemError()
                        replaceFragment(VoucherStatusFragment.getInstance(false))
                    }
                }

                is WalletActions.NewCardAdded -> {
                    walletViewModel.actionConsumed()
                    // Reopens the picker with the last saved card preselected.
                    openPaymentPicker(true)
                }

                else -> {}
            }
        }

        walletViewModel.uiStateLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                UIState.ShowLoading -> {
                    // Loading events show or hide the shared progress dialog. An error also hides
                    // it and shows the exception message in a snackbar; a null message appears as
                    // the text "null".
                    serviceHelper.showDialog(context)
                }
                UIState.HideLoading -> {
                    serviceHelper.dismiss()
                }
                is UIState.Error -> {
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(
                        uiState.exception.message.toString(),
                        R.drawable.eg_ic_information
                    )
                }
                else -> {}
            }
        }
    }

    override fun redeemClicked(voucherData: ActiveVoucherData) {
        RevampEventFactory.getInstance().elWalletActiveVoucherRedeemed(voucherData)
        // The outcome is handled by the VoucherRedeemed and VoucherRedeemedError branches of the
        // walletActions observer.
        walletViewModel.redeemVoucher(voucherData)
    }

}
