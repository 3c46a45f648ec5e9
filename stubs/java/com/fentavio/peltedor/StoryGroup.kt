// Stand-in for the stories SDK's story group (com.fentavio.peltedor), an outside SDK that the tree
// lacks; PeltedorView reads it from the story service's JSON.
package com.fentavio.peltedor

/**
 * A group of stories as shown in the story bar. [uniqueId] identifies the group for
 * [PeltedorView.openStory].
 */
data class StoryGroup(
    val uniqueId: String?,
)
