/*
 * Shows support options for one food order and keeps its tracking status on screen up to date.
 * onCreate reads the order id and an optional parcelled status from the intent, and initUI wires
 * the buttons and renders that status through onOrderTrackingStatusSuccess. Each status that
 * carries order details updates the contact rows, the banner and the stepper through
 * setOrderStateData, then arranges the next refresh. On HMS builds that is a CountDownTimer whose
 * finish asks the view model for the status again; otherwise it is one Firebase Realtime Database
 * listener whose snapshots go to orderTrackingStatusAPICall. Both routes feed
 * orderTrackingStatusObserver, which loops back into the success or failure handler, and onDestroy
 * removes the listener and cancels both timers.
 */
package ae.quavivik.smiles.kt.presentation.getfoodordersupport

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.databinding.ActivityGetFoodOrderSupportBinding
import ae.quavivik.smiles.helpandsupport.FAQActivity
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.utils.Utils
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * The Hilt annotation lets viewModels() get a Hilt-provided GetFoodOrderSupportViewModel, with
 * Hilt_GetFoodOrderSupportActivity as the generated base class.
 */
@AndroidEntryPoint
class GetFoodOrderSupportActivity : Hilt_GetFoodOrderSupportActivity() {
    val viewModel by viewModels<GetFoodOrderSupportViewModel>()
    lateinit var binding: ActivityGetFoodOrderSupportBinding

    /**
     * Taken from the "order_number" extra. While it is null, live chat, both timers and
     * orderTrackingStatusAPICall skip their requests, because each one guards with orderId?.let.
     */
    var orderId: String? = null
        private set
    /**
     * Replaced on every status that has details. The click handlers read it at tap time, so they
     * use the latest numbers, and they do nothing before the first status arrives.
     */
    private var orderDetails: OrderDetails? = null
    private var orderTrackingDetails: OrderTrackingStatusResponse? = null
    /**
     * These tag values are put on tvAction to record which action text it shows: 1 with
     * view_available_restaurant and 2 with id_like_to_pickup_order.
     */
    private val TAG_ACTION_VIEW_ALL_RESTAURANT = 1
    private val TAG_ACTION_ID_LIKE_TO_PICK_ORDER = 2
    /**
     * countDownTimer drives HMS polling. countDownTimerPickUp counts down the pickup window and
     * writes the remaining time to tvTimer every second.
     */
    private var countDownTimer: CountDownTimer? = null
    private var countDownTimerPickUp: CountDownTimer? = null
    /**
     * Holds the last orderStatus applied by setOrderStateData. It is -1 before any status, so the
     * failure handler's state check passes and a retry is scheduled.
     */
    private var orderState = -1
    /**
     * Set once the user closes the banner, so later status updates keep the banner hidden for the
     * rest of this activity's life.
     */
    private var isUserHideSubscriptionBanner = false

