/*
 * Routes ManCity deep links to one of several ManCity screens. matches records the schema and
 * resets source to app in this singleton's shared fields. execute then splits the link into
 * parameters and picks a screen from an eligibility flag and the first two parameters. It adds the
 * event source and category extras and starts the activity. Because the fields persist between
 * calls, matches should run before each execute so that source does not carry over from an earlier
 * link. execute returns the source it attached, or the caller's value if one is given.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

object ManCityDLP {
    /**
     * Holds the parameter array from getParamsFromSchema; it is overwritten on every execute.
     */
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    /**
     * Accepts only Smiles-schema links whose schema starts with mancity in any letter case, so
     * mancityinvite and mancityupdates also match. As a side effect it resets source to app.
     */
    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault())
                .startsWith("mancity")
        }
        return false
    }

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {

        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        if (schemaPart != null) {
            var categoryId: Int

            // On dynamic links element 1 is taken as the source; the 217 and 218 branches below
            // may replace it with element 2.
            if (schemaPart!!.size > 1 && isFromDynamicLink) {
                source = schemaPart!![1]
            }

            // This check runs first: when the flag for feature 214 is true, the general ManCity
            // screen opens whatever the other parameters say.
            if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("214")) {
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!
                    .also {
                        categoryId = 214
                        val intent = it.getManCityActivity(context)
                        intent.putExtra("PERSONALIZATION_EVENT_SOURCE",personalizationSource ?: source)
                        intent.putExtra("categoryId", categoryId)
                        context.startActivity(intent)
                    }
            } else if (schemaPart?.get(0) == "mancityinvite") {
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!
                    .also {
                        categoryId = 214
                        val intent = it.getManCityInviteFriendsActivity(context)
                        intent.putExtra("PERSONALIZATION_EVENT_SOURCE",personalizationSource ?: source)
                        intent.putExtra("categoryId", categoryId)
                        context.startActivity(intent)
                    }
            } else if (schemaPart?.get(0) == "mancityupdates") {
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!
                    .also {
                        val intent = it.getManCityLatestUpdateActivity(context)
                        intent.putExtra("PERSONALIZATION_EVENT_SOURCE",personalizationSource ?: source)
                        intent.putExtra("VIEW_ALL", false)
                        context.startActivity(intent)
                    }
            } else if (schemaPart!!.size > 1 && schemaPart!![1] == "217") {
                if (schemaPart!!.size > 2 && isFromDynamicLink) {
                    source = schemaPart!![2]
                }
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!
                    .also {
                        categoryId = 214
                        val intent = it.getManCityTicketsActivity(context)
                        intent.putExtra("PERSONALIZATION_EVENT_SOURCE",personalizationSource ?: source)
                        intent.putExtra("categoryId", categoryId)
                        intent.putExtra("EXTRA_MANCITY_SUB_CATEGORY_ID", Integer.parseInt("217"))
                        context.startActivity(intent)
                    }
            } else if (schemaPart!!.size > 1 && schemaPart!![1] == "218") {
                if (schemaPart!!.size > 2 && isFromDynamicLink) {
                    source = schemaPart!![2]
                }
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!
                    .also {
                        val intent = it.getManCityMerchActivity(context)
                        intent.putExtra("PERSONALIZATION_EVENT_SOURCE",personalizationSource ?: source)
                        intent.putExtra("EXTRA_MANCITY_SUB_CATEGORY_ID", Integer.parseInt("218"))
                        intent.putExtra("categoryId", 214)
                        context.startActivity(intent)
                    }
            } else {
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!
                    .also {
                        categoryId = 214
                        val intent = it.getManCityActivity(context)
                        intent.putExtra("PERSONALIZATION_EVENT_SOURCE",personalizationSource ?: source)
                        intent.putExtra("categoryId", categoryId)
                        context.startActivity(intent)
                    }
            }
        }
        // This value is returned even when no parameters were parsed and no screen was started.
        return personalizationSource ?: source
    }

}
