/*
 * Pairs a loading flag with an optional result; the defaults are false and null.
 */
package ae.quavivik.smiles.ehealth

import ae.quavivik.smiles.core.models.ehealth.EHealthResult

data class EHealthUiState(
    val loading: Boolean = false,
    val data: EHealthResult? = null,
)
