/*
 * Renders the total-price block of a payment screen: a "total" label, a price line, and a VAT note
 * that appears only when a lifestyle offer is given. With no promo code, the formatted AED total
 * is shown plain, or struck through beside the offer's free text. With a promo code, a discount
 * text is built from the code's type and combined with the raw total. The VAT percentage is read
 * from the shared preferences singleton on each composition.
 */
package ae.quavivik.smiles.payment.ui.ui

import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.explorerTotalLabel
import ae.quavivik.smiles.basecompose.theme.explorerTotalSubLabel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

@Composable
fun TotalPriceBottomView(
    totalAEDValue: Double,
    promoCode: PromoCode? = null,
    isPromoOrFreeOffer: Boolean,
    isGiftAndPromoExtendDuration: Boolean,
    lifeStyleOffer: LifestyleOffer?,
){

    Column(
        modifier = Modifier.padding(16.dp, 16.dp)
    ) {
        Text_Label_N_12_Book(
            text = stringResource(R.string.total),
            color = explorerTotalLabel
        )
        var amount = ""
        if (promoCode == null) {
             amount = stringResource(R.string.amount_aed, totalAEDValue)
            Row {
                if (isPromoOrFreeOffer) {
                    // Gift or promo purchases that extend duration keep the total unstruck and
                    // show no free text.
                    if (isGiftAndPromoExtendDuration) {
                        Text_Title_M_16(text = amount, color = explorerTotalLabel)
                    } else {
                        Text_Title_M_16(
                            text = amount,
                            color = explorerTotalLabel,
                            textDecoration = TextDecoration.LineThrough
                        )
                        // The text argument is null when the lifestyle offer or its
                        // freeBogoOfferText is null.
                        Text_Title_M_16(
                            text = lifeStyleOffer?.freeBogoOfferText?.let {
                                stringResource(
                                    R.string.free_,
                                    it
                                )
                            },
                            color = explorerTotalLabel
                        )

                    }
                }
                else {
                    Text_Title_M_16(text = amount, color = explorerTotalLabel)
                }
            }
        }

        else{
            var freeAmount = ""
            // This default stays in place for any promo type other than 2, 3 or 4, including a
            // null type.
            freeAmount= stringResource(R.string.free_)

            // Type 2 is a percentage discount, type 3 a fixed AED amount, and type 4 clears the
            // discount text entirely.
            when(promoCode?.promoCodeType){
                2 -> {
                    // toInt truncates, so a value of 12.5 is shown as "12%" followed by the off
                    // text.
                    freeAmount = String.format(
                        "%s%s %s",
                        promoCode?.value?.toInt(),
                        "%",
                        stringResource(R.string.off_text)
                    )
                }

                3 -> {
                    freeAmount = String.format(
                        "%s %s %s",
                        ValidationHelper.formatTwoDecimals(promoCode.value),
                        stringResource(R.string.aed),
                        stringResource(R.string.off_text)
                    )
                }

                4 -> {
                    freeAmount = ""
                }
            }
            var amount = ""
            // For example, a total of 50.0 with a type-3 value of 5 gives "50.0 AED (5.00 AED
            // off)", assuming formatTwoDecimals gives two decimals. The total goes through %s
            // unrounded. A zero total or a missing offer shows only the discount text, which is
            // empty for type 4.
            if (lifeStyleOffer != null) {
                if (totalAEDValue != 0.0) {
                    if (freeAmount.isEmpty())
                        amount = String.format(
                            "%s %s",
                            totalAEDValue,
                            stringResource(R.string.aed)
                        )
                    else
                        amount = String.format(
                            "%s %s (%s)",
                            totalAEDValue,
                            stringResource(R.string.aed),
                            freeAmount
                        )
                } else
                    amount = freeAmount
            } else
                amount = freeAmount

            Text_Title_M_16(text = amount, color = explorerTotalLabel)
        }
        // The VAT percentage is truncated to an integer before the percent sign is appended.
        lifeStyleOffer?.let { Text_Label_N_12_Book(
            text = stringResource(
                R.string.vat_included, "${
                    SharedPreferencesManager.getInstance().vatPercentage.toInt()}%"),
            color = explorerTotalSubLabel
        )
        }
    }
}
