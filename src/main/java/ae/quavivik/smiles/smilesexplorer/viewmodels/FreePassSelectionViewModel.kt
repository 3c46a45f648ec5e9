/*
 * Drives a free-pass selection screen: on creation it loads one fixed ticket category into a paged
 * offer list, and it lets the user claim a chosen offer through a free coupon payment. All screen
 * state sits in one MutableStateFlow exposed read-only, and each change goes through update with
 * copy, so fields not named in that change are kept. Success and error are one-shot fields that
 * the UI clears with resetSuccessState and resetErrorState once handled. Pages go to
 * _newOffersListPage and loading to _offersSectionUIState, both inherited from the base class.
 */
package ae.quavivik.smiles.smilesexplorer.viewmodels

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.payment.viewmodels.invoke
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.FreePassScreenUIState
import ae.quavivik.smiles.smilesexplorer.usecases.GetExplorerOfferUseCase

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class FreePassSelectionViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val getExplorerOfferUseCase: GetExplorerOfferUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * The payment and paging coroutines both write here, so changes use update rather than plain
     * assignment, which keeps one write from dropping another's fields.
     */
    private val _freePassScreenUIState =
        MutableStateFlow(
            FreePassScreenUIState()
        )
    val freePassScreenUIState: StateFlow<FreePassScreenUIState> = _freePassScreenUIState.asStateFlow()

    /**
     * Runs once per ViewModel instance, so the list starts loading before the screen collects
     * anything, with the title and category fixed here.
     */
    init {
        getTickets(
            SectionDetails(
                title = "TICKETS",
                categoryId = 973
            )
        )
    }

    fun createPayment(selectedOffer: OfferModel) {
        viewModelScope.launch {
            // Both earlier outcomes are cleared first, so a success or error left from an earlier
            // tap is not shown again for this request.
            _freePassScreenUIState.update {
                it.copy(
                    isLoading = true,
                    onError = null,
                    onPaymentSuccess = null
                )
            }
            // Every request uses the coupon item with the free option, and only offerId changes
            // between calls.
            val request = CreatePaymentRequest()
            request.selectedPaymentItem = SelectedPaymentItem("coupon")
            request.selectedPaymentOption = SelectedPaymentOption("free")
            request.offerId = selectedOffer.offerId

            createPaymentUseCase(request).collectResultData(
                onSuccess = { response ->
                    _freePassScreenUIState.update {
                        // The offer is paired with the response, so the UI knows which offer was
                        // claimed without tracking it separately.
                        it.copy(
                            isLoading = false,
                            onPaymentSuccess = Pair(selectedOffer, response)
                        )
                    }
                },
                onError = { _, throwable ->
                    _freePassScreenUIState.update {
                        it.copy(
                            isLoading = false,
                            onError = throwable,
                            onPaymentSuccess = null
                        )
                    }
                }
            )
        }
    }

    /**
     * Title and subtitle come from the section at once, then are replaced by the values the pager
     * passes to onFirstCallSuccess.
     */
    override fun getTickets(sectionDetail: SectionDetails) {
        _freePassScreenUIState.update {
            it.copy(
                title = sectionDetail.title,
                subTitle = sectionDetail.subTitle
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            // An empty page is sent first, so the list clears before the new pager's data arrives.
            _newOffersListPage.emit(PagingData.empty())
            getExplorerOfferUseCase.getTicketsOffersPager(
                categoryId = sectionDetail.categoryId,
                tag = sectionDetail.sectionIdentifier ?: "",
                onFirstCallSuccess = { title, subtitle ->
                    _freePassScreenUIState.update { it.copy(title = title, subTitle = subtitle) }
                }
            ).cachedIn(viewModelScope).collect {
                // Each emitted page turns off the section loading flag before it is forwarded, and
                // cachedIn keeps loaded pages for the life of viewModelScope.
                _offersSectionUIState.update { it1 -> it1.copy(isLoading = false) }
                _newOffersListPage.emit(it)
            }
        }
    }

    /**
     * Call after showing the error, because until then it stays in state and any later collector
     * sees it again.
     */
    fun resetErrorState() {
        _freePassScreenUIState.update { it.copy(onError = null) }
    }

    fun resetSuccessState() {
        _freePassScreenUIState.update { it.copy(onPaymentSuccess = null) }
    }
}
