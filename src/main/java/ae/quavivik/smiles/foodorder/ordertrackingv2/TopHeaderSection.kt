/*
 * Builds the header of the order tracking screen. OrderTrackingHeaderSection reads the view
 * model's tracking state and uses the numeric orderStatus to pick what fills the top area: a
 * Lottie animation, a map, or a static coloured image. It then overlays the back and support
 * actions and, for some statuses, a circular badge near the bottom edge. Maps come from
 * CreateMapWidget. It chooses between a Google Maps Compose map with restaurant, delivery and
 * driver markers, a WebView of the live tracking URL, or a MapView-based map, depending on
 * isLiveTracking() and GlobalEnvSetting.isHms(). Several branches send view model events from the
 * composable body (navigation visibility, a header height of 350, live tracking init), so these
 * events repeat on every recomposition of that branch.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.foodorder.R
import ae.quavivik.smiles.foodorder.ordertrackingv2.component.rememberMapViewWithLifecycle
import ae.quavivik.smiles.uiutils.MapUtils
import ae.quavivik.smiles.utils.findActivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.norvevik.g.utils.GlobalEnvSetting

@Composable
fun CreateGMSComposeMap(
    orderDetails: OrderDetails,
    onBoundsChange: (bounds: LatLngBounds?, origin: LatLng, state: CameraPositionState) -> Unit,
    viewModel: OrderTrackingViewModel,
) {
    // Origin holds the order's latitude/longitude and carries the restaurant marker. Destination
    // holds the delivery coordinates and carries the customer marker.
    val origin = LatLng(orderDetails.latitude, orderDetails.longitude)
    val destination = LatLng(orderDetails.deliveryLatitude, orderDetails.deliveryLongitude)

    // Set to true only by onMapLoaded below. Nothing else in this function reads or resets it.
    var isMapLoaded by remember { mutableStateOf(false) }
    // The camera starts centred on origin at zoom 11. The remembered state keeps any later
    // position set through onBoundsChange across recompositions.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(origin, 11f)
    }
    val context = LocalContext.current
    val activity = context.findActivity()

    // Marker states are remembered without keys, so their positions are fixed at first composition
    // even if orderDetails later carries other coordinates.
    val icRestaurantPin = rememberMarkerState(position = origin)
    val icLocation = rememberMarkerState(position = destination)

    // Initial map settings
    var uiSettings by remember {
        mutableStateOf(
            MapUiSettings(zoomControlsEnabled = false)
        )
    }
    // Reading .value of the lifecycle-aware state makes every new driver location emitted by the
    // view model recompose this map.
    val driverLocationState = viewModel.driverlocation.collectAsStateWithLifecycle().value

    // A marker state exists only while a driver location is known. With no location, no driver
    // marker is drawn.
    val icDriverDeliveryPin = driverLocationState.location?.let {
        rememberMarkerState(position = it)
    }

    // The two points define the rectangle passed as latLngBoundsForCameraTarget, so the camera
    // centre cannot pan outside it. For example, a restaurant at (25.1, 55.2) and a destination at
    // (25.2, 55.3) keep the camera target within latitudes 25.1–25.2 and longitudes 55.2–55.3.
    val boundsBuilder = LatLngBounds.Builder()
    boundsBuilder.include(origin)
    boundsBuilder.include(destination)
    // The style comes from the raw resource MapUtils.mapsTheme. If applicationContext is null, no
    // style options are passed.
    val mapProperties = MapProperties(mapStyleOptions = activity.applicationContext?.let {
        MapStyleOptions.loadRawResourceStyle(
            it, MapUtils.mapsTheme
        )
    }, latLngBoundsForCameraTarget = boundsBuilder.build())

    // Once the map reports loaded, the visible region bounds are handed to the caller along with
    // origin and the camera state. The bounds are null when no projection is available yet.
    GoogleMap(modifier = Modifier
        .fillMaxWidth()
        .height(350.dp),
        cameraPositionState = cameraPositionState,
        properties = mapProperties,
        uiSettings = uiSettings,
        onMapLoaded = {
            isMapLoaded = true
            val bounds = cameraPositionState.projection?.visibleRegion?.latLngBounds
            onBoundsChange.invoke(bounds, origin, cameraPositionState)
        }) {

        // Each descriptor is rebuilt from its drawable on every recomposition of the map content.
        // It is null if the resource cannot be loaded.
        val markerRestaurantDrawable = bitmapDescriptor(activity, getRestaurantPin())
        val markerLocationDrawable = bitmapDescriptor(activity, getLocationPin())
        val markerDriverDrawable = bitmapDescriptor(activity, getDriverPin())

        Marker(
            state = icRestaurantPin,
            icon = markerRestaurantDrawable,
            title = "",
        )

        // The destination marker appears only when orderType matches "DELIVERY" ignoring case. For
        // example, "delivery" shows it and any other type hides it.
        if ("DELIVERY".equals(orderDetails.orderType, true)) {
            Marker(
                state = icLocation, icon = markerLocationDrawable, title = ""
            )
        }

        // The remembered driver state would keep its first position, so it is reassigned to the
        // latest location here. The 0.5/0.5 anchor centres the icon on the coordinate instead of
        // placing its bottom edge there.
        driverLocationState.location?.let { driverLatLong ->
            icDriverDeliveryPin?.position = driverLatLong
            icDriverDeliveryPin?.let { driverMarkerState ->
                Marker(
                    state = driverMarkerState,
                    anchor = Offset(0.5f, 0.5f),
                    icon = markerDriverDrawable,
                    title = "",
                )
            }
        }
    }

    if (!isMapLoaded) {
        AnimatedVisibility(
            visible = !isMapLoaded,
            modifier = Modifier.fillMaxSize(),
            enter = EnterTransition.None,
            exit = fadeOut()
        ) {
        }
    }
}


/**
 * A null orderDetails renders nothing. The callback ignores the bounds it receives and re-centres
 * the camera on the passed origin at zoom 11.
 */
