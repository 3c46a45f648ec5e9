/*
 * Shows pickup retailers as photo pins on a map and reloads them whenever the camera settles or
 * the user picks a searched place. Retailers arrive through PickupRetailersMapViewModel's LiveData
 * and are drawn by addMarkers, which keeps a marker-id-to-retailer map so taps can find their
 * store. Open orders are fetched from OpenOrdersViewModel on each resume while logged in, and feed
 * the OrdersSliderView, whose card clicks come back through onOrderClicked. An order with status 8
 * goes through an availability check, a detail fetch and a basket reopen, while other orders are
 * handed to mCallback in a bundle.
 */
package com.ixtatro.shoppercore.ui.pickupmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.BaseMapFragment
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.dialogs.StoreInfoDialog
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.OrderCardClickListener
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderDetailResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.ui.OpenOrdersViewModel
import com.ixtatro.shoppercore.ui.StoreTypesView
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.custom.OrdersSliderView
import com.ixtatro.shoppercore.ui.fragment.ViewPlacesFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson

class PickupRetailersMapFragment : BaseMapFragment(), OrderCardClickListener {

  /**
   * Called with the tapped retailer right after its store dialog is shown; when null, nothing
   * extra happens on a tap.
   */
  private var onRetailerSelected: ((Retailer) -> Unit)? = null

  val viewModel: PickupRetailersMapViewModel by viewModels()
  /**
   * Keys are Google Maps marker ids. An entry is added only once a retailer's photo has loaded, so
   * a retailer whose bitmap comes back null gets neither a pin nor an entry.
   */
  private val markersMap = hashMapOf<String, Retailer>()
  /**
   * Raised on every addMarkers call. A bitmap callback adds its pin only if its captured value
   * still matches. For example, if list A starts generation 1 and list B then sets 2, late photos
   * from A fail the check and are dropped.
   */
  private var markersGeneration = 0
  private val openOrders: OpenOrdersViewModel by viewModels()

  private fun addMarkers(retailers: List<Retailer>?) {
    // The map and the lookup are cleared together, because stale marker ids would otherwise still
    // resolve to retailers.
    markersMap.clear()
    getMap()?.clear()
    val generation = ++markersGeneration

    retailers?.forEach { retailer ->
      retailer.apply {

        // The photo loads asynchronously, so each pin appears only when its callback runs. The
        // callback checks that the host is still attached and that no newer list has started.
        GlideBitmap.getBitmap(requireContext(), photoUrl) { bitmap, _ ->

          if (bitmap != null && hostActivity != null && generation == markersGeneration) {
            // Each pin is the retailer photo drawn inset on a white circle background.
            val backgroundCircleBitmap = BitmapFactory.decodeResource(requireActivity().resources, R.drawable.eg_background_white_circle)
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(backgroundCircleBitmap.mergeToPin(bitmap))
            val marker: Marker? = getMap()?.addMarker(
              MarkerOptions().icon(bitmapDescriptor)
                .position(LatLng(retailer.latitude, retailer.longitude))
                .title(retailer.companyName)
            )
            marker?.let {
              // Inside apply, this is the retailer, so the marker id now resolves back to it in
              // onMapReady's click listener.
              markersMap[it.id] = this
            }
          }
        }
      }

    }
  }

  /**
   * Results are not returned here; they arrive through retailersLiveData, which redraws every
   * marker.
   */
  internal fun getRetailers(latLng: LatLng) {
    viewModel.getRetailers(latLng)
  }

  override fun getFragmentLayout(): Int =
    R.layout.eg_fragment_pickup_retailers_map

  override fun getMapLayout(): FrameLayout =
    inflatingView.findViewById(R.id.mapFragmentView)

  override fun getDisableZoom(): Boolean =
    false

