/*
 * Holds Compose-observable state for a payment screen and passes every dependency from the
 * injected provider to the base view model constructor. Callers read and write the three fields
 * directly, and each assignment triggers recomposition of readers.
 */
package ae.quavivik.smiles.payment.viewmodels

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentEPGViewModel @Inject constructor(
    baseUseCasesProvider: BaseUseCasesProvider
) : BaseViewModel(
    baseUseCasesProvider.savedStateHandle,
    baseUseCasesProvider.updateWishListUseCase,
    baseUseCasesProvider.analyticsManager,
    baseUseCasesProvider.getLiveChatUseCase,
    baseUseCasesProvider.registerPersonalizationEventUseCase,
    baseUseCasesProvider.registerGamificationEventUseCase,
    baseUseCasesProvider.resourceUseCase,
    baseUseCasesProvider.stringResourceManager
) {
    val paymentForFood: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Null until a transaction is known, so readers must handle the unset case.
     */
    val transactionId: MutableState<String?> = mutableStateOf<String?>(null)
    val epgURL: MutableState<String?> = mutableStateOf<String?>(null)
}
