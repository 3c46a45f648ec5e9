/*
 * Callbacks a story page uses to pass deep links, favorite taps and share requests to its host.
 */
package com.c2m.storiesviewer.listeners

import ae.quavivik.smiles.core.models.mamba.stories.StoryDetails

interface StoryActionsListener {
    fun handleDeepLink(deeplink: String)
    fun onFavoriteTapped(storyDetails: StoryDetails)
    fun shareOfferOrRestaurant(storyDetails: StoryDetails)
}