  override fun onResume() {
    super.onResume()
    // Header and footer are posted again on every resume, since other screens may have changed
    // them.
    setupHeaderFooter()

    if (AppPreferences.isLogin()) {
      openOrders.getOpenOrders()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    openOrdersObservers()
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The host must be Home; any other activity makes this cast throw.
    val home = hostActivity as Home

    home.getBasketFromServer()

    viewModel.retailersLiveData.observe(viewLifecycleOwner) { retailers ->
      addMarkers(retailers)
    }

    viewModel.retailerTypesLiveData.observe(viewLifecycleOwner) { types ->
      inflatingView.findViewById<StoreTypesView>(R.id.storeTypesView)
        .setData(types, viewModel.storeType?.id ?: 0)
    }

    viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
      Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }

    inflatingView.findViewById<StoreTypesView>(R.id.storeTypesView).onTypeSelected { _, type ->
      viewModel.selectStoreType(type)
    }

    // The first load uses the default location, before any camera movement has reported a
    // position.
    getRetailers(getDefaultLocation())

    inflatingView.findViewById<Button>(R.id.searchPickupLocationButton).setOnClickListener {

      val fragment = ViewPlacesFragment.instance(
        getString(R.string.eg_title_pickup_view_place),
        getString(R.string.eg_title_self_collection)
      )
      // A chosen place with coordinates moves the camera and reloads retailers. The button shows
      // the place's address even when it has no coordinates.
      fragment.onPlaceSelected { place ->

        place.latLng?.let {
          moveCamera(it)
          getRetailers(it)
          setupHeaderFooter()
        }
        inflatingView.findViewById<Button>(R.id.searchPickupLocationButton).text = place.address
      }
      replaceFragment(fragment)
    }
  }

  override fun onMapReady(map: GoogleMap) {
    super.onMapReady(map)
    // Returning true consumes taps on known pins and opens the store dialog instead. Unknown
    // markers return false, so the map keeps its default handling.
    map.setOnMarkerClickListener { marker ->

      if (markersMap.containsKey(marker.id)) {
        onMarkerTapped(markersMap[marker.id]!!)
        true
      } else false
    }

    // After each pan or zoom settles, the target is saved in the session and retailers are fetched
    // for it.
    map.setOnCameraIdleListener {
      // Keep last location
      SessionManager.getInstance().lastMapLocation = map.cameraPosition.target
      getRetailers(map.cameraPosition.target)
    }

    // The saved session location lets the map reopen where the user last left it.
    SessionManager.getInstance().lastMapLocation?.let { latLng ->
      moveCamera(latLng)
    }
  }

  // Draws the front bitmap centered on this background bitmap
  private fun Bitmap.mergeToPin(front: Bitmap): Bitmap {
    // The background is 64dp square and the photo 2dp smaller, so delta is half of that gap.
    // Worked numbers: at 3x density, back is 192px, front is 186px and delta is (192-186)/2 = 3px
    // on each side.
    val backWidth: Int = resources.getDimension(R.dimen.dp_64).toInt()
    val frontWidth: Int = backWidth - resources.getDimension(R.dimen.dp_2).toInt()
    val back = Bitmap.createScaledBitmap(this, backWidth, backWidth, false)
    val smallMarker = Bitmap.createScaledBitmap(front, frontWidth, frontWidth, false)
    val canvas = Canvas(back)
    val delta: Float = ((backWidth - frontWidth) / 2).toFloat()
    canvas.drawBitmap(back, 0F, 0F, null)
    canvas.drawBitmap(smallMarker, delta, delta, null)
    return back
  }

  private fun onMarkerTapped(retailer: Retailer) {

    // The dialog callback acts only when the host is Home: it resets the retailer id to the chosen
    // store, opens that store and refreshes the basket.
    StoreInfoDialog(requireContext(), retailer) {

      if (hostActivity is Home) {
        DatabaseManager.resetRetailerId(it.id)
        (hostActivity as Home).onStoreClicked()
        (hostActivity as Home).getBasketFromServer()
      }

    }.show()

    onRetailerSelected?.invoke(retailer)
  }

  /**
   * The progress dialog opened here is dismissed on both success and failure. On success, the
   * response is expected to carry an order.
   */
  override fun onOrderClicked(order: Orders) {
    EventLoggerFactory.orderCardClick(order)
    serviceHelper.showDialog(requireActivity())
    RestClientManager.getInstance(requireActivity())
      .openOrderDetails(order.orderId, object : MyCallback<OpenOrderDetailResponse>() {
        override fun onSuccess(response: OpenOrderDetailResponse) {
          serviceHelper.dismiss()
          handleOrderClick(response.order!!)
        }

        override fun onFail(error: ElErrorModel) {
          serviceHelper.dismiss()
          AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
        }

      })
  }

