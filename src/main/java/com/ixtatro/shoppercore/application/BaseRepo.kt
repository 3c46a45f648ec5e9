/*
 * Base class that gives each repository the shared REST client instance.
 */
package com.ixtatro.shoppercore.application

import com.ixtatro.shoppercore.webcalls.RestClientManager

open class BaseRepo {
    protected val client = RestClientManager.getInstance(ShopperCoreData.getContext())
}
