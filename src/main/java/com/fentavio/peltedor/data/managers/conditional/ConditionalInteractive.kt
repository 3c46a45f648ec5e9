/*
 * Saved reaction for one condition id and the stories it gates.
 */
package com.fentavio.peltedor.data.managers.conditional

internal data class ConditionalInteractive(
    var reaction: Int? = null,
    val affectedStories: MutableSet<AffectedStory> = mutableSetOf()
)
