/*
 * Runs a bottom-sheet flow for cancelling a food order, driven by OrderTrackingViewModel.
 * OrderCancelScreen collects the view model's resume and cancel states and answers their results
 * during composition by sending OrderTrackingUIEvents back. A step counter picks what fills
 * BaseBottomSheet: confirmation, reason picker or thanks. Buttons never change the step
 * themselves; they send ResumeOrder or CancelOrder, and the step moves only when
 * cancelOrderTrackingState reports success. The reason picker keeps its own grid-or-text mode fed
 * by ReasonsGridView and ReasonTextFieldView, and the exit actions start the food-order home
 * activity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.BaseTextField
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_24
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.manCityCardColor
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingUIEvents
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingUIState
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingViewModel
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.CancelOrderTrackingState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.ResumeOrderTrackingState
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.topbrands.hideBottomSheet
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.content.Intent

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * First step, asking the user to confirm. OrderCancelScreen wires resumeOrder and cancelOrder to
 * ResumeOrder(null) and CancelOrder(null), so this step's cancel request carries no reason text.
 */
@Composable
fun CancelOrderContent(
    context: Context,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    resumeOrder: () -> Unit,
    cancelOrder: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text_Headline_M_24(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.cancel_order),
            color = colorResource(id = R.color.black),
            textAlign = TextAlign.Center
        )

        Text_Body_N_16(
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentWidth(),
            text = stringResource(R.string.are_u_sure_u_want_to_cancel),
            textAlign = TextAlign.Center,
            color = newColorSubtitle,
            maxLines = 2
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 32.dp)
                .background(Color.White)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keeps the order; the sheet is hidden only once resumeOrderTrackingState reports
            // success in OrderCancelScreen, not on the tap itself.
            BaseContainedButton(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.dont_cancel),
                onClick = {
                    resumeOrder()
                }
            )

            Spacer(Modifier.height(16.dp))


            // Starts the cancellation; the reason step appears only after cancelOrderTrackingState
            // reports success, so a slow or failed request leaves this step on screen.
            BaseOutLinedButton(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.yes_cancel),
                onClick = {
                    cancelOrder()
                }
            )

        }
    }

}

/**
 * One selectable reason tile, filled with manCityCardColor when isSelected and white otherwise. A
 * tap reports both the title and its index, so the caller can test the position, not only the
 * text, against the last index.
 */
