/*
 * Extensions and top-level helpers for notification checks, HTTP error parsing, store lists,
 * number parsing and deep link routing. The two deep link functions read the link from
 * DeepLinkData and test it for substrings in a fixed order, so the first matching branch wins.
 * They write any parsed ids back into DeepLinkData, then call one DeeplinkAction method.
 * processDeeplink leaves links containing cpid or CategoryID unconsumed, so a later
 * processDeeplinkForStorePage call can still handle them. After either function marks the link
 * utilized, later calls only get noDeeplink.
 */
package com.ixtatro.shoppercore

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.text.TextUtils
import android.widget.EditText

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope

import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.ErrorModel
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.comparator.StoreFeatureComparator
import com.ixtatro.shoppercore.utils.comparator.StorePriorityComparator

import java.util.Collections

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

/**
 * True only if the app may post notifications at all and, from Android O, every channel passes
 * isFullyEnabled; an app with no channels passes the loop.
 */
fun NotificationManagerCompat.areNotificationsFullyEnabled(): Boolean {
    if (!this.areNotificationsEnabled()) {
        return false
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        for (channel in notificationChannels) {
            if (!channel.isFullyEnabled(this)) {
                return false
            }
        }
    }
    return true
}

/**
 * The "messages" field of the JSON error body is handed to ErrorModel, whose code is used if
 * present. Otherwise the raw network HTTP status is used, otherwise "102"; for example, an empty
 * code on a 503 network response gives "503". With no body the generic something-went-wrong string
 * and "102" are returned; if parsing throws, the same is returned with the exception message
 * attached.
 */
fun <T> Response<T>.getErrorModel(): ElErrorModel {
    val defaultErrCode = "102"
    var errModel = ElErrorModel(
        "APP",
        defaultErrCode,
        R.string.eg_error_something_went_wrong
    )
    if (errorBody() != null) {
        try {
            // getString throws when "messages" is absent, which lands in the catch below.
            val jsonObject = JSONObject(errorBody()!!.string())
            val error = ErrorModel(jsonObject.getString("messages"))
            var errorCode = error.errorCode
            if (TextUtils.isEmpty(error.errorCode)) {
                // networkResponse is null when OkHttp served the response without the network,
                // hence the "102" fallback.
                val code = raw().networkResponse
                errorCode = if (code != null) code.code.toString() else defaultErrCode
            }
            errModel = ElErrorModel(
                "APP", errorCode,
                error.errorMessage, jsonObject.toString()
            )
        } catch (e: Exception) {
            errModel = ElErrorModel(
                "APP", defaultErrCode,
                R.string.eg_error_something_went_wrong, e.message
            )
        }
    }
    return errModel
}

/**
 * First retailer with isFeatured set, in list order, or null if none is.
 */
fun ArrayList<Retailer>.getFeaturedStore(): Retailer? {
    for (retailer in this) {
        if (retailer.isFeatured) {
            return retailer
        }
    }
    return null
}

/**
 * Index of the first type whose id matches; with no match it returns 0, the same value as a match
 * at the head of the list.
 */
fun ArrayList<RetailerType>.getPositionById(id: Int): Int {
    for ((index, value) in this.withIndex()) {
        if (value.id == id) {
            return index
        }
    }
    return 0
}

/**
 * A channel counts as enabled unless its importance is NONE or, from Android P, its channel group
 * is blocked.
 */
fun NotificationChannel.isFullyEnabled(notificationManager: NotificationManagerCompat): Boolean {
    if (this.importance == NotificationManager.IMPORTANCE_NONE) {
        return false
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val group = notificationManager.getNotificationChannelGroup(this.group)
        if (group != null && group.isBlocked) {
            return false
        }
    }
    return true
}

/**
 * Case-sensitive substring test, so "cpid" or "CategoryID" anywhere in the link, even inside a
 * value, qualifies.
 */
fun String.isStorePageDeeplinkHandlingRequired(): Boolean {
    return this.contains("cpid") || this.contains("CategoryID") // these links are handled on store page
}

/**
 * An empty or already used link is cleared and reported as noDeeplink, and so are plural
 * StoreIDs/parentIDs links. Any exception, such as a non-numeric id, is swallowed and leaves the
 * utilized flag as it was, though ids written before the throw remain.
 */
