/*
 * Wraps the controller's onLayerLoaded call for the captured video layer as an index callback,
 * passing true as the flag.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class LayerIndexLambda(
    @JvmField val controller: LayerController,
    @JvmField val videoLayer: VideoPlayerLayerView,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        controller.onLayerLoaded(videoLayer, index, true)
    }
}
