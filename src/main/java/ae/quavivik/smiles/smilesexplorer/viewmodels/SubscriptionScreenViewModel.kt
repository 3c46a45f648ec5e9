/*
 * Holds the state for an explorer subscription screen as separate flows for subscription actions,
 * packages, ticket offers and stories, each exposed read-only through a getter. Loading methods
 * first mark their state as loading, then collect a use-case flow through collectResultData, and
 * copy either the response or the error into that state with isLoading turned off. The tickets
 * flow starts its own load while the view model is being built. Paged offers go through a single
 * job that each new request cancels and replaces.
 */
package ae.quavivik.smiles.smilesexplorer.viewmodels

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.StoriesUIState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionUIState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.TicketsUIState
import ae.quavivik.smiles.smilesexplorer.usecases.GetExplorerOfferUseCase
import ae.quavivik.smiles.smilesexplorer.usecases.GetExplorerSubscriptionUseCase
import ae.quavivik.smiles.ui.offers.OffersCategoryPage

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@HiltViewModel
class SubscriptionScreenViewModel @Inject constructor(
  private val offersCategoryPage: OffersCategoryPage,
  baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
  private val getExplorerOfferUseCase: GetExplorerOfferUseCase,
  private val getExplorerSubscriptionUseCase: GetExplorerSubscriptionUseCase
) : BaseSectionsViewModel(baseSectionsUseCasesProvider = baseSectionsUseCasesProvider) {

  private val _subscriptionUIState: MutableStateFlow<SubscriptionUIState> =
    MutableStateFlow(SubscriptionUIState(isLoading = true))
  private val subscriptionUIState: StateFlow<SubscriptionUIState> = _subscriptionUIState.asStateFlow()

  internal val _subscriptionPackageUIState: MutableStateFlow<SubscriptionPackageUIState> =
    MutableStateFlow(SubscriptionPackageUIState())
  private val subscriptionPackageUIState: StateFlow<SubscriptionPackageUIState> =
    _subscriptionPackageUIState.asStateFlow()


  // The first access starts loading the ticket offers
  private val _ticketsUIState: MutableStateFlow<TicketsUIState> by lazy {
    viewModelScope.launch(Dispatchers.IO) {
      getTicketOffers(
        SectionDetails(
          categoryId = 973,
          sectionIdentifier = "TICKETS",
          title = "",
          subTitle = ""
        )
      )
    }
    MutableStateFlow(TicketsUIState(isLoading = true))
  }
  private val ticketsUIState: StateFlow<TicketsUIState> = _ticketsUIState.asStateFlow()

  //  Stories UI state for handling stories section and offer details
  internal val _storiesUIState: MutableStateFlow<StoriesUIState> =
    MutableStateFlow(
      StoriesUIState()
    )
  private val storiesUIState: StateFlow<StoriesUIState> = _storiesUIState.asStateFlow()
  /**
   * Holds the current pager collection so that getNewOffersPage can stop it before starting
   * another.
   */
  private var offersPageJob: Job? = null


  /**
   * Shows the section's own titles and clears any old error before the request. A success then
   * replaces the titles with the list titles from the response, while an error puts the section
   * titles back and drops the data.
   */
  internal fun getTicketOffers(sectionDetail: SectionDetails) {

    _ticketsUIState.update {
      it.copy(
        title = sectionDetail.title,
        subTitle = sectionDetail.subTitle,
        isLoading = true,
        onError = null
      )
    }

    viewModelScope.launch(Dispatchers.IO) {
      // A null sectionIdentifier is sent as an empty tag.
      val flowResult = getExplorerOfferUseCase.getFlowOffers(
        categoryId = sectionDetail.categoryId,
        tag = sectionDetail.sectionIdentifier ?: ""
      )
      flowResult.collectResultData(extra = sectionDetail,
        onSuccess = { data ->
          _ticketsUIState.update {
            it.copy(
              title = data.listTitle,
              subTitle = data.listSubtitle,
              isLoading = false,
              data = data.offers
            )
          }
        }, onError = { _, e ->
          _ticketsUIState.update {
            it.copy(
              title = sectionDetail.title,
              subTitle = sectionDetail.subTitle,
              isLoading = false,
              onError = e,
              data = null
            )
          }
        }
      )
    }
  }

  /**
   * Pages the fixed tickets category under the fixed BOGO tag, using the current filter and sort
   * selection.
   */
  override fun getNewOffersPage() {

    val filters = filterOffersSortUiState.value
    // Chosen subcategory ids become strings, for example 5 and 9 become "5" and "9". A null or
    // empty selection gives null, so no filter ids are passed.
    val selectedFilterIds =
      if (filters.selectedFilterType?.isNotEmpty() == true) {
        filters.selectedFilterType?.map { it.subCategoryTypeId.toString() } as java.util.ArrayList<String>?
      } else {
        null
      }

    val sortItem = filters.selectedType

    // Cancelling the old collection keeps pages built from older filters from overwriting the new
    // list.
    offersPageJob?.cancel()
    offersPageJob = viewModelScope.launch(Dispatchers.IO) {
      // Clears the visible list at once, so old results are not shown while the first new page
      // loads.
      _newOffersListPage.emit(PagingData.empty())

      // cachedIn keeps the loaded pages while this pager's coroutine runs, so collectors see the
      // same data after a configuration change.
      val getData = getExplorerOfferUseCase.getTicketsOffersPager(
        973,
        "BOGO_OFFERS",
        selectedFilterIds,
        sortItem
      ).cachedIn(this)

      // Every new PagingData turns off the loading flag that getOffersList sets.
      getData.collect { pagingData ->
        _offersSectionUIState.update { offersSectionUIState ->
          offersSectionUIState.copy(
            isLoading = false,
          )
        }
        _newOffersListPage.update { pagingData }
      }
    }
  }

  override fun getOffersList(sectionDetails: SectionDetails) {
    _offersSectionUIState.update { offersSectionUIState ->
      offersSectionUIState.copy(
        sectionDetails = sectionDetails,
        isLoading = true,
      )
    }

    // When the saved state has no event source, the event is recorded with "app".
    val eventSource = baseSectionsUseCasesProvider.savedStateHandle.get<String>("PERSONALIZATION_EVENT_SOURCE")
    registerPersonalizationEvent(sectionDetails.eventName, null, eventSource ?: "app")
    initDefaultSortingList()
  }

  /**
   * The query always uses category 973 and the EXCLUSIVE_DEALS tag, whatever section is passed in.
   * sectionDetails is stored only on success, so after an error the earlier section stays in the
   * state.
   */
  override fun getStories(sectionDetails: SectionDetails) {

    _storiesUIState.update {
      it.copy(
        isLoading = true,
        onError = null,
      )
    }
    viewModelScope.launch(Dispatchers.IO) {
      val flowResult = getExplorerOfferUseCase.getFlowOffers(
        categoryId = 973,
        tag = "EXCLUSIVE_DEALS"
      )
      flowResult.collectResultData(extra = sectionDetails,
        onSuccess = { data ->
          _storiesUIState.update {
            it.copy(
              isLoading = false,
              sectionDetails = sectionDetails,
              data = data.offers
            )
          }
        }, onError = { _, e ->
          _storiesUIState.update {
            it.copy(
              onError = e,
              isLoading = false,
              data = null,
            )
          }
        }
      )
    }
  }

  /**
   * These getters expose read-only views, so callers cannot write the mutable flows.
   */
  fun getStoriesUIState() = storiesUIState
  fun getSubscriptionPackageUIState() = subscriptionPackageUIState
  fun getSubscriptionUIState() = subscriptionUIState
  fun getTicketsUIState() = ticketsUIState

  fun loadSubscriptionPackages() {
    // Runs on viewModelScope's default dispatcher, not IO.
    viewModelScope.launch {
      // Assigns a fresh state instead of copying, which drops any earlier theme and data before
      // the new request.
      _subscriptionPackageUIState.value = SubscriptionPackageUIState(isLoading = true)

      val getSubscriptionPackages = getExplorerSubscriptionUseCase.invoke("platinum")
      getSubscriptionPackages.collectResultData(onSuccess = { response ->
        _subscriptionPackageUIState.update {
          it.copy(
            theme = response.getThemeResources(),
            data = response.subscriptionPackage,
            isLoading = false
          )
        }
      }, onError = { _, _ ->
        _subscriptionPackageUIState.update {
          it.copy(
            isLoading = false
          )
        }
      })
    }
  }

  /**
   * Stores the section in the subscription state. It stays there until another call replaces it.
   */
  override fun onGetFreeTickets(sectionDetail: SectionDetails) {
    _subscriptionUIState.update {
      it.copy(onGetFreeTickets = sectionDetail)
    }
  }

  /**
   * Clears only the package data and keeps the theme and loading flag.
   */
  fun resetPackageDetail() {
    _subscriptionPackageUIState.update {
      it.copy(
        data = null
      )
    }
  }

  /**
   * Stores the section as the upgrade banner value. It stays there until another call replaces it.
   */
  override fun upgradeBanner(sectionDetail: SectionDetails) {
    _subscriptionUIState.update {
      it.copy(
        upgradeBanner = sectionDetail
      )
    }
  }

}
