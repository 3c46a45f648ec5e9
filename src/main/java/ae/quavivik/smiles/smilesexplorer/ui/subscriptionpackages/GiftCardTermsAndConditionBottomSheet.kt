/*
 * Shows a modal bottom sheet that summarises the first lifestyle offer of a validated gift code
 * and allows moving on to payment only after the user accepts the terms. The composable reads the
 * offer from the response and keeps a local checkbox flag that enables the Done button. Tapping
 * the terms link passes the offer's terms text to openTermsAndConditions, which gets an Intent
 * through DeepLinkInitializer and starts it. Done hides the sheet in the caller's scope, clears
 * the flag and passes the unchanged response to navigateToPaymentScreen.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseCheckBox
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.theme.TEXT_GRAY_COLOR
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.smilesexplorer.R

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GiftCardTermsAndConditionBottomSheet(
    response: ValidateGiftCodeResponse?,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    navigateToPaymentScreen: (ValidateGiftCodeResponse?) -> Unit
) {
    // Only the first offer is shown. A null response, null list or empty list gives a null item,
    // so every offer-based text below receives null.
    val item = response?.lifestyleOffers?.firstOrNull()

    val context = LocalContext.current
    // The flag lives only while this composable stays in composition, and it starts unchecked each
    // time the composable enters composition.
    var isTermAndConditionAccepted by remember { mutableStateOf(false) }

    // withCrossButton = false means the sheet has no close button of its own.
    BaseBottomSheet(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(start = 20.dp, end = 20.dp, bottom = 70.dp, top = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column takes weight 1f, so the price texts on the right keep their
                // natural width and the title side gets the rest.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.weight(1f),
                    ) {
                        // Title and duration are passed through as nullable values straight from
                        // the offer.
                        Text_Headline_M_22(text = item?.offerTitle)

                        Text_Headline_M_14(
                            text = item?.fullDuration,
                            modifier = Modifier.padding(top = 8.dp),
                            color = TEXT_GRAY_COLOR
                        )

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Color.Unspecified leaves the drawable's own colours untinted.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_tick_green),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                            // This line's text comes from the response's theme resources, not from
                            // the offer.
                            Text_Headline_M_14(
                                modifier = Modifier.padding(start = 4.dp),
                                text = response?.themeResources?.giftCardAppliedText
                            )
                        }
                    }

                    // Promo code type 4 always shows the price, even for free offers
                    if (response?.promoCode?.promoCodeType != 4 && (item?.discountedPrice == 0.0 || (item?.isFreeBogoOffer == true))) {
                        // Reached when the promo type isn't 4 and the offer is either priced at
                        // exactly 0.0 or flagged as a free BOGO offer. For example, type 2 with
                        // discountedPrice 0.0 shows only the free label. With a null item both
                        // checks are false, so the price branch runs instead.
                        Text_Headline_M_14(
                            text = stringResource(id = R.string.free_),
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    } else {
                        // Shows the original price struck through, followed by the discounted
                        // price. With promo type 4, even a 0.0 discounted price is shown as a
                        // formatted amount here rather than as the free label.
                        Text_Headline_M_14(
                            text = stringResource(
                                id = R.string.amount_aed,
                                ValidationHelper.formatTwoDecimals(item?.price)
                            ),
                            color = TEXT_GRAY_COLOR,
                            style = TextStyle(textDecoration = TextDecoration.LineThrough)
                        )
                        Text_Headline_M_14(
                            text = stringResource(
                                id = R.string.amount_aed,
                                ValidationHelper.formatTwoDecimals(item?.discountedPrice)
                            ),
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Toggling writes the remembered flag, and the recomposition that follows
                    // updates the Done button's enabled state.
                    BaseCheckBox(
                        checked = isTermAndConditionAccepted,
                        onCheckedChange = { isTermAndConditionAccepted = it },
                    )
                    Text_Headline_M_14(
                        text = stringResource(id = R.string.agree_to_the),
                        modifier = Modifier.padding(start = 4.dp)
                    )
                    // Only the terms text is clickable. The preceding agree text and the checkbox
                    // don't open the terms screen.
                    Text_Headline_M_14(
                        text = stringResource(id = R.string.termsAndConditions),
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .clickable(
                                onClick = {
                                    openTermsAndConditions(
                                        context,
                                        item?.termsAndConditions
                                    )
                                }
                            ),
                        color = primary
                    )
                }

                Spacer(modifier = Modifier.height(44.dp))

                // Stays disabled until the checkbox is ticked, so onClick can't run without
                // acceptance.
                BaseButton(
                    enabled = isTermAndConditionAccepted,
                    text = stringResource(id = R.string.done),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        coroutineScope.launch {
                            // hide suspends while the sheet animates. Because launch returns at
                            // once, the flag reset and navigation below run without waiting for
                            // the sheet to finish closing.
                            bottomSheetState.hide()
                        }
                        isTermAndConditionAccepted = false
                        navigateToPaymentScreen(response)
                    }
                )
            }
        },
        bottomSheetScaffoldState = bottomSheetState,
        coroutineScope = coroutineScope,
        onDismiss = {},
        withCrossButton = false
    )
}

/**
 * Opens the terms screen supplied by the deep-link interface, passing along the given terms text.
 * Nothing happens if no Intent is obtained.
 */
fun openTermsAndConditions(context: Context, termsAndConditions: String?) {
    val deepLinkInterface = DeepLinkInitializer.instance
    // Null when the initializer has no interface set or the interface returns no Intent.
    var intnet: Intent? =
        deepLinkInterface.deepLinkInitializerInterface?.getTermsConditionsActivity(context = context)
    // Without an Intent the call returns quietly, so the user's tap has no visible effect.
    if (intnet != null) {
        intnet.putExtra("HIDE_BOTTOM_NAVIGATION_KEY", true)
        // The terms text is stored even when null, so the receiving screen must handle a missing
        // value.
        intnet.putExtra("TERMS_CONDITION_TAG", termsAndConditions)
        intnet.putExtra("BOGO_FLOW", true)
        context.startActivity(intnet)
    }
}