@Composable
fun CreateGMSMap(orderDetails: OrderDetails?, viewModel: OrderTrackingViewModel) {
    val context = LocalContext.current
    val activity = context.findActivity()
    orderDetails?.apply {
        CreateGMSComposeMap(
            this,
            { bounds, p, state ->
                val newCamPos = CameraPosition.fromLatLngZoom(LatLng(p.latitude, p.longitude), 11f)
                // The position change runs in the activity's lifecycleScope, so it is dropped if
                // that scope is already cancelled.
                activity.lifecycleScope.launch {
                    state.position = newCamPos
                }
            },
            viewModel
        )
    }
}

/**
 * The remembered MapView is wrapped in an AndroidView. Its update block launches getMapAsync with
 * the order and context on the Main dispatcher, in a new CoroutineScope that is not tied to the
 * composition. A new launch happens each time the update block runs.
 */
@Composable
fun CreateHmsMap(orderDetails: OrderDetails) {
    val mapView = rememberMapViewWithLifecycle()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AndroidView({ mapView }) { mapView ->
            CoroutineScope(Dispatchers.Main).launch {
                mapView.getMapAsync(orderDetails, context)
            }
        }
    }
}

/**
 * The WebView is created once in the factory with JavaScript, DOM storage, zoom and wide-viewport
 * settings, then loads the URL. The update block calls loadUrl again, so a recomposition with a
 * different url navigates the same WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun LiveTrackingWebViewWidget(url: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.setSupportZoom(true)
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.allowContentAccess = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                loadUrl(url)
            }
        },
        update = { webView ->
            webView.loadUrl(url)
        })
}

/**
 * Chooses the header map inside a 350dp box. For live tracking, a GlobalEnvSetting.isHms()
 * environment shows the tracking URL in a WebView (or nothing if the URL is null), and any other
 * environment shows the Google map plus an optional live tracking event. Without live tracking, an
 * isHms() environment shows CreateHmsMap and any other shows the Google map. A null orderDetails
 * renders nothing.
 */
