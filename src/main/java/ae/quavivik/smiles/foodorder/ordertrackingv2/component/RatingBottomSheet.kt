/*
 * Builds the order-rating bottom sheet in Compose and switches it between three screens: an
 * overall star rating, a per-item rating list and a thank-you screen. RatingBottomSheet holds a
 * remembered screen index that starts at 0 and moves to 1 or 2 once the view model's
 * submitOrderRatingState reports success. It chooses 1 only when the submit response enables
 * item-level rating. RatingContent and RatingItemsViewBottomSheet send their ratings back as
 * OrderTrackingUIEvents.submitOrderRating events, and the screen changes only when the collected
 * submit state reports success. RatingBar maps a star count onto the server-supplied Rating list
 * to get the feedback text and star color, and AnimatedFeedback supplies the looping animation on
 * the later screens.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_L_13
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_Mon_12
import ae.quavivik.smiles.basecompose.component.Text_Headline_Mon_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_Mon_17
import ae.quavivik.smiles.basecompose.component.Text_Headline_Regular_L_12
import ae.quavivik.smiles.basecompose.theme.accent
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.basecompose.theme.disabledButtonGray
import ae.quavivik.smiles.basecompose.theme.explorerTotalSubLabel
import ae.quavivik.smiles.basecompose.theme.paymentSubLabel
import ae.quavivik.smiles.basecompose.theme.subscriptionSheetDividerColor
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.foodorder.ordertrackingv2.GetFoodOrderSupportActivityV2
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingUIEvents
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingViewModel
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.topbrands.hideBottomSheet
import ae.quavivik.smiles.utils.findActivity

import android.content.Intent
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the thank-you Lottie file from raw resources and plays it in an endless loop; composition
 * stays null until the file has been parsed.
 */
@Composable
fun AnimatedFeedback(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.thank_you_for_sending_your_feedback)
    )

    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever // Loop animation
    )
}

/**
 * Draws maxRating tappable stars and reports the feedback text for the current rating. Here rating
 * only changes through taps, so it is a whole number from 1 to maxRating, or 0 before any tap.
 * ratingList is indexed by star count minus one, so it must hold at least as many entries as the
 * highest selected star, or get throws IndexOutOfBoundsException.
 */
@Composable
fun RatingBar(
    rating: Float,                          // Current rating
    maxRating: Int = 5,
    ratingList: List<Rating>?,
    onRatingChanged: (Float) -> Unit,// Callback to handle rating updates
    selectedText: (String) -> Unit,
) {
    // Highest whole star covered by the rating

    var index = 0
    // Ends with index equal to the highest i in 1..maxRating that is not above rating, which is
    // the rating's whole part capped at maxRating: 3f gives 3, 2.5f gives 2, 0f leaves 0, and 7f
    // gives 5.
    for (i in 1..maxRating) {
        index = if (i <= rating) {
            i
        }else {
            index
        }
    }


    // Display text for selected rating
    if(index>0){
        // Runs on every composition where index is above 0 and pushes the feedback of entry
        // index-1 to the caller, so a rating of 4 reads entry 3; a null list, entry or feedback
        // yields an empty string.
        selectedText(ratingList?.get(index - 1)?.ratingFeedback?:"")
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        for (i in 1..maxRating) {
            // Stars from 1 up to rating are lit, so with rating 3 and maxRating 5, stars 1–3 are
            // selected and stars 4–5 are not.
            val isSelected = i <= rating

            // Tapping star i replaces the rating with i, so tapping a lower star lowers it, and
            // tapping the current star again leaves it unchanged.
            IconButton(
                onClick = {
                    onRatingChanged(i.toFloat()) // Update rating when a star is clicked
                },
                modifier = Modifier.size(24.dp)
            ) {
                // All lit stars share one tint, the ratingColor of entry index-1 parsed by
                // android.graphics.Color.parseColor, which throws IllegalArgumentException on a
                // string it cannot parse; a null list, entry or color, and every unlit star, fall
                // back to subscriptionSheetDividerColor.
                Icon(
                    painter = painterResource(R.drawable.ic_rating_star_unselected),
                    contentDescription = "star",
                    tint = if (isSelected) ratingList?.get(
                        index-1)?.ratingColor?.let { Color(android.graphics.Color.parseColor(it)) }
                        ?: subscriptionSheetDividerColor else subscriptionSheetDividerColor
                )
            }
        }
    }
}

