/*
 * Routes smiles-scheme links whose schema starts with "billpayment" either to a guest login sheet
 * or to the bill payment flow through DeepLinkHelper.openNewBillPayment. Guest mode is only
 * checked when the context is an AppCompatActivity, since showing the sheet needs its
 * supportFragmentManager; any other context goes straight to bill payment. Source follows the
 * shared pattern: "app" from matches, replaced by the second schema part for dynamic links.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

object BillPaymentDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        if (schemaPart != null) {
            if (schemaPart!!.size > 1) {
                if (isFromDynamicLink) {
                    source = schemaPart!![1]
                }
            }

            if ((context is AppCompatActivity) && SharedPreferencesManager.getInstance()
                    .isUserSelectedGuestMode()
            ) {
                val guestLoginSheet =
                    DeepLinkInitializer.instance.deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
                guestLoginSheet.let {
                    // Skips showing when the sheet is already added or the activity is finishing
                    // or destroyed, so it is not shown twice or onto a closing screen.
                    if (!it.isAdded && !context.isDestroyed && !context.isFinishing) {
                        it.show(context.supportFragmentManager, it::class.java.simpleName)
                    }
                }
            } else {
                // The resolved source is passed along, for example "push" from dynamic-link parts
                // ["billpayment","push"].
                DeepLinkHelper.openNewBillPayment(context,false,personalizationSource ?: source)
            }
        }

        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
           return schema.lowercase(Locale.getDefault()).startsWith("billpayment")
        } else {
            return false
        }
    }
}