fun processDeeplink(listener: DeepLinkData.DeeplinkAction) {
    val deepLink = DeepLinkData.deepLink
    if (TextUtils.isEmpty(deepLink) || DeepLinkData.isDeeplinkUtilized) {
        DeepLinkData.deepLink = ""
        DeepLinkData.isDeeplinkUtilized = true
        listener.noDeeplink()
        return
    }
    try {
        // Must come before the singular checks below, since "StoreIDs" also contains "StoreID".
        if (deepLink.contains("StoreIDs") || deepLink.contains("parentIDs")) {
            DeepLinkData.deepLink = ""
            DeepLinkData.isDeeplinkUtilized = true
            listener.noDeeplink()
        } else {
            val params = AppUtils.getInstance().getUrlParameters(deepLink)
            // A link such as ?StoreID=5&CategoryID=3 selects the store, and its CategoryID is left
            // for the store page pass. A store link that also carries a brand or product id skips
            // this branch and reaches those branches instead.
            if ((deepLink.contains("parentID") || deepLink.contains("StoreID")) &&
                !deepLink.contains("BrandID") && !deepLink.contains("productId") &&
                !deepLink.contains("productID")
            ) {
                listener.selectDeepLinkStore()
            } else if (deepLink.contains("multiCart")) { // empty param check
                if (params.containsKey("multiCart")) {
                    val multiCart = params["multiCart"]!![0].toInt()
                    if (multiCart == 1) {
                        listener.openMultiCart()
                    }
                }
            } else if (deepLink.contains("order/substitution")) {
                if (params.containsKey("substituteOrderID")) {
                    val orderId = params["substituteOrderID"]!![0]
                    listener.openSubstitution(orderId.toInt())
                }
            } else if (deepLink.contains("order_id")) { // empty param check
                if (params.containsKey("order_id")) {
                    val orderId = params["order_id"]!![0]
                    listener.openOrderDetails(orderId)
                }
            } else if (deepLink.contains("recipeBoutique")) { // empty param check
                if (params.containsKey("recipeBoutique")) {
                    listener.openRecipeBoutique()
                }
            } else if (deepLink.contains("chefID")) {
                if (params.containsKey("chefID")) {
                    listener.openChefPage(params["chefID"]!![0].toInt())
                }
            } else if (deepLink.contains("recipeID")) {
                if (params.containsKey("recipeID")) {
                    listener.openRecipeDetails(params["recipeID"]!![0].toInt())
                }
            } else if (deepLink.contains("productId") || deepLink.contains("productID")) {
                if (params.containsKey("productId")) {
                    DeepLinkData.deepLinkProduct = params["productId"]!![0].toInt()
                    listener.openUniversalBrand()
                } else if (params.containsKey("productID")) {
                    DeepLinkData.deepLinkProduct = params["productID"]!![0].toInt()
                    listener.openUniversalBrand()
                }
            } else if (deepLink.contains("BrandID")) {
                if (params.containsKey("BrandID")) {
                    DeepLinkData.deepLinkBrand = params["BrandID"]!![0].toInt()
                    listener.openUniversalBrand()
                }
            } else if (deepLink.contains("CategoryID")) {
                if (params.containsKey("CategoryID")) {
                    DeepLinkData.deeplinkCategory = params["CategoryID"]!![0].toInt()

                    if (params.containsKey("SubcategoryID")) {
                        DeepLinkData.deeplinkSubcategory = params["SubcategoryID"]!![0].toInt()
                    }
                    listener.openCategory()
                }
            }
            // cpid and CategoryID links stay unconsumed; every other link, including one that
            // matched no branch, is consumed here.
            if (!DeepLinkData.deepLink.isStorePageDeeplinkHandlingRequired()) {
                DeepLinkData.isDeeplinkUtilized = true
            }
        }
    } catch (e: Exception) {
        // malformed deep links are ignored
    }
}

/**
 * Same guards and branches as processDeeplink, but there is no store-selection branch and a cpid
 * link opens its custom landing page. The link is marked utilized whenever parsing finishes
 * without an exception.
 */
