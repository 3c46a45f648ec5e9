/*
 * Holds the winners of one auction result, starting as an empty list.
 */
package com.ixtatro.shoppercore.topsort.response

class TopSortResult {
    var winners: ArrayList<TopSortWinnerModel> = ArrayList()
        private set
}
