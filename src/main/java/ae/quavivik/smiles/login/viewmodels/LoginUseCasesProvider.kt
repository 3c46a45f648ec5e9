/*
 * Combines the shared base dependencies with three login-related use cases in one injectable
 * object: it receives an already-built BaseUseCasesProvider and hands each of that object's
 * properties to its own superclass constructor.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import javax.inject.Inject

/**
 * The baseUseCasesProvider parameter is not kept as a field; only its eight properties are passed
 * on to the superclass. The three extra use cases are private, so only code inside this class can
 * reach them.
 */
class LoginUseCasesProvider @Inject constructor (
  baseUseCasesProvider: BaseUseCasesProvider,
    private val earnBonusPointsUseCase: EarnBonusPointsUseCase,
    private val getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    private val getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase
) : BaseUseCasesProvider (
    savedStateHandle = baseUseCasesProvider.savedStateHandle,
    analyticsManager = baseUseCasesProvider.analyticsManager,
    resourceUseCase = baseUseCasesProvider.resourceUseCase,
    stringResourceManager = baseUseCasesProvider.stringResourceManager,
    registerPersonalizationEventUseCase = baseUseCasesProvider.registerPersonalizationEventUseCase,
    registerGamificationEventUseCase = baseUseCasesProvider.registerGamificationEventUseCase,
    getLiveChatUseCase = baseUseCasesProvider.getLiveChatUseCase,
    updateWishListUseCase = baseUseCasesProvider.updateWishListUseCase
)
