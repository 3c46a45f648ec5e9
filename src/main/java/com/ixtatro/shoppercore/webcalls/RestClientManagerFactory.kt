/*
 * Function interface that builds a RestClientManager from an Android Context.
 */
package com.ixtatro.shoppercore.webcalls

import android.content.Context

fun interface RestClientManagerFactory : (Context) -> RestClientManager {
    override fun invoke(context: Context): RestClientManager
}