@Composable
fun GridItem(title: String, isSelected: Boolean, index: Int, onSelected: (String, Int) -> Unit) {
    val background =
        if (isSelected) manCityCardColor else colorResource(id = R.color.white)
    Surface(
        modifier = Modifier.clickable(onClick = { onSelected.invoke(title, index) }),
        shape = RoundedCornerShape(8.dp),
        color = background,
        border = BorderStroke(1.dp, DIVIDER_LINE),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .width(167.dp), verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // maxLines = 1 keeps every tile one line high, so long reasons are cut rather than
            // wrapped.
            Text_Title_M_16(
                modifier = Modifier
                    .padding(top = 11.dp, bottom = 11.dp),
                text = title,
                color = colorResource(id = R.color.black),
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Hosts the cancel flow and advances it from view model state. On each recomposition the when
 * block tests resume success, resume error, cancel success and cancel error in that order, and
 * only the first true case acts, so a resume result wins when both states are set. The step
 * counter is remembered here, so it restarts at 0 whenever this screen leaves and re-enters the
 * composition.
 */
@Composable
fun OrderCancelScreen(
    viewModel: OrderTrackingViewModel,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onBackPressed: () -> Unit

) {
    // 0: confirm cancellation, 1: choose a reason, 2: thanks
    val showView = remember { mutableIntStateOf(0) }
    val resumeOrderState = viewModel.resumeOrderTrackingState.collectAsStateWithLifecycle().value
    val cancelOrderState = viewModel.cancelOrderTrackingState.collectAsStateWithLifecycle().value
    // Separate sheet state that starts hidden and skips the half-expanded stop; it is passed only
    // to OrderCancelledContent, whose close icon hides this state rather than
    // bottomSheetScaffoldState.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = TweenSpec(durationMillis = 300, delay = 10),
        skipHalfExpanded = true
    )
    // Shadows the coroutineScope parameter, so hideBottomSheet, BaseBottomSheet and the child
    // contents below all get this scope, which is tied to this composable's lifetime.
    val coroutineScope = rememberCoroutineScope()

    when {
        // A successful resume confirms the resume state, starts the cancel-button timer, unpauses
        // the timer and then hides the sheet, in that order.
        resumeOrderState.isSuccess -> {
            viewModel.onUIEvent(OrderTrackingUIEvents.UpdateResumeOrderState(isConfirmed = true))
            viewModel.onUIEvent(OrderTrackingUIEvents.IsStartCancelButtonTimer(isStart = true))
            viewModel.onUIEvent(OrderTrackingUIEvents.PausedTimer(isPause = false))
            hideBottomSheet(
                coroutineScope = coroutineScope,
                bottomSheetScaffoldState = bottomSheetScaffoldState
            )

        }

        // On a failed resume only the resume state is confirmed; the sheet stays open on the
        // current step.
        resumeOrderState.hasError -> {
            viewModel.onUIEvent(OrderTrackingUIEvents.UpdateResumeOrderState(isConfirmed = true))
        }

        cancelOrderState.isSuccess -> {
            // Keyed on Unit, the block runs once each time this branch enters the composition, not
            // on every recomposition. The first success moves from confirmation to the reason
            // step; a later success, seen only after the state has left isSuccess and come back,
            // confirms the cancel state and shows thanks. Example: CancelOrder(null) succeeds
            // while showView is 0, so it becomes 1; CancelOrder("Late") later succeeds while
            // showView is 1, so it becomes 2.
            LaunchedEffect(key1 = Unit) {
                if (showView.intValue == 0) {
                    showView.intValue = 1
                } else {
                    viewModel.onUIEvent(
                        OrderTrackingUIEvents.UpdateCancelOrderState(
                            isConfirmed = true
                        )
                    )
                    showView.intValue = 2
                }
            }

        }

        // A failed cancel request only confirms the cancel state; showView keeps its value, so the
        // user stays on the same step.
        cancelOrderState.hasError -> {
            viewModel.onUIEvent(OrderTrackingUIEvents.UpdateCancelOrderState(isConfirmed = true))
        }
    }

    // Dismissing the sheet confirms the cancel state whichever step is showing.
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        content = {
            when (showView.intValue) {
                // Both events are sent with a null argument; for CancelOrder, step 1 later sends
                // the chosen reason in that same slot.
                0 -> CancelOrderContent(
                    context = LocalContext.current,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    coroutineScope = coroutineScope,
                    resumeOrder = { viewModel.onUIEvent(OrderTrackingUIEvents.ResumeOrder(null)) },
                    cancelOrder = { viewModel.onUIEvent(OrderTrackingUIEvents.CancelOrder(null)) }
                )
                1 -> {
                    // When the cancel response is null nothing is drawn for this step, so the
                    // sheet stays empty until a response arrives.
                    cancelOrderState.orderCancelResponse?.let {
                        // The reason callback sends a second CancelOrder event; its success is
                        // what moves the flow to step 2 through the effect above.
                        OrderCancelledContent(
                            orderCancelResponse = it, viewModel = viewModel,
                            cancelOrderWithReason = { reason ->
                                viewModel.onUIEvent(OrderTrackingUIEvents.CancelOrder(reason))
                            }, onBackPressed, modalBottomSheetState, coroutineScope
                        )

                    }
                }
                2 -> {
                    // ThanksContent receives the outer scaffold state, so its buttons hide that
                    // sheet rather than modalBottomSheetState.
                    ThanksContent(bottomSheetScaffoldState, coroutineScope)
                }
            }
        },
        onDismiss = {
            viewModel.onUIEvent(
                OrderTrackingUIEvents.UpdateCancelOrderState(
                    isConfirmed = true
                )
            )
        }
    )

}


/**
 * Reason step shown after the first cancel succeeds. Its own showView switches between the reason
 * grid (0) and a free-text field (1). reason holds the grid choice and reasonWithEdit the typed
 * text, kept apart so going back to the grid restores the earlier choice. Each callback recomputes
 * isButtonEnabled from the value the active mode uses, so Submit is enabled only while that value
 * is non-empty.
 */
@Composable
fun OrderCancelledContent(
    orderCancelResponse: OrderCancelResponse,
    viewModel: OrderTrackingViewModel,
    cancelOrderWithReason: (String) -> Unit,
    onBackPressed: () -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {

    // Title of the tapped tile, written by ReasonsGridView; it still holds the last tile's title
    // while the text field is shown.
    var reason = remember {
        mutableStateOf("")
    }
    // Free-text reason; cleared each time the last tile is tapped, so the field always reopens
    // empty.
    var reasonWithEdit = remember {
        mutableStateOf("")
    }

    val showView = remember { mutableIntStateOf(0) }
    val context = LocalContext.current

    // Used to build and start the home intent from the close icon.
    val activity = context.findActivity()

    // Read only by the Get support button, for the order number.
    val uiState = viewModel.orderTrackingStatusState.collectAsStateWithLifecycle().value


    // Starts false, so Submit stays disabled until a tile is tapped or text is typed.
    val isButtonEnabled = remember {
        mutableStateOf(false)
    }


    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Back arrow exists only in text mode and re-derives the enabled flag from the grid
            // choice. Example: reasons ["Late", "Other"]; tapping "Other" (index 1, the last) sets
            // reason to "Other" and opens the field with Submit disabled; pressing back shows the
            // grid with "Other" highlighted and Submit enabled, and Submit then sends "Other".
            if (showView.intValue == 1) {
                Image(
                    painter = painterResource(id = R.drawable.head_back),
                    contentDescription = "back",
                    modifier = Modifier.clickable(onClick = {
                        showView.intValue = 0
                        isButtonEnabled.value = reason.value.isNotEmpty()

                    })
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // Leaves the flow: hides modalBottomSheetState, then starts the food-order home
            // activity from the deep-link interface with a categoryId extra and
            // FLAG_ACTIVITY_CLEAR_TOP.
            Image(
                painter = painterResource(id = R.drawable.black_close),
                contentDescription = "back",
                modifier = Modifier.clickable(onClick = {
                    hideBottomSheet(
                        coroutineScope = coroutineScope,
                        bottomSheetScaffoldState = modalBottomSheetState
                    )
                    val intent =
                        (DeepLinkInitializer.instance.deepLinkInitializerInterface)!!.getFoodOrderHomeActivity(activity)
                    intent.putExtra("categoryId", 17)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)

                })
            )
        }



        Spacer(modifier = Modifier.height(10.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_order_cancelled),
            contentDescription = "avatar",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(top = 43.dp)
                .size(90.dp)
                .clip(CircleShape)
                .border(2.dp, Color.White, CircleShape)
        )


        Text_Headline_M_24(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.your_order_has_been_canceled),
            color = colorResource(id = R.color.black),
            textAlign = TextAlign.Center
        )

        Text_Body_N_16(
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentWidth(),
            text = stringResource(R.string.why_you_need_to_cancel_your_order),
            textAlign = TextAlign.Center,
            color = newColorSubtitle,
            maxLines = 2
        )

        // Tapping the last tile switches to the text field with Submit disabled; tapping any other
        // tile enables Submit when its title is non-empty.
        if (showView.intValue == 0) {
            ReasonsGridView(orderCancelResponse.rejectionReasons, reason, isLastSelected = {
                showView.intValue = 1
                reasonWithEdit.value = ""
                isButtonEnabled.value = reasonWithEdit.value.isNotEmpty()
            }, isAnySelected = {
                isButtonEnabled.value = reason.value.isNotEmpty()
            })
        } else {
            ReasonTextFieldView(
                reason = reasonWithEdit,
                setReason = {
                    reasonWithEdit.value = it
                    isButtonEnabled.value = reasonWithEdit.value.isNotEmpty()
                }
            )

        }


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp)
                .background(Color.White)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {


            // Sends only the active mode's value, so typed text and the grid choice are never
            // combined in one request.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(id = R.string.submit),
                onClick = {
                    if (showView.intValue == 0) {
                        cancelOrderWithReason(reason.value)
                    } else {
                        cancelOrderWithReason(reasonWithEdit.value)
                    }
                },
                enabled = isButtonEnabled.value
            )


            Spacer(Modifier.height(16.dp))


            // The order number is null when the tracking status response or its order details are
            // missing; the live-chat event is sent either way.
            BaseOutLinedButton(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.get_support),
                onClick = {
                    val orderId =
                        uiState.orderTrackingStatusResponse?.orderDetails?.orderNumber
                    viewModel.onUIEvent(OrderTrackingUIEvents.OrderLiveChat(orderNumber = orderId))

                }
            )
        }
    }
}

