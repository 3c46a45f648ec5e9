/*
 * Matches stories whose id equals the captured story's id, for use as a story predicate lambda.
 */
package com.fentavio.peltedor.data.managers.cache

import com.fentavio.peltedor.data.Story2

internal class StoryIdPredicate(private val story: Story2) : (Story2) -> Boolean {
    override fun invoke(it: Story2): Boolean {
        return it.id == story.id
    }
}
