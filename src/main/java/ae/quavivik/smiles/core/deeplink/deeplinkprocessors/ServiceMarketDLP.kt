/*
 * Routes service-market deep links to the travel-partner web screen, gated first on guest mode and
 * then on a stored service-market consent. matches stores schema and resets source, and execute
 * reads that schema, so matches must run on the same link first. execute sets shortDynamicLink and
 * source. It then shows the guest-login sheet, or a consent sheet whose confirm clears the stored
 * consent before opening the screen, or opens the screen directly. openTravelActivity sends
 * shortDynamicLink once and then clears it.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentConfig
import ae.quavivik.smiles.core.models.interfaces.IxtaTroBottomSheetListener
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

object ServiceMarketDLP {
    private var schemaPart: Array<String>? = null
    private var schema = ""
    var source = ""
        private set
    private var shortDynamicLink = ""

    /**
     * Builds the consent sheet from the config's texts, turning each null text into an empty
     * string, and does nothing when the config or the sheet is null.
     */
    private fun openSwitchConfirmBottomSheet(context: AppCompatActivity, listener: IxtaTroBottomSheetListener, consentConfig: ConsentConfig?) {
        consentConfig?.let {
            val ixtaTroBottomSheet: BottomSheetDialogFragment? =  DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getIxtaTroBottomSheet(it.title?:"", it.description ?:"",
                it.buttonRightText?: "", it.buttonLeftText?:"", listener)

            ixtaTroBottomSheet?.let {
                // Skipped when the sheet is already added or the activity is ending, so the same
                // fragment is not shown twice or on a closing activity.
                if (!it.isAdded && !context.isDestroyed && !context.isFinishing) {
                    it.show(context.supportFragmentManager, it::class.java.simpleName)
                }
            }
        }
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("servicemarket")
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        shortDynamicLink = ""

        val index = schema.lowercase(Locale.getDefault()).indexOf("servicemarket://")
        if (index >= 0) {
            source = if (isFromDynamicLink) "servicemarket" else "app"
            // keep everything after "servicemarket://"
            shortDynamicLink = schema.substring(index + 16)
        } else if (schemaPart != null && schemaPart!!.size > 1 && isFromDynamicLink) {
            // Without an embedded link, schema part 1 becomes the source, but only for dynamic
            // links.
            source = schemaPart!![1]
        }

        // With a non-activity context nothing is opened and only the source is returned, because
        // both sheets need a support fragment manager.
        if (context is AppCompatActivity) {
            if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode) {
                // Guest users get only the login sheet; the travel screen is not opened on this
                // path.
                val bottomSheet = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
                if (!bottomSheet.isAdded && !context.isDestroyed && !context.isFinishing) {
                    bottomSheet.show(context.supportFragmentManager, bottomSheet::class.java.simpleName)
                }
            }
            ///check for consents
            else {
                // Passing false reads the consent without removing it, so after a cancel it is
                // shown again on the next link.
                val consentConfig = getConsentConfigDialogue(false)
                if (consentConfig != null) {
                    try {
                        openSwitchConfirmBottomSheet(context, object : IxtaTroBottomSheetListener {
                            override fun onIxtaTroBottomSheetConfirmPressed() {
                                getConsentConfigDialogue(true)
                                // Confirming removes the consent from preferences before opening
                                // the screen, so the consent is asked for only once.
                                openTravelActivity(context, personalizationSource?.takeIf { it != null } ?: source)
                            }

                            // Cancelling opens nothing and leaves the consent stored.
                            override fun onIxtaTroBottomSheetCancelPressed() {
                            }

                        }, consentConfig)

                    } catch (e: Exception) {
                        // If showing the sheet throws, the screen opens without asking for
                        // consent.
                        e.printStackTrace()
                        openTravelActivity(context, personalizationSource ?: source)
                    }
                } else openTravelActivity(context, personalizationSource ?: source)
            }
        }

        return personalizationSource ?: source
    }

    /**
     * Returns the first non-null stored entry whose consentType is "servicemarket_consent", or
     * null. When shouldClearFromPref is true, that entry is also removed before the list is
     * written back.
     */
    fun getConsentConfigDialogue(shouldClearFromPref: Boolean): ConsentConfig? {
        val consentDialogues = SharedPreferencesManager.getInstance().consentDialogues
        consentDialogues?.let {
            for (item in it) {
                item?.let {
                    if (item.consentType.equals("servicemarket_consent")) {
                        if (shouldClearFromPref) {
                            // The return right after removal stops the loop, so iteration never
                            // continues over the changed list.
                            consentDialogues.remove(item)
                        }
                        SharedPreferencesManager.getInstance().consentDialogues = consentDialogues
                        return item
                    }
                }
            }
        }

        return null
    }

    /**
     * Builds the travel-partner intent with type 6. A null personalizationSource falls back to the
     * object's source.
     */
    internal fun openTravelActivity(context: Context, personalizationSource: String?) {
        val intent =  DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getTravelPartnerWebActivity(context)

        intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
        intent?.putExtra("type",6)
        shortDynamicLink.let {
            // Cleared after use, so a later call without a fresh execute does not resend the same
            // link.
            if (shortDynamicLink.isNotEmpty()) {
                intent?.putExtra("EXTRA_SHORT_DYNAMIC_LINK", shortDynamicLink)
                shortDynamicLink = ""
            }
        }
        context.startActivity(intent)
    }
}
