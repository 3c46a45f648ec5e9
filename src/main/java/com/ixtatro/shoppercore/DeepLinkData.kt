/*
 * Holds the pending deep link, the ids parsed from it and a consumed flag as shared process-wide
 * state, plus the callback interface through which deep link routing opens each screen.
 */
package com.ixtatro.shoppercore

import java.io.UnsupportedEncodingException

object DeepLinkData {

    var deepLinkBrand: Int = 0
    var deepLinkProduct: Int = 0
    var deeplinkCategory: Int = 0
    var deeplinkSubcategory: Int = 0
    var deepLink: String = ""
    /**
     * Once true, the routing functions treat any stored link as absent and call noDeeplink.
     */
    var isDeeplinkUtilized: Boolean = false

    interface DeeplinkAction {
        fun openChefPage(chefId: Int)
        fun openRecipeDetails(recipeId: Int)
        fun openRecipeBoutique()
        fun openSubstitution(orderId: Int)
        fun openOrderDetails(orderId: String)
        @Throws(UnsupportedEncodingException::class)
        fun selectDeepLinkStore()
        fun openUniversalBrand()
        fun openCategory()
        fun openMultiCart()
        fun openCustomLandingPage(customLandingId: Int)
        fun noDeeplink()
    }
}