fun processDeeplinkForStorePage(listener: DeepLinkData.DeeplinkAction) {
    val deepLink = DeepLinkData.deepLink
    if (TextUtils.isEmpty(deepLink) || DeepLinkData.isDeeplinkUtilized) {
        DeepLinkData.deepLink = ""
        DeepLinkData.isDeeplinkUtilized = true
        listener.noDeeplink()
        return
    }
    try {
        if (deepLink.contains("StoreIDs") || deepLink.contains("parentIDs")) {
            DeepLinkData.deepLink = ""
            DeepLinkData.isDeeplinkUtilized = true
            listener.noDeeplink()
        } else {
            val params = AppUtils.getInstance().getUrlParameters(deepLink)
            // cpid is checked first, so a link carrying cpid alongside any other key opens the
            // landing page.
            if (deepLink.contains("cpid")) {
                if (params.containsKey("cpid")) {
                    val customLandingId = params["cpid"]!![0].toInt()
                    listener.openCustomLandingPage(customLandingId)
                }
            } else if (deepLink.contains("multiCart")) { // empty param check
                if (params.containsKey("multiCart")) {
                    val multiCart = params["multiCart"]!![0].toInt()
                    if (multiCart == 1) {
                        listener.openMultiCart()
                    }
                }
            } else if (deepLink.contains("order/substitution")) {
                if (params.containsKey("substituteOrderID")) {
                    val orderId = params["substituteOrderID"]!![0]
                    listener.openSubstitution(orderId.toInt())
                }
            } else if (deepLink.contains("order_id")) { // empty param check
                if (params.containsKey("order_id")) {
                    val orderId = params["order_id"]!![0]
                    listener.openOrderDetails(orderId)
                }
            } else if (deepLink.contains("recipeBoutique")) { // empty param check
                if (params.containsKey("recipeBoutique")) {
                    listener.openRecipeBoutique()
                }
            } else if (deepLink.contains("chefID")) {
                if (params.containsKey("chefID")) {
                    listener.openChefPage(params["chefID"]!![0].toInt())
                }
            } else if (deepLink.contains("recipeID")) {
                if (params.containsKey("recipeID")) {
                    listener.openRecipeDetails(params["recipeID"]!![0].toInt())
                }
            } else if (deepLink.contains("productId") || deepLink.contains("productID")) {
                if (params.containsKey("productId")) {
                    DeepLinkData.deepLinkProduct = params["productId"]!![0].toInt()
                    listener.openUniversalBrand()
                } else if (params.containsKey("productID")) {
                    DeepLinkData.deepLinkProduct = params["productID"]!![0].toInt()
                    listener.openUniversalBrand()
                }
            } else if (deepLink.contains("BrandID")) {
                if (params.containsKey("BrandID")) {
                    DeepLinkData.deepLinkBrand = params["BrandID"]!![0].toInt()
                    listener.openUniversalBrand()
                }
            } else if (deepLink.contains("CategoryID")) {
                if (params.containsKey("CategoryID")) {
                    DeepLinkData.deeplinkCategory = params["CategoryID"]!![0].toInt()

                    if (params.containsKey("SubcategoryID")) {
                        DeepLinkData.deeplinkSubcategory = params["SubcategoryID"]!![0].toInt()
                    }
                    listener.openCategory()
                }
            }
            // Nothing is deferred past this pass, so the link is consumed even when no branch
            // matched.
            DeepLinkData.isDeeplinkUtilized = true
        }
    } catch (e: Exception) {
        // malformed deep links are ignored
    }
}

/**
 * Launches work in viewModelScope with exceptionHandler as coroutine context, so it is cancelled
 * with the scope and uncaught exceptions go to that handler.
 */
fun BaseViewModel.run(work: suspend () -> Unit) {
    viewModelScope.launch(exceptionHandler) {
        work()
    }
}

/**
 * Replaces any earlier focus listener. Each time the field loses focus while holding non-empty
 * text, the given event name is logged, so leaving the field several times logs several events.
 */
fun EditText.setEventOnTextComplete(text: String) {
    this.setOnFocusChangeListener { _, focus ->
        if (!focus) { // means lost focus
            if (!TextUtils.isEmpty(this.text.toString())) {
                RevampEventFactory.getInstance().logCustomEvents(text)
            }
        }
    }
}

/**
 * Collections.sort is stable, so stores end up ordered by StoreFeatureComparator, with ties
 * keeping the StorePriorityComparator order from the first pass.
 */
fun ArrayList<Retailer>.sortStores() {
    Collections.sort(this, StorePriorityComparator())
    Collections.sort(this, StoreFeatureComparator())
}

/**
 * Null or empty gives 0.0; other text must parse as a double, for example "12.5" gives 12.5 while
 * "abc" throws NumberFormatException.
 */
fun String?.toD(): Double {
    return if (TextUtils.isEmpty(this)) {
        0.0
    } else this!!.toDouble()
}

/**
 * Null or empty gives 0; "42" gives 42, while "4.2" or "abc" throws NumberFormatException.
 */
fun String?.toI(): Int {
    return if (TextUtils.isEmpty(this)) {
        0
    } else this!!.toInt()
}
