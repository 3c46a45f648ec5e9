/*
 * Top-brand callback that does nothing; TopBrandsItem uses it for voucher clicks.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.core.models.topbrands.TopBrand

object TopBrandNoOpClick : (TopBrand) -> Unit {
    override fun invoke(it: TopBrand) = Unit
}
