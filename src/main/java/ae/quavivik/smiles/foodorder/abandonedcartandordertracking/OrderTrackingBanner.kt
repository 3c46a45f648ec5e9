/*
 * Draws a rounded banner for one tracked food order from an OrderDetailTracking, in one of two
 * modes. When isDetermineStatus is set, it asks whether the order was received or picked up, and
 * its button opens a confirmation bottom sheet on the activity's content view. Otherwise
 * setDeliveryTimeAndButton maps orderStatus to a description, a time line and a View or Track
 * button, which hands the order to onViewTrackClick. isShowLiveTracking decides both the banner's
 * top offset and whether a gradient "live" badge is drawn over it. The sheet state and coroutine
 * scope are remembered once per banner and shared by openConformationBottomSheet and the sheet
 * content.
 */
package ae.quavivik.smiles.foodorder.abandonedcartandordertracking

import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.basecompose.theme.lightGrayColor
import ae.quavivik.smiles.basecompose.theme.text_smiles_voucher_button
import ae.quavivik.smiles.basecompose.theme.top_brands_border
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner.OrderDetailTracking
import ae.quavivik.smiles.foodorder.ordertrackingv2.component.PendingDeliveryConfirmationBottomSheet
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.OrderConfirmationUIState
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.utils.findActivity