    private var dbRefOrderStatus: DatabaseReference? = null
    private var valueEventListenerOrderStatus: ValueEventListener? = null
    /**
     * Makes the listener register only once. It is set before FirebaseApp.getInstance, so a lookup
     * that throws is swallowed and never retried.
     */
    private var isOrderStatusInit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initUI, because initUI and the status rendering it may
        // trigger both write to its views.
        binding = ActivityGetFoodOrderSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            orderId = intent.getStringExtra("order_number")
            // Without an ORDER_DETAIL_KEY extra, orderTrackingDetails stays null, and initUI
            // renders no status and starts no refresh.
            orderTrackingDetails =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra<OrderTrackingStatusResponse>("ORDER_DETAIL_KEY")
            } else {
                intent.getParcelableExtra<OrderTrackingStatusResponse>("ORDER_DETAIL_KEY")
            }
        }
        initUI()
    }

    override fun onDestroy() {
        // The listener is detached only when both the reference and the listener were created. The
        // timers are then cancelled so no onFinish fires a request after the activity is gone.
        if (dbRefOrderStatus != null) {
            valueEventListenerOrderStatus?.let { dbRefOrderStatus!!.removeEventListener(it) }
        }
        cancelTimer()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun initUI() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.navigationIcon =  AppCompatResources.getDrawable(this, R.drawable.ic_new_arrow)

        // Rendering the parcelled status here also starts the first poll timer or the Firebase
        // listener.
        if (orderTrackingDetails != null) {
            onOrderTrackingStatusSuccess(orderTrackingDetails!!)
        }
        // Reads restaurantNumber at tap time, and a null number makes the tap do nothing.
        binding.callRestaurantLayout.setOnClickListener {
            orderDetails?.restaurantNumber?.let {
                Utils.callNumber(
                    it,
                    this@GetFoodOrderSupportActivity
                )
            }
        }
        binding.callDeliveryLayout.setOnClickListener {
            orderDetails?.partnerNumber?.let {
                Utils.callNumber(
                    it,
                    this@GetFoodOrderSupportActivity
                )
            }
        }
        // The request needs both orderDetails and orderId. The inner lambda parameter
        // onFavouriteClicked holds orderId. Each tap observes a new LiveData with
        // liveChatResponseObserver.
        binding.liveChatLayout.setOnClickListener {
            orderDetails?.let {
                orderId?.let { onFavouriteClicked ->
                    viewModel.getFoodOrderLiveChatDetails(onFavouriteClicked, it.orderNumber)
                        .observe(this, liveChatResponseObserver)
                }
            }
        }
        binding.faqLayout.setOnClickListener {
            startActivity(Intent(this, FAQActivity::class.java))
        }

        // Subscription banner
        binding.subscriptionBannerLayout.flToast.setOnClickListener {
            // With no banner or no redirectionUrl, the tap does nothing.
            val url = orderDetails?.subscriptionBanner?.redirectionUrl
            url?.let {_url->
                DeepLinkHelper.handleURLSchema(_url, this@GetFoodOrderSupportActivity, null, false, personalizationSource)
            }

        }

        // Close Subscription banner btn click
        binding.subscriptionBannerLayout.tvFreeSubscriptionClose.setOnClickListener {
            // Later status updates read this flag and keep flToast hidden.
            isUserHideSubscriptionBanner = true
            binding.subscriptionBannerLayout.flToast.visibility = View.GONE
        }
    }

    fun onOrderTrackingStatusSuccess(output: OrderTrackingStatusResponse) {
        orderTrackingDetails = output
        orderDetails = output.orderDetails
        if (orderDetails != null) {
            // The delivery call row and its divider are shown or hidden together, depending on
            // whether partnerNumber has text.
            if (!orderDetails!!.partnerNumber.isNullOrEmpty()) {
                binding.callDeliveryLayout.visibility = View.VISIBLE
                binding.deliveryDivider.visibility = View.VISIBLE
            } else {
                binding.callDeliveryLayout.visibility = View.GONE
                binding.deliveryDivider.visibility = View.GONE
            }
            if (!orderDetails!!.subTitle.isNullOrEmpty()) {
                binding.description.visibility = View.VISIBLE
                binding.description.text = orderDetails!!.subTitle
            } else {
                binding.description.visibility = View.GONE
            }

            if (orderDetails!!.liveChatEnable) {
                binding.liveChatDivider.visibility = View.VISIBLE
                binding.liveChatLayout.visibility = View.VISIBLE
            } else {
                binding.liveChatDivider.visibility = View.GONE
                binding.liveChatLayout.visibility = View.GONE
            }

            // A null subStatusText leaves the previous text and visibility as they were. Nothing
            // here hides the view again.
            orderDetails?.subStatusText?.let {
                 binding.trackingSubStatusOrderTv.text =  it
                 binding.trackingSubStatusOrderTv.visibility = View.VISIBLE
             }

            // update Subscription Banner
            if (orderDetails?.subscriptionBanner != null) {
                // The banner appears only when subscriptionTitle has text, and the icon loads only
                // when subscriptionIcon has text. Visibility still respects the user's earlier
                // close.
                val banner = orderDetails!!.subscriptionBanner
                banner?.let {
                    val subscriptionTitle = it.subscriptionTitle
                    if (!subscriptionTitle.isNullOrEmpty()) {
                        binding.subscriptionBannerLayout.tvFreeSubscription.text = subscriptionTitle
                        val subscriptionIcon = it.subscriptionIcon
                        if (subscriptionIcon.isNullOrEmpty()
                                .not()
                        ) ImageUtil.loadImage(
                            this, subscriptionIcon,
                            binding.subscriptionBannerLayout.tvFreeSubscriptionIcon
                        )
                        binding.subscriptionBannerLayout.flToast.visibility =
                            if(isUserHideSubscriptionBanner) View.GONE else View.VISIBLE
                    } else {
                        binding.subscriptionBannerLayout.flToast.visibility =
                            View.GONE
                    }
                } ?: run {
                    binding.subscriptionBannerLayout.flToast.visibility =
                        View.GONE
                }
            } else {
                binding.subscriptionBannerLayout.flToast.visibility =
                    View.GONE
            }

            // This must run before the refresh decision below, because it updates orderState,
            // which that decision reads.
            setOrderStateData(orderDetails!!)

            // For example, state 4 starts a poll of orderTimeOutValue milliseconds, while state 9
            // with changeTypeTimer 30 starts none. On other builds the Firebase listener is
            // registered, and it is added only once.
            if (GlobalEnvSetting.isHms) {
                // No further poll once the order is delivered or cancelled, or while the pickup
                // countdown runs, since its end fetches the status.
                if (orderState != 5 && orderState != 7 && orderState != 8
                    && !(orderState == 9 && orderDetails!!.changeTypeTimer != 0)
                ) startTimer(orderDetails!!.orderTimeOutValue)
            } else orderDetails!!.orderNumber?.let {
                orderTrackingStatusFirebaseDB(it)
            }
        }
    }

    /**
     * Shows the message and schedules a retry unless orderState is 5 or 7. With orderState still
     * -1 on HMS, the status is requested again after 10 000 ms.
     */
    fun onOrderTrackingStatusFailure(message: String?) {
        showErrorDialog(message)

        // start again only if the order has not reached state 5 or 7
        if (orderState != 5 && orderState != 7) {
            if (GlobalEnvSetting.isHms) {
                startTimer(10000L) // 10s make API call in case of failed
            } else {
                // After the first registration, isOrderStatusInit makes this call return without
                // adding another listener.
                orderDetails?.orderNumber?.let { orderTrackingStatusFirebaseDB(it) }
            }
        }
    }

    /**
     * Attaches a value listener to /order_status/<orderNumber> in the FirebaseApp named
     * "smiles_secondary". Every change that has data triggers a status request carrying the
     * snapshot.
     */
    private fun orderTrackingStatusFirebaseDB(orderNumber: String) {
        if (isOrderStatusInit.not()) { // to handle multiple init data listener
            try {
                isOrderStatusInit = true
                val app = FirebaseApp.getInstance("smiles_secondary")
                val firebaseDatabase = FirebaseDatabase.getInstance(app)
                dbRefOrderStatus = firebaseDatabase.getReference("/order_status/$orderNumber")
                valueEventListenerOrderStatus = object : ValueEventListener {
                    // The request uses the activity's orderId, not the orderNumber in the path,
                    // together with the node's value as a map.
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.exists()) {
                            @Suppress("UNCHECKED_CAST")
                            orderTrackingStatusAPICall(orderId, dataSnapshot.value as Map<String?, Any?>?)
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {
                        Log.i("Real Time DB", "Failed to read value.", error.toException())
                    }
                }
                dbRefOrderStatus?.addValueEventListener(valueEventListenerOrderStatus!!)
            } catch (_: Exception) {}
        }
    }

    /**
     * A null orderId sends no request. Each call observes a fresh LiveData with the same observer.
     */
    fun orderTrackingStatusAPICall(orderId: String?, orderStatusMap: Map<String?, Any?>?) {
        orderId?.let {
            viewModel.getOrderTrackingStatus(it, orderStatusMap)
                .observe(this, orderTrackingStatusObserver)
        }
    }

    /**
     * Loading is ignored. Success with null data goes down the failure path with the generic
     * message. Failed goes to the failure handler, which schedules a retry. Exception only shows
     * an error and schedules no further request.
     */
    private val orderTrackingStatusObserver =
        Observer<ResultData<OrderTrackingStatusResponse>> { resultData ->
            when (resultData) {
                is ResultData.Loading -> {}
                is ResultData.Success -> {
                    hideProgressDialog()
                    val output = resultData.data
                    if (output != null) onOrderTrackingStatusSuccess(output) else onOrderTrackingStatusFailure(
                        genericErrorMessage
                    )
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
                is ResultData.Failed -> {
                    onOrderTrackingStatusFailure(resultData.message)
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
            }
        }


    /**
     * Maps orderStatus to a stepper image and to the clock styling of the waiting text. A stepper
     * id of 0 hides the image. Values outside 0 to 11 still update orderState but leave the views
     * as they were.
     */
    fun setOrderStateData(orderDetails: OrderDetails) {
        orderState = orderDetails.orderStatus
        when (orderState) {
            0, 1 -> {
                showWaitingTimeState(false)
                setStateViews(orderDetails, R.drawable.ic_stepper1)
            }
            2 -> {
                showWaitingTimeState(true)
                setStateViews(orderDetails, R.drawable.ic_stepper2)
            }
            3 -> {
                showWaitingTimeState(true)
                setStateViews(orderDetails, R.drawable.ic_stepper3)
            }
            4 -> {
                showWaitingTimeState(false)
                setStateViews(orderDetails, R.drawable.ic_stepper4)
            }
            // Cancels only the polling timer, so a running pickup countdown keeps going.
            5 -> {
                showWaitingTimeState(false)
                setStateViews(orderDetails, 0)
                Log.d("DILVERED:::", "OUT")
                countDownTimer?.cancel()
            }
            6 -> {
                showWaitingTimeState(true)
                setStateViews(orderDetails, R.drawable.ic_stepper4)
            }
            7 -> {
                showWaitingTimeState(false)
                setStateViews(orderDetails, 0)
                Log.d("DILVERED:::", "OUT")
                countDownTimer?.cancel()
            }
            // Besides the restaurant action, this state also stops both timers and hides tvTimer.
            8 -> {
                showWaitingTimeState(false)
                setStateViews(orderDetails, 0)
                orderCancelledState()
            }
            9 -> {
                showWaitingTimeState(false)
                setStateViews(orderDetails, 0)
                deliveryUnAvailable()
            }
            10 -> {
                showWaitingTimeState(false)
                setStateViews(orderDetails, 0)
            }
            // Shows the restaurant action but leaves the timers and tvTimer as they were.
            11 -> {
                showWaitingTimeState(false)
                setStateViews(orderDetails, 0)
                binding.tvAction.setText(R.string.view_available_restaurant)
                binding.tvAction.tag = TAG_ACTION_VIEW_ALL_RESTAURANT
                binding.tvAction.visibility = View.VISIBLE
            }
        }
    }

    private fun orderCancelledState() {
        binding.trackingStatusStepperIv.visibility = View.GONE
        binding.tvAction.setText(R.string.view_available_restaurant)
        binding.tvAction.tag = TAG_ACTION_VIEW_ALL_RESTAURANT
        binding.tvAction.visibility = View.VISIBLE
        hidePickUpTimer()
    }

    /**
     * The pickup offer appears only when the current details have status 9 and a non-zero
     * changeTypeTimer. For example, changeTypeTimer 90 starts a 90 000 ms countdown whose first
     * tick shows "01:30", and its finish requests the status again.
     */
    private fun deliveryUnAvailable() {
        binding.trackingStatusStepperIv.visibility = View.GONE
        if ((orderDetails == null || orderDetails!!.changeTypeTimer == 0)
            || orderDetails!!.orderStatus != 9
        ) {
            binding.tvAction.setText(R.string.view_available_restaurant)
            binding.tvAction.tag = TAG_ACTION_VIEW_ALL_RESTAURANT
            binding.tvAction.visibility = View.VISIBLE
            hidePickUpTimer()
            return
        }
        binding.tvAction.setText(R.string.id_like_to_pickup_order)
        binding.tvAction.tag = TAG_ACTION_ID_LIKE_TO_PICK_ORDER
        binding.tvAction.visibility = View.VISIBLE
        binding.tvTimer.visibility = View.VISIBLE
        if (orderDetails != null) {
            // changeTypeTimer is in seconds, and TimeUnit converts it to the milliseconds that
            // CountDownTimer expects.
            val timerDuration = orderDetails!!.changeTypeTimer.toLong()
            startSwitchToPickUpTimer(
                TimeUnit.SECONDS.toMillis(
                    timerDuration
                )
            )
            // Makes sure the Firebase listener exists on non-HMS builds. If it is already
            // registered, this call changes nothing.
            if (!GlobalEnvSetting.isHms) {
                orderDetails!!.orderNumber?.let {
                    orderTrackingStatusFirebaseDB(it)
                }
            }
        }
    }

    /**
     * Title and description are always replaced. stepperId 0 hides the stepper, and any other id
     * shows that drawable.
     */
    private fun setStateViews(orderDetails: OrderDetails, stepperId: Int) {
        binding.trackingStatusTitleTv.text = orderDetails.title
        binding.trackingStatusOrderWaitingTv.text = orderDetails.orderActualDescription
        if (stepperId == 0) binding.trackingStatusStepperIv.visibility =
            View.GONE else {
            binding.trackingStatusStepperIv.visibility =
                View.VISIBLE
            binding.trackingStatusStepperIv.setImageResource(stepperId)
        }
    }

    /**
     * true puts ic_small_time at the start of the waiting text and uses points_gradient_start;
     * false removes the icon and uses sub_header_color.
     */
    private fun showWaitingTimeState(showTimeIcon: Boolean) {
        if (showTimeIcon) {
            binding.trackingStatusOrderWaitingTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_small_time,
                0, 0, 0
            )
            binding.trackingStatusOrderWaitingTv.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.points_gradient_start
                )
            )
        } else {
            binding.trackingStatusOrderWaitingTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            binding.trackingStatusOrderWaitingTv.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.sub_header_color
                )
            )
        }
    }

    /**
     * A non-empty chatbotUrl opens the web chat with the response and the bot type from
     * preferences. An empty URL or a Failed result opens the native LiveChatActivity instead.
     */
    private val liveChatResponseObserver =
        Observer<ResultData<LiveChatResponse?>> { resultData ->
            when (resultData) {
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()
                    if (!resultData.data?.chatbotUrl.isNullOrEmpty()) {
                        Intent(
                            this,
                            LiveChatWebViewActivity::class.java
                        ).apply {
                            // The cast requires the response object to implement Parcelable.
                            putExtra(
                                "LIVE_CHAT_OUTPUT_KEY",
                                resultData.data as Parcelable
                            )
                            putExtra(
                                "LIVE_CHAT_TYPE",
                                SharedPreferencesManager.getInstance().foodLiveChatBotType
                            )
                            startActivity(this)
                        }
                    } else openLiveChatActivity()
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    openLiveChatActivity()
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
            }
        }

    private fun openLiveChatActivity() {
        startActivity(Intent(this@GetFoodOrderSupportActivity, LiveChatActivity::class.java))
    }

    /**
     * The ticks do nothing. Only onFinish matters, and it requests the status without a snapshot
     * map, which leads to the next timer through the observer.
     */
    private fun startTimer(timerDuration: Long) {
        countDownTimer = object : CountDownTimer(timerDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                orderId?.let {
                    viewModel.getOrderTrackingStatus(it, null)
                        .observe((this@GetFoodOrderSupportActivity), orderTrackingStatusObserver)
                }
            }
        }
        countDownTimer?.start()
    }

    private fun startSwitchToPickUpTimer(pickupTimerDuration: Long) {
        cancelTimer()
        // Both timers are cancelled first, so HMS polling stops while the pickup countdown runs.
        // The countdown's finish makes the next request.
        countDownTimerPickUp = object : CountDownTimer(pickupTimerDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val humanReadableTime =
                    DateFormat.format("mm:ss", millisUntilFinished).toString()
                binding.tvTimer.text = humanReadableTime
            }

            override fun onFinish() {
                orderId?.let {
                    viewModel.getOrderTrackingStatus(it, null)
                        .observe((this@GetFoodOrderSupportActivity), orderTrackingStatusObserver)
                }
            }
        }
        countDownTimerPickUp?.start()
    }

    /**
     * Stops both timers, not only the pickup one, and hides the countdown text.
     */
    private fun hidePickUpTimer() {
        cancelTimer()
        binding.tvTimer.visibility = View.GONE
    }

    private fun cancelTimer() {
        countDownTimerPickUp?.cancel()
        countDownTimer?.cancel()
    }
}
