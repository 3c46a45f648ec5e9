/*
 * Extends CategoriesViewModel for the insurance screen and loads sections as soon as it is
 * constructed. It also tracks which FAQ question ids are expanded, keeping them in a private
 * MutableStateFlow that is exposed read-only as questionsIdsList. FAQ and insurance-details states
 * are held in private flows with empty defaults.
 */
package ae.quavivik.smiles.insurancenew

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.data.sharedusecase.GetFQADetailsUseCase
import ae.quavivik.smiles.core.models.settings.getfaqdetails.FAQDetails
import ae.quavivik.smiles.insurancenew.states.FQAUIState
import ae.quavivik.smiles.insurancenew.states.InsuranceDetailsState
import ae.quavivik.smiles.insurancenew.usecases.GetInsuranceDetailsUseCase
import ae.quavivik.smiles.ui.offers.DODOffersPage
import ae.quavivik.smiles.ui.offers.OffersCategoryPage

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class InsuranceViewModel @Inject constructor(
    offersCategoryPage: OffersCategoryPage,
    DODoffersPage: DODOffersPage,
    override val analyticsManager: AnalyticsManager,
    private val getFQADetailsUseCase: GetFQADetailsUseCase,
    private val getInsuranceDetailsUseCase: GetInsuranceDetailsUseCase,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
) : CategoriesViewModel(
    offersCategoryPage,
    DODoffersPage,
    analyticsManager,
    baseSectionsUseCasesProvider,
) {
    private var _fqaState: MutableStateFlow<FQAUIState> = MutableStateFlow(FQAUIState())
    private val fqaUIState: StateFlow<FQAUIState> = _fqaState.asStateFlow()

    private var _questionsAndAnswerList: MutableStateFlow<List<FAQDetails>> = MutableStateFlow(emptyList())

    private val _questionsIdsList: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())
    /**
     * The getter returns the same backing flow typed as StateFlow, so callers can observe the list
     * but cannot set it.
     */
    val questionsIdsList: StateFlow<List<Int>>
        get() = _questionsIdsList

    private var _insuranceDetailsState: MutableStateFlow<InsuranceDetailsState> = MutableStateFlow(InsuranceDetailsState())
    private val insuranceDetailsState: StateFlow<InsuranceDetailsState> = _insuranceDetailsState.asStateFlow()

    /**
     * This block runs after the property initializers above it, so the flows already exist when
     * init executes.
     */
    init {
        init()
    }

    /**
     * super.init() runs first so the base class's setup is in place before getSections is called.
     */
    override fun init() {
        super.init()
        getSections()
    }

    /**
     * Toggles one id: with [3, 5], clicking 5 gives [3] and clicking 7 gives [3, 7].
     */
    fun onQuestionItemClicked(itemId: Int) {
        val questionsIdList = _questionsIdsList.value.toMutableList()
        if (questionsIdList.contains(itemId)) {
            // On a MutableList<Int>, remove takes the value itself, not a position in the list.
            questionsIdList.remove(itemId)
        } else {
            questionsIdList.add(itemId)
        }
        // A new list is assigned because the StateFlow only emits when the new value differs from
        // the current one.
        _questionsIdsList.value = questionsIdList
    }
}
