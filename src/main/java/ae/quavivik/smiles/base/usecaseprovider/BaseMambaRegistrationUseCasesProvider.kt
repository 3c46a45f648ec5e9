/*
 * Adds one use case, MambaRegistrationUseCase, on top of a location provider and reuses every
 * dependency that provider already holds.
 */
package ae.quavivik.smiles.base.usecaseprovider

import javax.inject.Inject
import ae.quavivik.smiles.core.data.sharedusecase.MambaRegistrationUseCase

/**
 * The passed provider itself fills the BaseUseCasesProvider argument, and its five location use
 * cases follow in the parent's parameter order.
 */
open class BaseMambaRegistrationUseCasesProvider @Inject constructor(
    baseLocationUseCasesProvider: BaseLocationUseCasesProvider,

    val mambaRegistrationUseCase: MambaRegistrationUseCase
): BaseLocationUseCasesProvider(baseLocationUseCasesProvider,baseLocationUseCasesProvider.locationSettingsUseCase,
    baseLocationUseCasesProvider.updateLocationUseCase,baseLocationUseCasesProvider.registerAndUpdateMambaUseCase,baseLocationUseCasesProvider.osmLocationSettingsUseCase,baseLocationUseCasesProvider.getUserLocationUseCase)
