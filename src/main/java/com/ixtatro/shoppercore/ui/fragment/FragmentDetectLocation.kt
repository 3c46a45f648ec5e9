/*
 * Sets the user's location from the device's GPS fix and saves it as their default address. A tap
 * on the detect button checks GPS and location permission, fetches a coordinate through
 * LocationProvider and reverse-geocodes it with Geocoder into a UserAddress, which is sent to the
 * server through RestClientManager. On success the local addresses are replaced with the server's
 * copy and the app restarts into Home. When no address line is found, or when the permission
 * rationale applies, control moves instead to FragmentMyLocation with the coordinates from this
 * fragment's arguments. The status bar is white while the fragment is shown and goes back to
 * app_green in onDestroy.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgFragmentDetectLocationBinding
import com.ixtatro.shoppercore.dialogs.CustomDialog
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.internal.LocationProvider
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.PermissionUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import java.io.IOException
import java.util.Locale

class FragmentDetectLocation : BaseFragment(), View.OnClickListener {

    private lateinit var binding: EgFragmentDetectLocationBinding

    override fun getFragmentLayout(): Int {
        return R.layout.eg_fragment_detect_location
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned here, before onViewCreated calls setListeners, which reads it.
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a white status bar, the light-status-bar flag makes the system draw dark icons so
        // they stay visible; onDestroy puts the green color back.
        requireActivity().window.statusBarColor = Color.WHITE;
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setListeners();
    }

    /**
     * One handler serves both buttons registered in setListeners; the clicked view is matched by
     * identity against the binding.
     */
    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            requireActivity().onBackPressed();
        } else if (v == binding.btnDetectLocation) {
            detectLocation()
        }
    }

    private fun createNewAddress(userAddress: UserAddress) {
        // The progress dialog opened here is dismissed in onFail or, on success, only after the
        // local save has finished.
        serviceHelper.showDialog(requireContext())
        RestClientManager.getInstance(requireContext()).createNewAddress(
            userAddress,
            object : MyCallback<UserAddressResponse>() {
                override fun onSuccess(response: UserAddressResponse) {
                    // Every stored address is cleared once the server has made the new one, so
                    // the detected one replaces any earlier address, and a failure keeps them.
                    DatabaseManager.clearAddresses()
                    // saveUserAddressToDB runs on a worker thread, so this callback, including the
                    // dismiss and the restart, runs on that thread after both database writes.
                    saveUserAddressToDB(response.data, GeneralCallback {
                        SessionManager.getInstance().setSignUp(false)
                        serviceHelper.dismiss()
                        activity?.run {
                            val intent = Intent(this, Home::class.java)
                            AppUtils.restartApp(this, intent)
                        }
                    })
                }

                override fun onFail(error: ElErrorModel) {
                    // The response can arrive after the fragment is detached, when requireActivity
                    // would throw, so the error is shown only while an activity is attached.
                    if (activity != null) {
                        serviceHelper.dismiss()
                        AppUtils.showOkDialog(
                            requireActivity(),
                            R.string.eg_error_dialog_title,
                            error.description
                        )
                    }
                }
            })
    }


    override fun onDestroy() {
        // Undoes the white status bar set in onViewCreated.
        requireActivity().window.statusBarColor =
            resources.getColor(R.color.app_green, resources.newTheme())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The checks run in order: GPS enabled, then permission granted, then whether a rationale
     * should be shown. With GPS off, only the settings prompt appears. With permission, a progress
     * dialog is shown and the fix goes to getAddressFromLatLng. When a rationale is due, the map
     * screen opens instead of asking again. Otherwise permission is requested.
     */
    private fun detectLocation() {
        val lm =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (lm == null || !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlertToUser()
            return
        }
        if (PermissionUtils.isPermissionGranted(
                1,
                activity
            )
        ) {
            serviceHelper.showDialogForcely(requireContext())
            LocationProvider.getLocation(requireContext()) { latlng ->
                getAddressFromLatLng(
                    latlng.lat,
                    latlng.lng
                )
            }

        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            gotoMapFragment()
        } else {
            PermissionUtils.askForPermission(3, activity)
        }
    }

    private fun gotoMapFragment() {
        // Passes this class's simple name as comingFrom, with the coordinates from this fragment's
        // arguments rather than a detected fix.
        replaceFragment(
            FragmentMyLocation.getInstance(
                this.javaClass.simpleName, this.getLatitude(), this.getLongitude()
            )
        )
    }

    /**
     * Geocoder is asked for a single result. An IOException is swallowed and, like an empty
     * result, leads to a placeholder Address whose only line is "Unnamed location". addressLine is
     * then non-empty, so an address is still created. Nothing happens if the fragment has no
     * context.
     */
    private fun getAddressFromLatLng(latitude: Double, longitude: Double) {
        val context: Context? = context
        context?.also {
            val geocoder = Geocoder(it)
            var addresses: List<Address>? = null
            try {
                addresses = geocoder.getFromLocation(
                    latitude,
                    longitude,  // Only a single address is needed.
                    1
                )
            } catch (ioException: IOException) {
            }
            val address: Address = if (addresses.isNullOrEmpty()) {
                Address(Locale.getDefault()).apply {
                    setAddressLine(0, "Unnamed location")
                }
            } else {
                addresses[0]
            }
            var addressLine = ""
            var addressName = ""
            // maxAddressLineIndex is -1 when the Address has no lines; both strings then stay
            // empty, which sends the flow to the map screen below. For example, "Main Rd - Dubai -
            // United Arab Emirates" gives addressName "Main Rd - Dubai " with the trailing space
            // kept.
            if (address.maxAddressLineIndex != -1) {
                addressLine = address.getAddressLine(0)
                val pattern = Regex("- United Arab Emirates")
                addressName = pattern.replace(addressLine, "")
            }
            val building = address.premises
            val street = address.thoroughfare
            val apartmentNum = address.subThoroughfare
            val district = address.subLocality
            // City falls back to adminArea when locality is null or empty.
            val city: String? = if (TextUtils.isEmpty(address.locality)) {
                address.adminArea
            } else {
                address.locality
            }
            var addressLoc = ""
            if (AppUtils.isNotEmpty(building)) addressLoc = "$addressLoc$building"
            if (AppUtils.isNotEmpty(apartmentNum)) addressLoc = "$addressLoc - $apartmentNum"
            if (AppUtils.isNotEmpty(street)) addressLoc = "$addressLoc - $street"
            if (AppUtils.isNotEmpty(district)) addressLoc = "$addressLoc - $district"
            if (AppUtils.isNotEmpty(address.locality)) addressLoc = "$addressLoc - ${address.locality}"
            addressLoc = addressLoc.trim { it <= ' ' }.replace("Street", "St")
            val shortAddressLine = addressLine.replace(" - United Arab Emirates", "")
            if (shortAddressLine.startsWith("-")) {
                val pattern = Regex("-")
                addressLoc = pattern.replaceFirst(shortAddressLine, "")
            }
            // Only the full addressLine decides this branch. An empty line dismisses the progress
            // dialog and opens the map screen.
            if (addressLine.isNotEmpty()) {
                val userAddress = UserAddress()
                // The local id is one above the highest stored id, so 4 stored gives 5. On success
                // the server's returned address is what gets saved, not this object.
                userAddress.id = DatabaseManager.getMaxAddressId() + 1
                userAddress.addressName = addressName
                userAddress.street = street
                userAddress.buildingName = building
                userAddress.apartmentNumber = apartmentNum
                userAddress.city = city
                userAddress.locationAddress = addressLine
                userAddress.latitude = latitude
                userAddress.longitude = longitude
                // The address is marked default and covered up front; fields with no geocoder
                // source get empty strings or 0.
                userAddress.isDefaultAddress = true
                userAddress.isCovered = true
                userAddress.addressTypeId = 0
                userAddress.additionalDirection = ""
                userAddress.floor = ""
                userAddress.houseNumber = ""
                userAddress.phoneNumber = AppPreferences.getPhone()
                userAddress.nickName = ""
                createNewAddress(userAddress)
            } else {
                serviceHelper.dismiss()
                gotoMapFragment()
            }
        }
    }

    private fun getViewBinding() = EgFragmentDetectLocationBinding.inflate(layoutInflater)


    private fun setListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.btnDetectLocation.setOnClickListener(this)
    }


    private fun getLatitude(): Double {
        // requireArguments throws if the fragment has no arguments, and Bundle.getDouble returns
        // 0.0 when the key is missing; getInstance stores both keys.
        return requireArguments().getDouble("lat")
    }

    private fun getLongitude(): Double {
        return requireArguments().getDouble("lng")
    }

    private fun showGPSDisabledAlertToUser() {
        // show dialog
        val dialog = CustomDialog(requireContext())
        // The supplied action closes the dialog, then opens the system location source settings
        // screen.
        dialog.twoBtnWithClickAction("Enable GPS in Settings",
                "GPS is disabled in your device. Please enable it in settings",
                requireContext().resources.getString(
                    R.string.eg_settings
                ), 0, getString(R.string.eg_btn_cancel), 0) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                dialog.dismiss()
                startActivity(intent)
            }

        dialog.show()
    }

    private fun saveUserAddressToDB(userAddress: UserAddress, callBack: GeneralCallback) {
        // Runs off the main thread. changeDefaultLocation is called before saveUserAddress, and
        // callBack fires on this worker thread only after both return.
        Thread {
            DatabaseManager.changeDefaultLocation(userAddress)
            DatabaseManager.saveUserAddress(userAddress)
            callBack.actionCompleted()
        }.start()
    }


    companion object {
        fun getInstance(
            comingFrom: String,
            latitude: Double,
            longitude: Double
        ): FragmentDetectLocation {
            // The "lat" and "lng" keys must match the ones read by getLatitude and getLongitude.
            val bundle = Bundle()
            bundle.putString("comingFrom", comingFrom)
            bundle.putDouble("lat", latitude)
            bundle.putDouble("lng", longitude)
            val detectLocationFragment = FragmentDetectLocation()
            detectLocationFragment.setArguments(bundle)
            return detectLocationFragment
        }
    }
}
