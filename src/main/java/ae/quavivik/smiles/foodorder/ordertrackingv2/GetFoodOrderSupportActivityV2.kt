/*
 * Shows a food order support screen in Compose: it reads an order number and an optional tracking
 * response from the launching intent, asks the view model for tracking status, and draws a status
 * icon or animation, the delivery time range, a progress bar and support rows for FAQ, calling the
 * restaurant, calling the delivery partner and live chat. The activity keeps orderDetails and
 * orderTrackingDetails as plain fields that setContent reassigns while composing, and
 * ScreenContent reads them. On HMS builds a CountDownTimer driven by orderTimeOut pushes seconds
 * left into the view model and, when it ends, rewrites the order details for out-for-delivery; on
 * other builds the view model's Firebase status lookup is called instead. Live chat taps observe a
 * LiveData through liveChatResponseObserver, which opens a web view chat or the native chat, and a
 * logout result starts collecting the logout flow.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_24
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.SmilesTheme
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE_2
import ae.quavivik.smiles.basecompose.theme.disabledTextColor
import ae.quavivik.smiles.basecompose.theme.tabUnSelectedColor_
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.foodorder.R
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.Utils

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.norvevik.g.utils.GlobalEnvSetting

@AndroidEntryPoint
class GetFoodOrderSupportActivityV2 : Hilt_GetFoodOrderSupportActivityV2() {
    /**
     * Filled from the "order_number" extra inside setContent, so it can become null; it keys the
     * LaunchedEffect that requests tracking status and is sent with the order number in the live
     * chat request.
     */
    var orderId : String? =""
    internal val viewModel: OrderTrackingViewModel by viewModels()
    /**
     * Copied from orderTrackingDetails.orderDetails each time the setContent body runs, so it
     * refers to the same object as the tracking response. It is a plain field rather than Compose
     * state, so the screen shows changes to it only when something else causes a recomposition.
     */
    private var orderDetails: OrderDetails? = null
    /**
     * Taken from the "ORDER_DETAIL_KEY" parcelable extra when the intent has it, otherwise from
     * the view model's tracking state.
     */
    private var orderTrackingDetails: OrderTrackingStatusResponse? = null
    /**
     * At most one timer runs at a time, because startTimer cancels the previous one before
     * creating a new one, and onDestroy cancels whatever is left.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts true; ScreenContent sets it to false once a cancelled status is seen, and nothing in
     * this class sets it back to true, so the bar stays hidden for the rest of the activity's
     * life.
     */
    private var showOrderTrackingProgressBar: Boolean = true
    private var orderState = -1
    /**
     * Holds the logout collector so that observeLogout starts no second collection while the first
     * is still active.
     */
    private var logoutJob: Job? = null

    /**
     * Attached again on every tap of the live chat row and bound to the activity's lifecycle.
     * Loading shows the progress dialog; Success, Failed and Exception hide it; Logout hands
     * control to observeLogout.
     */
    private val liveChatResponseObserver = Observer<ResultData<LiveChatResponse?>> { resultData ->
        when (resultData) {
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                val liveChatResponse = resultData.data
                // A response with a non-empty chatbotUrl opens the web view chat using the bot
                // type stored in shared preferences. A null response, a null URL or an empty URL
                // falls back to the native chat activity.
                if (liveChatResponse?.chatbotUrl != null && liveChatResponse.chatbotUrl!!.isNotEmpty()) {
                    viewModel.navigateToLiveChatWebViewActivity(
                        this, SharedPreferencesManager.getInstance().foodLiveChatBotType, resultData.data
                    )
                }else {
                    viewModel.navigateToLiveChatActivity(this)
                }
            }
            is ResultData.Logout -> {
                observeLogout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                // A failed request also ends in the native chat screen, so the user still reaches
                // support.
                viewModel.navigateToLiveChatActivity(this)
            }
            is ResultData.Exception -> {
                // An exception result hides the progress dialog without opening a chat screen.
                hideProgressDialog()
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContent {
            // Because the intent is read inside setContent, these assignments run again on every
            // recomposition of the root. When the extra is absent, the read through
            // collectAsStateWithLifecycle makes each new tracking response recompose the root and
            // reassign orderTrackingDetails.
            intent?.let { intent ->
                orderId = intent.getStringExtra("order_number")
                orderTrackingDetails = if (intent.hasExtra("ORDER_DETAIL_KEY")) {
                    // Both SDK branches call the same getParcelableExtra overload, and the result
                    // type is inferred from the field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "ORDER_DETAIL_KEY"
                        )
                    } else {
                        intent.getParcelableExtra(
                            "ORDER_DETAIL_KEY"
                        )
                    }
                } else {
                    viewModel.orderTrackingStatusState.collectAsStateWithLifecycle().value.orderTrackingStatusResponse
                }
            }
            // Keyed on orderId, so the tracking status request is sent once per distinct order id
            // rather than on every recomposition; a null orderId sends nothing.
            LaunchedEffect(orderId) {
                orderId?.let { OrderTrackingUIEvents.OnGetOrderTrackingStatus(it) }
                    ?.let { it -> viewModel.onUIEvent(it) }
            }
            // Runs on each recomposition, so a tracking response from the view model replaces the
            // details the timer may have mutated. Edits made in onFinish land on this same shared
            // instance.
            orderDetails = orderTrackingDetails?.orderDetails

            // The whole column scrolls vertically and is padded for the on-screen keyboard.
            SmilesTheme {
                ScreenContent(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .imePadding().fillMaxSize(),viewModel)
            }
            // On HMS builds the LaunchedEffect is keyed on orderTimeOut, so the timer restarts
            // only when that value changes. The Firebase call in the else branch sits directly in
            // the composition body, so it runs on every recomposition that finds an order number.
            if (GlobalEnvSetting.isHms()) {
                LaunchedEffect(orderDetails?.orderTimeOut) {
                    orderDetails?.orderTimeOut?.let {
                        // The timeout is used as the milliseconds in the future for
                        // CountDownTimer; for example, 90000 counts down from 90 seconds.
                        startTimer(it)
                    }
                }
            }else {
                orderDetails?.orderNumber?.let { viewModel.orderTrackingStatusFirebaseDB(it) }
            }
        }
    }


    override fun onDestroy() {
        // Cancelling first stops tick and finish callbacks from reaching the view model after the
        // activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * The early return keeps repeated Logout results from stacking collectors. flowWithLifecycle
     * collects only while the activity is at least STARTED and restarts collection when it returns
     * to that state; each emission goes to ObserveLogoutCollector together with this activity.
     */
    private fun observeLogout() {
        if (logoutJob?.isActive == true) return
        logoutJob = lifecycleScope.launch {
            viewModel.logout.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(ObserveLogoutCollector(this@GetFoodOrderSupportActivityV2))
        }
    }
    /**
     * Ticks every 1000 ms. Each tick reports the whole seconds left, truncated by integer
     * division: 4500 ms left reports 4 and 999 ms reports 0. onFinish then reports 0 explicitly.
     */
    private fun startTimer(timerDuration: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timerDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.updateTimerTextState((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                viewModel.updateTimerTextState(0)
                // The status in outForDeliveryMessage is compared with the enum ordinal. When it
                // matches, the current order details are mutated in place: status and status
                // message come from that message, the friendly message becomes the ETA string, and
                // the other friendly values, the icon URL and the animation URL are blanked.
                val outForDeliveryResp = orderTrackingDetails?.outForDeliveryMessage
                if (outForDeliveryResp?.orderStatus == OrderStatusType.ORDER_OUT_FOR_DELIVERY.ordinal
                ) {
                    val updatedOrderDetail = orderDetails
                    updatedOrderDetail?.orderStatus = outForDeliveryResp.orderStatus
                    updatedOrderDetail?.orderStatusMessage = outForDeliveryResp.statusMessage
                    updatedOrderDetail?.friendlyMessage =
                        getString(R.string.eta_delivery_estimation)
                    updatedOrderDetail?.friendlyMessageValue = ""
                    updatedOrderDetail?.friendlyMessageSecondValue = ""
                    updatedOrderDetail?.statusIconUrl = ""
                    // Blanking the animation URL makes ScreenContent switch from the Lottie
                    // animation to a drawable. An out-for-delivery status is neither delivered nor
                    // food ready, so the default ic_order_status icon is picked.
                    updatedOrderDetail?.smallImageAnimationUrl = ""
                }
            }
        }.apply {
            start()
        }
    }
    /**
     * Reads the view model state only to detect cancellation. Everything else it shows comes from
     * the activity fields orderDetails and orderTrackingDetails, which setContent assigns before
     * calling it.
     */
    @Composable
    fun ScreenContent(modifier: Modifier, viewModel: OrderTrackingViewModel) {
        val uiState = viewModel.orderTrackingStatusState.collectAsStateWithLifecycle().value
        Column(
            modifier = modifier
                .padding(start = 16.dp, end = 16.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            uiState.orderTrackingStatusResponse?.let {
                it.orderDetails?.apply {
                    // The status is compared with the enum ordinal. Because a field stores the
                    // result, a cancelled status hides the progress bar even if a later response
                    // reports another status.
                    if (this.orderStatus == OrderStatusType.ORDER_CANCELLED.ordinal) {
                        showOrderTrackingProgressBar = false
                    }
                }
            }

            // A non-empty animation URL plays a Lottie animation. Otherwise a drawable is used:
            // green when the status is delivered or food ready, and the default icon for any other
            // status, including a null one.
            if (orderDetails?.smallImageAnimationUrl.isNullOrEmpty().not()) {
                orderDetails?.smallImageAnimationUrl?.let { CreateAnimation(it) }
            } else {
                val orderStatusIcon = when (orderDetails?.orderStatus) {
                    OrderStatusType.ORDER_DELIVERED.ordinal, OrderStatusType.ORDER_FOOD_READY.ordinal -> R.drawable.ic_order_status_green
                    else -> R.drawable.ic_order_status
                }
                Image(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .size(104.dp),
                    painter = painterResource(id = orderStatusIcon),
                    contentDescription = " Icon",
                    contentScale = ContentScale.Crop
                )
            }
            Text_Title_M_16(
                modifier = Modifier.padding(top = 16.dp),
                text = orderTrackingDetails?.orderDetails?.title,
                color = default_Text,
                fontWeight = FontWeight.Medium
            )
            val time =
                orderTrackingDetails?.orderDetails?.deliveryTimeRangeText
            // The text must contain " - ", and each side must have at least seven characters, or
            // the split indexing and substring calls throw. For "10:15AM - 10:45AM", characters
            // 0–4 ("10:15") become the large part and 5–6 ("AM") the small part of each bound; any
            // characters after index 6 are dropped.
            if (!time.isNullOrEmpty()) {
                // Each bound is split into a large leading part and a small trailing part
                val values =
                    time.split(" - ")
                val firstHrsValue =
                    values[0].substring(0, 5)
                val firstMinValue =
                    values[0].substring(5, 7)
                val firstSecondHrsValue =
                    values[1].substring(0, 5)
                val firstSecondMinValue =
                    values[1].substring(5, 7)
                // Builds "large first + space + small first + ' - ' + large second + space + small
                // second", with the large parts at 24sp and the small parts at 14sp in the same
                // font and letter spacing.
                val finalDeliveryTime = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = circularFontFamily,
                            letterSpacing = (-0.5).sp
                        )
                    ) {
                        append(firstHrsValue)
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = circularFontFamily,
                            letterSpacing = (-0.5).sp
                        )
                    ) {
                        append(firstMinValue)
                    }
                    append(" - ")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = circularFontFamily,
                            letterSpacing = (-0.5).sp
                        )
                    ) {
                        append(firstSecondHrsValue)
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = circularFontFamily,
                            letterSpacing = (-0.5).sp
                        )
                    ) {
                        append(firstSecondMinValue)
                    }
                }
                Text(
                    modifier = Modifier.padding(top = 8.dp, end = 16.dp),
                    text = finalDeliveryTime,
                    color = Color.Black
                )
            } else {
                // Shows an ellipsis placeholder while no time range is available.
                Text_Headline_M_24(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "...", color = default_Text
                )
            }
            if (showOrderTrackingProgressBar) {
                // The current step is the raw status ordinal out of four steps, and the bar is
                // marked complete only for a delivered status.
                OrderStatusProgressBar(
                    modifier = Modifier.padding(top = 12.dp),
                    steps = 4,
                    currentStep = orderDetails?.orderStatus,
                    animation = true,
                    isCompete = orderDetails?.orderStatus == OrderStatusType.ORDER_DELIVERED.ordinal,
                )
            }
            val supportDescription = stringResource(id = R.string.get_support_description)
            Text_Body_N_14(
                modifier = Modifier
                    .padding(top = 16.dp),
                text = supportDescription,
                color = tabUnSelectedColor_,
                maxLines = 2
            )
            Column(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .clickable
                    {
                        // The deep-link interface supplies the FAQ intent, and the !! requires
                        // both the interface and its returned intent to be non-null at tap time.
                        val faqActivity = DeepLinkInitializer
                            .getInstance()
                            .deepLinkInitializerInterface
                            ?.getFAQActivity(this@GetFoodOrderSupportActivityV2)
                        startActivity(faqActivity!!)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_faqs_support),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Text_Headline_M_18(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp, end = 12.dp), text = "FAQs",
                        color = default_Text,
                        textAlign = TextAlign.Start
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_right_arrow),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                }
                Text_Label_N_14_Book(
                    modifier = Modifier
                        .padding(top = 4.dp, start = 36.dp, bottom = 16.dp),
                    text = stringResource(id = R.string.get_support_faq_description),
                    color = disabledTextColor,
                    maxLines = 1
                )
                Divider(
                    modifier = Modifier,
                    thickness = 1.dp,
                    color = DIVIDER_LINE_2
                )
            }
            // The restaurant row is always shown. A tap dials restaurantNumber only when both the
            // details and the number are non-null; otherwise the tap does nothing.
            Column(
                modifier = Modifier
                    .clickable { orderDetails?.apply { orderDetails?.let {
                        orderDetails?.restaurantNumber?.let { resNumber -> Utils.callNumber(resNumber, this@GetFoodOrderSupportActivityV2) }
                    } } },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_call_restaurant),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Text_Headline_M_18(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp, end = 12.dp), text = stringResource(id = R.string.get_support_call_restaurant),
                        color = default_Text,
                        textAlign = TextAlign.Start
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_right_arrow),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                }
                Text_Label_N_14_Book(
                    modifier = Modifier
                        .padding(top = 4.dp, start = 36.dp, bottom = 16.dp),
                    text = stringResource(id = R.string.get_support_call_restaurant_description),
                    color = disabledTextColor,
                    maxLines = 1
                )
                Divider(
                    modifier = Modifier,
                    thickness = 1.dp,
                    color = DIVIDER_LINE_2
                )
            }
            // The partner row appears only when partnerNumber is non-empty, so a null or empty
            // number hides the whole row, divider included.
            if (orderDetails?.partnerNumber.isNullOrEmpty().not()) {
                Column(
                    modifier = Modifier
                        .clickable { orderDetails?.apply {
                            orderDetails?.partnerNumber?.let { partnerNum -> Utils.callNumber(partnerNum, this@GetFoodOrderSupportActivityV2) }
                        } },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_call_delivery_partner),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                        Text_Headline_M_18(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp, end = 12.dp), text = stringResource(id = R.string.call_delivery_partner),
                            color = default_Text,
                            textAlign = TextAlign.Start
                        )

                        Icon(
                            painter = painterResource(id = R.drawable.ic_right_arrow),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    Text_Label_N_14_Book(
                        modifier = Modifier
                            .padding(top = 4.dp, start = 36.dp, bottom = 16.dp),
                        text = stringResource(id = R.string.get_support_call_delivey_description),
                        color = disabledTextColor,
                        maxLines = 1
                    )
                    Divider(
                        modifier = Modifier,
                        thickness = 1.dp,
                        color = DIVIDER_LINE_2
                    )
                }
            }
            // Each tap sends a new live chat request with orderId and the order number and
            // observes the returned LiveData with the shared observer for this activity's
            // lifecycle. With no order details, the tap does nothing.
            Column(
                modifier = Modifier
                    .clickable { orderDetails?.apply {
                        orderDetails?.let { orderDetails ->
                            viewModel.getFoodOrderLiveChatDetails(
                                orderId, orderDetails.orderNumber
                            ).observe(this@GetFoodOrderSupportActivityV2, liveChatResponseObserver)
                        }
                    } },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_live_chat),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Text_Headline_M_18(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp, end = 12.dp), text = stringResource(id = R.string.get_support_live_chat),
                        color = default_Text,
                        textAlign = TextAlign.Start
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_right_arrow),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                }
                Text_Label_N_14_Book(
                    modifier = Modifier
                        .padding(top = 4.dp, start = 36.dp, bottom = 16.dp),
                    text = stringResource(id = R.string.get_support_live_chat_description),
                    color = disabledTextColor,
                    maxLines = 1
                )
                Divider(
                    modifier = Modifier,
                    thickness = 1.dp,
                    color = DIVIDER_LINE_2
                )
            }
        }
    }

    /**
     * Uses the same 24dp top padding and 104dp size as the static icon, so switching between
     * animation and drawable keeps the layout in place. The animation loops for as long as it is
     * shown.
     */
    @Composable
    fun CreateAnimation(animationUrl: String) {
        Box(contentAlignment = Alignment.TopStart) {
            // The composition is remembered per URL spec, so a different animation URL loads a new
            // composition.
            val composition by rememberLottieComposition(LottieCompositionSpec.Url(animationUrl))
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(104.dp),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
