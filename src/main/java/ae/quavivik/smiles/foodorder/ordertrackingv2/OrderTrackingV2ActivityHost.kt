/*
 * Hosts the order tracking screen in one activity. Intent extras are copied into fields, then
 * turned into view model events: the payment flag, the tracking status request and the order
 * details request. A second intent repeats the same steps for the new order. The Compose screen
 * collects the view model's two state flows and redraws on each emission. Every back path, whether
 * system back, the header's back or the cancel sheet's back, goes through onTrackingBackPressed,
 * so the after-payment rule holds everywhere.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.basecompose.theme.SmilesTheme
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.foodorder.R
import ae.quavivik.smiles.foodorder.ordertrackingv2.component.OrderCancelScreen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Live tracking of one food order. It is opened with the order id ("order_number"), optionally
 * the order number ("extra_order_num"), the restaurant ("RESTAURANT_ID") and whether it follows a
 * payment ("is_coming_from_payment"). The header (animation or driver map) comes from
 * OrderTrackingHeaderSection; below it are the status, the progress steps and the actions:
 * order details, call the restaurant, get support and, while allowed, cancel, which opens
 * OrderCancelScreen in a bottom sheet.
 */
@AndroidEntryPoint
class OrderTrackingV2Activity : Hilt_OrderTrackingV2Activity() {

