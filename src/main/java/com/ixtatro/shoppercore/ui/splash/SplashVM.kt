/*
 * Runs the splash-screen startup as a chain of network calls. Each call is made inside `run` and
 * branches on the ApiResponse subtype. The order is: access token (only when expired), version
 * check (skipped for isSmiles), configurations, top-sort data, then either registration and the
 * address list (isSmiles) or an address fetch. The sequence is set by each step calling the next
 * one, so callers normally start it at getAccessToken. Results go to SessionManager and
 * DatabaseManager, and the screen hears about them through postValue on the LiveData fields and
 * emitUiState errors. A DoNothing result ends the chain silently.
 */
package com.ixtatro.shoppercore.ui.splash

import androidx.lifecycle.MutableLiveData
import com.ixtatro.shoppercore.ApiResponse
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.data.remote.auth.AuthRepository
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.run
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.webcalls.AuthManager
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.android.gms.maps.model.LatLng

class SplashVM : BaseViewModel() {

    /**
     * Only ever posted false in this class, after a failure in configurations, top-sort data,
     * registration, address list or address creation.
     */
    val configurationStatus = MutableLiveData<Boolean>()
    val accessTokenStatus = MutableLiveData<Boolean>()
    /**
     * Receives the registration error description, posted alongside the generic UI error.
     */
    val userRegisterStatus = MutableLiveData<String>()
    val checkForceUpdate = MutableLiveData<Boolean>()
    /**
     * Posted when no default address is found outside isSmiles, or when the user is logged out or
     * already has stored locations.
     */
    val navigateToHomeWithTimer = MutableLiveData<Boolean>()
    /**
     * Posted only when a default location exists after the address fetch, or after a new address
     * is created and saved.
     */
    val navigateToHome = MutableLiveData<Boolean>()
    /**
     * Read once when the view model is built, and used only as the registration phone number.
     */
    val phoneNumber = ShopperInitializer.initializeShopper().userNumber

    /**
     * Lazy, so the RestClientManager instance is obtained only on the first network step.
     */
    private val authRepository: AuthRepository by lazy {
        AuthRepository(
            RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints
        )
    }

    fun getAccessToken() {
        // An unexpired token skips the request. An Error posts false and stops the chain, so
        // versionCheck is never reached.
        if (AuthManager.getInstance().isExpired) {
            run {
                val accessTokenResponse = authRepository.getAccessToken()
                when (accessTokenResponse) {
                    is ApiResponse.Success -> versionCheck()
                    is ApiResponse.Error -> {
                        accessTokenStatus.postValue(false)
                    }
                    is ApiResponse.DoNothing -> {}
                }
            }
        } else versionCheck()

    }

    fun versionCheck() {

        if (!ShopperInitializer.initializeShopper().isSmiles) {
            run {
                // The lambda passed to the repository re-runs this same step. The other steps do
                // the same, except registerUser and createAddress, whose lambdas call a different
                // step.
                val versionCheckResponse = authRepository.versionCheck { -> versionCheck() }
                when (versionCheckResponse) {
                    is ApiResponse.Success -> {
                        // Action 1 posts the force-update flag and stops there, so configurations
                        // are never fetched. Any other action value continues the chain.
                        if (versionCheckResponse.response.action == 1) {
                            checkForceUpdate.postValue(true)
                        } else {
                            getConfigurations()
                        }

                    }
                    is ApiResponse.Error -> {
                        // A failed version check still continues, so it never blocks startup.
                        getConfigurations()
                    }
                    is ApiResponse.DoNothing -> {}
                }
            }
        } else {
            getConfigurations()
        }
    }

    fun fireBaseDeepLinking() {
        val deepLink = ShopperInitializer.initializeShopper().deeplink
        // Prints the deep link and stores it in preferences. Nothing else in this class reads it
        // back.
        println("productsURL=$deepLink")
        AppPreferences.setDeepLinkURL(deepLink)
    }

    fun processNotification() {
        val notificationData = ShopperInitializer.initializeShopper().notificationData
        AppUtils.processNotification(ShopperCoreData.getContext(), notificationData, false, false)
    }

    fun getConfigurations() {
        run {
            val configurationsResponse = authRepository.getConfiguration { -> getConfigurations() }
            when (configurationsResponse) {
                is ApiResponse.Success -> {
                    // Configurations are stored before getTopSortData runs, so later steps can
                    // rely on them.
                    SessionManager.getInstance()
                        .setConfigurations(configurationsResponse.response.configurations)
                    getTopSortData()
                }
                is ApiResponse.Error -> {
                    configurationStatus.postValue(false)
                    emitUiState(UIState.Error(configurationsResponse.error.description))
                }
                is ApiResponse.DoNothing -> {}
            }
        }
    }

