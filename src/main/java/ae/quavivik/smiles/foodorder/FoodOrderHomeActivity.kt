/*
 * Runs the food ordering home screen: it builds the Compose UI, routes the screen's callbacks to
 * FoodOrderViewModel, and keeps the user's location in step between the device,
 * SharedPreferencesManager and the view model. onCreate reads the source extras, starts the
 * abandoned cart poll, pushes the cached coordinates to the view model, and starts collecting the
 * logout and live chat flows. A location fix comes either from the cached preferences or, once
 * location settings resolve, from viewModel.getGPSLocation. Each fix goes to updateLocation, whose
 * result updateObserver writes into preferences. When settings are refused, a location access
 * screen opens under request code 1253, and an OK result from it refreshes the view model.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.guest.BottomSheetGuest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.norvevik.g.common.api.ResolvableApiException
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.tasks.Task

@AndroidEntryPoint
class FoodOrderHomeActivity : Hilt_FoodOrderHomeActivity() {
    private val viewModel: FoodOrderViewModel by viewModels()
    /**
     * Starts as "app" and changes only when the launching intent carries
     * PERSONALIZATION_EVENT_SOURCE. getStringExtra can return null, and a null source is then left
     * off the logout and location access intents.
     */
    var personalizationSource: String? = "app"
        private set
    /**
     * Set in onCreate from MAMBA_CLICK_SOURCE, otherwise stays null.
     */
    private var clickSource: String? = null

    /**
     * A null task is ignored. On success the denied flag is cleared and a GPS lookup starts. On
     * failure the task goes to FoodOrderFailureListener, which is given this activity.
     */
    private val locationSettingsObserver = Observer<Task<LocationSettingsResponse?>?> { task ->
        task?.let { responseTask ->
            val onSuccess: (LocationSettingsResponse?) -> Unit = {
                viewModel.isPermissionDenied(false)
                getGPSLocation()
            }
            responseTask.addOnSuccessListener(FoodOrderSuccessListener(onSuccess))
            responseTask.addOnFailureListener(FoodOrderFailureListener(this))
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. resolveLocationSettingsError launches it. An OK result
     * fetches GPS, and any other result, such as a cancelled dialog, takes the denied path.
     */
    private val checkLocationSettings: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                getGPSLocation()
            } else {
                onPermissionDenied()
            }
        }

    /**
     * Acts only on a Success whose payload has userInfo and no responseMessage, so a Success that
     * carries a message changes nothing. User info is saved before sections reload, so the reload
     * sees the new mambaId, locationId and city.
     */
    private val updateObserver: Observer<ResultData<UpdateLocationResponse>> =
        Observer { resultData: ResultData<UpdateLocationResponse> ->
            if (resultData is ResultData.Success) {
                if (resultData.data?.responseMessage == null && resultData.data?.userInfo != null) {
                    resultData.data?.userInfo?.let { userInfoModel ->
                        SharedPreferencesManager.getInstance().appLanguage
                        userInfoModel.getLatitudeDouble()
                        userInfoModel.getLongitudeDouble()
                        saveUserInfoModel(userInfo = userInfoModel)
                        validateAndSaveLocationInPreferences(userInfoModel.location, userInfoModel)
                        viewModel.reloadSectionDetails()
                        userInfoModel.location?.let {
                            validateAndSaveLocationInPreferences(
                                it,
                                userInfoModel
                            )
                        }
                    }
                }
            }
        }

    /**
     * Like updateObserver but narrower: a registration Success only checks and stores the location
     * and does not save the other user fields.
     */
    private val mambaRegistrationObserver =
        Observer<ResultData<MambaRegistrationResponse>> { resultData ->
            if (resultData is ResultData.Success) {
                resultData.data?.userInfo?.let { userInfoModel ->
                    SharedPreferencesManager.getInstance().appLanguage
                    userInfoModel.getLatitudeDouble()
                    userInfoModel.getLongitudeDouble()
                    userInfoModel.location?.let {
                        validateAndSaveLocationInPreferences(
                            it,
                            userInfoModel
                        )
                    }
                }
            }
        }

    /**
     * Only an OK result that carries APPLIED_FILTERS_LIST_KEY changes filters; a cancelled filter
     * screen keeps the current ones. The list is read back as Filters, under the same key
     * newFilterActivity writes.
     */
    private val filterListActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                if (result.data?.getParcelableArrayListExtra<Parcelable>("APPLIED_FILTERS_LIST_KEY") != null) {
                    if (result.data != null && result.data!!.getParcelableArrayListExtra<Parcelable>(
                            "APPLIED_FILTERS_LIST_KEY"
                        ) != null
                    ) {
                        viewModel.onRestaurantsFiltersSelected(result.data?.getParcelableArrayListExtra<ae.quavivik.smiles.core.models.mamba.getfilters.Filters>("APPLIED_FILTERS_LIST_KEY")!!)
                    }
                }
            }
        }

    /**
     * Each call adds a new observer, tied to this activity's lifecycle, on the LiveData the view
     * model returns. Null emissions are skipped, and each fix goes to updateLocation, whose result
     * reaches updateObserver.
     */
    fun getGPSLocation() {
        viewModel.getGPSLocation().observe(this) {
            it?.let { it1 -> viewModel.updateLocation(it1) }
        }
    }

    private fun getInitData() {
        updateLocationByCachedValues()
    }

    /**
     * Only ResolvableApiException is acted on: its resolution PendingIntent is launched through
     * checkLocationSettings so the user can turn location on. Any other exception type is dropped
     * silently.
     */
    fun resolveLocationSettingsError(activity: FoodOrderHomeActivity, e: Exception) {
        try {
            when (e) {
                is ResolvableApiException -> {
                    activity.checkLocationSettings.launch(
                        IntentSenderRequest.Builder(e.resolution).build()
                    )
                }
            }
        } catch (sendEx: IntentSender.SendIntentException) {
            // If the resolution cannot be sent, the activity falls back to the denied path.
            sendEx.printStackTrace()
            activity.onPermissionDenied()
            activity.viewModel.isPermissionDenied(true)
        }
    }

    /**
     * The intent comes from the module initializer and may be null, so the extras are written
     * through safe calls.
     */
    private fun newFilterActivity() {
        val intent =
            FoodOrderModuleInitializer.instance.initializerInterface?.getFiltersOrderFoodActivity(
                this
            )
        intent?.putExtra("extra_order_type", viewModel.menuItemType)
        // distinct drops repeats, so [A, B, A] is passed as [A, B].
        val filteredListToPass = viewModel.filteredItemsList.value.distinct()

        // The key is left out when nothing is selected, so the filter screen opens with no
        // preselection. A non-empty list is wrapped in an ArrayList to fit an Intent extra.
        if (filteredListToPass.isNotEmpty()) {
            intent?.putExtra(
                "APPLIED_FILTERS_LIST_KEY",
                ArrayList(filteredListToPass)
            )
        }
        filterListActivityResult.launch(intent)
    }

    private fun observeLiveChat() {
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, so no chat screen is launched
            // while the activity is in the background.
            viewModel.liveChat.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { data ->
                    when (data) {
                        is ResultData.Loading -> {
                        }

                        is ResultData.Success -> {
                            // A null or empty chatbotUrl opens the native chat activity. A URL
                            // opens the web view, with the whole payload and the chatbot type in
                            // the bundle. The !! throws if the deep link interface is not set.
                            if (data.data?.chatbotUrl.isNullOrEmpty()) {
                                startChatActivity(
                                    DeepLinkInitializer.instance.deepLinkInitializerInterface?.getLiveChatActivity(
                                        this@FoodOrderHomeActivity
                                    )!!
                                )
                            } else {
                                val bundle = bundleOf(
                                    "LIVE_CHAT_OUTPUT_KEY" to data.data,
                                    "LIVE_CHAT_TYPE" to data.data?.chatbotType
                                )
                                startChatActivity(
                                    DeepLinkInitializer.instance.deepLinkInitializerInterface?.getLiveChatWebViewActivity(
                                        this@FoodOrderHomeActivity
                                    )!!, bundle
                                )
                            }
                        }

                        else -> {
                            // Any result other than Loading or Success, such as an error, still
                            // opens the native chat activity.
                            startChatActivity(
                                DeepLinkInitializer.instance.deepLinkInitializerInterface?.getLiveChatActivity(
                                    this@FoodOrderHomeActivity
                                )!!
                            )
                        }
                    }
                }
        }
    }

    private fun observeLogout() {
        lifecycleScope.launch {
            // On each logout emission, preferences are cleared through the view model, this screen
            // closes, and the number activity from getNumberActivityWithClearFlag opens with the
            // source attached when both the source and the intent exist.
            viewModel.logout.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                viewModel.logoutLogAndClearPreferences()
                finish()
                val intent =
                    DeepLinkInitializer.instance.deepLinkInitializerInterface?.getNumberActivityWithClearFlag(
                        this@FoodOrderHomeActivity
                    )
                val source = personalizationSource
                if (source != null && intent != null) {
                    intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
                }
                startActivity(intent)
            }
        }
    }

    private fun startAbandonedCartCalls() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop on pause and restarts it on each resume. The
            // first fetch therefore runs right away on every resume, then every 10000 ms.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Poll the abandoned cart every 10 seconds while resumed
                while (true) {
                    viewModel.getAbandonedCart()
                    delay(10000L)
                }
            }
        }
    }

    /**
     * Optional extras are merged into the intent before it starts. A missing target activity is
     * only logged, so no chat opens and nothing is thrown.
     */
    fun startChatActivity(intent: Intent, bundle: Bundle? = null) {
        try {
            bundle?.let { intent.putExtras(it) }
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }

    private fun updateLocationByCachedValues() {
        try {
            // A stored value that does not parse as a number throws here. The catch below logs it
            // and sends no update.
            val lat: Double = SharedPreferencesManager.getInstance().latitude.toDouble()
            val lng: Double = SharedPreferencesManager.getInstance().longitude.toDouble()

            val location = LatLng(lat, lng)
            viewModel.updateLocation(location)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The new location is written only when the user's coordinates differ from the stored ones.
     * They are compared as values, not numbers, so stored "25.2" against a user's "25.20" counts
     * as a change. A null newLocation skips the write even when the coordinates differ. A write is
     * followed by viewModel.onResume so the screen refreshes.
     */
    private fun validateAndSaveLocationInPreferences(
        newLocation: String?,
        userInfoModel: UserInfoModel,
    ) {
        val sharedPrefManager = SharedPreferencesManager.getInstance()
        val currentLat = sharedPrefManager.latitude
        val currentLng = sharedPrefManager.longitude
        if (userInfoModel.latitude != currentLat || userInfoModel.longitude != currentLng) {
            if (newLocation != null) {
                SharedPreferencesManager.getInstance().setLocation(newLocation)
                viewModel.onResume()
            }
        }
    }

    /**
     * Legacy result path. Code 6 fetches GPS on OK and otherwise takes the denied path. Code 1253
     * matches the location access screen started in onPermissionDenied, and its OK result
     * refreshes the view model. All other codes go only to super.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                viewModel.getGPSLocation()
            } else {
                onPermissionDenied()
            }
        }
        if (requestCode == 1253) {
            if (resultCode == RESULT_OK) {
                viewModel.onResume()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read before registerFoodOrderPersonalizationEvent, so the event carries the
        // incoming source.
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource = intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            viewModel.setPersonalizationSource(personalizationSource)
        }
        if (intent.hasExtra("MAMBA_CLICK_SOURCE")) {
            clickSource = intent.getStringExtra("MAMBA_CLICK_SOURCE")
        }
        viewModel.registerFoodOrderPersonalizationEvent()
        setContent {
            FoodOrderScreen(
                viewModel = viewModel,
                onBackPress = { finish() },
                onClearCart = { viewModel.clearAbandonedCart(it) },
                onViewTrackClick = {
                    viewModel.viewOrTrackOrder(this, it)
                },
                onOrderConfirmStatusClick = { orderRefId, liveChat ->
                    viewModel.getOrderConfirmStatus(this, orderRefId, liveChat)
                },
                onFilterClick = {
                    newFilterActivity()
                    viewModel.logEvent("filter_click")
                },
            ) {
                // The last lambda given to FoodOrderScreen shows BottomSheetGuest.
                val bottomSheetGuest = BottomSheetGuest.newInstance()
                bottomSheetGuest.show(supportFragmentManager, null)
            }
        }
        // Observed with this activity as owner, so it is removed when the activity is destroyed.
        viewModel.updateLocationResponseLive.observe(this, updateObserver)
        startAbandonedCartCalls()
        getInitData()
        observeLogout()
        observeLiveChat()
    }

    fun onPermissionDenied() {
        // The denied flag is always set. The location access screen opens only when no mambaId is
        // stored, and it uses request code 1253, which onActivityResult handles.
        viewModel.isPermissionDenied(true)
        if (SharedPreferencesManager.getInstance().mambaId.isEmpty()) {
            try {
                val locationIntent = FoodOrderModuleInitializer.instance.initializerInterface
                    ?.getLocationAccessActivity(this)
                val source = personalizationSource
                if (source != null && locationIntent != null) {
                    locationIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
                }
                if (locationIntent != null) {
                    startActivityForResult(locationIntent, 1253)
                }
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the view model
        // refreshes each time the screen returns.
        viewModel.onResume()
    }

    /**
     * Each field is written only when present: strings must be non-null and non-empty, and a
     * cityId of -1 is skipped. isLocationUpdated is always written.
     */
    fun saveUserInfoModel(userInfo: UserInfoModel) {
        val sharedPrefManager = SharedPreferencesManager
        sharedPrefManager.getInstance().setLocationUpdated(userInfo.isLocationUpdated)

        if (!userInfo.mambaId.isNullOrEmpty()) {
            sharedPrefManager.getInstance().setMambaId(userInfo.mambaId!!)
        }

        if (!userInfo.nickName.isNullOrEmpty()) {
            sharedPrefManager.getInstance().setNickName(userInfo.nickName.toString())
        }

        if (!userInfo.locationId.isNullOrEmpty()) {
            sharedPrefManager.getInstance().setLocationId(userInfo.locationId!!)
        }

        // This check runs before saveUserLocation below, so it compares against the coordinates
        // stored before this update.
        if (!userInfo.location.isNullOrEmpty()) {
            validateAndSaveLocationInPreferences(userInfo.location, userInfo)
        }

        // Coordinates are saved only as a pair. If either one is missing, the stored pair stays as
        // it was.
        if (!userInfo.latitude.isNullOrEmpty() && !userInfo.longitude.isNullOrEmpty()) {
            sharedPrefManager.getInstance().saveUserLocation(userInfo.latitude, userInfo.longitude)
        }

        if (userInfo.cityId != -1) {
            sharedPrefManager.getInstance().setCityId(userInfo.cityId)
        }
    }
}
