/*
 * Holds an error dialog's optional title and message plus a special-error flag.
 */
package ae.quavivik.smiles.core.models.base

data class ErrorDialog(
    val title: String? = null,
    val msg: String? = null,
    val isSpecialError: Boolean = false
)
