/*
 * Builds the manage-subscription bottom sheet for a lifestyle offer, along with the pieces it is
 * made of. ManageSubscriptionSheet stacks a header row with the title and price, a status row, the
 * details block and then HandleSubscriptionButton. That last function reads the offer's segment,
 * co-brand flag, account number, renewal and expiry fields to decide whether CancelSubscription's
 * divider, note and unsubscribe button appear. A tap on unsubscribe runs the caller's callback and
 * then hides the sheet through the bottom sheet state and coroutine scope passed in.
 * ManageSubscriptionListItem is a label/value row with one text style for the sheet and another
 * for elsewhere.
 */
package ae.quavivik.smiles.subscriptions.ui.main.sheets

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.basecompose.theme.subscriptionSheetDividerColor
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.main.components.SubscriptionCancelNote
import ae.quavivik.smiles.subscriptions.ui.main.components.SubscriptionDetails
import ae.quavivik.smiles.subscriptions.ui.main.components.SubscriptionStatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Emits either nothing or one CancelSubscription block. Nothing is shown when the offer is null,
 * or when it is an ACTIVE co-branded offer.
 */
@Composable
fun ColumnScope.HandleSubscriptionButton(
    offer: LifestyleOffer?,
    resources: ThemeResources?,
    onUnsubscribeClick: () -> Unit,
) {
    val offerData = offer
    if (offer != null) {
        with(offerData) {
            // The segment comparison ignores case, so "active" and "ACTIVE" both match. A null
            // segment compares unequal and is not treated as active.
            if (!(this?.subscribedSegment.equals("ACTIVE", true) && this?.coBrandFlag == true)) {
                if (!this?.subscriptionAccountNumber.isNullOrEmpty()) {
                    // With an account number, the button appears only for an auto-renewable,
                    // non-PASSIVE offer whose duration is not -1 and whose expiry date is null or
                    // empty. For example, duration 12, segment "ACTIVE" with coBrandFlag false,
                    // isAutoRenewable true and expiryDate null shows the button. Giving the same
                    // offer any non-empty expiryDate hides it.
                    if (this?.duration == -1 || (this?.subscribedSegment.equals(
                            "PASSIVE",
                            true
                        ) || this?.isAutoRenewable != true) || this?.expiryDate.isNullOrEmpty().not()
                    ) {
                        return@with
                    } else {
                        CancelSubscription(resources?.manageSubscriptionDescText, onUnsubscribeClick)
                    }
                } else
                    if (this?.isAutoRenewable == true && this.expiryDate.isNullOrEmpty()) {
                        CancelSubscription(resources?.manageSubscriptionDescText, onUnsubscribeClick)
                    }
            }
        }
    }
}

@Composable
fun ColumnScope.CancelSubscription(
    description: String?,
    onUnsubscribeClick: () -> Unit
) {
    Divider(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(
                top = 24.dp,
                bottom = 16.dp,
            )
            .fillMaxWidth()
            .height(0.5.dp)
            .background(subscriptionSheetDividerColor)
    )
    // A null description drops only the note, while the divider and the unsubscribe button still
    // render.
    description?.let {
        SubscriptionCancelNote(description)
    }
    // The click is forwarded as is, so any closing of the sheet is left to the caller's lambda.
    BaseContainedButton(
        modifier = Modifier
            .padding(
                top = 16.dp
            )
            .fillMaxWidth()
            .height(48.dp),
        text = stringResource(id = R.string.unsubscribe),
        onClick = {
            onUnsubscribeClick()
        }
    )
}

@Composable
fun ManageSubscriptionListItem(
    modifier: Modifier = Modifier,
    isShowingOnSheet: Boolean,
    label: String?,
    value: String?
) {
    Row(
        modifier = modifier.padding(
            top = 16.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The value is pushed to the right edge by the weighted spacer. On the sheet, the row uses
        // 16sp body text with the subtitle colour for the value. Elsewhere, it uses 14sp label
        // text in black on both sides.
        if (isShowingOnSheet) {
            Text_Body_N_16(text = label, color = colorResource(id = R.color.black))
            Spacer(modifier = Modifier.weight(1f))
            Text_Body_N_16(text = value, color = newColorSubtitle)
        } else {
            Text_Label_N_14_Book(text = label, color = colorResource(id = R.color.black))
            Spacer(modifier = Modifier.weight(1f))
            Text_Label_N_14_Book(text = value, color = colorResource(id = R.color.black))
        }
    }
}

@Composable
fun ManageSubscriptionSheet(
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    offer: LifestyleOffer?,
    resources: ThemeResources?,
    onUnsubscribeClick: () -> Unit
) {
    BaseBottomSheet(
        title = stringResource(id = R.string.manage_subscription),
        bottomSheetScaffoldState = bottomSheetState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 37.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Prefers the title of the subscribed offer and falls back to the general
                    // offer title. The result is null when the offer or both titles are null.
                    val offerTitle = offer?.subscribedOfferTitle ?: offer?.offerTitle
                    Text_Headline_M_16(
                        modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                        text = offerTitle,
                        color = colorResource(R.color.black),
                        maxLines = 2
                    )
                    // Only an exact 0.0 price shows the "free" string, and any other price shows
                    // monthlyPrice. A null offer fails the comparison, so the price text is null.
                    val price =
                        if (offer?.price == 0.0) stringResource(id = R.string.free_) else offer?.monthlyPrice
                    // A free BOGO offer replaces the price with its own text followed by the
                    // "free" string, for example "1+1" becoming "1+1 " plus that string.
                    Text_Headline_M_16(
                        text = if (offer?.isFreeBogoOffer == true) "${offer.freeBogoOfferText} ${
                            stringResource(
                                id = R.string.free_
                            )
                        }" else price,
                        color = colorResource(R.color.black)
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The status row stays empty unless both the offer and the theme resources are
                    // present.
                    offer?.let {
                        resources?.also {
                            SubscriptionStatus(offer, resources)
                        }
                    }
                }
                SubscriptionDetails(offer = offer, resources = resources)
                // Unlike CancelSubscription's raw callback, this lambda also closes the sheet, so
                // the caller's action runs before the hide starts.
                HandleSubscriptionButton(offer = offer, resources = resources) {
                    onUnsubscribeClick()
                    // Close the sheet after handing off the unsubscribe action
                    coroutineScope.launch {
                        // hide() suspends while the sheet animates closed, so it is launched in
                        // the supplied scope rather than called directly from the click handler.
                        bottomSheetState.hide()
                    }
                }
            }
        },
        onDismiss = { }
    )
}
