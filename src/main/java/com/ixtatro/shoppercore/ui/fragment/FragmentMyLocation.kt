/*
 * Lets the user choose a delivery point by moving a map, turns the map centre into address fields,
 * checks whether a retailer covers that point, and then sends the address on to the calling screen
 * or creates it on the server. onViewCreated picks one of two map handlers, depending on whether
 * Google Play services are available. Each handler animates the camera and, when the camera goes
 * idle, calls the fragment's callback with the map centre. The callback stores the centre in
 * latLng and reverse-geocodes it with Geocoder into building, street, routeRoad, city, primaryText
 * and deliveryAddress, which addNewLocation later copies into a UserAddress. A shared
 * ServiceHelper progress dialog is shown before camera and network work, and the completion paths
 * dismiss it.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatro.shoppercore.HomePageActivity
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeHeaderText
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgFragMyLocationBinding
import com.ixtatro.shoppercore.dialogs.DeliveryHereDialog
import com.ixtatro.shoppercore.dialogs.FarLocationDialog
import com.ixtatro.shoppercore.dialogs.PaymentMethodPicker
import com.ixtatro.shoppercore.dialogs.WarningDialogYesNo
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.DialogCallYesNo
import com.ixtatro.shoppercore.interfaces.FarLocationDialogListener
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.LocationApiResponse
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.userLocations.SingleRetailerResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.FunctionHelper
import com.ixtatro.shoppercore.utils.PermissionUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.RetailerCoveredResponse
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.libraries.places.api.model.Place
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.maps.HuaweiMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Locale

/**
 * Screen for choosing a delivery location. It handles clicks on the find-store,
 * request-to-deliver, manual-address and change-location views through onClick. All state lives in
 * instance fields, so it survives while the view is destroyed and rebuilt from the back stack.
 */
class FragmentMyLocation : BaseFragment(), View.OnClickListener{
    lateinit var binding: EgFragMyLocationBinding
    /**
     * Id from the last uncovered coverage response. It is passed as a string to DeliveryHereDialog
     * and stays 0 until a point turns out to be uncovered.
     */
    private var locationWithoutShop = 0
    /**
     * Set to true when the current-location button starts detection. The idle callback passes it
     * to getAddressFromLatLng and clears it after geocoding, so it affects only the first geocode
     * after the tap.
     */
    private var isCurrentLocation = false
    /**
     * First address line from the last geocode, saved as the address's locationAddress. When it is
     * empty, the confirm event uses searchedAddress instead.
     */
    private var deliveryAddress = ""
    /**
     * Holds Address.thoroughfare and is stored as UserAddress.street. It is reset to empty on
     * every geocode.
     */
    private var routeRoad = ""
    /**
     * Holds Address.premises and is stored as buildingName. It is reset to empty on every geocode.
     */
    private var building = ""
    /**
     * Holds Address.subThoroughfare and is stored as apartmentNumber. It is reset to empty on
     * every geocode.
     */
    private var street = ""
    /**
     * Locality when it is non-empty, otherwise the admin area. It is copied into the created
     * address and carried over onto the server's response.
     */
    private var city: String? = null
    /**
     * Last map centre reported by a camera-idle event. It is null until the first report, and
     * onResume, btnFindStore and addNewLocation all read it.
     */
    private var latLng: LatLng? = null
    /**
     * onViewCreated creates only one of the two handlers, so calls on the other, null handler
     * through ?. do nothing.
     */
    private var googleMapHandler: GoogleMapHandler? = null
    private var huaweiMapHandler: HuaweiMapHandler? = null
    /**
     * Read from the arguments. When true, the saved-location duplicate check is skipped and
     * callers from the setup or payment screens go through getRetailers.
     */
    private var isCheckCoverage = false
    /**
     * First address line with the country suffix removed. It becomes addressName and keeps its
     * previous value when a geocode returns no lines.
     */
    private var primaryText = ""
    /**
     * Set when an idle report skipped geocoding, for example below zoom 18 on the Google map.
     * btnFindStore then geocodes before it checks coverage, so the address fields match latLng.
     */
    private var shouldUpdateFieldsOnClick = false
    private var shouldUpdateFields = false
    /**
     * True after a geocode that was not triggered by the current-location button. The Google
     * handler passes it as shouldGetAddress when it moves to the device's last location.
     */
    var isManualAddressPopulated = false
    /**
     * Address text of the place last picked in the search screen. It is used only for event
     * logging.
     */
    private var searchedAddress = ""

    override fun getFragmentLayout(): Int {
        return R.layout.eg_frag_my_location
    }

