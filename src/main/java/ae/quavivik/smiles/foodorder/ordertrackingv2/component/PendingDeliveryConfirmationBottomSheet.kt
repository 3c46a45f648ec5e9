/*
 * Shows a bottom sheet that asks whether a delivery or pickup order has arrived, then sends the
 * user either to a second "enjoy your order" sheet or to the order support screen.
 * PendingDeliveryConfirmationBottomSheet wraps the content in BaseBottomSheet, driven by the
 * caller's ModalBottomSheetState and CoroutineScope. The "Yes" path calls the caller's callback,
 * hides this sheet and attaches a new sheet to the activity's content view, toggling it with its
 * own remembered state. Every show and hide is launched as a coroutine in the supplied scope, so
 * none of these functions waits for an animation to finish.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_24
import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.foodorder.ordertrackingv2.GetFoodOrderSupportActivityV2
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.OrderConfirmationUIState
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.utils.findActivity

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lays out the title, question and two buttons; orderType picks the wording and orderId is passed
 * to both button actions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfirmationOrderStatusBottomSheetContent(
    orderId: String,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onOrderConfirmStatusClick: (String, Boolean) -> Unit,
    restaurantName: String,
    orderConfirmationUIState: OrderConfirmationUIState,
    orderType: String
) {
    // Both button handlers use this activity to find the content root and to start the support
    // screen.
    val activity = LocalContext.current.findActivity()
    // This state belongs to the follow-up enjoy-order sheet, not to this sheet, and starts Hidden
    // so the first call to openEnjoyYourOrderBottomSheet shows it; skipHalfExpanded means it opens
    // straight to full height.
    val state =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
            animationSpec = TweenSpec(
                durationMillis = 300,
                delay = 10
            )
        )
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 50.dp, end = 16.dp, bottom = 0.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The comparison ignores case, so "delivery" gets the delivery title, while any other
        // value, such as "PICKUP" or an empty string, gets the pickup title.
        val title = if (orderType.equals("DELIVERY", true))
            stringResource(id = R.string.pending_delivery_confirmation)
        else
            stringResource(id = R.string.pending_pickup_confirmation)
        Text_Headline_M_24(
            modifier = Modifier,
            text =  title,
            color = colorResource(R.color.black),
            maxLines = 2,
            textAlign = TextAlign.Center
        )
        // The restaurant name is appended right after the resource text with no separator added,
        // followed by " ?"; with restaurantName "Cafe" the result is the resource text followed by
        // "Cafe ?".
        val descriptionText = if (orderType.equals("DELIVERY", true))
            stringResource(R.string.have_you_received_your_order_from) + restaurantName + " ?"
        else
            stringResource(R.string.have_you_picked_your_order_from) + restaurantName + " ?"
        Text_Body_N_16(
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = descriptionText,
            color = newColorSubtitle,
            maxLines = 2,
            textAlign = TextAlign.Center
        )

        // navigationBarsPadding keeps the buttons above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(top = 16.dp)
                .background(Color.White)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Order matters here: the confirmation is reported first, then this sheet's hide is
            // launched, then the new sheet is attached and its show is launched, so the two
            // animations run in the same scope without waiting for each other.
            BaseContainedButton(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.yes),
                onClick = {
                    onOrderConfirmStatusClick(orderId, true)
                    hideBottomSheet(coroutineScope, bottomSheetScaffoldState)
                    openEnjoyYourOrderBottomSheet(
                        {
                            // The new sheet is added on top of the window's content root rather
                            // than inside this composable's tree, so it stays up after this sheet
                            // hides.
                            val parentView = activity.findViewById<View>(android.R.id.content)
                            addBottomSheetToView(state, parentView as ViewGroup) {
                                // The enjoy sheet gets the same remembered state that
                                // openEnjoyYourOrderBottomSheet then shows.
                                EnjoyOrderBottomSheet(modalBottomSheetState = state, coroutineScope = coroutineScope)
                            }
                        },
                        state,
                        coroutineScope
                    )
                }
            )

            // The support screen is started before this sheet's hide is launched, so the sheet
            // animates away while the new activity opens.
            BaseOutLinedButton(
                modifier = Modifier
                    .height(48.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.no_get_support),
                onClick = {
                    // launch support screen
                    activity.startActivity(Intent(activity, GetFoodOrderSupportActivityV2::class.java).apply {
                        // The support activity receives the order id under the "order_number" key.
                        putExtra(
                            "order_number",
                            orderId
                        )
                    })
                    hideBottomSheet(coroutineScope, bottomSheetScaffoldState)
                }
            )
        }
    }
}

/**
 * Public entry point: it forwards every argument unchanged to the content and leaves the dismiss
 * handler empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PendingDeliveryConfirmationBottomSheet(
    orderId: String,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onOrderConfirmStatusClick: (String, Boolean) -> Unit,
    restaurantName: String,
    orderConfirmationUIState: OrderConfirmationUIState,
    orderType: String
) {
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        content = {
            ConfirmationOrderStatusBottomSheetContent(
                orderId = orderId,
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                coroutineScope = coroutineScope,
                onOrderConfirmStatusClick = onOrderConfirmStatusClick,
                restaurantName = restaurantName,
                orderConfirmationUIState = orderConfirmationUIState,
                orderType = orderType
            )
        },
        onDismiss = {}
    )
}

/**
 * Returns as soon as the hide coroutine is launched, and the hide is cancelled if the scope is
 * cancelled first.
 */
fun hideBottomSheet( coroutineScope: CoroutineScope,bottomSheetScaffoldState: ModalBottomSheetState) {
    coroutineScope.launch {
        bottomSheetScaffoldState.hide()
    }
}

/**
 * Runs the attach callback, then toggles the given state.
 */
@OptIn(ExperimentalMaterialApi::class)
fun openEnjoyYourOrderBottomSheet(
    launchBottomSheet: (ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
) {
    // The caller's lambda uses the state it captured, which is the same object passed here.
    launchBottomSheet(modalBottomSheetState)
    // The state is read right after the attach call; a Hidden state leads to show, and any other
    // value leads to hide, so calling this twice in a row shows and then hides the sheet.
    when (modalBottomSheetState.currentValue) {
        ModalBottomSheetValue.Hidden -> {
            coroutineScope.launch { modalBottomSheetState.show() }
        }
        else -> {
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
    }
}