  override fun onChooseReplacementClicked(order: Orders) {
  }

  private fun handleOrderClick(order: Orders) {
    // Status 8 goes through the basket-editing path; every other status is passed to mCallback.
    if (order.statusId == 8) {
      openEditOrderBasket(order)
    } else {
      val bundle = Bundle().apply {
        putSerializable("order", order)
        // Collection position, collector and car are added only for collection orders, not for
        // deliveries.
        if (!order.isDelivery) {
          putSerializable("collection_position", order.collectionPosition)
          putSerializable("collector", order.collectorModel)
          putSerializable("car", order.collectorCarModel)
        }
      }
      // The bundle is handed to the host callback under code 31.
      mCallback.onHandle(31, bundle)
    }
  }

  /**
   * This runs only at the end of openEditOrderBasket, while that method's progress dialog is still
   * showing, and it dismisses that dialog. The Gson round trip converts the generic response data
   * into an Orders object.
   */
  private fun getOrderDetails(order: Orders) {
    RestClientManager.getInstance(requireActivity()).getOrderDetail(order.orderId.toString(), object: MyCallback<OrderResponse>() {
      override fun onSuccess(response: OrderResponse) {
        serviceHelper.dismiss()
        val mGson = Gson()
        val orderDetails = mGson.fromJson(mGson.toJson(response.data), Orders::class.java)
        openBasket(orderDetails)
      }

      override fun onFail(error: ElErrorModel) {
        AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
        serviceHelper.dismiss()
      }
    })
  }

  private fun openBasket(order: Orders) {
    // The previous basket for this order's retailer is cleared first; the edit-basket screen opens
    // only in the completion callback.
    AppUtils.clearPreviousBasket(requireActivity(), order.retailerId.toString()) {
      AppUtils.openEditOrderBasket(order, mCallback)
    }
  }

  /**
   * Order of steps: show progress, check availability, save retailers when updateDB is true, fetch
   * order details, then open the basket. After the save, the detail fetch is posted to the UI
   * thread.
   */
  private fun openEditOrderBasket(order: Orders) {
    serviceHelper.showDialog(hostActivity)
    DeliveryServiceHelper.checkAvailability(requireActivity(), order, true, object :
      DeliveryServiceHelper.OnResponse {
      override fun onRetailerFound(retailers: ArrayList<Retailer>, updateDB: Boolean) {

        if (updateDB) {

          DatabaseManager.saveRetailers(retailers, true) {
            hostActivity!!.runOnUiThread {
              getOrderDetails(order)
            }
          }
        } else {
          getOrderDetails(order)
        }
      }

      override fun onFailure() {
        serviceHelper.dismiss()
        // On failure the progress dialog is closed and an alert asks the user to change location.
        AppUtils.showOkDialog(hostActivity, R.string.eg_dialog_title_alert, R.string.eg_reorder_change_location_message)
      }

    })
  }

  private fun openOrdersObservers() {

    // The slider is shown only for a non-empty list; an empty list or any error hides it.
    val ordersSliderView = inflatingView.findViewById<OrdersSliderView>(R.id.orderSliderView)

    openOrders.openOrderList.observe(viewLifecycleOwner) { openOrdersList ->
      if (openOrdersList.isNotEmpty()) {
        ordersSliderView.visibility = View.VISIBLE
        ordersSliderView.orderCardClickListener = this@PickupRetailersMapFragment
        ordersSliderView.setOrders(openOrdersList)
      } else {
        ordersSliderView.visibility = View.GONE
      }
    }

    openOrders.errorModel.observe(viewLifecycleOwner) {
      ordersSliderView.visibility = View.GONE
    }

  }

  companion object {
    /**
     * Being static, this lets callers without an instance reset the header. It posts home nav
     * icons 0, selects the home bottom item and shows the click-and-collect title with a cross.
     */
    @JvmStatic
    fun setupHeaderFooter() {
      BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
      BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llHome))
      BusProvider.getInstance().eventBus.post(
        Header.Builder().title(true, AppUtils.getStringValue(R.string.eg_click_and_collect)).visibility(true)
          .cross(true).build()
      )
    }
  }

}
