/*
 * Backs a wallet screen: it loads the balance, saved cards, transaction history and active
 * vouchers, and redeems voucher codes, all through one lazily built WalletRepository. Each network
 * method runs the repository call inside run, then moves to the main thread with
 * Coroutines.onMain. There it turns the ApiResponse into loading states and into actions on the
 * single walletActions LiveData the screen observes. Click handlers log an event and post a
 * navigation action to that same stream. The screen calls actionConsumed once it has handled an
 * action.
 */
package com.ixtatro.shoppercore.elWallet

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.adyen.checkout.components.model.payments.Amount
import com.ixtatro.shoppercore.adyen.PaymentMethodsRequest
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.smiles.Coroutines
import com.ixtatro.shoppercore.smiles.run
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.RestClientManager

class WalletViewModel : BaseViewModel() {

    var isObserved = false

    /**
     * Built on first access, which is the getFundsApi call in init, using the REST endpoints from
     * the app-wide context.
     */
    private val walletRepository: WalletRepository by lazy {
        val apiEndpoints =
            RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints
        WalletRepository(apiEndpoints)
    }
    private val _walletActions = MutableLiveData<WalletActions>()
    /**
     * Exposes the same MutableLiveData object as _walletActions, so observers get no read-only
     * view and could set it too.
     */
    val walletActions: MutableLiveData<WalletActions> = _walletActions

    /**
     * Initializers run in declaration order, so _walletActions and the lazy repository above
     * already exist when this first balance fetch starts.
     */
    init{
        getFundsApi()
    }

    private var activeVoucherList = ArrayList<ActiveVoucherData>()
    private var transactionHistoryList = ArrayList<TransactionHistoryData>()
    var creditCardsList = ArrayList<AdyenCreditCard>()
    val funds = MutableLiveData("0")
    val noOfVouchers = MutableLiveData("0")
    val isSuccess = MutableLiveData(false)
    private val isVoucherRedeemed = MutableLiveData(false)
    val redeemedAmount = MutableLiveData("")
    val redeemedCode = MutableLiveData("")
    val fundsTransferAmount = MutableLiveData("0")


    /**
     * LiveData hands its last value to each new observer, so replacing the handled action keeps a
     * re-attached screen from acting on it twice.
     */
    fun actionConsumed(){
        _walletActions.postValue(WalletActions.ActionConsumed)
    }

    fun addFundClicked() {
        RevampEventFactory.getInstance().elWalletAddFundsClicked()
        // The add-funds action always carries an empty list here.
        _walletActions.postValue(WalletActions.OpenAddFundsMethods(ArrayList()))
    }

    internal fun voucherRedeem(code: String) {
        emitUiState(UIState.ShowLoading)
        run {
            // The lambda calls this method again with the same code and is passed to the
            // repository as a callback.
            val response =
                walletRepository.voucherRedeem(code) { voucherRedeem(code) }
            Coroutines.onMain {
                // All three branches hide the loader shown above; only Error sends a failure
                // action to the screen.
                when (response) {
                    is ApiResponse.Success -> {
                        EventTracker.getInstance().voucherRedeemed(code)
                        emitUiState(UIState.HideLoading)
                        _walletActions.postValue(WalletActions.VoucherRedeemed(response.response))
                    }

                    is ApiResponse.Error -> {
                        emitUiState(UIState.HideLoading)
                        _walletActions.postValue(WalletActions.VoucherRedeemedError(true))

                    }

                    ApiResponse.DoNothing -> {
                        emitUiState(UIState.HideLoading)
                    }
                }
            }
        }
    }


    fun getCreditCards(isAddingNewCard:Boolean = false) {
        // The card lookup sends an amount of 0 in AED.
        val amount = Amount()
        amount.setValue(0)
        amount.setCurrency("AED")


        // A user who is not logged in sends an empty customer id.
        val  customerId = if (AppPreferences.isLogin()) AppPreferences.getUserId() else ""

        val paymentMethodsRequest = PaymentMethodsRequest(
            customerId,
            amount,
            "Android",
        )
        run {
            val response = walletRepository.getCards(paymentMethodsRequest) {
                getCreditCards(isAddingNewCard) }
            Coroutines.onMain {
                when (response) {
                    is ApiResponse.Success -> {
                        creditCardsList = response.response.getCreditCards()
                        // The same list is set either way; the flag only picks which action the
                        // observer receives. Set here on the main thread, as a value posted
                        // would be lost under a later action set before it is delivered.
                        _walletActions.value = if (isAddingNewCard) WalletActions.NewCardAdded(creditCardsList) else  WalletActions.PopulateCards(creditCardsList)
                    }

                    is ApiResponse.Error -> {

                    }

                    // On Error or DoNothing, creditCardsList and walletActions keep their previous
                    // values.
                    ApiResponse.DoNothing -> {}
                }
            }
        }
    }

