/*
 * Backs an unsubscription screen with four StateFlows: one screen state that holds a header and a
 * footer, and one state each for tickets, exclusive deals and BOGO offers. Construction calls
 * getSections from BaseSectionsViewModel, and the overridden methods each fill one of these states
 * from a SectionDetails. The three offer loaders share one pattern. Each first marks its state as
 * loading with the section's title, subtitle and background colour. It then collects offers from
 * GetExplorerOfferUseCase on the IO dispatcher and writes either the offers or the error. The
 * header and footer methods only copy section fields into the screen state and start no request.
 */
package ae.quavivik.smiles.smilesexplorer.viewmodels

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerFooter
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerHeader
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.BogoOffersState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.ExclusiveDealsState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.TicketsUIState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.UnSubscriptionUIState
import ae.quavivik.smiles.smilesexplorer.usecases.GetExplorerOfferUseCase

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies both dependencies. The use cases provider goes straight to the base class, and the
 * offer use case is shared by all three section loaders.
 */
@HiltViewModel
class UnSubscriptionScreenViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val getExplorerOfferUseCase: GetExplorerOfferUseCase
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {
    /**
     * In this class only updateExplorerHeader and updateExplorerFooter write here. Each replaces
     * just its own field through copy, so a header set earlier survives a later footer update, and
     * the reverse.
     */
    private val _unSubscriptionUIState = MutableStateFlow(UnSubscriptionUIState(true))
    /**
     * This is a read-only view for the UI, so only this ViewModel can emit new states.
     */
    val unSubscriptionUIState: StateFlow<UnSubscriptionUIState> = _unSubscriptionUIState.asStateFlow()

    /**
     * Only getTickets writes this state. Like the deals and BOGO states, it starts from the state
     * class's default constructor until a section arrives.
     */
    private val _ticketsUIState = MutableStateFlow(TicketsUIState())
    val ticketsUIState: StateFlow<TicketsUIState> = _ticketsUIState.asStateFlow()

    private val _dealsUIState = MutableStateFlow(ExclusiveDealsState())
    val dealsUIState: StateFlow<ExclusiveDealsState> = _dealsUIState.asStateFlow()

    private val _bogoOffersUIState = MutableStateFlow(BogoOffersState())
    val bogoOffersUIState: StateFlow<BogoOffersState> = _bogoOffersUIState.asStateFlow()

    init {
        // This runs once per ViewModel instance, so loading starts when Hilt creates it, before
        // any UI collects. Because StateFlow keeps its latest value, a collector that attaches
        // later still sees states that were already emitted.
        getSections()
    }

    /**
     * The loading state is emitted synchronously before the coroutine starts, so the UI shows the
     * section's title and a spinner even while the request is still pending.
     */
    override fun getBogoOffers(sectionDetail: SectionDetails) {
        // Emit loading
        _bogoOffersUIState.update {
            // copy keeps the existing data field. Offers from an earlier load stay in the state
            // while loading, and resetting onError to null stops an old error from showing next to
            // the spinner.
            it.copy(
                isLoading = true,
                onError = null,
                title = sectionDetail.title,
                subTitle = sectionDetail.subTitle,
                backgroundColor = sectionDetail.backgroundColor
            )
        }

        // Running in viewModelScope cancels collection when the ViewModel is cleared.
        // MutableStateFlow.update retries an atomic compare-and-set, so writing from an IO thread
        // needs no switch back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            // The categoryId and sectionIdentifier choose which offers are fetched. A null
            // identifier is still sent, as an empty string, so a request is made in either case.
            val offers = getExplorerOfferUseCase.getFlowOffers(
                sectionDetail.categoryId,
                sectionDetail.sectionIdentifier ?: ""
            )


            // Collect response with proper loading state
            offers.collectResultData(
                extra = sectionDetail,
                onSuccess = { result ->
                    _bogoOffersUIState.update { state ->
                        state.copy(
                            isLoading = false,
                            title = sectionDetail.title,
                            subTitle = sectionDetail.subTitle,
                            backgroundColor = sectionDetail.backgroundColor,
                            data = result.offers
                        )
                    }
                },
                onError = { _, err ->
                    _bogoOffersUIState.update { state ->
                        state.copy(
                            isLoading = false,
                            title = sectionDetail.title,
                            subTitle = sectionDetail.subTitle,
                            backgroundColor = sectionDetail.backgroundColor,
                            onError = err,
                            data = null
                        )
                    }
                }
            )
        }
    }

    /**
     * This mirrors getBogoOffers step for step but writes only _dealsUIState. On success, onError
     * stays null from the loading step. On error, data is set to null, so the earlier deals are
     * dropped rather than shown beside the error.
     */
    override fun getExclusiveDeals(sectionDetail: SectionDetails) {
        // Emit loading
        _dealsUIState.update {
            // This copy keeps earlier deals visible during a reload for the same reason as in
            // getBogoOffers.
            it.copy(
                isLoading = true,
                onError = null,
                title = sectionDetail.title,
                subTitle = sectionDetail.subTitle,
                backgroundColor = sectionDetail.backgroundColor
            )
        }

        // Each call launches its own collector. The title, subtitle and colour written by a
        // callback come from the sectionDetail captured by that call.
        viewModelScope.launch(Dispatchers.IO) {
            val offers = getExplorerOfferUseCase.getFlowOffers(
                sectionDetail.categoryId,
                sectionDetail.sectionIdentifier ?: ""
            )


            // Collect response with proper loading state
            offers.collectResultData(
                extra = sectionDetail,
                onSuccess = { result ->
                    _dealsUIState.update { state ->
                        state.copy(
                            isLoading = false,
                            title = sectionDetail.title,
                            subTitle = sectionDetail.subTitle,
                            backgroundColor = sectionDetail.backgroundColor,
                            data = result.offers
                        )
                    }
                },
                onError = { _, err ->
                    _dealsUIState.update { state ->
                        state.copy(
                            isLoading = false,
                            title = sectionDetail.title,
                            subTitle = sectionDetail.subTitle,
                            backgroundColor = sectionDetail.backgroundColor,
                            onError = err,
                            data = null
                        )
                    }
                }
            )
        }
    }

    /**
     * This builds a new ExplorerHeader on every call and replaces any earlier one wholesale. No
     * request is made, and the deal, ticket and BOGO states are left untouched.
     */
    override fun updateExplorerHeader(sectionDetails: SectionDetails) {
        _unSubscriptionUIState.update {
            // The header takes sectionId but not backgroundImage, which only the footer carries.
            it.copy(
                explorerHeader = ExplorerHeader(
                    title = sectionDetails.title,
                    subTitle = sectionDetails.subTitle,
                    sectionId = sectionDetails.sectionId,
                    categoryId = sectionDetails.categoryId,
                    backgroundColor = sectionDetails.backgroundColor
                )
            )
        }
    }

    /**
     * This follows the same loading, success and error sequence as the other loaders but targets
     * _ticketsUIState, so ticket results never overwrite the deals or BOGO states.
     */
    override fun getTickets(sectionDetail: SectionDetails) {
        // Emit loading
        _ticketsUIState.update {
            // The title, subtitle and colour are set here and then set again in both callbacks, so
            // the final state always matches this call's section.
            it.copy(
                isLoading = true,
                onError = null,
                title = sectionDetail.title,
                subTitle = sectionDetail.subTitle,
                backgroundColor = sectionDetail.backgroundColor
            )
        }

        // The offers come from the same use case method as deals and BOGO. Only the section's
        // categoryId and identifier tell the three requests apart.
        viewModelScope.launch(Dispatchers.IO) {
            val offers = getExplorerOfferUseCase.getFlowOffers(
                sectionDetail.categoryId,
                sectionDetail.sectionIdentifier ?: ""
            )


            // Collect response with proper loading state
            offers.collectResultData(
                extra = sectionDetail,
                onSuccess = { result ->
                    _ticketsUIState.update { state ->
                        state.copy(
                            isLoading = false,
                            title = sectionDetail.title,
                            subTitle = sectionDetail.subTitle,
                            backgroundColor = sectionDetail.backgroundColor,
                            data = result.offers
                        )
                    }
                },
                onError = { _, err ->
                    _ticketsUIState.update { state ->
                        state.copy(
                            isLoading = false,
                            title = sectionDetail.title,
                            subTitle = sectionDetail.subTitle,
                            backgroundColor = sectionDetail.backgroundColor,
                            onError = err,
                            data = null
                        )
                    }
                }
            )
        }
    }


    /**
     * Like the header, this swaps in a fresh ExplorerFooter and leaves the explorerHeader already
     * in _unSubscriptionUIState as it is.
     */
    override fun updateExplorerFooter(sectionDetails: SectionDetails) {
        _unSubscriptionUIState.update {
            // backgroundImage is copied as given, so a section without one yields a footer with
            // that same value.
            it.copy(
                explorerFooter = ExplorerFooter(
                    backgroundImage = sectionDetails.backgroundImage,
                    sectionId = sectionDetails.sectionId,
                    categoryId = sectionDetails.categoryId,
                    title = sectionDetails.title,
                    subTitle = sectionDetails.subTitle,
                    backgroundColor = sectionDetails.backgroundColor,
                )
            )
        }
    }
}
