/*
 * Handles smiles-scheme deep links whose schema starts with "couponandvoucher" by opening home and
 * then navigating to coupons and vouchers through ProcessorUtils. matches resets source to "app"
 * first. execute may take the source from the second parameter of a dynamic link.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object CouponAndVoucherDLP {

    private var source = ""
    private var schema = ""
    private var schemaPart: Array<String>? = null


    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("couponandvoucher")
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
        schemaPart?.let {
            if (it.size > 1 && isFromDynamicLink) {
                source = it[1]
            }
        }

        // Both navigation calls run even when the parameter array is null. Both receive the same
        // source that execute returns.
        ProcessorUtils.gotoHomeActivity(context, personalizationSource ?: source)
        ProcessorUtils.navigateToCouponsVouchers(context, personalizationSource ?: source)

        return personalizationSource ?: source
    }
}
