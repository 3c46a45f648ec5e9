/*
 * Shows the click-and-collect details of an order: the collection point text and photo, who placed
 * the order, the collector and their car, a static map of the point, and directions and share
 * actions. The layout is inflated into this view on construction. populateData, called directly or
 * through setOrder, stores the position, store name and order id, fills the texts, puts a new map
 * fragment into the host fragment and wires the directions button. The map, the directions button
 * and openShareIntent all read the fields that populateData stores, so it must be called first.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.webcalls.CollectionPosition
import com.ixtatro.shoppercore.webcalls.CollectorCarModel
import com.ixtatro.shoppercore.webcalls.CollectorModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class CollectionDetailsView : ConstraintLayout, OnMapReadyCallback {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Set by populateData and dereferenced with !! by onMapReady and the directions click.
     */
    private var collectionPosition: CollectionPosition? = null
    private var storeName: String? = null
    private var orderId: String? = null

    /**
     * The formatted text takes the user name and the store name, followed by a space and the link.
     */
    private fun getShareMsg(shortURl: String) : String {
        return context.resources.getString(R.string.eg_share_msg,AppPreferences.getUserName(),storeName)+ " " + shortURl
    }

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        inflater.inflate(R.layout.eg_layout_collection_information, this)
    }

    /**
     * Centers on the point at zoom 14 with no bearing or tilt and drops a marker. It then turns
     * off zoom, scroll, tilt and rotate, so the map acts as a fixed preview.
     */
    private fun initCamera(latitude: Double, longitude: Double) {
        val cameraPosition: CameraPosition =
            CameraPosition.builder().target(LatLng(latitude, longitude)).zoom(14.0f).bearing(0f)
                .tilt(0f).build()
        if (mMap != null) {
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null)
            mMap!!.setOnCameraIdleListener {}
        }

        mMap!!.addMarker(MarkerOptions().position(LatLng(latitude, longitude)))
        mMap!!.uiSettings.isZoomControlsEnabled = false
        mMap!!.uiSettings.isZoomGesturesEnabled = false
        mMap!!.uiSettings.isScrollGesturesEnabled = false
        mMap!!.uiSettings.isTiltGesturesEnabled = false
        mMap!!.uiSettings.isRotateGesturesEnabled = false
    }

    private fun setListeners() {
        val btnGetDirections = findViewById<LinearLayout>(R.id.btnGetDirections)

        btnGetDirections.setOnClickListener {
            val latitude: Double = collectionPosition!!.latitude
            val longitude: Double = collectionPosition!!.longitude

            var markerDetails = collectionPosition!!.details

            // The encoded label goes in parentheses after the coordinates. For example, 25.2, 55.3
            // and "Gate 4" give "geo:0,0?q=25.2,55.3(Gate%204)".
            val cntLocationUri: String = "geo:0,0?q=${latitude},${longitude}(${Uri.encode(markerDetails)})"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cntLocationUri))

            context.startActivity(intent)
        }
    }

    /**
     * The host fragment's child manager keeps the map inside that fragment. Each call replaces
     * whatever sits in mapView with a fresh SupportMapFragment.
     */
    private fun setMap(fragment: Fragment) {
        val supportFragmentManager = fragment.childFragmentManager
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val mapFragment: SupportMapFragment = SupportMapFragment.newInstance()

        // commitAllowingStateLoss lets the commit go through even after the host's state is saved,
        // but then the change may not survive a state restore.
        ft.replace(R.id.mapView, mapFragment).commitAllowingStateLoss()

        // onMapReady runs later on the main thread. By then collectionPosition is already set,
        // because populateData assigns it before calling setMap.
        mapFragment.getMapAsync(this)
    }

    private var mMap: GoogleMap? = null
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        initCamera(collectionPosition!!.latitude, collectionPosition!!.longitude)
    }


    /**
     * The link embeds the orderId stored by populateData. createChooser with a null title leaves
     * the chooser heading to the system.
     */
    fun openShareIntent() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareMsg("https://www.shop.example/order/cc-collect/${orderId}"))
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }

    /**
     * Fields are stored first because setMap and setListeners lead to code that reads them.
     */
    fun populateData(
        orderId: String,
        position: CollectionPosition,
        collector: CollectorModel,
        car: CollectorCarModel,
        deliverySlot: RetailerDeliverySlot?,
        storeName: String,
        fragment: Fragment
    ) {
        this.collectionPosition = position
        this.storeName = storeName
        this.orderId = orderId
        findViewById<TextView>(R.id.tvCnCLocation).text = position.details
        // eg_bold_normal takes two values, and the formatted result is parsed as HTML so the
        // resource's markup styles them. Here the values are the user's name and phone from
        // AppPreferences.
        findViewById<TextView>(R.id.tvPlacedBy).text = Html.fromHtml(
            context.resources.getString(
                R.string.eg_bold_normal,
                AppPreferences.getUserName(),
                AppPreferences.getPhone()
            )
        )


        findViewById<TextView>(R.id.tvCollector).text = Html.fromHtml(
            context.resources.getString(
                R.string.eg_bold_normal,
                collector.name,
                collector.phoneNumber
            )
        )

        // The second value joins the model name, company and color name with ", ". For example, A,
        // B and C give "A, B, C".
        findViewById<TextView>(R.id.tvCollectorCar).text = Html.fromHtml(
            context.resources.getString(
                R.string.eg_bold_normal,
                car.plate,
                car.model.name + ", " + car.company + ", " + car.color.name
            )
        )

        setMap(fragment)
        ImageLoader.getInstance().load(
            position.photoUrl,
            findViewById<ImageView>(R.id.ivCollectionPoint),
            true,
            false,
            R.drawable.eg_product_placeholder
        )

        // Each call sets a new click listener that replaces the previous one, and the handler
        // reads collectionPosition at click time.
        setListeners()
    }

    /**
     * Unpacks the order and forwards its fields to populateData, with retailerCompanyName as the
     * store name and the order id as a string.
     */
    fun setOrder(order: Orders, fragment: Fragment) {
        var orderId = order.orderId.toString()
        var collectionPosition = order.collectionPosition
        var collectorModel = order.collectorModel
        var collectorCarModel = order.collectorCarModel
        var deliverySlot = order.deliverySlot
        var retailerCompanyName = order.retailerCompanyName
        populateData(
            orderId,
            collectionPosition,
            collectorModel,
            collectorCarModel,
            deliverySlot,
            retailerCompanyName,
            fragment
        )
    }
}
