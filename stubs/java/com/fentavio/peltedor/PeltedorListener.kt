// Stand-in for the stories SDK's load callbacks (com.fentavio.peltedor), an outside SDK that the
// tree lacks; PeltedorView calls them.
package com.fentavio.peltedor

/**
 * Callbacks of a [PeltedorView]'s story loading. Both have empty defaults.
 */
interface PeltedorListener {

    /** Story groups were loaded (possibly an empty list). */
    fun peltedorLoaded(peltedorView: PeltedorView, storyGroupList: List<StoryGroup>, dataSource: PeltedorDataSource) {}

    /** Loading failed; [errorMessage] says why. */
    fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {}
}
