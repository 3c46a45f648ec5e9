/*
 * Handles links whose schema starts with "invite". A guest-mode user whose context is an
 * AppCompatActivity sees the guest login bottom sheet instead of the invite screen. Every other
 * case, including guests reached through another kind of context, gets the invite friends activity
 * with the personalization source extra. source is "app" from matches, or the second parameter of
 * a dynamic link.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

object InviteDeepLinkProcessor {

    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("invite")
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
        schemaPart?.let { it ->
            if (it.size > 1 && isFromDynamicLink) {
                source = it[1]
            }
        }

        // The AppCompatActivity check gives access to supportFragmentManager, which showing the
        // sheet needs.
        if (context is AppCompatActivity && SharedPreferencesManager.getInstance().isUserSelectedGuestMode()) {
            val paramsBottomSheet = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
            // Skipping when the sheet is already added, or when the activity is finishing or
            // destroyed, avoids showing the same sheet twice or on an activity that is going away.
            if (!paramsBottomSheet.isAdded && !context.isDestroyed && !context.isFinishing) {
                paramsBottomSheet.show(
                    context.supportFragmentManager,
                    paramsBottomSheet::class.java.simpleName
                )
            }

        } else {
            val intent =
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getInviteFriendsActivity(context)
            intent?.putExtra(
                "PERSONALIZATION_EVENT_SOURCE",
                personalizationSource ?: source
            )
            context.startActivity(intent)
        }

        return personalizationSource ?: source
    }
}
