/*
 * Wraps the controller's captureBitmap(false) call as a no-argument function that returns the
 * captured result.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class GetLayerResultLambda(
    @JvmField val controller: LayerController,
) : () -> Any? {
    override fun invoke(): Any? {
        return controller.captureBitmap(false)
    }
}
