/*
 * Gathers five location use cases together with the shared base dependencies, so a consumer gets
 * all of them from one injected object. The base dependencies are not injected one by one here;
 * they are taken from an already built BaseUseCasesProvider.
 */
package ae.quavivik.smiles.base.usecaseprovider

import javax.inject.Inject
import ae.quavivik.smiles.core.data.sharedusecase.GetUserLocationUseCase
import ae.quavivik.smiles.core.data.sharedusecase.LocationSettingsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.OSMLocationSettingsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterAndUpdateMambaUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateLocationUseCase

/**
 * The injected base provider is not kept as a field. Its eight properties are forwarded in order
 * to the superclass constructor, so this instance exposes the same objects that base instance
 * holds.
 */
open class BaseLocationUseCasesProvider @Inject constructor(baseUseCasesProvider: BaseUseCasesProvider,
    val locationSettingsUseCase: LocationSettingsUseCase,
    val updateLocationUseCase: UpdateLocationUseCase,
    val registerAndUpdateMambaUseCase: RegisterAndUpdateMambaUseCase,
    val osmLocationSettingsUseCase: OSMLocationSettingsUseCase,
    val getUserLocationUseCase: GetUserLocationUseCase) : BaseUseCasesProvider(baseUseCasesProvider.savedStateHandle,baseUseCasesProvider.analyticsManager,baseUseCasesProvider.resourceUseCase,
    baseUseCasesProvider.stringResourceManager,baseUseCasesProvider.registerPersonalizationEventUseCase,
    baseUseCasesProvider.registerGamificationEventUseCase,baseUseCasesProvider.getLiveChatUseCase,baseUseCasesProvider.updateWishListUseCase)
