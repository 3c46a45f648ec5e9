/*
 * Drives a two-tab screen whose first tab loads the user's bill payment accounts and whose second
 * tab loads sectioned, pageable offers through the shared sections base class. Account data flows
 * from GetPaymentAccountsUseCase into a single BillPaymentUIState flow, which the UI observes to
 * pick accounts and then calls proceedToPayment to open the details activity with those accounts
 * in a Bundle. Tab switches and refreshTab route through onTabChange, which reuses loaded account
 * data unless isForceRefresh is set. Offer pages come from OffersCategoryPage, and only one paging
 * collection runs at a time through offersPageJob.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.billpaymentandoffers.billpayment.BillPaymentUIState
import ae.quavivik.smiles.billpaymentandoffers.usecases.GetPaymentAccountsUseCase
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountRequest
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ixtatro.IxtaTroHelper
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.offers.OffersCategoryPage

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BillPaymentAndOffersViewModel @Inject constructor(
    private val getPaymentAccountsUseCase: GetPaymentAccountsUseCase,
    private val offersCategoryPage: OffersCategoryPage,
    override val analyticsManager: AnalyticsManager,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * The position in this array is the tab index, so index 0 is the bill tab and index 1 is the
     * offers tab.
     */
    private val menuItemTypes = arrayOf("PAY_BILL", "FIND_OFFER")
    private var menuItemType = "PAY_BILL"

    /**
     * Loads both tabs up front, so each tab's data is requested at startup whichever tab the
     * screen shows first.
     */
    override fun init() {
        super.init()
        getSections()
        getPaymentAccounts()
    }

    // Bill Payment related properties
    private val _BillPaymentUIState = MutableStateFlow(BillPaymentUIState())
    /**
     * Read-only view for the UI. Only this class writes to the backing flow.
     */
    val payBillUIState: StateFlow<BillPaymentUIState> = _BillPaymentUIState.asStateFlow()

    /**
     * Set only by refreshTab and cleared at the start of the next fetch that passes the guard, so
     * it applies to a single reload.
     */
    private var isForceRefresh = false
    private var selectedTabIndex = 0
    private var offersPageJob: Job? = null

    /**
     * This block comes after the state flow and the flags, so they are already set when init()
     * reads them. Moving it above them would run getPaymentAccounts against uninitialized
     * properties.
     */
    init {
        init()
    }

    // Tab management for Bill Payment
    fun onTabChange(index: Int) {
        // The index must be 0 or 1. Any other value throws an index error on the next line.
        selectedTabIndex = index
        menuItemType = menuItemTypes[index]
        if (menuItemType == "PAY_BILL") {
            getPaymentAccounts()
        } else getSections()
    }
    /**
     * Puts the copied account lists and the amount values under the extra keys that the details
     * activity is started with. The bang on the deep link interface throws if it has not been set.
     */
    fun openPaymentDetails(
        context: Context,
        rechargeDominationValues: ArrayList<Int>,
        selectedPrimaryAccountsList: List<PaymentAccount>,
        selectedLinkedAccountsList: List<PaymentAccount>
    ) {
        val bundle = Bundle().apply {
            putParcelableArrayList("extra_primary_accounts", ArrayList(selectedPrimaryAccountsList))
            putParcelableArrayList("extra_linked_accounts", ArrayList(selectedLinkedAccountsList))
            putIntegerArrayList("extra_domination_values", rechargeDominationValues)
        }
        startNewActivity(context,
            DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!
                .getBillPaymentDetailsActivity(context),bundle)
    }
    /**
     * Sends just the one prepaid account as the primary list and adds no linked-accounts extra.
     */
    private fun openRecharge(
        context: Context,
        rechargeDominationValues: ArrayList<Int>,
        primaryAccount: PaymentAccount
    ) {
        val bundle = Bundle()
        val primaryAccounts = ArrayList<PaymentAccount>().apply {
            add(primaryAccount)
        }

        bundle.apply {
            putParcelableArrayList("extra_primary_accounts", primaryAccounts)
            putIntegerArrayList("extra_domination_values", rechargeDominationValues)
        }
        startNewActivity(
            context,
            DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!.getBillPaymentDetailsActivity(context),
            bundle
        )
    }
    /**
     * Chooses the target from the selection. With one primary and one linked account the total is
     * 2, so details opens with both lists. With a single account whose accountType is "Prepaid"
     * (in any case), recharge opens instead. When nothing is selected, nothing happens.
     */
    fun proceedToPayment(
        context: Context,
        rechargeDominationValues: ArrayList<Int>,
        selectedPrimaryAccountsList: List<PaymentAccount>,
        selectedLinkedAccountsList: List<PaymentAccount>
    ) {
        if (selectedPrimaryAccountsList.size + selectedLinkedAccountsList.size > 1) {
            // Multiple accounts selected
            openPaymentDetails(context,
                rechargeDominationValues,
                selectedPrimaryAccountsList,
                selectedLinkedAccountsList)
        } else if (selectedPrimaryAccountsList.isNotEmpty()) {
            // Single primary account selected
            val item = selectedPrimaryAccountsList[0]
            if (item.accountType != null && "prepaid".equals(item.accountType, ignoreCase = true)) {
                openRecharge(context,
                    rechargeDominationValues,
                    selectedPrimaryAccountsList[0])
            } else {
                openPaymentDetails(context,
                    rechargeDominationValues,
                    selectedPrimaryAccountsList,
                    selectedLinkedAccountsList)
            }
        } else if (selectedLinkedAccountsList.isNotEmpty()) {
            // Single linked account selected
            val item = selectedLinkedAccountsList[0]
            if (item.accountType != null && "prepaid".equals(item.accountType, ignoreCase = true)) {
                openRecharge(context,
                    rechargeDominationValues,
                    selectedLinkedAccountsList[0])
            } else {
                openPaymentDetails(context,
                    rechargeDominationValues,
                    selectedPrimaryAccountsList,
                    selectedLinkedAccountsList)
            }
        }
    }

    /**
     * Skips the call unless the stored msisdn, auth token and device id are all non-empty.
     */
    fun getPaymentAccounts() {
        val prefs = SharedPreferencesManager.getInstance()
        if (prefs.msisdn.isEmpty()
            || prefs.authToken.isEmpty()
            || prefs.deviceId.isEmpty()) return

        val request = PaymentLinkedAccountRequest().apply {
            msisdn1 = prefs.msisdn
            lang1 = prefs.appLanguage
        }

        // Unless forced, returns while a load is running or once any account data is present. For
        // example, after a success sets primaryAccount, switching back to the bill tab does not
        // fetch again, but refreshTab does.
        if (!isForceRefresh && (_BillPaymentUIState.value.isLoading || 
                (!_BillPaymentUIState.value.linkedAccountsList.isNullOrEmpty()
                || _BillPaymentUIState.value.primaryAccount != null
                || !_BillPaymentUIState.value.prepaidRechargeDomination.isNullOrEmpty()))) return

        // Cleared before launching, so a later tab switch falls back to the cached-data check.
        isForceRefresh = false
        viewModelScope.launch {
            getPaymentAccountsUseCase.getPaymentLinkedAccount(request).collect { data ->
                when {
                    // Only the loading flag changes here. Accounts from an earlier load stay
                    // visible until the new result arrives.
                    data is ResultData.Loading -> {
                        _BillPaymentUIState.update { it.copy(isLoading = true) }
                    }

                    data is ResultData.Success -> {
                        // A success with null data still clears the loading flag through the elvis
                        // branch, so the spinner never stays on.
                        data.data?.let {
                            _BillPaymentUIState.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    prepaidRechargeDomination = it.prepaidRechargeDomination,
                                    primaryAccount = it.primaryAccount,
                                    linkedAccountsList = it.linkedAccounts
                                )
                            }
                        } ?: _BillPaymentUIState.update { it.copy(isLoading = false) }
                    }

                    // Failures keep whatever account data was already loaded and only stop the
                    // loading state.
                    data is ResultData.Exception || data is ResultData.Failed -> {
                        _BillPaymentUIState.value = _BillPaymentUIState.value.copy(isLoading = false)
                    }

                    else -> {
                        _BillPaymentUIState.value = _BillPaymentUIState.value.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Reloads the current tab. On the bill tab the flag bypasses the cached-data guard. On the
     * offers tab it goes to getSections.
     */
    fun refreshTab() {

        isForceRefresh = true
        onTabChange(selectedTabIndex)
    }



    override fun initIxtaTroSDK(
        context: Context,
        deepLinkInterface: DeepLinkInterface?,
        showSwitchDialog: Boolean,
        additionalInfoValue: String?,
        ixtaTroDeepLink: String?,
        deepLink: String?,
        source: String?,
        isSingleStore: Boolean
    ) {
        // Hands every argument through unchanged.
        IxtaTroHelper.initIxtaTro(
            context, deepLinkInterface, showSwitchDialog, additionalInfoValue, ixtaTroDeepLink, deepLink, source, isSingleStore
        )
    }

    /**
     * This screen shows no restaurant or catalogue sections, so these base-class hooks do nothing
     * here.
     */
    override fun getRestaurantsList(sectionDetails: SectionDetails) {
        //Nothing to be done
    }

    override fun getRecommendedRestaurants(sectionDetails: SectionDetails) {
        //Nothing to be done
    }

    override fun getItemCategories(sectionDetails: SectionDetails) {
        //Nothing to be done
    }
    override fun getPopularRestaurants(sectionDetails: SectionDetails) {
        //Nothing to be done
    }

    override fun getOffersList(sectionDetails: SectionDetails) {
        // Stores the section and shows loading before any page arrives. The first page emission in
        // getNewOffersPage turns loading off.
        _offersSectionUIState.update { it.copy(sectionDetails = sectionDetails, isLoading = true) }
        // Runs before getNewOffersPage, which reads the filter and sort state when it builds the
        // request.
        initDefaultSortingList()
        getNewOffersPage()
    }

    override fun getOrderAgainList(sectionDetails: SectionDetails) {
        //Nothing to be done
    }

    override fun getNewOffersPage() {

        val selectedFilterList = filterOffersSortUiState.value.selectedFilterType
        // Stays null when no filter is selected, so the pager gets no filter list rather than an
        // empty one.
        var selectedFilterListIds:ArrayList<String> ?= null
        if(!selectedFilterList.isNullOrEmpty()){
            selectedFilterListIds = arrayListOf()
            selectedFilterList.forEach {
                selectedFilterListIds.add(it.subCategoryTypeId.toString())
            }

        }
        val selectedSortType = filterOffersSortUiState.value.selectedType


        // Cancelling the previous job stops its pager collection, so pages from an older filter or
        // sort cannot overwrite the new results.
        offersPageJob?.cancel()
        offersPageJob = viewModelScope.launch {
            // Emits an empty page first so the list clears right away instead of showing the old
            // results while the new pager starts.
            _newOffersListPage.emit(PagingData.empty())
            // cachedIn(this) ties the paging cache to this job's coroutine, so cancelling the job
            // also drops that cache.
            offersCategoryPage.getOffersCategoryListPagerPager(
                getOffersCategoryListUseCase = baseSectionsUseCasesProvider.getOffersCategoryListUseCase,
                categoryId = mCategoryId,
                filters = selectedFilterListIds,
                sortedBy = selectedSortType,
                updateFilterSortDefaultName = { filterName ->
                    updateFilterSortDefaultName(filterName)
                }
            ) .cachedIn(this)
                .collect { pagingData ->
                    _offersSectionUIState.update { state ->
                        state.copy(isLoading = false)
                    }
                    // Every emission, including reloads the pager triggers later, clears loading
                    // and replaces the list.
                    _newOffersListPage.emit(pagingData)
                }
        }

    }

}