    fun getFundsApi() {
        run {
            val response =
                walletRepository.getFunds() { getFundsApi() }
            Coroutines.onMain {
                when (response) {
                    is ApiResponse.Success -> {

                        // The balance is formatted by AppUtils.twoDecimalDoubleConvertZero before
                        // it replaces funds, which starts as "0". Error and DoNothing leave the
                        // shown balance as it was.
                        funds.postValue(AppUtils.twoDecimalDoubleConvertZero(response.response?.data?.balance!!))

                    }

                    is ApiResponse.Error -> {

                    }

                    ApiResponse.DoNothing -> {

                    }
                }
            }
        }
    }

    /**
     * By default this asks for the first 3 entries. isShowLoader gates ShowLoading and every
     * HideLoading, so a silent load never touches the loading state. The retry lambda leaves out
     * isShowLoader, so a retry uses the default true.
     */
    fun getTransactions(limit: Int =3, offset: Int = 0, isShowLoader: Boolean = true) {
        if(isShowLoader)
            emitUiState(UIState.ShowLoading)
        run {
            val response =
                walletRepository.getTransactions(limit, offset) { getTransactions(limit,offset) }
            // Logs the raw response at error level under the "history" tag.
            Log.e("history", response.toString())
            Coroutines.onMain {
                when (response) {
                    is ApiResponse.Success -> {
                        if(isShowLoader)
                            emitUiState(UIState.HideLoading)
                        // When transactionsHistory is null, null itself is set, so observers of
                        // walletActions must accept a null action.
                        _walletActions.value = response.response.transactionsHistory?.let {
                            WalletActions.PopulateHistory(it)
                        }
                        Log.e("history", response.response.transactionsHistory.toString())
                    }

                    is ApiResponse.Error -> {
                        if(isShowLoader)
                            emitUiState(UIState.HideLoading)
                    }

                    ApiResponse.DoNothing -> {
                        if(isShowLoader)
                            emitUiState(UIState.HideLoading)
                    }
                }
            }
        }
    }

    /**
     * Unlike history, this always shows the loader, and by default it asks for 10 vouchers
     * starting at offset 0.
     */
    fun getVouchers(limit: Int =10, offset: Int = 0) {
        emitUiState(UIState.ShowLoading)
        run {
            val response =
                walletRepository.getActiveVouchers(limit, offset) { getVouchers(limit, offset) }
            Log.e("history", response.toString())
            Coroutines.onMain {
                when (response) {
                    is ApiResponse.Success -> {
                        emitUiState(UIState.HideLoading)
                        // The count is sent to noOfVouchers as a string, for example a count of 4
                        // becomes "4".
                        noOfVouchers.postValue(response.response.vouchersData.activeVoucherCount.toString())
                        // As with history, a null vouchersData or voucherList sets null rather
                        // than an empty list.
                        _walletActions.value = response.response.vouchersData?.let { voucherData ->
                            voucherData.voucherList?.let { vouchers ->
                                WalletActions.PopulateVouchers(vouchers)
                            }
                        }
                    }

                    is ApiResponse.Error -> {
                        emitUiState(UIState.HideLoading)
                    }

                    ApiResponse.DoNothing -> {
                        emitUiState(UIState.HideLoading)
                    }
                }
            }
        }
    }

    /**
     * This overload redeems a listed voucher by its code and logs no click event. The String
     * overload below logs the manual-input event first. Both end in voucherRedeem.
     */
    fun redeemVoucher(voucherData: ActiveVoucherData) {
        voucherRedeem(voucherData.code)
    }

    fun redeemVoucher(voucher: String) {
        RevampEventFactory.getInstance().elWalletActiveVoucherManualInputRedeemClicked(voucher)
        voucherRedeem(voucher)
    }

    /**
     * This and the other view methods each log one analytics event and then post one navigation
     * action.
     */
    fun viewCards() {
        RevampEventFactory.getInstance().elWalletManageCardsClicked()
        _walletActions.postValue(WalletActions.OpenCards)
    }

    fun viewHistory() {
        RevampEventFactory.getInstance().elWalletViewAllTransactions()
        _walletActions.postValue(WalletActions.OpenTransactionHistory)
    }

    fun viewVouchers() {
        RevampEventFactory.getInstance().elWalletActiveVouchersViewAll()
        _walletActions.postValue(WalletActions.OpenVouchers)
    }
}
