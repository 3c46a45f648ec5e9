/*
 * A shared click handler that ignores whatever top brand it is given.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.topbrands.TopBrand

internal object TopBrandClickNoOp : Function1<TopBrand, Unit> {
    override fun invoke(topBrand: TopBrand) {
    }
}
