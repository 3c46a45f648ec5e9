/*
 * Holds the url of one winner asset, which outside code can read but not assign.
 */
package com.ixtatro.shoppercore.topsort.response

class WinnerAssetModel {
    var url: String? = null
        private set
}