@Composable
fun CreateMapWidget(
    enableLiveTracking: Boolean,
    orderDetails: OrderDetails?,
    viewModel: OrderTrackingViewModel
) {
    orderDetails?.apply {
        Box(modifier = Modifier.height(350.dp), contentAlignment = Alignment.TopStart) {
            if (orderDetails.isLiveTracking()) {
                if (GlobalEnvSetting.isHms()) {
                    orderDetails.liveTrackingUrl?.let {
                        LiveTrackingWebViewWidget(it)
                    }
                } else {
                    CreateGMSMap(orderDetails, viewModel)
                    if (enableLiveTracking) {
                        // The InitLiveTracking event is sent from the composable body, so it fires
                        // on each recomposition while enableLiveTracking is true. The view model
                        // has to tolerate repeats.
                        viewModel.onUIEvent(OrderTrackingUIEvents.InitLiveTracking(orderDetails))
                    }
                }
            } else {
                if (GlobalEnvSetting.isHms()) {
                    CreateHmsMap(orderDetails)
                } else {
                    CreateGMSMap(orderDetails, viewModel)
                }
            }
        }
    }
}

/**
 * Loads a Lottie composition from the URL and loops it forever, stretched with FillBounds to the
 * parent's full size. Nothing is drawn until the composition has loaded.
 */
@Composable
fun CreateHeaderAnimationByUrl(animationUrl: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(animationUrl))
        LottieAnimation(
            composition,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillBounds,
            iterations = LottieConstants.IterateForever,
        )
    }
}

@Composable
fun CreateHeaderCircularAnimation(animationUrl: String) {
    Box(modifier = Modifier
        .size(104.dp)
        .padding(top = 350.dp, start = 16.dp), contentAlignment = Alignment.TopStart) {

        val compositionResult: LottieCompositionResult =
            rememberLottieComposition(spec = LottieCompositionSpec.Url(animationUrl))
        // The ratio is the composition's width divided by its height. Before loading, both
        // fallbacks apply, giving 1 / 1f = 1.0. A 200×100 composition gives 2.0.
        val aspectRatio =
            (compositionResult.value?.bounds?.width() ?: 1) /
                    (compositionResult.value?.bounds?.height()?.toFloat() ?: 1f)
        LottieAnimation(
            compositionResult.value,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(aspectRatio)
                .align(Alignment.CenterStart)
                .clip(CircleShape)
                .border(2.dp, Color.White, CircleShape),
            contentScale = ContentScale.Crop,
            iterations = LottieConstants.IterateForever,
        )
    }
}

/**
 * Fills the parent with the status colour and places the cropped image at its bottom centre.
 */
@Composable
fun CreateStaticHeaderWithImage(icon: Painter, orderDeliveredColor: Color) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(orderDeliveredColor), contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = icon,
            contentDescription = "avatar",
            modifier = Modifier.align(Alignment.BottomCenter),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Places a fixed green status image as a 92dp circle, 300dp from the top and 16dp from the start,
 * so it overlaps the lower edge of the header area.
 */
