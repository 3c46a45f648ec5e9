package com.fentavio.peltedor

/**
 * A group of stories as shown in the story bar. [uniqueId] identifies the group for
 * [PeltedorView.openStory].
 */
data class StoryGroup(
    val id: String,
    val uniqueId: String?,
    val title: String,
    val index: Int,
    val seen: Boolean = false,
    val type: StoryGroupType = StoryGroupType.Default,
)
