/*
 * Points header values plus a Context callback; data class equality compares that lambda by
 * identity.
 */
package ae.quavivik.smiles.core.models.revamphome

import android.content.Context

data class HeaderRewardPoints(
    val points: String,
    val imageUrl: String,
    val showSmileyAnimation: Boolean,
    val onClick: (Context) -> Unit
)
