/*
 * Runs on the `Timer` thread, so it moves to the UI thread before reading the search field. There
 * it requests suggestions for the current text with the argument 1. It does nothing when the
 * fragment has no activity or its coming-from value is 5.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.webcalls.RestClientManager

import java.util.TimerTask

class SearchSuggestionTask(private val fragment: SearchFragment) :
    TimerTask() {
    override fun run() {
        if (fragment.activity != null) {
            fragment.activity!!.runOnUiThread {
                if (fragment.getComingFrom() != 5) {
                    fragment.searchQuery(
                        fragment.searchET!!.text.toString(),
                        1,
                        RestClientManager.SEARCH_TYPE_SUGGESTIONS
                    )
                }
            }
        }
    }
}