    fun getTopSortData() {
        run {
            val topSortDataResponse = authRepository.getTopSortData { -> getTopSortData() }
            when (topSortDataResponse) {
                is ApiResponse.Success -> {
                    SessionManager.getInstance()
                        .setTopSortData(topSortDataResponse.response.data)

                    if (ShopperInitializer.initializeShopper().isSmiles) {
                        registerUser()
                    } else {

                        val locationList = DatabaseManager.getAllLocations()
                        // For example, a logged-in user with zero stored locations fetches
                        // addresses. A logged-out user, or one with at least one location, goes
                        // straight to the timed home navigation.
                        if (AppPreferences.isLogin() && locationList.isEmpty()) {
                            getAddressList()
                        } else {
                            navigateToHomeWithTimer.postValue(true)
                        }
                    }
                }
                is ApiResponse.Error -> {
                    configurationStatus.postValue(false)
                    emitUiState(UIState.Error(topSortDataResponse.error.description))
                }
                is ApiResponse.DoNothing -> {}
            }
        }
    }

    private fun registerUser() {
        run {
            // The lambda restarts from getTopSortData, which under isSmiles calls registerUser
            // again after refetching top-sort data.
            val registerResponse = authRepository.register(phoneNumber) { -> getTopSortData() }
            when (registerResponse) {
                is ApiResponse.Success -> {
                    getAddressList()
                }
                is ApiResponse.Error -> {
                    configurationStatus.postValue(false)
                    emitUiState(UIState.Error(registerResponse.error.description))
                    userRegisterStatus.postValue(registerResponse.error.description)
                }
                is ApiResponse.DoNothing -> {}
            }
        }
    }

    internal fun getAddressList() {

        run {
            val addressResponse = authRepository.getAddress { -> getAddressList() }
            when (addressResponse) {
                is ApiResponse.Success -> {
                    // A null address list leaves stored addresses untouched, while a non-null one
                    // replaces them through saveAndClearUserAddress.
                    if (addressResponse.response.data.userAddresses != null) {
                        DatabaseManager.saveAndClearUserAddress(addressResponse.response)
                    }

                    // Read after the save, so it reflects the list just fetched when that list was
                    // non-null.
                    val preSelectedLocation: UserAddress? =
                        DatabaseManager.getUserDefaultLocation()

                    if (preSelectedLocation == null) {
                        // Under isSmiles, a missing default address is created from the device
                        // coordinates instead of navigating.
                        if (ShopperInitializer.initializeShopper().isSmiles) {
                            createAddress()
                        } else {
                            navigateToHomeWithTimer.postValue(true)
                        }
                    } else {
                        navigateToHome.postValue(true)
                    }

                }
                is ApiResponse.Error -> {
                    // For SINGLE_STORE the error only posts the failure state and gives no
                    // navigation. Every other flavour also moves on to the timed home navigation.
                    if (ShopperInitializer.initializeShopper().flavour != ShopperInitializer.MarketType.SINGLE_STORE) {
                        navigateToHomeWithTimer.postValue(true)
                    }
                    configurationStatus.postValue(false)
                    emitUiState(UIState.Error(addressResponse.error.description))
                }
                is ApiResponse.DoNothing -> { }
            }
        }
    }

    private fun createAddress() {

        // The address is built from the initializer's latitude and longitude before the request is
        // made, using AppUtils.getAddressFromLatLong.
        val userAddress = AppUtils.getAddressFromLatLong(
            ShopperCoreData.getContext(),
            LatLng(
                ShopperInitializer.initializeShopper().latitude,
                ShopperInitializer.initializeShopper().longitude
            ), false
        )

        run {
            val createAddressResponse =
                authRepository.createAddress(userAddress) { -> getAddressList() }
            when (createAddressResponse) {
                is ApiResponse.Success -> {
                    // The created address is saved locally before navigation, so the home screen
                    // finds a stored address.
                    DatabaseManager.saveUserAddress(createAddressResponse.response.data)
                    navigateToHome.postValue(true)
                }
                is ApiResponse.Error -> {
                    configurationStatus.postValue(false)
                    emitUiState(UIState.Error(createAddressResponse.error.description))
                }
                is ApiResponse.DoNothing -> {

                }
            }
        }
    }

}
