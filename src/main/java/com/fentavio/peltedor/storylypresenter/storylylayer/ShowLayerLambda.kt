/*
 * Delays reporting the captured shopping layer as loaded until the no-argument function is
 * invoked.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class ShowLayerLambda(
    @JvmField val controller: LayerController,
    @JvmField val shoppingLayer: ShoppingLayerView,
) : () -> Unit {
    override fun invoke() {
        controller.onLayerLoaded(shoppingLayer)
    }
}
