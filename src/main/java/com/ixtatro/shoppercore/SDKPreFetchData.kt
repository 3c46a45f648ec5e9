/*
 * Pre-fetches shopper data through chained asynchronous REST calls. Each step starts the next one
 * from its success handler, and any failure goes straight to the caller's callback. getLoginData
 * checks the token, then loads configurations and TopSort data, registers the shopper when needed,
 * and makes sure a default address exists. getRetailersData checks the token, loads retailers for
 * the stored default location, and caches them on a worker thread before handing them over on the
 * main thread. One shared instance makes every request with the Activity from the latest
 * getInstance call.
 */
package com.ixtatro.shoppercore

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.annotation.Keep

import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.Repo
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.model.PlaceOrderInfo.PlaceOrderInfo
import com.ixtatro.shoppercore.model.AuthTokenResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.retailer.TrendingSearch
import com.ixtatro.shoppercore.model.userInfo.LoginModel
import com.ixtatro.shoppercore.model.userLocations.AddressResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.webcalls.AuthManager
import com.ixtatro.shoppercore.webcalls.ConfigurationsResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.TopSortDataResponse
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

@Keep
class SDKPreFetchData {

    /**
     * Registration is skipped when the shopper is logged in and the last registered number equals
     * the current userNumber, since the stored session is reused. Either path ends in
     * getAddressList. A registration failure ends the chain with onFail, and no address step runs.
     */
    @Keep private fun register(callback: PreFetchCallback) {
        // TextUtils.equals treats two nulls as equal, so a missing last number and a missing
        // userNumber count as a match.
        if (AppPreferences.isLogin() && TextUtils.equals(ShopperInitializer.initializeShopper().lastRegisteredNumber(), ShopperInitializer.initializeShopper().userNumber)) {
            getAddressList(callback)
        } else {
            RestClientManager.getInstance(activity).register(ShopperInitializer.initializeShopper().userNumber, object : MyCallback<LoginModel>() {
                override fun onSuccess(response: LoginModel) {
                    postLoginProcessing(response)
                    getAddressList(callback)
                }

                override fun onFail(error: ElErrorModel) {
                    callback.onFail()
                }
            })
        }
    }

    /**
     * An empty server list leads to creating an address. Otherwise the local addresses are
     * replaced with the server's. If none of them is default, an address is created from the
     * shopper's coordinates, so the chain only succeeds once a default location is stored.
     */
    private fun getAddressList(callback: PreFetchCallback) {
        RestClientManager.getInstance(activity).getUserAddress(object : MyCallback<AddressResponse>() {
            override fun onSuccess(addressResponse: AddressResponse) {
                if (AppUtils.isEmpty(addressResponse.data.userAddresses)) {
                    addAddressToServer(callback)
                } else {
                    DatabaseManager.saveAndClearUserAddress(addressResponse)
                    if (DatabaseManager.getUserDefaultLocation() == null) {
                        // Only the first address's default flag is reported, even when the list
                        // has several entries.
                        throwNonFatal("APIAddressDefault", addressResponse.data.userAddresses[0].isDefaultAddress.toString())
                        addAddressToServer(callback)
                    } else {
                        callback.onSuccess()
                    }
                }
            }

            override fun onFail(error: ElErrorModel) {
                callback.onFail()
            }
        })
    }

    /**
     * The new address is built from the latitude and longitude held by ShopperInitializer, not
     * from any saved address.
     */
    private fun addAddressToServer(callback: PreFetchCallback) {
        val userAddressToSend = AppUtils.getAddressFromLatLong(activity, LatLng(ShopperInitializer.initializeShopper().latitude, ShopperInitializer.initializeShopper().longitude), false)
        RestClientManager.getInstance(activity).createNewAddress(userAddressToSend, object : MyCallback<UserAddressResponse>() {
            override fun onSuccess(response: UserAddressResponse) {
                // The old default is unset before the new address is saved, so at most one address
                // stays marked default.
                val databaseLocation = DatabaseManager.getUserDefaultLocation()
                if (databaseLocation != null) { // Remove if any isDefaultAddress
                    databaseLocation.isDefaultAddress = false
                    AppPreferences.updateUserAddress(databaseLocation)
                }
                // With null data the chain fails without saving anything. The previous default has
                // already been unset at this point, so no default may remain.
                if (response.data == null) {
                    throwNonFatal("AddedAddressNull", "true")
                    callback.onFail()
                    return
                } else if (!response.data.isDefaultAddress) {
                    throwNonFatal("AddedAddressDefault", "false")
                }
                // The created address is forced to be the default even when the server returned
                // false. The mismatch is still reported first.
                response.data.isDefaultAddress = true
                DatabaseManager.saveUserAddress(response.data)
                callback.onSuccess()
            }

            override fun onFail(error: ElErrorModel) {
                callback.onFail()
            }
        })
    }