import android.view.ViewGroup

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun OrderTrackingBanner(
    modifier: Modifier = Modifier,
    orderDetails: OrderDetailTracking,
    onViewTrackClick: (OrderDetailTracking) -> Unit,
    onOrderConfirmStatusClick: (String, Boolean) -> Unit,
    orderConfirmUIState: OrderConfirmationUIState
) {
    // Starts hidden, and skipHalfExpanded makes show() go straight to fully expanded; each show or
    // hide animates over 300 ms after a 10 ms delay.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = TweenSpec(durationMillis = 300, delay = 10),
            skipHalfExpanded = true
        )
    // The activity is needed for its android.R.id.content view, which addBottomSheetToView
    // receives as the parent for the sheet.
    val activity = androidx.compose.ui.platform.LocalContext.current.findActivity()
    val scope = rememberCoroutineScope()

    // The Box stacks the badge row on top of the card row, both anchored top-start, and
    // IntrinsicSize.Max sizes it to the taller of its children.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The 10dp top offset only when the badge shows makes the 20dp-high badge straddle the
        // card: it spans 0–20dp and the card starts at 10dp, so half of it overlaps the card's top
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = if (isShowLiveTracking(orderDetails)) {
                        10.dp
                    } else {
                        0.dp
                    }
                )
                .background(
                    text_smiles_voucher_button,
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 50dp corner radius on a 40dp box is clamped to a full circle, and
            // ContentScale.None draws the icon at its own size, so a larger image is cropped by
            // that circle.
            AsyncImage(
                model = orderDetails.iconUrl,
                contentDescription = "Favourite categories placeholder",
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(50.dp))
                    .background(top_brands_border),
                contentScale = ContentScale.None
            )

            // Confirmation mode shows the question and a "let us know" button in place of the
            // status text and View/Track button.
            if (orderDetails.isDetermineStatus) {
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With a null orderType the column stays empty; "DELIVERY" in any case picks
                    // the received wording, and every other value uses the picked-up wording.
                    orderDetails.orderType?.let {
                        val description =
                            if (it.equals("DELIVERY", true)) {
                                stringResource(
                                    id = R.string.did_you_received_order_from,
                                    orderDetails.restaurantName.orEmpty()
                                )
                            } else {
                                stringResource(
                                    id = R.string.did_you_picked_up_order_from,
                                    orderDetails.restaurantName.orEmpty()
                                )
                            }
                        Text_Body_N_14(
                            text = description,
                            color = Color.White,
                            maxLines = 2
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The text column takes the remaining width through its weight, so this button
                    // keeps its own width at the row's end.
                    BaseOutLinedButton(
                        text = stringResource(id = R.string.let_u_know),
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 10.dp),
                        fontSize = 12.sp,
                    ) {
                        // The lambda ignores the state it is passed and uses the captured
                        // modalBottomSheetState, which is the same object passed below, so both
                        // refer to one sheet.
                        openConformationBottomSheet(
                            launchBottomSheet = {
                                addBottomSheetToView(
                                    modalBottomSheetState,
                                    activity.findViewById<ViewGroup>(android.R.id.content),
                                ) {
                                    PendingDeliveryConfirmationBottomSheet(
                                        orderId = orderDetails.orderId.toString(),
                                        bottomSheetScaffoldState = modalBottomSheetState,
                                        coroutineScope = scope,
                                        onOrderConfirmStatusClick = onOrderConfirmStatusClick,
                                        restaurantName = orderDetails.restaurantName.orEmpty(),
                                        orderConfirmationUIState = orderConfirmUIState,
                                        orderType = orderDetails.orderType.toString(),
                                    )
                                }
                            },
                            modalBottomSheetState = modalBottomSheetState,
                            coroutineScope = scope,
                        )
                    }
                }
            } else {
                // Array destructuring takes elements 0, 1 and 2, so this order must match the
                // arrayOf order in setDeliveryTimeAndButton: button text, time line, description.
                val (buttonName, deliveryDescriptionText, description) = setDeliveryTimeAndButton(
                    orderDetails = orderDetails,
                )

                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // description is only set for statuses 5 and 7, so other statuses show the
                    // order title; a single space stands in when the title is null as well.
                    Text_Body_N_14(
                        text = description ?: orderDetails.title ?: " ",
                        color = Color.White,
                        maxLines = 2
                    )
                    // The weighted spacer pushes the time line to the bottom of the column,
                    // leaving the description at the top.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                    // The time line comes back non-null from setDeliveryTimeAndButton, even as an
                    // empty string, so the elvis only satisfies the String? type of the array.
                    Text_Label_N_14_Book(
                        text = deliveryDescriptionText ?: "",
                        color = lightGrayColor
                    )
                }
                // buttonName starts as the View string and is only ever reassigned to View or
                // Track, so the fallback here is never used in practice.
                BaseOutLinedButton(
                    text = buttonName ?: stringResource(R.string.view),
                    modifier = Modifier.wrapContentWidth(),
                    fontSize = 12.sp, onClick = {
                        onViewTrackClick.invoke(orderDetails)
                    }
                )
            }
        }

        // Drawn after the card row inside the Box, so it paints on top of the card.
        if (isShowLiveTracking(orderDetails)) {
            Row(
                modifier = Modifier.background(Color.Transparent),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                // Clipping before background rounds the gradient itself; padding comes before
                // height, so the 20dp height applies to the content area inside the horizontal
                // padding.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            brush =
                                Brush.horizontalGradient(
                                    colorStops = *arrayOf(
                                        0f to colorResource(id = R.color.app_bar_gradient_start),
                                        1f to colorResource(id = R.color.app_bar_gradient_end)
                                    )
                                )
                        )
                        .padding(horizontal = 10.dp)
                        .height(20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text_Title_M_12(
                        text = stringResource(id = R.string.live),
                        color = Color.White
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_white_arrow),
                        tint = Color.White,
                        contentDescription = null
                    )
                }
            }
        }
    }

}

/**
 * True only when live tracking is on, the order is not awaiting a received/picked-up answer, and
 * orderStatus is 2, 3, 4 or 6; for example status 5 or 7 never shows the badge, nor does
 * confirmation mode.
 */
fun isShowLiveTracking(orderDetails: OrderDetailTracking): Boolean {
    return when {
        orderDetails.isLiveTracking && !orderDetails.isDetermineStatus && (orderDetails.orderStatus == 2 || orderDetails.orderStatus == 3 || orderDetails.orderStatus == 6 || orderDetails.orderStatus == 4) -> true
        else -> false
    }
}

