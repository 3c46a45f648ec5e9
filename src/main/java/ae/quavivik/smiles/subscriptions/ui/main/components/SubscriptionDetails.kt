/*
 * Renders a subscription offer's detail rows in Compose: a date row, a payment method row and a
 * subscription channel row, each shown only when its source field on the offer is present.
 * SubscriptionDetails is the entry point; it calls HandleExpiryDate first, then passes the offer's
 * payment details to PaymentMethodItem. It threads isShowingOnSheet through, so the date and
 * payment rows choose between the 16 body style and the 14 label style. Dates and Arabic or
 * English titles depend on the app language from SharedPreferencesManager, which is
 * force-unwrapped and so must be non-null.
 */
package ae.quavivik.smiles.subscriptions.ui.main.components

import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.PaymentDetails
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.main.sheets.ManageSubscriptionListItem
import ae.quavivik.smiles.utils.DateValidator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Emits at most one date row, or none when the offer is null or its dates are null or empty. For
 * an auto-renewable offer the expiry date takes priority over the next renewal date; a
 * non-renewable offer can only show an expiry date. Example: an auto-renewable offer with an empty
 * expiryDate and nextRenewalDate set shows the theme's auto-renew label with that formatted
 * renewal date.
 */
@Composable
private fun HandleExpiryDate(isShowingOnSheet: Boolean, offer: LifestyleOffer?, resources: ThemeResources?) {
    offer?.let {
        if (it.isAutoRenewable) {
            if (!it.expiryDate.isNullOrEmpty()) {
                ManageSubscriptionListItem(
                    isShowingOnSheet = isShowingOnSheet,
                    label = stringResource(R.string.expires_on),
                    value = DateValidator.getInstance().getLifeStyleDateTime(
                        it.expiryDate,
                        SharedPreferencesManager.getInstance().appLanguage!!
                    )
                )
            } else if (!it.nextRenewalDate.isNullOrEmpty()) {
                // The label comes from the theme resources, so it is null whenever resources is
                // null.
                ManageSubscriptionListItem(
                    isShowingOnSheet = isShowingOnSheet,
                    label = resources?.subscriptionAutoRenewsText,
                    value = DateValidator.getInstance().getLifeStyleDateTime(
                        it.nextRenewalDate,
                        SharedPreferencesManager.getInstance().appLanguage!!
                    )
                )
            }
        } else if (!it.expiryDate.isNullOrEmpty()) {
            ManageSubscriptionListItem(
                isShowingOnSheet = isShowingOnSheet,
                label = stringResource(R.string.expires_on),
                value = DateValidator.getInstance().getLifeStyleDateTime(
                    it.expiryDate,
                    SharedPreferencesManager.getInstance().appLanguage!!
                )
            )
        }
    }
}

/**
 * Builds the display text first, then lays out the icon followed by that text in a start-aligned
 * row.
 */
@Composable
private fun PaymentMethodItem(isShowingOnSheet: Boolean, details: PaymentDetails, resources: ThemeResources?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val paymentDetails: String?
        if(details.paymentMethodId.equals("2", ignoreCase = true))
        {
            // Method id "2" is treated as a card, matched case-insensitively. Example: the
            // template "{{card_title}} ending {{masked_card_number}}" with subType "Visa" and
            // cardNumber "4111111111111234" gives "Visa ending 1234". takeLast returns the whole
            // number when it has fewer than four characters. If resources or its template is null,
            // the text stays empty.
            val lastDigits = details.cardNumber?.takeLast(4)
            var cardText = ""
            resources?.subscribeCardEndingText?.let { endingText ->
                val withTitle = endingText.replace("{{card_title}}", details.subType.orEmpty())
                cardText = withTitle.replace("{{masked_card_number}}", lastDigits.orEmpty())
            }
            paymentDetails = cardText
        }
        else{
            // Only the exact value "en" selects title; every other language falls back to titleAr.
            paymentDetails = if(SharedPreferencesManager.getInstance().appLanguage!! == "en") details.title else details.titleAr
        }
        // The card image is preferred and iconUrl is used only when cardImg is null. The icon has
        // no content description.
        AsyncImage(
            model = details.cardImg ?: details.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        if (isShowingOnSheet) {
            Text_Body_N_16(
                text = paymentDetails,
                color = newColorSubtitle,
                modifier = Modifier.padding(start = 4.dp)
            )
        } else {
            Text_Label_N_14_Book(
                text = paymentDetails,
                color = colorResource(id = R.color.black),
                modifier = Modifier.padding(start = 4.dp)
            )
        }
    }
}

/**
 * Emits its rows straight into the caller's layout, with no wrapping container, so the caller
 * decides how they stack.
 */
@Composable
fun SubscriptionDetails(
    isShowingOnSheet: Boolean = true,
    offer: LifestyleOffer?, resources: ThemeResources?
) {
    HandleExpiryDate(isShowingOnSheet, offer, resources)
    offer?.paymentDetails?.let {
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            if (isShowingOnSheet) {
                Text_Body_N_16(
                    text = stringResource(R.string.payment_method_colon),
                    color = colorResource(id = R.color.black)
                )
                // The weighted spacer takes the leftover width, pushing the payment method to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
            } else {
                Text_Label_N_14_Book(
                    text = stringResource(R.string.payment_method_colon),
                    color = colorResource(id = R.color.black)
                )
                Spacer(modifier = Modifier.weight(1f))

            }
            PaymentMethodItem(isShowingOnSheet, it, resources)
        }
    }
    // Unlike the rows above, the channel row uses the body 16 style whether or not it is shown on
    // a sheet.
    offer?.subscriptionChannel?.let {
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            Text_Body_N_16(
                text = resources?.subscriptionChannelText,
                color = colorResource(id = R.color.black)
            )
            Spacer(modifier = Modifier.weight(1f))
            Text_Body_N_16(
                text = offer.subscriptionChannel,
                color = colorResource(id = R.color.black)
            )
        }
    }
}
