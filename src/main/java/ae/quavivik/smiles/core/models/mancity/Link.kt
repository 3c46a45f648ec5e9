/*
 * A link with an icon URL, label text and redirection target.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse

data class Link(
    val linkIconUrl: String,
    val linkText: String,
    val redirectionUrl: String
) : BaseResponse()
