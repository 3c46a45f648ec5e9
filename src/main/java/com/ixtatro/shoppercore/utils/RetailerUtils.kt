/*
 * Extension functions that copy a retailer list into a new list of integer ids, string ids,
 * prefixed parent ids, or the retailers of one store category. The receiver list is never changed.
 */
package com.ixtatro.shoppercore.utils

import com.ixtatro.shoppercore.model.Retailer

fun ArrayList<Retailer>.toIds() : ArrayList<Int> {
    val ids = ArrayList<Int>()

    for (retailer in this)
        ids.add(retailer.idInt)

    return ids
}

fun ArrayList<Retailer>.toParentIds() : ArrayList<String> {
    val ids = ArrayList<String>()

    for (retailer in this)
        // Each parent id is prefixed, so parent 7 becomes "p_7".
        ids.add("p_" + retailer.parentId)

    return ids
}

fun ArrayList<Retailer>.toStringIds() : ArrayList<String> {
    val ids = ArrayList<String>()

    for (retailer in this)
        ids.add(retailer.id)

    return ids
}


fun ArrayList<Retailer>.categoryStores(storeCategoryId : Int) : ArrayList<Retailer> {
    var tempRetailer = ArrayList<Retailer>()
    // Category 0 means no filter: every retailer is copied, in order.
    if (storeCategoryId == 0)
        tempRetailer.addAll(this)
    else {
        for (retailer in this) {
            if (retailer.retailerTypes.contains(storeCategoryId))
                tempRetailer.add(retailer)
        }
    }

    return tempRetailer

}