    /**
     * viewModels() keeps one view model across configuration changes. It gets the Hilt factory
     * from getDefaultViewModelProviderFactory in Hilt_OrderTrackingV2Activity.
     */
    internal val viewModel: OrderTrackingViewModel by viewModels()
    /**
     * Set only by readExtras. It stays null when "order_number" is missing, and then requestOrder
     * sends no tracking or details request.
     */
    var orderId: String? = null
        private set
    private var orderNumber: String? = null
    private var restaurantId: String? = null
    /**
     * Decides whether leaving this screen first reopens the food home screen.
     */
    private var isComingFromPayment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // readExtras must run before requestOrder, because requestOrder reads the fields it fills.
        readExtras(intent)
        requestOrder()
        setContent {
            SmilesTheme {
                OrderTrackingScreen()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads return the new intent. All fields are overwritten, so
        // a missing extra resets them: orderId becomes null and isComingFromPayment becomes false.
        setIntent(intent)
        readExtras(intent)
        requestOrder()
    }

    private fun readExtras(intent: Intent) {
        orderId = intent.getStringExtra("order_number")
        orderNumber = intent.getStringExtra("extra_order_num")
        restaurantId = intent.getStringExtra("RESTAURANT_ID")
        isComingFromPayment = intent.getBooleanExtra("is_coming_from_payment", false)
        // personalizationSource changes only when the extra is present; otherwise it keeps its
        // previous value.
        intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")?.let { personalizationSource = it }
    }

    private fun requestOrder() {
        // Sent even when orderId is null, so the view model always learns the payment flag.
        viewModel.onUIEvent(OrderTrackingUIEvents.IsFromPaymentScreen(isComingFromPayment))
        orderId?.let {
            // The status and details requests use the same id and are sent one after the other.
            // Their results arrive in two separate state flows.
            viewModel.onUIEvent(OrderTrackingUIEvents.OnGetOrderTrackingStatus(it, true))
            viewModel.onUIEvent(OrderTrackingUIEvents.GetOrderDetails(it))
        }
    }

    /**
     * After a payment the back press goes to the food home screen, so the payment screens are not
     * shown again; otherwise it just closes this screen.
     */
    internal fun onTrackingBackPressed() {
        // Example: with is_coming_from_payment set to true, the home screen starts with CLEAR_TOP
        // and SINGLE_TOP, and then this activity finishes. If the deep link interface is null, no
        // intent is built and the screen only finishes.
        if (isComingFromPayment) {
            val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getFoodOrderHomeActivity(this)
            if (intent != null) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }
        // Runs on both branches, so this screen always closes.
        finish()
    }

    private fun callRestaurant(phone: String?) {
        // A null or empty number does nothing. ACTION_DIAL only fills the dialer and does not
        // place the call.
        if (!phone.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
    }

    private fun openSupport() {
        val intent = Intent(this, GetFoodOrderSupportActivityV2::class.java)
        intent.putExtra("order_number", orderId)
        // The status response is added only once it has loaded; before that, the support screen
        // gets just the order id.
        viewModel.orderTrackingStatusState.value.orderTrackingStatusResponse?.let {
            intent.putExtra("ORDER_DETAIL_KEY", it)
        }
        startActivity(intent)
    }

    @Composable
    private fun OrderTrackingScreen() {
        // Shared with OrderCancelScreen and openCancelOrderBottomSheet so they can show and hide
        // the same sheet.
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        // collectAsStateWithLifecycle stops collecting while the activity is below STARTED and
        // resumes it on return.
        val uiState = viewModel.orderTrackingStatusState.collectAsStateWithLifecycle().value
        val orderDetailsState = viewModel.orderDetailsTrackingState.collectAsStateWithLifecycle().value
        // Stays null until a tracking status response arrives, and until then the whole details
        // block is skipped.
        val details = uiState.orderTrackingStatusResponse?.orderDetails

        // Catches system back so it takes the same route as the header and sheet back actions.
        BackHandler { onTrackingBackPressed() }

        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                OrderCancelScreen(
                    viewModel = viewModel,
                    bottomSheetScaffoldState = sheetState,
                    coroutineScope = coroutineScope,
                    onBackPressed = { onTrackingBackPressed() }
                )
            }
        ) {
            Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The header gets the same back action as the system back button.
                    OrderTrackingHeaderSection(viewModel = viewModel, onBackPressed = { onTrackingBackPressed() })
                    Column(modifier = Modifier.padding(16.dp)) {
                        if (uiState.orderStatusText.isNotEmpty()) {
                            Text(text = uiState.orderStatusText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        }
                        details?.let { order ->
                            order.restaurantName?.let { Text(text = it, fontSize = 16.sp, modifier = Modifier.padding(top = 8.dp)) }
                            order.deliveryTimeRange?.let { Text(text = it, fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp)) }
                            // isCompete compares the Int status with the ordinal of
                            // ORDER_DELIVERED, so the order of OrderStatusType entries must match
                            // the status numbers. For example, if ORDER_DELIVERED were moved to a
                            // different position, delivered orders would no longer show as
                            // complete.
                            OrderStatusProgressBar(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                                steps = 4,
                                currentStep = order.orderStatus,
                                animation = uiState.isLoading,
                                isCompete = order.orderStatus == OrderStatusType.ORDER_DELIVERED.ordinal
                            )
                            OutlinedButton(
                                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                                onClick = {
                                    viewModel.navigateToOrderSummaryActivity(
                                        this@OrderTrackingV2Activity,
                                        orderDetailsState.orderDetailsResponse,
                                        restaurantId,
                                        orderId
                                    )
                                }
                            ) { Text(text = stringResource(R.string.order_details)) }
                            OutlinedButton(
                                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                                onClick = { callRestaurant(order.restaurantNumber) }
                            ) { Text(text = stringResource(R.string.call_restaurant)) }
                            OutlinedButton(
                                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                                onClick = { openSupport() }
                            ) { Text(text = stringResource(R.string.get_support)) }
                            // The cancel button appears only while the response allows cancelling.
                            // The lambda, which sends PauseOrder for the current orderId, is
                            // handed to openCancelOrderBottomSheet together with the shared sheet
                            // state and scope.
                            if (order.isCancelationAllowed) {
                                OutlinedButton(
                                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                                    onClick = {
                                        openCancelOrderBottomSheet(
                                            { viewModel.onUIEvent(OrderTrackingUIEvents.PauseOrder(orderId)) },
                                            sheetState,
                                            coroutineScope
                                        )
                                    }
                                ) { Text(text = stringResource(R.string.cancel_order)) }
                            }
                        }
                    }
                }
                // The snackbar stays while the flag is true. The handler's callback clears the
                // flag by sending ShowOrderAcceptSnackBar(false).
                if (uiState.isShowOrderAcceptSnackBar) {
                    OrderAcceptSnackBar()
                    HandleOrderAcceptSnackBar { viewModel.onUIEvent(OrderTrackingUIEvents.ShowOrderAcceptSnackBar(false)) }
                }
                // The centred spinner shows only during the first load, before any details exist.
                // Later reloads animate the progress bar instead.
                if (uiState.isLoading && details == null) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