/**
 * Hosts the rating flow in a BaseBottomSheet and picks the screen from a remembered index;
 * dismissing the sheet triggers no action here.
 */
@Composable
fun RatingBottomSheet(
    response: OrderRatingResponse?,
    viewModel: OrderTrackingViewModel,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    // 0 shows the overall rating, 1 the per-item list and 2 the thank-you screen. Because the
    // value is remembered, it survives recomposition, so once it leaves 0 it stays on the chosen
    // screen while this composable remains in the composition.
    val showView = remember {
        mutableIntStateOf(0)
    }

    // Collected with lifecycle awareness; its submitRatingResponse also feeds screens 1 and 2
    // below.
    val submitOrderRatingState = viewModel.submitOrderRatingState.collectAsStateWithLifecycle().value

    // Checked on every recomposition while the collected state reports success, and
    // viewModel.submitOrderRatingValue() is called on each such pass before the screen index is
    // set.
    if(submitOrderRatingState.isSuccess){
        viewModel.submitOrderRatingValue()

        // Only an explicit true moves to the item list; false, or a null response or flag, leads
        // to the thank-you screen.
        if(submitOrderRatingState.submitRatingResponse?.itemLevelRatingEnabled == true){
            showView.value = 1
        } else{
            showView.value = 2
        }

    }

    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        content = {
            when(showView.value){
                0 ->{
                    RatingContent(response,viewModel)
                }
                1 ->{
                    // Gets both the submit response, for its header texts, and the original rating
                    // response, whose orderItemDetails supply the items to rate.
                    RatingItemsViewBottomSheet(submitOrderRatingState.submitRatingResponse,response,viewModel,bottomSheetScaffoldState,coroutineScope)
                }
                2 ->{
                    // Only the submit response is needed here, for the thank-you title and
                    // description.
                    ThankYouBottomSheetItem(submitOrderRatingState.submitRatingResponse,viewModel,bottomSheetScaffoldState,coroutineScope)
                }
            }
        },
        onDismiss = {}
        )


}

/**
 * First screen: shows the order-level question, a star bar and a submit button, and keeps the
 * chosen rating in local remembered state until submit is pressed.
 */
@Composable
fun RatingContent(
    response: OrderRatingResponse?,
    viewModel: OrderTrackingViewModel,
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // Collected only so that the support link can read the order id.
    val viewState = viewModel.orderTrackingStatusState.collectAsStateWithLifecycle().value
    // Starts false and becomes true once a star is chosen; nothing in this code sets it back to
    // false.
    var isSubmitEnabled by remember { mutableStateOf(false) }
    // Star count reported by RatingBar; 0 means no star has been chosen yet.
    var ratingValue by remember { mutableFloatStateOf(0f) }
    // Feedback for the chosen star, filled by RatingBar's selectedText callback and shown under
    // the bar.
    var ratingText by remember { mutableStateOf("") }


    Column(
        modifier = Modifier.background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        response?.title?.let {
            Text_Headline_Mon_17(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(start = 16.dp, end = 16.dp),
                text = it,
                color = darkGrayTitle,
                textAlign = TextAlign.Center
            )
        }


        Divider(
            modifier = Modifier.padding(top = 16.dp),
            thickness = 1.dp,
            color = disabledButtonGray
        )

        // Only the first orderRating entry is used, both for the heading texts here and for the
        // star labels and colors below; a null or empty list hides this heading.
        val orderRating = response?.orderRating?.firstOrNull()
        orderRating?.let {
            Text_Headline_Mon_16(
                modifier = Modifier
                    .padding(top = 23.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .wrapContentWidth(),
                text = it.title,
                color = darkGrayTitle,
                maxLines = 2,
                textAlign = TextAlign.Start
            )

            it.description?.let {
                Text_Headline_L_13(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .padding(start = 16.dp, end = 16.dp)
                        .wrapContentWidth(),
                    text = it,
                    color = explorerTotalSubLabel,
                    maxLines = 2,
                    textAlign = TextAlign.Start
                )
            }
        }


        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RatingBar(
                rating = ratingValue,
                maxRating = 5,
                ratingList = response?.orderRating?.firstOrNull()?.rating,
                onRatingChanged = { ratingValue = it },
                selectedText = { text -> ratingText = text }

            )
        }

        // Runs during composition, and because ratingValue only becomes nonzero through a star
        // tap, submit is enabled from the first tap onward.
        if (ratingValue > 0){
            isSubmitEnabled = true
        }

        // Shows an empty line until a star is chosen, since ratingText starts empty.
        Text_Headline_M_14(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(start = 16.dp, end = 16.dp)
                .wrapContentWidth(),
            text = ratingText,
            color = darkGrayTitle,
            maxLines = 1,
            textAlign = TextAlign.Start
        )

        Column (
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 24.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(color = Color.White)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Disabled until a star is chosen. A click submits only the overall rating, with
            // itemRatings null.
            BaseButton(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.submit),
                enabled = isSubmitEnabled,
                shapeRadius = 12.dp,
                defaultBgColor = accent,
                onClick = {
                    var rate = Rating()
                    response?.orderRating?.let{
                        // Maps the star count to a Rating by matching it against each entry's id,
                        // not its position, so 4 stars selects the entry whose id is 4.0; with
                        // several matches the last one wins, and with none the default Rating()
                        // built above is sent.
                        it.firstOrNull()?.rating?.forEach {rating->
                            if(rating.id == ratingValue.toDouble()){
                                rate = rating
                            }
                        }
                    }
                    viewModel.onUIEvent(
                        OrderTrackingUIEvents.submitOrderRating(
                            response,
                            rate,
                            itemRatings = null
                        )
                    )
                }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text_Headline_Regular_L_12(
                modifier = Modifier.padding(end = 4.dp),
                text = stringResource(R.string.faced_trouble),
                color = explorerTotalSubLabel,
                textAlign = TextAlign.Start
            )
            Text_Headline_Mon_12(
                modifier = Modifier.clickable {
                    // Opens the support screen for this order; the order number comes from the
                    // tracking state collected at composition and is null when that state has no
                    // order details.
                    val intent =
                        Intent(activity, GetFoodOrderSupportActivityV2::class.java)
                    intent.putExtra(
                        "order_number",
                        viewState.orderTrackingStatusResponse?.orderDetails?.orderId
                    )
                    activity.startActivity(intent)
                },
                text = stringResource(R.string.get_support),
                color = accent,
                textAlign = TextAlign.Start
            )
        }
    }
}


