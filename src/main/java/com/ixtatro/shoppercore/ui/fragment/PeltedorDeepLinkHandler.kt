/*
 * Handles a pending Firebase dynamic link: a present link is stored in preferences and in
 * DeepLinkData, marked unused, and the home page checks deep links again. In both branches the
 * service helper's dialog is dismissed.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.net.Uri
import android.util.Log
import com.ixtatro.shoppercore.DeepLinkData
import com.ixtatro.shoppercore.utils.AppPreferences
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

internal class PeltedorDeepLinkHandler(
    private val homePage: HomePageFragment
) : (PendingDynamicLinkData?) -> Unit {
    override fun invoke(data: PendingDynamicLinkData?) {
        if (data != null && data.link != null) {
            val deepLink: Uri? = data.link
            Log.d("ExtractedDeepLink", deepLink.toString())
            AppPreferences.setDeepLinkURL(deepLink.toString())
            DeepLinkData.deepLink = deepLink.toString()
            // Marked unused before checkForDeepLinks runs, so the new link counts as not yet
            // handled.
            DeepLinkData.isDeeplinkUtilized = false

            // The dialog is dismissed before the check, which may open another screen.
            homePage.serviceHelper.dismiss()
            homePage.checkForDeepLinks()
        } else {
            homePage.serviceHelper.dismiss()
        }
    }
}
