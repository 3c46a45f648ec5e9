/*
 * Footer section data; every property is nullable, and @Keep stops code shrinking from renaming or
 * removing the class.
 */
package ae.quavivik.smiles.core.models.mamba.explorer

import androidx.annotation.Keep

@Keep
data class ExplorerFooter(
    val backgroundImage: String? = null,
    val sectionId: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val categoryId: Int? = null,
    val backgroundColor: String? = null,
)