/**
 * Multi-line text field for the free-text reason. Each edit is first written into reason and then
 * passed to setReason, so a caller that hands in its own state, as OrderCancelledContent does,
 * sees the text both through the state and the callback. Without a reason argument the default
 * state is remembered inside this composable. The field is laid out left-to-right even when the
 * app runs right-to-left.
 */
@Composable
fun ReasonTextFieldView(
    reason: MutableState<String> = remember { mutableStateOf(value = "") },
    setReason: (text: String) -> Unit,
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // The box and the field share the same 127dp height, so the field fills the box and eight
        // lines scroll within it.
        Box(
            modifier = Modifier
                .height(127.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.TopStart // Adjusting to the top-start
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

                BaseTextField(
                    modifier = Modifier
                        .height(127.dp)
                        .fillMaxWidth(),
                    title = "",
                    text = reason.value,
                    hint = "",
                    textStyle = FontWeight.Normal,
                    textStyle_textField = FontWeight.Normal,
                    fontFamily = circularFontFamily,
                    hintColor = Color.LightGray,
                    focusBorderColorBG = DIVIDER_LINE,
                    unfocusBorderColorBG = Color.White,
                    focusedContainerColorBG = Color.White,
                    unfocusedContainerColorBG = Color.White,
                    onValueChange = {
                        reason.value = it
                        setReason(it)
                    },
                    maxLines = 8,
                    textAlign = TextAlign.Start
                )
            }
        }

    }
}