/**
 * Second screen, shown when item-level rating is enabled. It displays the submit result header and
 * animation and lists the order's items for rating. On Done it sends the item ratings or, if none
 * were given, only refreshes the tracking status.
 */
@Composable
fun RatingItemsViewBottomSheet(
    response: SubmitRatingResponse?,
    orderRatingResponse: OrderRatingResponse?,
    viewModel: OrderTrackingViewModel,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val viewState = viewModel.orderTrackingStatusState.collectAsStateWithLifecycle().value

    Column(
        modifier = Modifier.background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val isButtonEnabled = remember { mutableStateOf(false) }

        (response?.let {
            // Every header element is optional: a null response or result hides all of them,
            // including the animation and the divider, while each null text hides only itself.
            it.result?.let {
                it.title?.let {
                    Text_Headline_Mon_17(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        text = it,
                        color = darkGrayTitle,
                        textAlign = TextAlign.Center
                    )
                }

                AnimatedFeedback(modifier = Modifier
                    .width(192.dp)
                    .height(156.dp)
                    .padding(top = 33.dp))

                it.accuralTitle?.let {
                    Text_Headline_L_13(
                        modifier = Modifier
                            .padding(top = 25.dp)
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        text = it,
                        color = darkGrayTitle,
                        maxLines = 2,
                        textAlign = TextAlign.Center
                    )
                }


                it.description?.let {
                    Text_Headline_L_13(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(start = 16.dp, end = 16.dp)
                            .wrapContentWidth(),
                        text = it,
                        color = explorerTotalSubLabel,
                        maxLines = 3,
                        textAlign = TextAlign.Center
                    )
                }

                Divider(
                    modifier = Modifier.padding(top = 23.dp),
                    thickness = 1.dp,
                    color = disabledButtonGray
                )

                it.accuralDescription?.let {
                    Text_Headline_L_13(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        text = it,
                        color = darkGrayTitle,
                        maxLines = 3,
                        textAlign = TextAlign.Center
                    )
                }
            }

        })


        LazyColumn {
            // Adds one lazy item for each entry of orderItemDetails, in list order; each entry is
            // handed to RatingItemsViewBottomSheetItem, and the Done button below reads its
            // userItemRating at click time.
            orderRatingResponse?.orderItemDetails?.forEachIndexed { index, orderDetails ->
                Log.v("ratingBarSize", index.toString())
                item {
                    RatingItemsViewBottomSheetItem(orderDetails)
                }}
        }

        Spacer(modifier = Modifier.height(30.dp))

        BaseButton(
            modifier = Modifier
                .height(48.dp)
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.done),
            shapeRadius = 12.dp,
            defaultBgColor = accent,
            onClick = {
                val arrayList = ArrayList<ItemRating>()
                orderRatingResponse?.orderItemDetails?.forEach{
                    // The rating is read from each order item when Done is pressed, and items with
                    // a null or non-positive rating are left out.
                    val rating = it.userItemRating
                    rating?.let {ratingValue->
                        if(ratingValue.toDouble() > 0){

                            arrayList.add(
                                ItemRating().apply {
                                    // Here it is the order item from the outer forEach, because
                                    // the let names its parameter ratingValue and apply works on
                                    // this.
                                    itemId = it.itemId.toString()
                                    // The rating is sent as the text of a Double, so a rating of 4
                                    // becomes "4.0".
                                    userRating = ratingValue.toDouble().toString()
                                    // Feedback is taken by position from the first orderRating's
                                    // list, at the rating truncated to an Int minus one, so 4
                                    // reads entry 3 and 3.7 reads entry 2; the list must hold that
                                    // many entries or get throws, and a null list gives null
                                    // feedback.
                                    ratingFeedback = orderRatingResponse.orderRating?.firstOrNull()?.rating?.get(ratingValue.toDouble().toInt()-1)?.ratingFeedback
                                }
                            )

                        }
                    }


                }

                if(arrayList.size > 0){
                    Log.v("submitted", arrayList.size.toString())
                    // At least one item was rated, so only the item ratings are submitted, with no
                    // overall rating.
                    viewModel.onUIEvent(
                        OrderTrackingUIEvents.submitOrderRating(orderRatingResponse, rating = null, itemRatings = arrayList)
                    )
                }else{
                    Log.v("submitted", "zero size")

                    // No item was rated, so nothing is submitted and the tracking status is
                    // requested again for the order id read from the state at click time, or an
                    // empty string if it is missing; this button does not hide the sheet.
                    val orderId =viewModel.orderTrackingStatusState.value.orderTrackingStatusResponse?.orderDetails?.orderId ?:""
                    viewModel.onUIEvent(
                        OrderTrackingUIEvents.OnGetOrderTrackingStatus(orderId)
                    )
                }
            }
        )

        Log.v("ratingBarLastMein", "In the last")

        Spacer(modifier = Modifier.height(30.dp))

    }

}

