/*
 * Loads the user's promo code list once, when the view model is created, and exposes it as a
 * read-only StateFlow of PromoCodesUIStates. Constructor dependencies other than the two promo use
 * cases go straight to BaseViewModel, which provides the sharedPreferences read before fetching.
 * Each Loading, Success or other result from the use case's flow becomes a copy of the current
 * state with new isLoading, isError and promoCodesList values, so the UI only has to observe
 * promoCodesState.
 */
package ae.quavivik.smiles.payment.ui.promocodes

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManager
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetPromoCodeListUseCaseV2
import ae.quavivik.smiles.core.data.sharedusecase.RegisterGamificationEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterPersonalizationEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ValidatePromoAndGiftUseCaseV2
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.ui.uistates.PromoCodesUIStates

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PromoCodeViewModel @Inject constructor(
    private val getPromoCodeListUseCaseV2: GetPromoCodeListUseCaseV2,
    private val applyPromoCodeUseCaseV2: ValidatePromoAndGiftUseCaseV2,
    savedStateHandle: SavedStateHandle,
    updateWishListUseCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager,
    getLiveChatUseCase: GetLiveChatUseCase,
    registerPersonalizationEventUseCase: RegisterPersonalizationEventUseCase,
    registerGamificationEventUseCase: RegisterGamificationEventUseCase,
    resourceUseCase: ResourceUseCase,
    stringResourceManager: StringResourceManager

) : BaseViewModel(
    savedStateHandle,
    updateWishListUseCase,
    analyticsManager,
    getLiveChatUseCase,
    registerPersonalizationEventUseCase,
    registerGamificationEventUseCase,
    resourceUseCase,
    stringResourceManager
) {
    /**
     * Starts from the default PromoCodesUIStates, so collectors see that value until the first
     * update.
     */
    private val _promoCodesState = MutableStateFlow(PromoCodesUIStates())
    /**
     * Read-only view of the backing flow; only this class can change the state.
     */
    val promoCodesState: StateFlow<PromoCodesUIStates> = _promoCodesState.asStateFlow()
    /**
     * The fetch starts at construction and nothing else here calls it again, so showing fresh data
     * takes a new view model instance.
     */
    init {
        loadPromoCodesList()
    }
    private fun loadPromoCodesList() {
        // The fetch is launched only when msisdn, authToken and deviceId are all non-empty; if any
        // one is empty, the state is never updated and keeps its initial value.
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            // Collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                (getPromoCodeListUseCaseV2()).collect { result ->
                when (result) {
                    is ResultData.Loading -> {
                        // Clearing isError here means an earlier failure is not shown while a new
                        // load is in progress.
                        _promoCodesState.update { it.copy(isLoading = true, isError = false) }
                    }

                    is ResultData.Success -> {
                        // Success shows the fetched list and resets the loading and error flags.
                        _promoCodesState.update {
                            // copy keeps every field not named here; if data or its list is null,
                            // promoCodesList becomes null.
                            it.copy(
                                promoCodesList = result.data?.promoCodeDetailsList,
                                isLoading = false,
                                isError = false
                            )
                        }
                    }

                    else -> {
                        // Any result that is neither Loading nor Success counts as an error, and
                        // the previously shown promoCodesList is kept because this copy leaves it
                        // untouched.
                        _promoCodesState.update { it.copy(isLoading = false, isError = true) }
                    }
                }
                }

            }
        }
    }
}