    /**
     * Stores the session (token, name, id, phone, login flag) from the registration response.
     * Clearing addresses at the end is what lets getAddressList repopulate them from the server.
     */
    private fun postLoginProcessing(loginModel: LoginModel) {
        ShopperCoreData.getInstance().trackEvent()
        val loginData = loginModel.data
        EventLoggerFactory.updateProfile(loginData.shopper, false)

        AppPreferences.putAuthToken(loginData.shopper.authentication_token)
        AppPreferences.putUserName(loginData.shopper.name)
        AppPreferences.putUserId("" + loginData.shopper.id)
        AppPreferences.putPhone(loginData.shopper.phone_number)
        AppPreferences.putLogin(true)
        val savedEmail = AppPreferences.getUserEmail().trim { it <= ' ' }
        // An empty or different email is treated as a different user. Their basket, selected
        // retailer, cached retailers and place-order info are cleared before the new email is
        // stored.
        if (savedEmail.isEmpty() || savedEmail != loginData.shopper.email.trim { it <= ' ' }) {
            BasketManager.clearItems()
            AppPreferences.setSelectedRetailerId("0")
            SessionManager.getInstance().dbRetailers.clear()
            val placeOrderInfoRepo = Repo(PlaceOrderInfo::class.java)
            placeOrderInfoRepo.clearPlaceOrderInfo()
        }
        AppPreferences.putUserEmail(loginData.shopper.email)
        ShopperCoreData.getInstance().sendTracking("user_login")
        DatabaseManager.clearAddresses()
        ShopperInitializer.initializeShopper().setNewUser(loginModel.data.shopper.Is_new())
    }

    /**
     * Configurations are stored in the session before TopSort data is requested, so later steps
     * can read them.
     */
    private fun getConfigurations(callback: PreFetchCallback) {
        RestClientManager.getInstance(activity).getConfigurations(object : MyCallback<ConfigurationsResponse>() {
            override fun onSuccess(response: ConfigurationsResponse) {
                SessionManager.getInstance().configurations = response.configurations
                getTopSortData(callback)
            }

            override fun onFail(error: ElErrorModel) {
                callback.onFail()
            }
        })
    }

    /**
     * A token is fetched only when AuthManager reports it expired. Otherwise success is reported
     * at once with no network call. The token response itself is not passed on.
     */
    private fun getToken(callback: PreFetchCallback) {
        if (AuthManager.getInstance().isExpired) {
            AuthManager.getInstance().getToken(activity, object : MyCallback<AuthTokenResponse>() {
                override fun onSuccess(response: AuthTokenResponse) {
                    callback.onSuccess()
                }

                override fun onFail(error: ElErrorModel) {
                    callback.onFail()
                }
            })
        } else {
            callback.onSuccess()
        }
    }

