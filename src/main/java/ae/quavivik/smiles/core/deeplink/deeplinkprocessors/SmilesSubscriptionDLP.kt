package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

/**
 * Processor for "smilessubscription" links. State is kept in the object, so one link must be
 * matched and executed before the next one starts.
 */
object SmilesSubscriptionDLP {

    private var schemaPart: Array<String>? = null
    private var schema = ""
    /**
     * Reset to "app" by matches(), and replaced in execute() only for dynamic links. matches()
     * must run first, or the source left by an earlier link is reported.
     */
    private var source = ""


    /**
     * Executes the deeplink with the help of this infrastructure
     *
     * @param deeplink                    deeplink to process
     * @param isFromDynamicLink           for analytics
     * @param context                     context that will open the deeplink
     * @param personalizationSource       for analytics
     * @return String returns the personalization source if given, otherwise the deeplink source
     */
    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // Guest users get the login sheet instead of the subscription screen. This applies only
        // when the context is an AppCompatActivity; any other context falls through to navigation.
        if (context is AppCompatActivity && SharedPreferencesManager.getInstance().isUserSelectedGuestMode()) {
            val guestLoginBottomSheet = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
            guestLoginBottomSheet.apply {
                // Skips showing the sheet if it is already added or the activity is finishing or
                // destroyed. return@apply leaves only the apply block, so the source is still
                // returned.
                if (!isAdded) {
                    if (context.isDestroyed || context.isFinishing) {
                        return@apply
                    }
                    this.show(context.supportFragmentManager, javaClass.simpleName)
                }
            }

        } else {
            schemaPart?.let {

                // Four or more segments carry the fragment name, id and theme at indices 1 to 3.
                // The optional source is at index 4.
                if (it.size > 3) {
                    val fragmentName = it[1]
                    val fragmentId = it[2]
                    val theme = it[3]
                    ProcessorUtils.navigateToSmilesSubscription(context, fragmentName, fragmentId, theme)
                    // The source is read after navigating, so it reaches only the return value and
                    // not the screen.
                    if (it.size > 4) {
                        if (isFromDynamicLink) {
                            source = it[4]
                        }
                    }
                } else {
                    // With fewer than four segments, index 1 is taken as the source. The screen
                    // then opens with the default target.
                    if (it.size > 1) {
                        if (isFromDynamicLink) {
                            source = it[1]
                        }
                    }
                    ProcessorUtils.navigateToSmilesSubscription(context, personalizationSource ?: source)
                }
            }
        }
        return personalizationSource ?: source
    }

    /**
     * check if the deeplink is valid for this processor to execute
     *
     * @param deeplink                    deeplink to check against
     * @return Boolean
     */
    fun matches(deeplink: String): Boolean {
        var matches = false
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            matches =
                schema.lowercase(Locale.getDefault()).startsWith("smilessubscription")
        }
        return matches
    }

}