    /**
     * Returns false only when a context exists and Play services reports anything other than
     * SUCCESS. With no context it returns true, so the Google path is chosen. It is re-checked on
     * every call, while onViewCreated creates only the handler it chose then.
     */
    fun Fragment.hasGoogleServices(): Boolean {
        if (context != null) {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val errorCode = (googleApiAvailability.isGooglePlayServicesAvailable(context!!))
            if (errorCode != ConnectionResult.SUCCESS) return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent. binding is assigned only
        // here, so reading it before onCreateView throws.
        binding = EgFragMyLocationBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Camera-idle callback that both map handlers invoke with (shouldChangeUi, map centre). The
     * first report after latLng was null re-centres the camera with geocoding and the progress
     * dialog. If geocoding is not requested while the find button is enabled, it only shows the
     * find button and defers geocoding to the click. Otherwise it geocodes right away. For
     * example, a Google idle at zoom 16 passes false, so the shown address text stays as it was
     * and shouldUpdateFieldsOnClick becomes true.
     */
    private var callback: (Boolean, LatLng) -> Unit = callback@{ shouldChangeUi: Boolean, latLng: LatLng ->
        if (this@FragmentMyLocation.latLng == null) {
            val location = Location("GPS")
            location.latitude = (latLng.latitude)
            location.longitude = (latLng.longitude)

            // initCamera posts this move 500 ms later, so the current call goes on to store latLng
            // first.
            initCamera(location, true, true)
        }

        this@FragmentMyLocation.latLng = latLng

        // While the find button is disabled during current-location detection, this branch is
        // skipped. Geocoding then runs even when the flag is false, and populateAddress enables
        // the button again.
        if (!shouldChangeUi && binding.btnFindStore.isEnabled) {
            binding.layoutLocationAddress.visibility = View.VISIBLE
            binding.tvSearchLocationManually.visibility = View.GONE
            binding.btnRequestToDeliverHere.visibility = View.GONE
            binding.btnFindStore.visibility = View.VISIBLE

            shouldUpdateFieldsOnClick = true
            return@callback
        }

        this@FragmentMyLocation.getAddressFromLatLng(
            LatLng(latLng.latitude, latLng.longitude)
            ,isCurrentLocation
        )
        // All three flags are cleared after geocoding so that a later idle report starts from a
        // neutral state.
        shouldUpdateFields = false
        shouldUpdateFieldsOnClick = false
        isCurrentLocation = false
    }

    /**
     * Sets this fragment as the click listener for the four action views, and gives the
     * current-location text its own handler.
     */
    private fun initializeViews() {
        binding.btnFindStore.setOnClickListener(this)
        binding.btnRequestToDeliverHere.setOnClickListener(this)
        binding.layoutManualAddress.setOnClickListener(this)
        binding.tvChangeLocation.setOnClickListener(this)

        binding.tvCurrentLocation.setOnClickListener {
            // Checks permission request code 1. Without it, the tap only asks for the permission,
            // and the user has to tap again after granting it.
            if (PermissionUtils.isPermissionGranted(1, activity)) {
                RevampEventFactory.getInstance().currentLocationClick()
                isCurrentLocation = true
                binding.layoutLocationAddress.visibility = View.INVISIBLE
                binding.tvSearchLocationManually.visibility = View.VISIBLE
                // Disabling the button makes the next idle callback geocode whatever the zoom,
                // which turns the detecting text back into an address.
                binding.btnFindStore.isEnabled = false
                binding.tvSearchLocationManually.text= getString(R.string.eg_detecting_location)
                // The loader icon goes on the start side: left for non-Arabic layouts and right
                // for Arabic ones.
                binding.tvSearchLocationManually.setCompoundDrawablesWithIntrinsicBounds(
                    if (AppUtils.isArabic()) 0 else R.drawable.eg_ic_detect_location_loader, 0, if (!AppUtils.isArabic()) 0 else R.drawable.eg_ic_detect_location_loader, 0)

                navigateToCurrentLocation()
            } else {
                PermissionUtils.askForPermission(
                    1,
                    activity
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun navigateToCurrentLocation() {
        if (hasGoogleServices()) {
            googleMapHandler?.moveToLastLocation {
                userCountryFromIPAddress()
            }
        }else {
            huaweiMapHandler?.moveToLastLocation {
                userCountryFromIPAddress()
            }
        }
    }

    /**
     * Called when a place is picked in search. It records the place's address text and moves the
     * camera there with geocoding requested but without the progress dialog.
     */
    private fun onPlaceSelected(place: Place) {
        val address: String = place.address
        searchedAddress = address

        val location = Location("GPS")
        location.latitude = (place.latLng.latitude)
        location.longitude = (place.latLng.longitude)

        initCamera(location,true)
        EventLoggerFactory.selectLocationSearch()
    }

    private fun doManualSearch() {
        val viewPlacesFragment =
            ViewPlacesFragment.instance()
        viewPlacesFragment.onPlaceSelected { place ->
            val handler = Handler(Looper.getMainLooper())
            // Waits 100 ms on the main looper after the pick, then moves the camera and logs the
            // event.
            handler.postDelayed({ onPlaceSelected(place) }, 100)
        }
        RevampEventFactory.getInstance().createLocationSearchClick()
        replaceFragment(viewPlacesFragment)
    }

    companion object {

        private var deliveryAddress = ""

        /**
         * @param comingFrom Name of the class from where we navigate to address screen
         * @param latitude
         * @param longitude to open from manual map screen
         */
        @JvmStatic
        @JvmOverloads
        fun getInstance(
            comingFrom: String,
            latitude: Double,
            longitude: Double,
            checkCoverage: Boolean = false
        ): FragmentMyLocation {
            // These keys are read back in onViewCreated (isCheckCoverage), onResume (lat and lng)
            // and addNewLocation (comingFrom). A latitude of 0.0 counts as no preset position.
            val arguments = Bundle()
            arguments.putString("comingFrom", comingFrom)
            arguments.putDouble("lat", latitude)
            arguments.putDouble("lng", longitude)
            arguments.putBoolean("isCheckCoverage", checkCoverage)
            val myLocation = FragmentMyLocation()
            myLocation.arguments = arguments
            return myLocation
        }
    }

    /**
     * Reverse-geocodes one result on the calling thread and fills the address fields. An
     * IOException or an empty result falls back to an Address whose only line is "Unnamed
     * location". Because that line is non-empty, populateAddress still runs and the screen shows
     * that label.
     */
    private fun getAddressFromLatLng(latlng: LatLng, isFind: Boolean) {
        var address: Address
        var formattedAddress =""
        var formattedLocality =""

        val geoCoder = Geocoder(requireContext())
        var matches: List<Address>? = null
        try {
            matches = geoCoder.getFromLocation(latlng.latitude, latlng.longitude, 1)
        } catch (ignored: IOException) {
        }
        address = if (matches!= null && !matches.isEmpty()) matches[0] else Address(
            Locale.getDefault()
        ).apply {
            setAddressLine(0, "Unnamed location")
        }

        // Clears these fields so that parts of a previous point do not carry over when the new
        // address lacks them.
        building = ""
        street = ""
        routeRoad = ""

       // maxAddressLineIndex is -1 when there are no lines. formattedAddress then stays empty,
       // deliveryAddress is cleared and populateAddress is not called.
       val index: Int = address.maxAddressLineIndex;
        if (index != -1) {
            formattedAddress = address.getAddressLine(0);
            // primaryText drops "- United Arab Emirates", matched as a regex, from the first line.
            primaryText = formattedAddress.replace("- United Arab Emirates".toRegex(), "")
        }

        deliveryAddress = formattedAddress

        val premises: String? = address.premises
        if (premises != null) {
            building = premises
        }

        val thoroughfare: String? = address.thoroughfare
        if (thoroughfare != null) {
            routeRoad = thoroughfare
        }

        val subThoroughfare: String? = address.subThoroughfare
        if (subThoroughfare != null) {
            street = subThoroughfare
        }

        var subLocality: String? = address.subLocality


        if (subLocality == null) subLocality = ""

        var locality: String? = address.locality

        if (locality == null) locality = ""

        var administrativeArea: String? = address.adminArea

        if (administrativeArea == null) administrativeArea = ""

        // Example: locality "" with admin area "A" gives city "A". If both are null, city becomes
        // "".
        city = if (!TextUtils.isEmpty(locality)) locality else administrativeArea

        // formattedLocality joins building, street, road, sub-locality and locality with " - ".
        // With no building, road "R" and locality "L", it becomes " - R - L".
        if (AppUtils.isNotEmpty(building)) formattedLocality =
            building else formattedLocality = ""

        if (street.length > 0) {
            formattedLocality =
                "$formattedLocality - $street"
        }

        if (routeRoad.length > 0) {
            formattedLocality =
                "$formattedLocality - $routeRoad"
        }

        if (subLocality!!.length > 0) {
            formattedLocality =
                "$formattedLocality - $subLocality"
        }

        if (locality.length > 0) {
            formattedLocality =
                "$formattedLocality - $locality"
        }


        // Scans inward from both ends, skipping characters at or below a space, the same rule
        // String.trim uses. It leaves start and end around the trimmed text.
        var start = 0
        var end = formattedLocality.length - 1
        var leadingWhitespace = true
        while(start <= end){
            val curIndex = if(leadingWhitespace){
                start
            }else{
                end
            }
            if(formattedLocality.get(curIndex) <= ' '){
                if(leadingWhitespace){
                    ++start
                }else{
                    --end
                }
            }else {
                if(leadingWhitespace) {
                    leadingWhitespace = false
                }else{
                    break
                }
            }

        }
        formattedLocality.subSequence(start, end + 1).toString().replace("Street", "St")

        // The text shown on screen comes from the first address line, not from formattedLocality.
        // For example, "Tower - Road - United Arab Emirates" becomes "Tower - Road", and a leading
        // '-' is removed once.
        var shortAddress = formattedAddress.replace(" - United Arab Emirates", "")
        if (shortAddress.startsWith("-"))
            shortAddress = shortAddress.replaceFirst("-".toRegex(), "")

        if (formattedAddress.length > 0) {
            // Records whether this address came from a manual move rather than from the
            // current-location button.
            isManualAddressPopulated = isCurrentLocation.not()
            populateAddress(formattedAddress, shortAddress, isFind ,latlng)

        }


    }

    /**
     * Shows the geocoded text and re-enables confirming. The isCurrentLocation parameter is not
     * read here.
     */
    private fun populateAddress(
        formattedAddress: String,
        formattedLocality: String,
        isCurrentLocation: Boolean,
        latlng: LatLng
    )
    {
        if (formattedAddress.length != 0) {

            var locality = formattedLocality
            // An empty short form falls back to the full first line.
            if (locality.length > 0)
            else
                locality = formattedAddress

            // Switches the panel back from the error or detecting state to address mode, with the
            // find button visible.
            binding.btnFindStore.isEnabled = true
            binding.tvLocationError.visibility = View.GONE
            binding.tvLocationAddress.visibility = View.VISIBLE
            binding.tvLocationAddress.text = locality
            binding.layoutLocationAddress.visibility = View.VISIBLE
            binding.tvSearchLocationManually.visibility =View.GONE
            binding.btnRequestToDeliverHere.visibility =View.GONE
            binding.btnFindStore.visibility =View.VISIBLE

        }
        // Dismisses the dialog even when the address is empty. This closes the dialog opened by
        // initCamera for a current-location move.
        serviceHelper.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Registers this fragment on the event bus, and onDestroyView unregisters it. arguments!!
     * requires creation through getInstance. latLng is null on the first creation, so load only
     * prepares the map, while a rebuilt view re-centres on the kept point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.getInstance().sendScreen("Search Location Screen")
        BusProvider.getInstance().eventBus.register(this)
        isCheckCoverage = arguments!!.getBoolean("isCheckCoverage")
        // functionHelper and serviceHelper are assigned here, before any click or map callback can
        // use them.
        functionHelper = FunctionHelper(activity)
        serviceHelper = ServiceHelper.getInstance()
        // The same check later routes every initCamera and navigateToCurrentLocation call to this
        // handler.
        if (hasGoogleServices()) {
            val handler = GoogleMapHandler()
            googleMapHandler = handler
            handler.load(latLng)
        } else {
            val handler = HuaweiMapHandler()
            huaweiMapHandler = handler
            handler.load(latLng)
        }
        initializeViews()
    }

    override fun onDestroyView() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // A preset latitude other than 0 re-centres on the argument position at every resume. A value
        // of 0, the default for a missing key, counts as no preset.
        if (arguments != null && requireArguments().getDouble("lat") != 0.0) {
            val location = Location("")
            location.latitude = (requireArguments().getDouble("lat"))
            location.longitude = (requireArguments().getDouble("lng"))
            // Uses the argument position. initCamera waits 500 ms, and if the map is still loading
            // by then, the handler drops the move.
            initCamera(location)
        }else if(latLng == null){
            // With no preset position and no earlier centre, it starts from the device's location.
            navigateToCurrentLocation()
        }else{
            val location = Location("")
            location.latitude = (latLng!!.latitude)
            location.longitude = (latLng!!.longitude)
            // Returning from the back stack re-centres on the last reported point.
            initCamera(location)
        }


        // These bus posts set the header title and back button and update the navigation icons
        // each time the screen resumes.
        BusProvider.getInstance().eventBus.post(
            HomeHeaderText(getString(R.string.eg_act_title_my_location), false)
        )

        BusProvider.getInstance().eventBus.post(
            Header.Builder().visibility(true).back(true)
                .title(true, getString(R.string.eg_set_delivery_location)).build()
        )

        BusProvider.getInstance().eventBus.post(
            HomeNavIcons(8)
        )

    }

    /**
     * Dispatches by view id. The manual-address layout and the change-location text both open the
     * place search.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnFindStore -> {
                AppUtils.hideKeyboard(activity)

                // Confirming needs a reported map centre. Before the first idle report, it shows a
                // toast instead.
                latLng?.let {
                    // Geocodes first if the last idle report skipped it, so addNewLocation saves
                    // fields that belong to this latLng.
                    if(shouldUpdateFieldsOnClick)
                        getAddressFromLatLng(it
                        ,isCurrentLocation)
                    retailerCoverage(it.latitude, it.longitude)
                    EventTracker.getInstance().confirmDeliveryLocation(if (deliveryAddress.isEmpty()) searchedAddress else deliveryAddress)
                    EventLoggerFactory.selectionLocationConfirm(searchedAddress)
                    RevampEventFactory.getInstance().confirmLocationClick()
                }?: run{
                    functionHelper.showShortToast(getString(R.string.eg_enter_location_first))
                }

            }

            R.id.btnRequestToDeliverHere -> {

                AppUtils.hideKeyboard(activity)
                // Passes the id from the last uncovered response, or "0" if no coverage check has
                // failed yet.
                DeliveryHereDialog(
                    requireActivity(),
                    locationWithoutShop.toString(),
                    ""
                ).showPopWin()
            }

            R.id.layoutManualAddress, R.id.tvChangeLocation -> doManualSearch()
        }
    }

    /**
     * Asks the server whether the point is covered. It returns without doing anything when
     * detached. The progress dialog is dismissed on both success and failure.
     */
    private fun retailerCoverage(latitude: Double, longitude: Double) {

        if (activity == null)
            return

        serviceHelper.showDialog(activity)

        RestClientManager.getInstance(requireContext()).getRetailerCoverage(latitude, longitude, object : MyCallback<RetailerCoveredResponse> () {
            override fun onSuccess(retailerCoveredResponse: RetailerCoveredResponse) {
                serviceHelper.dismiss()
                // A covered point checks saved locations for exact coordinate matches, unless
                // isCheckCoverage is set, and then goes to addNewLocation.
                if (retailerCoveredResponse.isCovered) {
                    if(!isCheckCoverage){
                        if(DatabaseManager.getAllLocations()!= null){
                            for (address in DatabaseManager.getAllLocations()) {
                                // A saved location matching on both coordinates opens the edit
                                // prompt, and nothing new is added.
                                if(latitude == address.latitude && longitude == address.longitude) {
                                    showDialogLocationExistWithLogin(address)
                                    return
                                }
                            }
                        }
                    }
                    addNewLocation()
                } else {
                    // An uncovered point shows the not-delivering message and swaps the find
                    // button for the request-to-deliver button. The view changes are skipped if
                    // the fragment is detached.
                    if(activity != null){
                        binding.layoutLocationAddress.visibility = View.VISIBLE
                        binding.tvSearchLocationManually.visibility =View.GONE
                        binding.tvLocationAddress.visibility = View.GONE
                        binding.tvLocationError.visibility = View.VISIBLE
                        binding.tvLocationError.setText(R.string.eg_ixtatro_is_not_delivering_select_different_location)
                        binding.btnFindStore.visibility =View.GONE
                        binding.btnRequestToDeliverHere.visibility =View.VISIBLE

                    }
                    // Saved whether or not the views were updated, for the next request-to-deliver
                    // tap.
                    locationWithoutShop = retailerCoveredResponse.locationWithoutShopId
                }
            }

            // Any failure shows a generic error dialog, and the user stays on the map.
            override fun onFail(error: ElErrorModel) {
                AppUtils.showOkDialog(
                    activity,
                    R.string.eg_dialog_title_error,
                    R.string.eg_error_something_went_wrong
                )
                serviceHelper.dismiss()
            }
        })
    }

    /**
     * Builds a UserAddress from latLng and the geocoded fields, then routes it by the comingFrom
     * argument. latLng!! holds, because this is only reached from a coverage check that
     * btnFindStore started inside latLng?.let. The type id is always 0.
     */
    private fun addNewLocation() {
        ShopperCoreData.getInstance().sendTracking("add_location")
        val address = UserAddress()
        address.latitude = latLng!!.latitude
        address.longitude = latLng!!.longitude
        address.locationAddress = deliveryAddress
        address.addressName = primaryText
        address.street = routeRoad
        address.addressTypeId = 0
        address.buildingName = building
        address.apartmentNumber = street
        address.city = city

        // comingFrom is compared with class simple names. For example, "PaymentMethodPicker" with
        // isCheckCoverage false opens SetupDeliveryAddressFragment.
        if (TextUtils.equals(
                requireArguments().getString("comingFrom"),
                ChooseLocationFragment::class.java.simpleName
            )
        ) {
            replaceFragment(SetupDeliveryAddressFragment.newInstance(false, address, true, false))
        } else if (TextUtils.equals(
                requireArguments().getString("comingFrom"),
                SetupDeliveryAddressFragment::class.java.simpleName
            )
        ) {
            if (isCheckCoverage) {
                getRetailers(true, address)
            } else {
                // Hands the address back through SessionManager.addressToEdit and pops back. The
                // host must be Home, or the cast throws.
                SessionManager.getInstance().addressToEdit = address

                (activity as Home).onBackPressed()
            }
        } else if (TextUtils.equals(
                requireArguments().getString("comingFrom"),
                PaymentMethodPicker::class.java.simpleName
            )
        ) {
            if (isCheckCoverage) {
                getRetailers(false, address)
            } else {
                replaceFragment(SetupDeliveryAddressFragment.newInstance(false, address, true, false))
            }
        } else {
            // Any other caller makes this the default address, gives it an empty nickname and
            // creates it on the server right away.
            address.isDefaultAddress = true
            address.nickName = ""
            createNewAddress(address)
        }
    }

    /**
     * Asks whether to edit the matching saved location. Yes stores it for editing and opens the
     * setup screen with the first argument true. No leaves the user on the map.
     */
    private fun showDialogLocationExistWithLogin(address: UserAddress) {
        WarningDialogYesNo(
            activity,
            object : DialogCallYesNo {
                override fun dialogAccept() {
                    DatabaseManager.saveLocationForEdit(address)
                    replaceFragment(SetupDeliveryAddressFragment.newInstance(true, address, true, false))
                }

                override fun dialogDeny() {
                }
            },
            getString(R.string.eg_title_location_exist),
            getString(R.string.eg_location_exist_message),
            false,
            getString(R.string.eg_btn_yes),
            getString(R.string.eg_btn_no)
        ).show()
    }

    /**
     * Checks whether the selected retailer serves the address. A returned retailer is stored as a
     * one-item tempRetailers list, then the address is either handed back to the caller or opened
     * in the setup screen. A null retailer or a failed call shows the far-location dialog. This
     * method neither shows nor dismisses the progress dialog.
     */
    private fun getRetailers(isFromAddressData: Boolean, userAddress: UserAddress) {
        RestClientManager.getInstance(activity!!).getSingleRetailerInfoWithLocation(
            DatabaseManager.getSelectedRetailer().retailerId,
            DatabaseManager.getSelectedRetailer().parentId, userAddress.latitude, userAddress.longitude,
            object : MyCallback<SingleRetailerResponse> () {
                override fun onSuccess(t: SingleRetailerResponse) {

                    if (t.retailer != null) {
                        val retailers = ArrayList<Retailer>()
                        retailers.add(t.retailer)
                        SessionManager.getInstance().tempRetailers = retailers
                        if (isFromAddressData){
                            SessionManager.getInstance().addressToEdit = userAddress
                            (activity as Home).onBackPressed()
                        }else {
                            replaceFragment(SetupDeliveryAddressFragment.newInstance(false, userAddress, true, false , true))
                        }

                    }
                    else {
                        showRetailerNotMatchDialog(userAddress)
                    }
                }

                override fun onFail(error: ElErrorModel) {
                    showRetailerNotMatchDialog(userAddress)
                }
            }
        )

    }

    /**
     * Offers to change location. Accepting creates the address on the server, and declining does
     * nothing.
     */
    fun showRetailerNotMatchDialog(userAddress: UserAddress) {
        val farLocationDialog = FarLocationDialog(

            requireActivity(), 2,
            object : FarLocationDialogListener {
                override fun onChangeLocation() {
                    createNewAddress(userAddress)
                }

                override fun onDoNotChange() {
                }
            }
        )
        farLocationDialog.showPopWin()
    }

    /**
     * IP-based fallback position, used only when no location is saved for editing. A response with
     * latitude 0.0 or no body leaves the map where it is. Both callbacks dismiss the dialog shown
     * here.
     */
    private fun userCountryFromIPAddress() {
        if (DatabaseManager.getLocationForEdit() == null || DatabaseManager.getLocationForEdit().size == 0) {
            serviceHelper.showDialog(context)
            RestClientManager.getInstance(requireActivity()).getLocation(object : Callback<LocationApiResponse?> {
                override fun onResponse(call: Call<LocationApiResponse?>, response: Response<LocationApiResponse?>) {
                    val locationApiResponse = response.body()
                    if (locationApiResponse != null && locationApiResponse.latitude != 0.0) {
                        val location = Location("")
                        location.latitude = (locationApiResponse.latitude)
                        location.longitude = (locationApiResponse.longitude)
                        // No flags are passed, so this move neither shows the dialog nor forces
                        // geocoding.
                        initCamera(location)
                    }
                    serviceHelper.dismiss()
                }

                override fun onFailure(call: Call<LocationApiResponse?>, t: Throwable) {
                    serviceHelper.dismiss()
                }
            })
        }
    }

    /**
     * Creates the address on the server. On success, the returned data gets the city of the
     * request and goes to responseNewAddress. On failure, the dialog is dismissed and the server's
     * error text is shown.
     */
    fun createNewAddress(userAddress: UserAddress) {
        RestClientManager.getInstance(requireContext()).createNewAddress(userAddress, object : MyCallback<UserAddressResponse> () {
            override fun onSuccess(t: UserAddressResponse) {
                val userAddress1 = t.data
                userAddress1.city = userAddress.city
                responseNewAddress(userAddress1)
            }

            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                functionHelper.showShortToast(error.formattedErrorMsg)
            }
        })
    }

    /**
     * Clears the previous default address and saves the new one locally before the detached check,
     * so the save happens even when nothing can be launched afterwards.
     */
    fun responseNewAddress(userAddress: UserAddress) {
        serviceHelper.dismiss()
        DatabaseManager.removeOldAddressFromDefault()
        DatabaseManager.saveUserAddress(userAddress)

        if (activity == null)
            return

        EventLoggerFactory.selectLocation(userAddress)
        // Outside the isSmiles mode, the home activity starts as a new task that clears the
        // existing one. orderId is cleared before startActivity receives the intent.
        startActivity(HomePageActivity.newInstance(requireActivity()).apply {
            if(!ShopperInitializer.initializeShopper().isSmiles)
            flags =(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK ) }.also {
            SessionManager.getInstance().orderId = null
        })

        // In isSmiles mode, the task is kept, the no-store UI flag is reset and this activity
        // finishes.
        if (ShopperInitializer.initializeShopper().isSmiles) {
            SessionManager.getInstance().setShouldHideNoStoreUi(false)
            activity?.finish()
        }
    }


    /**
     * Routes a camera move to the active handler after 500 ms on the main looper, passing the
     * fragment's idle callback. Only isCurrentLocation shows the progress dialog here, and the
     * handler dismisses it.
     */
    fun initCamera(location: Location, shouldGetAddress :Boolean = false,isCurrentLocation: Boolean = false) {

        if(isCurrentLocation) {
            serviceHelper.showDialog(context)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (hasGoogleServices()) {
                googleMapHandler?.initCamera(location, shouldGetAddress, callback)
            }else{
                huaweiMapHandler?.initCamera(location, shouldGetAddress, callback)
            }
        },500)
    }


    /**
     * Google Maps side: loads the map, moves the camera, and reports idle positions with the
     * zoom-18 gate.
     */
    @SuppressLint("MissingPermission")
    inner class GoogleMapHandler {
        /**
         * Built once per loaded map. load resets it to null so the next initCamera builds it again
         * against the new map.
         */
        private var idleListener: GoogleMap.OnCameraIdleListener? = null
        lateinit var googleMap : GoogleMap
        private var shouldGet = false
        private val UPDATE_INTERVAL = (10 * 1000).toLong()  /* 10 secs */
        private val FASTEST_INTERVAL: Long = 2000 /* 2 sec */
        /**
         * Returns early, dismissing the dialog, while the map is still loading. Otherwise it
         * animates to zoom 18 over 500 ms and installs the listeners.
         */
        fun initCamera(
            location: Location,
            shouldGetAddress: Boolean,
            function: (Boolean, LatLng) -> Unit)
        {
            if(!this::googleMap.isInitialized)
            {
                serviceHelper.dismiss()
                return
            }
            shouldGet = shouldGetAddress

            val latlng = LatLng(location.latitude, location.longitude)
            val position =
                CameraPosition.builder().target(latlng).zoom(18f).bearing(0f).tilt(0f).build()

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 500, null)

            if (idleListener == null) {
                idleListener = GoogleMap.OnCameraIdleListener {
                    Log.d("CameraListener", "Idle_" + googleMap.cameraPosition.zoom);
                    if(binding.clMarkerMessage != null) {
                        binding.clMarkerMessage.visibility = View.VISIBLE
                        val messageResID: Int
                        // At zoom 18 or more, the user is told to drag and the address is
                        // geocoded. Below that, they are told to zoom in. For example, zoom 17.5
                        // makes shouldGet false, so the callback may defer geocoding.
                        messageResID = if (googleMap.cameraPosition.zoom >= 18)
                            R.string.eg_label_drag_map
                        else
                            R.string.eg_label_zoom_map
                        binding.tvMarketMessage.setText(messageResID)
                        shouldGet = googleMap.cameraPosition.zoom >= 18
                        val newLatLng = LatLng(
                            googleMap.cameraPosition.target.latitude,
                            googleMap.cameraPosition.target.longitude
                        )
                        function(shouldGet , newLatLng)
                        // Reset after each report so that the next idle event decides again from
                        // its own zoom.
                        shouldGet = false
                    }

                }
            }
            // Installed on every call. The move listener hides the marker message by posting to
            // the view while the map is dragged.
            googleMap.setOnCameraIdleListener(idleListener)
            googleMap.setOnCameraMoveListener(object: GoogleMap.OnCameraMoveListener {
                override fun onCameraMove() {
                    Log.d("CameraListener", "Moving");
                    binding.clMarkerMessage?.let {
                        it.post {
                            it.visibility = View.GONE
                        }
                    }
                }
            })
            googleMap.setOnCameraChangeListener { cameraPosition ->
                Log.d("CameraListener", "Change" );
            }
            googleMap.setOnCameraMoveStartedListener {  i: Int  -> }

            serviceHelper.dismiss()
        }


        /**
         * Finds the map fragment in the layout under R.id.mapwhere, and the !! throws if it is
         * missing. A non-null latLng re-centres on it once the map is ready.
         */
        fun load (latLng: LatLng?) {
            binding.flGoogleMapContainer.visibility = View.VISIBLE
            val mapFragment = childFragmentManager.findFragmentById(R.id.mapwhere) as SupportMapFragment?
            Log.d(TAG, "load: mapFragment => $mapFragment")
            mapFragment!!.getMapAsync { googleMapCore: GoogleMap ->
                this.googleMap = googleMapCore
                this.googleMap.uiSettings.setAllGesturesEnabled(true)
                idleListener = null
                latLng?.let {
                    val latlng = LatLng(it.latitude, it.longitude)
                    val position =
                        CameraPosition.builder().target(latlng).zoom(18f).bearing(0f).tilt(0f).build()
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 500, null)
                }

                Log.d(TAG, "load: map async => $googleMap")
            }
        }

        /**
         * Uses the fused last location. A fix with a non-zero latitude moves there with the
         * dialog. A missing fix falls back to the IP lookup only if permission 1 is granted, while
         * failure or cancellation always falls back.
         */
        fun moveToLastLocation(function: () -> Unit) {
            val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(
                requireActivity()
            )
            val task = mFusedLocationClient.lastLocation
            task.addOnSuccessListener { location: Location? ->
                if (location != null && location.latitude != 0.0) {
                    this@FragmentMyLocation.initCamera(location,isManualAddressPopulated , true)
                } else  {
                    if (PermissionUtils.isPermissionGranted(1, getActivity()))
                        function()
                }
            }.addOnFailureListener { it: Exception? ->
                function()
            }.addOnCanceledListener(object : OnCanceledListener {
                override fun onCanceled() {
                    function()
                }
            })
        }
    }


    /**
     * Huawei Mobile Services map side. It follows the same flow as the Google handler but has no
     * zoom gate and no marker message.
     */
    inner class HuaweiMapHandler {
        private lateinit var huaweiMap: HuaweiMap
        private var idleListener: HuaweiMap.OnCameraIdleListener? = null
        private var shouldGet = false


        fun initCamera(
            location: Location,
            shouldGetAddress: Boolean,
            function: (Boolean, LatLng) -> Unit
        ) {
            if (!this::huaweiMap.isInitialized) {
                serviceHelper.dismiss()
                return
            }
            shouldGet = shouldGetAddress

            val latlng = com.huawei.hms.maps.model.LatLng(location.latitude, location.longitude)
            val position = com.huawei.hms.maps.model.CameraPosition.builder().target(latlng).zoom(18f).bearing(0f).tilt(0f).build()

            huaweiMap.animateCamera(
                com.huawei.hms.maps.CameraUpdateFactory.newCameraPosition(position),
                500,
                null
            )

            if (idleListener == null) {
                // Reports the map centre with the shouldGetAddress value of the initCamera call
                // that built this listener, converted to the Google LatLng type.
                idleListener = HuaweiMap.OnCameraIdleListener {
                    val newLatLng = com.huawei.hms.maps.model.LatLng(huaweiMap.cameraPosition.target.latitude, huaweiMap.cameraPosition.target.longitude)
                    function(shouldGetAddress, LatLng(newLatLng.latitude, newLatLng.longitude))
                    shouldGet = false
                }
                // Installed only when the listener is first built, unlike the Google handler,
                // which installs its listener on every call.
                huaweiMap.setOnCameraIdleListener(idleListener)
            }

            serviceHelper.dismiss()
        }

        @SuppressLint("MissingPermission")
        fun load(latLng: LatLng?) {
            binding.flHuaweiMapContainer.visibility = View.VISIBLE
            val mapFragment = com.huawei.hms.maps.SupportMapFragment()
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.flHuaweiMapContainer, mapFragment).commit()
            mapFragment.getMapAsync {
                this.huaweiMap = it
                huaweiMap.uiSettings.setAllGesturesEnabled(true)

                latLng?.let {
                    val latlng = com.huawei.hms.maps.model.LatLng(it.latitude, it.longitude)
                    val position = com.huawei.hms.maps.model.CameraPosition.builder().target(latlng).zoom(18f).bearing(0f).tilt(0f).build()
                    huaweiMap.animateCamera(
                        com.huawei.hms.maps.CameraUpdateFactory.newCameraPosition(
                            position
                        ), 300, null)
                }
                // Reset so that the next initCamera builds and installs a listener for this map.
                idleListener = null

            }
        }

        /**
         * Last location through Huawei Mobile Services. A valid fix moves there without the dialog
         * or forced geocoding. A missing fix falls back only if permission is granted, and no
         * failure listener is attached.
         */
        fun moveToLastLocation(function: () -> Unit) {
             val mFusedLocationClient = com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(requireActivity())
            val task = mFusedLocationClient.lastLocation
             task.addOnSuccessListener(object : OnSuccessListener<Location?>{
                override fun onSuccess(location : Location?) {
                    if (location != null && location.latitude != 0.0) {
                        this@FragmentMyLocation.initCamera(location)
                    } else  {
                        if (PermissionUtils.isPermissionGranted(1, getActivity()))
                                function()

                    }
                }
            })
        }
    }

}
