/*
 * Process-wide holder for the home tile from the latest store-category click.
 */
package com.ixtatro.shoppercore.eventLogging

import com.ixtatro.shoppercore.model.HomeTile

object RevampEventsData {
    var storeCategory: HomeTile? = null
}
