/*
 * Holds the promo-code bottom sheet's title as a stored composable lambda rather than as a named
 * function.
 */
package ae.quavivik.smiles.payment.ui.promocodes

import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.paymentPromoCodeBottomSheetTitle

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Each invocation resolves the enterPromoCode string and sizes the text to its own content.
 */
val PromoCodeBottomSheetTitleLambda: @Composable () -> Unit = {
    Text_Title_M_16(
        modifier = Modifier.wrapContentSize(),
        text = stringResource(ae.quavivik.smiles.ui.R.string.enterPromoCode),
        color = paymentPromoCodeBottomSheetTitle

    )
}
