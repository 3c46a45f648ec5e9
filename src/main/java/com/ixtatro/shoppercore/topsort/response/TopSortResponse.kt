/*
 * Holds the list of auction results; outside code can read the list but cannot replace it.
 */
package com.ixtatro.shoppercore.topsort.response

class TopSortResponse {
    var results: ArrayList<TopSortResult> = ArrayList()
        private set
}
