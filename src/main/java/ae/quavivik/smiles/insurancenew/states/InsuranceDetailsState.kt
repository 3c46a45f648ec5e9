/*
 * Loading and error flags go to BaseUIState; an optional Insurance is kept as private data-class
 * state.
 */
package ae.quavivik.smiles.insurancenew.states

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.settings.insurance.Insurance

data class InsuranceDetailsState(
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    private val insurance: Insurance? = null
) : BaseUIState(isLoading, hasError)