    /**
     * The work runs on a new thread because it saves TrendingSearch rows and rebuilds the shared
     * retailer cache. The reset to retailer id "0" and the cache clear happen before any retailer
     * is added.
     */
    private fun saveRetailerInfo(homeStoreBean: HomeStoreBean, callback: PreFetchRetailersData) {
        Thread(Runnable {
            DatabaseManager.resetRetailerId("0")
            SessionManager.getInstance().dbRetailers.clear()

            val trendingSearchRepo = Repo(TrendingSearch::class.java)
            for (retailer in homeStoreBean.getData()!!.retailers) {
                // Trending searches, categories and the delivery zone are also kept as JSON
                // strings on the retailer, next to their object forms.
                retailer.searches = Gson().toJson(retailer.trendingSearch)
                val trendingSearchCollection = ArrayList<TrendingSearch>()
                val trendingSearchList = retailer.trendingSearch
                // A retailer with trending searches ["milk", "eggs"] gets two TrendingSearch rows,
                // each linked to that retailer and collected into trendingSearchCollection.
                for (s in trendingSearchList) {
                    val trendingSearch = TrendingSearch()
                    trendingSearch.search_keyword = s
                    trendingSearch.setRetailer(retailer)
                    trendingSearch.save(trendingSearchRepo)
                    trendingSearchCollection.add(trendingSearch)
                }
                retailer.trendingSearchCollection = trendingSearchCollection
                retailer.retailerCategories = Gson().toJson(retailer.categories)
                retailer.retailer_delivery_zone_string = Gson().toJson(retailer.retailer_delivery_zone_object)
                retailer.setRetailerOpenInIntervalTime(true)
                if (!AppUtils.isEmpty(retailer.deliverySlots)) {
                    retailer.setRetailerDeliverySlot(ArrayList(retailer.deliverySlots))
                }
                // The cache is keyed by idInt, so a later retailer with the same id replaces an
                // earlier one.
                SessionManager.getInstance().dbRetailers.put(retailer.idInt, retailer)
            }
            // The result is posted to the main looper so the callback runs on the UI thread, not
            // the worker thread.
            Handler(Looper.getMainLooper()).post { callback.onSuccess(homeStoreBean.getData()!!.retailers) }
        }).start()
    }

    /**
     * Does not check the token itself. getRetailersData calls it only after getToken succeeds.
     */
    fun getRetailers(callback: PreFetchRetailersData) {
        val locationDefault = DatabaseManager.getUserDefaultLocation()
        if (locationDefault != null) {
            RestClientManager.getInstance(activity).getPreFetchRetailers(locationDefault.latitude.toString(), locationDefault.longitude.toString(), object : MyCallback<HomeStoreBean>() {
                override fun onSuccess(response: HomeStoreBean) {
                    saveRetailerInfo(response, callback)
                }

                override fun onFail(error: ElErrorModel) {
                    callback.onFail()
                }

            })
        } else {
            // Without a default location no request is made and the callback receives a
            // failure.
            throwNonFatal("PreFetchAddressDefault", "false")
            callback.onFail()
        }
    }

    /**
     * The token check runs first, so retailers are requested only with a token that was valid or
     * just refreshed.
     */
    @Keep fun getRetailersData(callback: PreFetchRetailersData) {
        getToken(object : PreFetchCallback {
            override fun onSuccess() {
                getRetailers(callback)
            }

            override fun onFail() {
                callback.onFail()
            }
        })
    }

    /**
     * getting configurations for preFetch
     * @param callback for fail and success callbacks
     */
    @Keep fun getLoginData(callback: PreFetchCallback) {
        // The full login chain runs in this order: token, configurations, TopSort data,
        // registration, then addresses. Each step runs only after the previous one succeeds.
        getToken(object : PreFetchCallback {
            override fun onSuccess() {
                getConfigurations(callback)
            }

            override fun onFail() {
                callback.onFail()
            }
        })
    }

    /**
     * With a null callback the TopSort data is only stored in the session, and neither a failure
     * nor the rest of the chain is reported.
     */
    fun getTopSortData(callback: PreFetchCallback?) {
        RestClientManager.getInstance(activity).getTopSortData(object : MyCallback<TopSortDataResponse>() {
            override fun onSuccess(response: TopSortDataResponse) {
                SessionManager.getInstance().topSortData = response.data
                if (callback != null) {
                    register(callback)
                }
            }

            override fun onFail(error: ElErrorModel) {
                if (callback != null) {
                    callback.onFail()
                }
            }

        })
    }

    private fun throwNonFatal(key: String, value: String) {
        // Non-fatal reporting is currently a no-op
    }

    /**
     * A single shared instance is kept for the process. Requests read the activity field when each
     * step runs, so later steps of a chain use the Activity passed to the most recent getInstance
     * call.
     */
    companion object {
        private var prefetchDataInstance: SDKPreFetchData? = null
        /**
         * Because it is lateinit, any request made before the first getInstance call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var activity: Activity

        @Keep
        fun getInstance(activity: Activity): SDKPreFetchData {
            // The activity is replaced on every call, even when the instance already exists.
            this.activity = activity
            if (prefetchDataInstance == null) prefetchDataInstance = SDKPreFetchData()
            return prefetchDataInstance!!
        }
    }
}