@Composable
fun CreateHeaderCircularImage() {
    Box(modifier = Modifier.padding(top = 300.dp, start = 16.dp)) {
        Image(
            painter = painterResource(id = R.drawable.ic_order_status_green),
            contentDescription = "avatar",
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(92.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Drawable resource ids for the driver, customer and restaurant markers. They are turned into map
 * icons by bitmapDescriptor.
 */
private fun getDriverPin(): Int {
    return R.drawable.ic_driver_loc_pin
}

private fun getLocationPin(): Int {
    return R.drawable.ic_user_loc_pin
}

private fun getRestaurantPin(): Int {
    return R.drawable.ic_restaurant_loc_pin
}

/**
 * Overlays a 40dp circular close button at the start, which calls onBackPressed. When
 * showSupportButton is true, it also shows a rounded support label at the end. The
 * SetNavigationOptionsVisibility(true) event is sent on every composition of this function.
 */
@Composable
fun CreateHeaderNavigationActions(
    uiState: OrderTrackingUIState,
    viewModel: OrderTrackingViewModel,
    onBackPressed: () -> Unit,
    showSupportButton: Boolean = true
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    viewModel.onUIEvent(OrderTrackingUIEvents.SetNavigationOptionsVisibility(true))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp, start = 16.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.White)
                .align(Alignment.CenterStart)
                .clickable {
                    onBackPressed.invoke()
                }, contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_cross_purple),
                contentDescription = "avatar",
                contentScale = ContentScale.Crop
            )
        }
        if (showSupportButton) {
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .clip(shape = RoundedCornerShape(15.dp))
                    .background(Color.White)
                    .padding(start = 8.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.Center
            ) {
                Text_Body_N_16(
                    text = stringResource(R.string.support),
                    color = colorResource(R.color.order_tracking_purple),
                    modifier = Modifier
                        .background(Color.White)
                        .padding(start = 10.dp, end = 10.dp)
                        .clickable {
                            // Opens GetFoodOrderSupportActivityV2 with the current order id under
                            // the "order_number" extra. If the response, its details or the id is
                            // null, the extra is put as null.
                            val intent = Intent(
                                activity, GetFoodOrderSupportActivityV2::class.java
                            )
                            intent.putExtra(
                                "order_number",
                                uiState.orderTrackingStatusResponse?.orderDetails?.orderId
                            )
                            activity.startActivity(intent)
                        },
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap and wraps it for Google Maps
 * markers. It returns null when the resource cannot be loaded. Bitmap.createBitmap throws
 * IllegalArgumentException if the drawable reports a non-positive intrinsic width or height.
 */
fun bitmapDescriptor(context: Context, vectorResId: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bm = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = android.graphics.Canvas(bm)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bm)
}

/**
 * Same steps as bitmapDescriptor, but it produces the org.norvevik descriptor type used by the HMS map.
 */
fun bitmapHmsDescriptor(context: Context, vectorResId: Int): org.norvevik.g.maps.model.BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bm = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bm)
    drawable.draw(canvas)
    // The only step that differs from bitmapDescriptor is the factory that wraps the bitmap.
    return org.norvevik.g.maps.model.BitmapDescriptorFactory.fromBitmap(bm)
}

/**
 * Collects the tracking state with lifecycle awareness and renders nothing until
 * orderTrackingStatusResponse is non-null. The when compares the numeric orderStatus with
 * OrderStatusType ordinals, so a status value only matches a branch if it equals that constant's
 * position in the enum. Null or unmatched statuses produce an empty box.
 */
@Composable
fun OrderTrackingHeaderSection(
    viewModel: OrderTrackingViewModel,
    onBackPressed: () -> Unit
) {
    val value = viewModel.orderTrackingStatusState.collectAsStateWithLifecycle().value
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent), contentAlignment = Alignment.TopStart
    ) {
        value.orderTrackingStatusResponse?.apply {
            when (orderDetails?.orderStatus) {
                // In early statuses, the large animation fills the header and the support button
                // is hidden by passing false.
                OrderStatusType.ORDER_CHANGED_TO_NOTIFICATION.ordinal,
                OrderStatusType.ORDER_RECEIVED.ordinal -> {
                    orderDetails?.largeImageAnimationUrl?.apply {
                        CreateHeaderAnimationByUrl(this)
                    }
                    CreateHeaderNavigationActions(value, viewModel, onBackPressed, false)
                }
                OrderStatusType.ORDER_SUBMITTED_TO_THE_RESTAURANT.ordinal -> {
                    orderDetails?.largeImageAnimationUrl?.apply {
                        CreateHeaderAnimationByUrl(this)
                    }
                    CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                }
                // The ready state shows the map without live tracking and the fixed green circular
                // image instead of an animation.
                OrderStatusType.ORDER_FOOD_READY.ordinal -> {
                    CreateMapWidget(
                        false,
                        orderDetails,
                        viewModel
                    )
                    CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                    // The reported expanded height of 350 matches the 350dp map box from
                    // CreateMapWidget.
                    viewModel.onUIEvent(OrderTrackingUIEvents.SetExpandedHeaderHeight(350))
                    CreateHeaderCircularImage()
                }
                // Kitchen and accepted states show the map without live tracking. The small
                // animation URL, when present, is shown as a circular badge.
                OrderStatusType.ORDER_STATE_IN_KITCHEN.ordinal,
                OrderStatusType.ORDER_FOOD_READY.ordinal,
                OrderStatusType.RESTAURANT_ACCEPTED.ordinal -> {
                    CreateMapWidget(
                        false,
                        orderDetails,
                        viewModel
                    )
                    CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                    viewModel.onUIEvent(OrderTrackingUIEvents.SetExpandedHeaderHeight(350))
                    orderDetails?.smallImageAnimationUrl?.apply {
                        CreateHeaderCircularAnimation(this)
                    }
                }
                // Delivery-stage statuses pass true so CreateMapWidget can start live tracking on
                // the Google map path.
                OrderStatusType.ORDER_PICKUP_FOR_DELIVERY.ordinal,
                OrderStatusType.ORDER_NEAR_YOUR_LOCATION.ordinal,
                OrderStatusType.ORDER_OUT_FOR_DELIVERY.ordinal -> {
                    CreateMapWidget(
                        true,
                        orderDetails,
                        viewModel
                    )
                    CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                    viewModel.onUIEvent(OrderTrackingUIEvents.SetExpandedHeaderHeight(350))
                    orderDetails?.smallImageAnimationUrl?.apply {
                        CreateHeaderCircularAnimation(this)
                    }
                }
                // The picked-up state uses the same delivered image and colour as a delivered
                // order without live tracking.
                OrderStatusType.ORDER_STATE_PICKED_UP.ordinal -> {
                    CreateStaticHeaderWithImage(
                        painterResource(id = R.drawable.ic_order_delivered),
                        colorResource(id = R.color.order_delivered_color)
                    )
                    CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                }
                OrderStatusType.ORDER_DELIVERED.ordinal -> {
                    // A delivered order keeps the live-tracking map and green badge only when
                    // isLiveTracking() is true. Otherwise it falls back to the static delivered
                    // header.
                    if (orderDetails?.isLiveTracking() == true) {
                        CreateMapWidget(
                            true,
                            orderDetails,
                            viewModel
                        )
                        CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                        viewModel.onUIEvent(OrderTrackingUIEvents.SetExpandedHeaderHeight(350))
                        CreateHeaderCircularImage()
                    } else {
                        CreateStaticHeaderWithImage(
                            painterResource(id = R.drawable.ic_order_delivered),
                            colorResource(id = R.color.order_delivered_color)
                        )
                        CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                    }
                }
                // A change to pickup shares the cancelled image and colour.
                OrderStatusType.ORDER_CHANGE_TO_PICKUP.ordinal,
                OrderStatusType.ORDER_CANCELLED.ordinal -> {
                    CreateStaticHeaderWithImage(
                        painterResource(id = R.drawable.ic_order_cancelled_v2),
                        colorResource(id = R.color.order_cancelled_color)
                    )
                    CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                }
                // Pending delivery confirmation has its own image and colour, with the standard
                // navigation actions on top.
                OrderStatusType.ORDER_PENDING_DELIVERY_CONFIRMATION.ordinal -> {
                    CreateStaticHeaderWithImage(
                        painterResource(id = R.drawable.ic_order_confirmation),
                        colorResource(id = R.color.order_confirmation_color)
                    )
                    CreateHeaderNavigationActions(value, viewModel, onBackPressed)
                }
                else -> {
                }
            }
        }
    }
}
