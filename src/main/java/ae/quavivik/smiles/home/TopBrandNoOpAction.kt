/*
 * A top brand click handler whose invoke ignores the brand and does nothing.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.topbrands.TopBrand

internal object TopBrandNoOpAction : (TopBrand) -> Unit {
    override fun invoke(topBrand: TopBrand) { }
}
