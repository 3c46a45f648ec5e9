/*
 * Matches story groups whose id equals the captured group's id, for use wherever a group predicate
 * lambda is expected.
 */
package com.fentavio.peltedor.data.managers.cache

import com.fentavio.peltedor.data.StoryGroup2

internal class GroupIdPredicate(private val group: StoryGroup2) : (StoryGroup2) -> Boolean {
    override fun invoke(it: StoryGroup2): Boolean {
        return it.id == group.id
    }
}
