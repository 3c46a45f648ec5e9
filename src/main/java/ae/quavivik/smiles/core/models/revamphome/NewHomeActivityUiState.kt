/*
 * Immutable UI flags, both false by default; @Keep protects the class from shrinking.
 */
package ae.quavivik.smiles.core.models.revamphome

import androidx.annotation.Keep

@Keep
data class NewHomeActivityUiState(
    val loading: Boolean = false,
    val updateUnlimitedBottomText: Boolean = false,
)
