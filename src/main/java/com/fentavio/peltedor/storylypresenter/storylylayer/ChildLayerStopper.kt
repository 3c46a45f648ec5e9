/*
 * Callable that resets each direct child of the owner's container that is a ResettableLayer and
 * skips other views.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import androidx.core.view.children

internal class ChildLayerStopper(private val owner: LayerController) : () -> Unit {
    override fun invoke() {
        for (child in owner.container.children) {
            (child as? ResettableLayer)?.reset()
        }
    }
}