/**
 * Final screen for orders without item-level rating. It shows the submit result's title,
 * description and animation, and its Done button ends the flow; nothing is drawn when the response
 * or its result is null.
 */
@Composable
fun ThankYouBottomSheetItem(
    response: SubmitRatingResponse?,
    viewModel: OrderTrackingViewModel,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        response?.let {
            it.result?.let {
                Text_Headline_Mon_17(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    text = it.title,
                    color = darkGrayTitle,
                    maxLines = 2,
                    textAlign = TextAlign.Center

                )

                Text_Headline_L_13(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    text = it.description,
                    color = paymentSubLabel,
                    maxLines = 3,
                    textAlign = TextAlign.Start
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AnimatedFeedback(
                        modifier = Modifier
                            .width(192.dp)
                            .height(156.dp)
                            .padding(top = 33.dp)
                    )
                }

                Spacer(modifier = Modifier.height(25.dp))

                // Done first requests a fresh tracking status for the current order id, or an
                // empty string if it is unknown, and then closes the sheet through
                // hideBottomSheet, using the scope and state passed down from RatingBottomSheet.
                BaseButton(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.done),
                    shapeRadius = 12.dp,
                    defaultBgColor = accent,
                    onClick = {
                        val orderId =viewModel.orderTrackingStatusState.value.orderTrackingStatusResponse?.orderDetails?.orderId ?:""
                        viewModel.onUIEvent(
                            OrderTrackingUIEvents.OnGetOrderTrackingStatus(orderId)
                        )
                        hideBottomSheet(coroutineScope,bottomSheetScaffoldState)

                    }
                )

                Spacer(modifier = Modifier.height(30.dp))

            }
        }

    }
}
