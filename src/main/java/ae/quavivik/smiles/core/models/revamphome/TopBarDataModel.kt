/*
 * Optional top bar strings, all null by default; backgroundColor is kept as text, not parsed.
 */
package ae.quavivik.smiles.core.models.revamphome

import androidx.annotation.Keep

@Keep
data class TopBarDataModel(
    val title: String? = null,
    val icon: String? = null,
    val searchPlaceHolder: String? = null,
    val backgroundColor: String? = null,
)
