/*
 * Passes the captured story item to the container's onUserActionClick callback; invoking it before
 * that lateinit callback is assigned throws.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.data.StoryItem

internal class UserActionClickLambda(
    @JvmField val layerView: LayerContainerView,
    @JvmField val storyItem: StoryItem
) : () -> Unit {
    override fun invoke() {
        layerView.onUserActionClick(storyItem)
    }
}
