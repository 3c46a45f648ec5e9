/*
 * Header section data with nullable properties; @Keep preserves the class and its names under
 * shrinking.
 */
package ae.quavivik.smiles.core.models.mamba.explorer

import androidx.annotation.Keep

@Keep
data class ExplorerHeader(
    val title: String? = null,
    val subTitle: String? = null,
    val sectionId: Int? = null,
    val categoryId: Int? = null,
    val backgroundColor: String? = null,
)
