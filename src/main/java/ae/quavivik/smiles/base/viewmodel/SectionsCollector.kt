/*
 * Maps each sections network result onto the shared screen state. Loading turns on both the
 * sections loader and the reward-points loader and clears any error. Success stores the section
 * list and passes it to the view model. The remaining results turn both loaders off and set an
 * ApiError. Every branch runs inside run on the screen state flow, so the bare update calls act on
 * that flow.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.sections.SectionsResponse
import ae.quavivik.smiles.network.ApiError
import ae.quavivik.smiles.network.SmileErrorCode
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SectionsCollector(
    private val model: BaseSectionsViewModel
) : FlowCollector<ResultData<SectionsResponse>> {
    override suspend fun emit(data: ResultData<SectionsResponse>): Unit = model._screenUiState.run {
        when (data) {
            is ResultData.Loading -> {
                update { it.copy(showRewardPointsLoader = true, showSectionsLoader = true, errorData = null) }
            }

            is ResultData.Success -> {
                // Null data or null section details only turn both loaders off.
                data.data?.sectionDetails?.let { sections ->
                    update {
                        it.copy(
                            showRewardPointsLoader = false,
                            showSectionsLoader = false,
                            sectionData = sections,
                            errorData = null
                        )
                    }
                    // This runs after the state already holds the list, so the view model sees the
                    // new sections in the state when it reacts.
                    model.sectionLoaded(sections)
                } ?: update { it.copy(showRewardPointsLoader = false, showSectionsLoader = false) }
            }

            is ResultData.Exception -> {
                // An Exception result always becomes an UNKNOWN error, whatever it carried.
                update {
                    it.copy(
                        showRewardPointsLoader = false,
                        showSectionsLoader = false,
                        errorData = ApiError(SmileErrorCode.UNKNOWN())
                    )
                }
            }

            is ResultData.Failed -> {
                update {
                    // An ApiError sent as the error detail is kept as it is. Otherwise an UNKNOWN
                    // error is built from the message, which is empty when the message is null.
                    it.copy(showRewardPointsLoader = false, showSectionsLoader = false, errorData = (data.errorDetail as? ApiError) ?: ApiError(SmileErrorCode.UNKNOWN(), data.message.orEmpty()))
                }
            }

            is ResultData.Logout -> {
                // The session is logged out first, and then the state shows a LOGOUT error.
                model.logout(true)
                update {
                    it.copy(
                        showRewardPointsLoader = false,
                        showSectionsLoader = false,
                        errorData = ApiError(SmileErrorCode.LOGOUT)
                    )
                }
            }

            else -> {
                // Any result not matched above is shown the same way as Logout, but without
                // calling logout.
                update {
                    it.copy(
                        showRewardPointsLoader = false,
                        showSectionsLoader = false,
                        errorData = ApiError(SmileErrorCode.LOGOUT)
                    )
                }
            }
        }
    }
}
