/*
 * Maps a tier number to drawable, color and string resources. 1 picks the gold set and 2 picks the
 * silver set. Any other value, such as 0 or 3, falls through to the bronze drawables, the
 * brownishPink color and the rewards string.
 */
package ae.quavivik.smiles.kt.utility

import ae.quavivik.smiles.R

fun getTierBackgroundResource(tier: Int): Int {
    return when (tier) {
        1 -> R.drawable.ic_mamba_tier_gold_back
        2 -> R.drawable.ic_mamba_tier_silver_back
        else -> R.drawable.ic_mamba_tier_bronze_back
    }
}

fun getTierColorResource(tier: Int): Int {
    return when (tier) {
        1 -> R.color.lightGold
        2 -> R.color.whiteTen
        else -> R.color.brownishPink
    }
}

fun getTierGradientBackgroundResource(tier: Int): Int {
    return when (tier) {
        1 -> R.drawable.gold_progress
        2 -> R.drawable.silver_progress
        else -> R.drawable.bronze_progress
    }
}

fun getTierStringResource(tier: Int): Int {
    return when (tier) {
        1 -> R.string.gold
        2 -> R.string.silver
        else -> R.string.rewards
    }
}
