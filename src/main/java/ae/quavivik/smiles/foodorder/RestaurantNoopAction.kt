/*
 * Restaurant callback that ignores the model it receives.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.RestaurantModel

internal object RestaurantNoopAction : (RestaurantModel) -> Unit {

    override fun invoke(model: RestaurantModel) {
    }
}
