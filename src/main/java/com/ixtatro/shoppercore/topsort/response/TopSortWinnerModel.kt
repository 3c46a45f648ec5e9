/*
 * Describes one auction winner. Its id, resolved bid id, rank and asset list can be read but not
 * reassigned by outside code, while bannerType stays publicly settable.
 */
package com.ixtatro.shoppercore.topsort.response

class TopSortWinnerModel {
    var id: String? = null
        private set
    var resolvedBidId: String? = null
        private set

    var rank = 0
        private set
    var bannerType = 0

    var asset: ArrayList<WinnerAssetModel> = ArrayList()
        private set
}
