/*
 * Callbacks for moving to the next or previous story page.
 */
package com.c2m.storiesviewer.listeners

interface StoryPageListener {
    fun nextPageView()
    fun previousPageView()
}
