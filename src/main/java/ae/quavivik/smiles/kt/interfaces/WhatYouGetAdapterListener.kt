/*
 * Callback for a view-all click, flagging whether it came from the subscribed state and passing
 * the nullable offer and theme resources.
 */
package ae.quavivik.smiles.kt.interfaces

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources

interface WhatYouGetAdapterListener {
    fun onViewAllClicked(
        isFromSubscribed: Boolean,
        lifeStyleOffer: LifestyleOffer?,
        themeResources: ThemeResources?
    )
}
