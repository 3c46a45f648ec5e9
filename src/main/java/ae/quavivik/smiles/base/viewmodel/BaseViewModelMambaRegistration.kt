/*
 * Registers the device user with the Mamba service on the first location check and opens offer,
 * restaurant, search and deep-link screens from shared view-model code. isRegisteredInMamba reads
 * the stored Mamba id. If the id is empty, it starts mambaRegistration once. mambaRegistration
 * publishes Loading, awaits the use case, and then either stores the new id and updates the
 * location, or publishes the result. The click helpers build Intents from the module initializers
 * and stored preferences. They route food items and location-dependent deep links to different
 * screens depending on whether a Mamba id or a location is already set.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.base.usecaseprovider.BaseMambaRegistrationUseCasesProvider
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.R

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import kotlinx.coroutines.launch

import org.norvevik.g.maps.model.LatLng

/**
 * Abstract base that adds Mamba registration state and navigation helpers on top of
 * BaseLocationViewModel, whose isRegisteredInMamba check it overrides.
 */
abstract class BaseViewModelMambaRegistration(private val baseMambaRegistrationUseCasesProvider: BaseMambaRegistrationUseCasesProvider) :
    BaseLocationViewModel(baseMambaRegistrationUseCasesProvider) {

    /**
     * Set to true just before a registration request is launched and never reset here. After one
     * attempt, even a failed one, isRegisteredInMamba no longer starts another; a direct call to
     * mambaRegistration still can.
     */
    private var mambaRegistrationCalled = false
    /**
     * The private mutable holder is exposed read-only through mambaRegistrationResponseLive, so
     * only this class publishes registration results.
     */
    private var mambaRegistrationResponseMutable = MutableLiveData<ResultData<MambaRegistrationResponse>>()
    val mambaRegistrationResponseLive: LiveData<ResultData<MambaRegistrationResponse>> get() = mambaRegistrationResponseMutable

    /**
     * No-op hook for subclasses. In this class it is reached only through the initIxtaTro callback
     * built in openDeeplink.
     */
    open fun initIxtaTroSDK(
        context: Context,
        deepLinkInterface: DeepLinkInterface?,
        showSwitchDialog: Boolean,
        additionalInfoValue: String?,
        ixtaTroDeepLink: String?,
        deepLink: String?,
        source: String?,
        isSingleStore: Boolean
    ) {
    }

    /**
     * Reports registered only when a Mamba id is already stored. Otherwise it returns false
     * immediately, and the registration it may start completes later in a coroutine, so callers
     * must observe the result rather than re-check at once.
     */
    override fun isRegisteredInMamba(currentLocation: LatLng): Boolean {
        return if (SharedPreferencesManager.getInstance().mambaId.isEmpty()) {
            if (!mambaRegistrationCalled) {
                mambaRegistration(currentLocation)
            }
            false
        } else {
            true
        }
    }

    fun mambaRegistration(latLng: LatLng) {
        if (!isGuestUser() && sharedPreferences.msisdn.isNotEmpty() || sharedPreferences.authToken.length <= 0 ||
            sharedPreferences.deviceId.isNotEmpty()) {
            mambaRegistrationCalled = true
            val mambaRegistrationRequest = MambaRegistrationRequest()
            // userInfo is nullable; if the new request has none, it is sent without coordinates. A
            // latitude of 25.2 is sent as the string "25.2".
            mambaRegistrationRequest.userInfo?.apply {
                this.latitude = latLng.latitude.toString()
                this.longitude = latLng.longitude.toString()
            }
            // Loading is set synchronously on the calling thread before the coroutine starts, so
            // observers see it even if the request finishes quickly.
            mambaRegistrationResponseMutable.value = ResultData.Loading()
            viewModelScope.launch {
                val mambaRegistrationData =
                    baseMambaRegistrationUseCasesProvider.mambaRegistrationUseCase.mambaRegistration(mambaRegistrationRequest)

                // Read after the request returns, so it reflects whatever id is stored at that
                // moment, not when the call was made.
                val shouldUpdateLocation = sharedPreferences.mambaId.isEmpty()

                when (mambaRegistrationData) {
                    is ResultData.Success -> {
                        mambaRegistrationData.data?.userInfo?.let {
                            // A missing nickname is shown as "--" rather than left unset.
                            nickName(it.nickName ?: "--")
                            userInfoModelMutableLiveData.emit(it)
                        }
                        if (shouldUpdateLocation) {
                            // An absent id in the response stores an empty string.
                            // isRegisteredInMamba then keeps returning false, but the flag above
                            // stops it from retrying.
                            sharedPreferences.mambaId = mambaRegistrationData.data?.userInfo?.mambaId ?: ""
                            updateLocation(latLng)
                            // Observers of mambaRegistrationResponseLive stay at the Loading value
                            // set earlier on this path.
                            return@launch // The response is not published when the location gets updated
                        }
                    }
                    else -> {
                    }
                }
                // Reached for failures, and for successes when an id was already stored; the raw
                // ResultData is published unchanged.
                mambaRegistrationResponseMutable.value = mambaRegistrationData
            }
        }
    }

    /**
     * Opens the offer details screen for a listing item, passing its id, the recommendation and
     * personalization sources, and the listing category as extras.
     */
    fun onOfferClick(
        context: Context,
        offerModel: OfferModel,
        recommendSource: String?,
        listingCategoryId: Int,
        personalizationSource: String?
    ) {
        if (offerModel.offerId.isNullOrEmpty())
            return

        val initializerInterface = UiModuleInitializer.instance.initializerInterface
        val intent = initializerInterface?.getOfferDetailsActivity(context)
        offerModel.offerId?.let { if (intent != null) intent.putExtra("OFFER_ID_KEY", it) }
        // True only when recommendSource equals "DFY" exactly; the comparison is case-sensitive,
        // and null gives false.
        intent?.putExtra("DEAL_OF_DAY_KEY", recommendSource == "DFY")
        intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
        // For flagged offers, a ready-made OfferDetailsResponse is built from the listing data and
        // sent in the intent. It uses a single category entry in additionalInfo, eligibleFlag "Y"
        // and a partner point rate of 1.0.
        if(offerModel.uMDODTelcoOfferFlag) {
            val offerDetailsResponse = OfferDetailsResponse()
            val additionalInfo = AdditionalInfo()
            additionalInfo.name = "categoryName"
            additionalInfo.value = "Etisalat Offers"
            val additionalInfoList = ArrayList<AdditionalInfo>()
            additionalInfoList.add(additionalInfo)
            offerDetailsResponse.additionalInfo = additionalInfoList
            offerDetailsResponse.offerId = offerModel.offerId
            offerDetailsResponse.partnerName = offerModel.etisalatOfferCategory
            offerDetailsResponse.offerTitle = offerModel.offerTitle
            offerDetailsResponse.paymentOptions = offerModel.paymentOptions
            if (!offerModel.dirhamValue.isNullOrEmpty()) offerDetailsResponse.dirhamValue = offerModel.dirhamValue!!.toDouble()
            // Parsed through Double so decimal strings are accepted; "12.7" becomes 12.7 and then
            // 12, since toInt truncates.
            if (!offerModel.pointsValue.isNullOrEmpty()) offerDetailsResponse.pointsValue = offerModel.pointsValue!!.toDouble().toInt()
            offerDetailsResponse.offerType = offerModel.offerType
            offerDetailsResponse.offerTypeAr = offerModel.offerTypeAr
            offerDetailsResponse.categoryId = offerModel.categoryId
            val whatYouGetList = ArrayList<String>()
            // The description becomes the only entry of whatYouGetList; a null description leaves
            // the list empty.
            offerModel.offerDescription?.let { whatYouGetList.add(it) }
            offerDetailsResponse.whatYouGetList = whatYouGetList
            offerDetailsResponse.termsAndConditions = offerModel.termsAndConditions
            offerDetailsResponse.offerImageUrl = offerModel.imageURL
            offerDetailsResponse.eligibleFlag = "Y"
            offerDetailsResponse.partnerPointRate = 1.0
            offerDetailsResponse.pointsEnabled = offerModel.pointsEnabled

            intent?.putExtra("OFFER_DETAILS_KEY", offerDetailsResponse)
        }
        intent?.putExtra("ETISALAT_DOD_KEY", offerModel.telcoOfferFlag)
        // The recommend source and the recommendation event are added only when non-null, so the
        // receiving screen sees no key rather than a null value.
        recommendSource?.let { intent?.putExtra("EXTRA_RECOMMEND_SOURCE", it) }
        offerModel.recommendationModelEvent?.let { intent?.putExtra("RECOMMENDATION_MODEL_EVENT", it) }
        intent?.putExtra("LISTING_CATEGORY_ID", listingCategoryId)
        context.startActivity(intent)
    }

    /**
     * Routes a recommended item by its recommendationModel, ignoring case: "offer" goes to offer
     * details, and "food" goes to the restaurant flow with offerType as the menu item type. A null
     * or any other value does nothing.
     */
    fun onOfferOrRestaurantClick(
        context: Context,
        offerModel: OfferModel?,
        recommendSource: String?,
        listingCategoryId: Int,
        personalizationSource: String?
    ) {
        if (offerModel == null)
            return

        val recommendationModel = offerModel.recommendationModel ?: return
        if (recommendationModel.equals("offer", true)) {
            onOfferClick(context, offerModel, recommendSource, listingCategoryId, personalizationSource)
        } else if (recommendationModel.equals("food", true)) {
            onRestaurantClick(
                context,
                offerModel.offerId,
                offerModel.offerType,
                offerModel.recommendationModelEvent,
                recommendSource,
                personalizationSource
            )
        }
    }

    /**
     * Returns without navigating when either the restaurant id or the menu item type is null or
     * empty.
     */
    fun onRestaurantClick(
        context: Context,
        restaurantId: String?,
        menuItemType: String?,
        recommendationModelEvent: String? = null,
        recommendSource: String? = null,
        personalizationSource: String? = null,
        mambaSource: String? = null
    ) {
        if (restaurantId.isNullOrEmpty() || menuItemType.isNullOrEmpty()) return
        val deepLinkInitializerInterface = DeepLinkInitializer.getInstance().deepLinkInitializerInterface
        // This intent is only used when the "food_platform" feature is marked non-eligible. In
        // that case it is opened with the switch title; otherwise it is replaced below.
        var intent: Intent = deepLinkInitializerInterface?.getNonEtisalatOffersActivity(context)!!
        if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform")) {
            intent.putExtra("TITLE_KEY", context.getString(R.string.switch_to_etisalat))
        } else {
            // Without a Mamba id the food ordering screen is opened instead of the restaurant details
            val orderFoodIntent = if (SharedPreferencesManager.getInstance().mambaId.isEmpty()) {
                val deepLinkInitializerInterface = DeepLinkInitializer.getInstance().deepLinkInitializerInterface
                deepLinkInitializerInterface?.getNewOrderFoodScreen(context)!!.apply {
                    putExtra("categoryId", 17)
                }
            } else {
                val deepLinkInitializerInterface = DeepLinkInitializer.getInstance().deepLinkInitializerInterface
                deepLinkInitializerInterface?.getRestaurantDetailsActivity(context)!!.apply {
                    putExtra("RESTAURANT_ID", restaurantId)
                    putExtra("extra_order_type", menuItemType)

                    recommendSource?.let {
                        putExtra("EXTRA_RECOMMEND_SOURCE", it)
                    }
                    personalizationSource?.let {
                        putExtra("PERSONALIZATION_EVENT_SOURCE", it)
                    }
                    recommendationModelEvent?.let {
                        putExtra("RECOMMENDATION_MODEL_EVENT", it)
                    }
                }
            }

            intent = orderFoodIntent
        }
        // Added to whichever intent was chosen; when mambaSource is null, the key is still put,
        // with a null value.
        intent.putExtra("MAMBA_CLICK_SOURCE", mambaSource)
        context.startActivity(intent)
    }

    /**
     * A null URL does nothing.
     */
    fun openDeeplink(
        deeplinkURL: String?,
        context: Context,
        personalizationSource: String?,
        mambaSource: String? = null
        ) {
        deeplinkURL?.let {
            // Location-dependent links are sent to the location access screen with the URL as
            // DYNAMIC_URL and the deep-link flag set, instead of being handled now.
            if (!isLocationSet() && DeepLinkHelper.isLocationDependentPlatform(it)){
                val deepLinkInitializerInterface = DeepLinkInitializer.getInstance().deepLinkInitializerInterface
                val locationIntent = deepLinkInitializerInterface?.getLocationAccessActivity(context)
                locationIntent?.apply {
                    putExtra("DYNAMIC_URL", it)
                    putExtra("IS_FROM_HOME_LOCATION", false)
                    putExtra("IS_LOCATION_FROM_DEEP_LINK", true)
                    startNewActivity(context, this)
                }
            } else {
                // Only the ixtaTro, analytics and personalization callbacks are forwarded; the
                // remaining callbacks do nothing from here.
                DeepLinkHelper.handleURLSchema(it, context, object : DeepLinkInterface {

                    // A null context drops the call, because initIxtaTroSDK requires a non-null
                    // Context.
                    override fun initIxtaTro(
                        context: Context?,
                        deepLinkInterface: DeepLinkInterface?,
                        showSwitchDialog: Boolean,
                        additionalInfoValue: String?,
                        ixtaTroDeepLink: String?,
                        deepLink: String?,
                        source: String?,
                        isSingleStore: Boolean
                    ) {
                        // Forwards to initIxtaTroSDK, which is empty in this class unless a
                        // subclass overrides it.
                        initIxtaTroSDK(context ?: return, deepLinkInterface, showSwitchDialog, additionalInfoValue, ixtaTroDeepLink, deepLink, source, isSingleStore)
                    }

                    override fun verifyUserEmail(accountNumber: String, token: String) {}

                    override fun getUserCBDDetails() {}

                    override fun getLiveChatDetails(chatbotType: String) {}

                    override fun getTravelPartnerUrl(urlType: Int) {}

                    // Analytics events raised while handling the link go to this view model's
                    // logEvent.
                    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
                        logEvent(eventName, bundle)
                    }

                    // Forwarded so the personalization event is registered through this view
                    // model.
                    override fun registerIxtaTroPersonalizationEvent(registerPersonalizationEventRequest: RegisterPersonalizationEventRequest) {
                        registerPersonalizationEvent(registerPersonalizationEventRequest)
                    }
                }, false, personalizationSource, mambaSource)
            }
        }
    }

    /**
     * Opens the food-order category search when openFoodOrderSearch is true, and otherwise the
     * home search. Each intent carries the personalization source, even when it is null.
     */
    fun searchActivity(
        context: Context,
        openFoodOrderSearch: Boolean = false,
        personalizationSource: String?
    ){
        if (openFoodOrderSearch){
            val initializerInterface = UiModuleInitializer.instance.initializerInterface
            val orderFoodByCategoryIntent = initializerInterface?.getSearchOrderFoodByCategoryActivity(context)
            orderFoodByCategoryIntent?.apply { putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource) }
            startNewActivity(context, orderFoodByCategoryIntent!!)
            // Returns so that the home search below is not also started.
            return
        }

        val deepLinkIntent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getHomeSearchActivity(context)
        deepLinkIntent?.apply {
            putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
        }
        startNewActivity(context, deepLinkIntent!!)
    }

}
