/*
 * Callable that passes its stored LayerInfo to the owner's onLayerLoaded.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class LayerLoadAction(
    private val owner: LayerController,
    private val layerInfo: LayerInfo
) : () -> Unit {
    override fun invoke() {
        owner.onLayerLoaded(layerInfo)
    }
}
