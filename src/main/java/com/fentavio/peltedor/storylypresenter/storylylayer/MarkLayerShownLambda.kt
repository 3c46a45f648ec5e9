/*
 * When invoked, sets the controller's isLoading flag to true and then reports a layer load
 * failure.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class MarkLayerShownLambda(
    @JvmField val controller: LayerController,
) : () -> Unit {
    override fun invoke() {
        controller.isLoading = true
        controller.onLayerLoadFail()
    }
}