/**
 * Attaches the sheet content first, then toggles it by its state at click time: Hidden launches
 * show(), and any other value launches hide(). Both are suspending animations, which is why they
 * run in coroutineScope.
 */
fun openConformationBottomSheet(
    launchBottomSheet: (ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
) {
    // The content must be attached before show() runs, otherwise there would be no sheet to
    // animate in.
    launchBottomSheet(modalBottomSheetState)
    when (modalBottomSheetState.currentValue) {
        ModalBottomSheetValue.Hidden -> {
            coroutineScope.launch {
                modalBottomSheetState.show()
            }
        }

        else -> {
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }
        }
    }
}

/**
 * Composable only because stringResource needs the current composition; it returns button text,
 * time line and optional description as one array.
 */
@Composable
fun setDeliveryTimeAndButton(
    orderDetails: OrderDetailTracking,
): Array<String?> {
    var buttonName: String = stringResource(id = R.string.view)
    var deliveryDescriptionText = ""
    var description: String? = null

    val deliveryTime = orderDetails.deliveryTime
    val pickupTime = orderDetails.pickupTime
    val fulfillmentType = orderDetails.orderType

    // Statuses not listed fall to the empty branch and keep the defaults: View button, empty time
    // line and null description, so the banner shows the title.
    when (orderDetails.orderStatus) {
        // For a null orderType, orEmpty leaves the time line empty; otherwise "DELIVERY" in any
        // case formats the estimated-delivery string with deliveryTime, and any other type formats
        // the estimated-pickup string with pickupTime.
        0, 1 -> {
            buttonName = stringResource(id = R.string.view)
            deliveryDescriptionText = fulfillmentType?.let {
                if (it.equals("DELIVERY", true)) {
                    String.format(stringResource(id = R.string.estimated_delivery_str), deliveryTime)
                } else {
                    String.format(stringResource(id = R.string.estimated_pickup_str), pickupTime)
                }
            }.orEmpty()
        }

        // For pickup, this case shows pickupTime, as statuses 0 and 1 do; the delivery wording
        // shows deliveryTime.
        2, 3 -> {
            // These statuses switch the button to Track; for the values checked in
            // isShowLiveTracking this is also when the live badge can appear.
            buttonName = stringResource(id = R.string.track)
            deliveryDescriptionText = fulfillmentType?.let {
                if (it.equals("DELIVERY", true)) {
                    String.format(stringResource(id = R.string.estimated_delivery_str), deliveryTime)
                } else {
                    String.format(stringResource(id = R.string.ready_for_pickup_in_x_mins), pickupTime)
                }
            }.orEmpty()
        }

        // The pick-up prompt is used whatever orderType is, and no time is shown.
        4 -> {
            buttonName = stringResource(id = R.string.view)
            deliveryDescriptionText =
                stringResource(R.string.please_pick_up_order)
        }

        // The button is left at its initial View text; setting description replaces the order
        // title in the banner.
        5 -> {
            description = stringResource(id = R.string.enjoy_your_food)
            deliveryDescriptionText = stringResource(id = R.string.your_order_was_picked_up)
        }

        // Formats with deliveryTime regardless of orderType, unlike statuses 0–3, which check
        // whether the order is a delivery.
        6 -> {
            buttonName = stringResource(id = R.string.track)
            deliveryDescriptionText = String.format(stringResource(R.string.estimated_delivery_str), deliveryTime)
        }

        // Same description as status 5; only the time line differs, reporting delivery instead of
        // pickup.
        7 -> {
            description = stringResource(id = R.string.enjoy_your_food)
            deliveryDescriptionText = stringResource(id = R.string.your_order_has_been_delivered)
        }

        else -> {}
    }

    // Callers read the elements by position, so changing this order changes which value lands in
    // which banner slot.
    return arrayOf(buttonName, deliveryDescriptionText, description)
}