/**
 * Two-column grid of rejection reasons. A tile counts as selected when its text equals
 * reasons.value, so entries with the same text highlight together. On tap the title is stored
 * first and the index then picks the callback. Example: with four reasons, tapping index 3 calls
 * isLastSelected and tapping index 0 to 2 calls isAnySelected.
 */
@Composable
fun ReasonsGridView(
    rejectionReasons: ArrayList<String>?,
    reasons: MutableState<String> = remember { mutableStateOf(value = "") },
    isLastSelected: () -> Unit,
    isAnySelected: () -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(start = 8.dp, top = 32.dp, end = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A null list gives zero items; with no key, items are identified by their position in the
        // list.
        items(rejectionReasons?.size ?: 0,
            key = null,
            contentType = { null }
        ) { index ->
            val title = rejectionReasons?.get(index) ?: ""
            GridItem(
                title = title,
                isSelected = reasons.value == title,
                index = index
            ) { selectedTitle, selectedIndex ->
                reasons.value = selectedTitle
                // the last reason switches to free-text input
                if (selectedIndex != rejectionReasons?.lastIndex) {
                    isAnySelected()
                } else {
                    isLastSelected()
                }
            }
        }
    }

}

/**
 * Final step after the reason submission succeeds. The close icon and the Back home button do the
 * same thing: hide bottomSheetScaffoldState through the given scope, then start the food-order
 * home activity with the categoryId extra and FLAG_ACTIVITY_CLEAR_TOP.
 */
@Composable
fun ThanksContent(
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    val context = LocalContext.current

    val activity = context.findActivity()

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(id = R.drawable.black_close),
                contentDescription = "back",
                modifier = Modifier.clickable(onClick = {
                    hideBottomSheet(
                        coroutineScope = coroutineScope,
                        bottomSheetScaffoldState = bottomSheetScaffoldState
                    )
                    val intent =
                        (DeepLinkInitializer.instance.deepLinkInitializerInterface)!!.getFoodOrderHomeActivity(activity)
                    intent.putExtra("categoryId", 17)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)

                })
            )
        }

        Image(
            painter = painterResource(id = R.drawable.ic_thanks),
            contentDescription = "avatar",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(top = 43.dp)
                .size(90.dp)
                .clip(CircleShape)
                .border(2.dp, Color.White, CircleShape)
        )


        Text_Headline_M_24(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.thanks_for_feedback),
            color = colorResource(id = R.color.black),
            textAlign = TextAlign.Center,
            maxLines = 2
        )

        Text_Body_N_16(
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentWidth(),
            text = stringResource(R.string.thank_you_for_sending_your_feedback_description),
            textAlign = TextAlign.Center,
            color = newColorSubtitle,
            maxLines = 3
        )

        // The 140dp top padding places the Back home button well below the thank-you text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 140.dp)
                .background(Color.White)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            BaseContainedButton(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.back_home),
                onClick = {

                    hideBottomSheet(
                        coroutineScope = coroutineScope,
                        bottomSheetScaffoldState = bottomSheetScaffoldState
                    )
                    val intent =
                        (DeepLinkInitializer.instance.deepLinkInitializerInterface)!!.getFoodOrderHomeActivity(
                            activity
                        )
                    intent.putExtra("categoryId", 17)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                }
            )
        }
    }

}
