/*
 * Builds one shared OkHttp client and Retrofit service at construction and offers one method per
 * backend call, each turning its arguments into a map or model and enqueuing the request with the
 * caller's callback. Algolia searches bypass Retrofit: filter strings are assembled, wrapped by
 * queryBody or indexRequest, posted by algoliaPost on a separate client, and the parsed reply is
 * delivered on the main thread. Banner calls chain a Topsort auction with the backend's campaigns,
 * sharing multiBanners, multiBannersAssets and the in-progress flag across rounds. Recipe search
 * keeps its last query key and page between calls, so repeating an identical search pages forward.
 */
package com.ixtatro.shoppercore.webcalls

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.checkout.BalanceCacheResponse
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.PreFetchRetailersData
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.BannerResponse
import com.ixtatro.shoppercore.model.CampaignProductsResponse
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.model.LocationApiResponse
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.ScreenProductsResponse
import com.ixtatro.shoppercore.model.SingleBrandResponse
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductModel
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderDetailResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderHistoryModel
import com.ixtatro.shoppercore.model.orders.tracking.OrderTrackingResponse
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.model.products.TopProductsResponse
import com.ixtatro.shoppercore.model.products.brandProducts.BrandProductsResponse
import com.ixtatro.shoppercore.model.products.nonbrandProducts.ProductsResponse
import com.ixtatro.shoppercore.model.recipe.ChefResponse
import com.ixtatro.shoppercore.model.recipe.RecipeDetailResponse
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.RecipesResponse
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlotsResponse
import com.ixtatro.shoppercore.model.search.HistoryProductsSearch
import com.ixtatro.shoppercore.model.substitutables.receivableObjects.DelegationStatusChecker
import com.ixtatro.shoppercore.model.substitutables.sendables.SubstitutableOrder
import com.ixtatro.shoppercore.model.userInfo.LoginModel
import com.ixtatro.shoppercore.model.userInfo.ProfileRequest
import com.ixtatro.shoppercore.model.userInfo.UserInfo
import com.ixtatro.shoppercore.model.userLocations.AddressResponse
import com.ixtatro.shoppercore.model.userLocations.EditUserAddress
import com.ixtatro.shoppercore.model.userLocations.SingleRetailerResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse
import com.ixtatro.shoppercore.topsort.request.TopSortRequest
import com.ixtatro.shoppercore.topsort.response.TopSortResponse
import com.ixtatro.shoppercore.ui.store.model.entity.dto.ProductsDTO
import com.ixtatro.shoppercore.ui.store.model.entity.dto.StoreCategoryListDTO
import com.ixtatro.shoppercore.utils.AppConstant
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.InjectorUtil
import com.ixtatro.shoppercore.webcalls.model.UpdateBasketResponse
import com.ixtatro.shoppercore.webcalls.registration.RegisterRequest
import com.ixtatro.shoppercore.webcalls.registration.VerifyPhoneRequest
import com.ixtatro.shoppercore.webcalls.registration.VerifyPhoneResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response as HttpResponse
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The grocery module's HTTP client. Backend calls go through the Retrofit [RestService] built on
 * the base URL of the module's config ([ShopperInitializer]); product, suggestion and recipe
 * searches go to the Algolia REST API; sponsored products and banners to Topsort.
 *
 * Every backend callback is a [MyCallback], so errors are handled the same way everywhere.
 */
class RestClientManager private constructor(context: Context?) {

    /**
     * Falls back to the module's stored context when none is given; if that is null too,
     * buildClient makes the backend client without a disk cache.
     */
    private val appContext: Context? = context?.applicationContext ?: ShopperCoreData.getContext()

    /**
     * This lenient Gson is shared by the Retrofit converter, the Algolia reply parsing, the recipe
     * parsing and addressParams, so all of them accept slightly malformed JSON.
     */
    private val gson: Gson = GsonBuilder().setLenient().create()

    /**
     * Property initialisers run in declaration order, so this must stay after appContext, which it
     * reads, and before restService, which is built on it.
     */
    private val httpClient: OkHttpClient = buildClient(appContext)

    /**
     * The base URL is read once, here, so a later change to the module config does not reach this
     * already built service.
     */
    private val restService: RestService = Retrofit.Builder()
        .baseUrl(ShopperInitializer.initializeShopper().baseURL)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(RestService::class.java)

    /**
     * Client for third-party services (Algolia): no backend headers and no cache.
     */
    private val plainClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * algoliaPost uses this handler to move Algolia replies from OkHttp's background thread onto
     * the main thread before any callback runs.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Sponsored banners gathered per banner location type, across the rounds of
     * [getHomePageBanners].
     */
    val multiBanners: HashMap<Int, ArrayList<BannerModel>> = HashMap()

    /**
     * Image URLs of [multiBanners], per location type, so a banner is not added twice.
     */
    val multiBannersAssets: HashMap<Int, HashSet<String?>> = HashMap()

    /**
     * getBannersFromServer sets this to true just before the campaigns request; it only goes back
     * to false through setCallInProgress. Volatile, so a value written on one thread is seen by
     * reads on another.
     */
    @Volatile
    private var isCallInProgress = false

    /**
     * Key of the previous recipe search, built from its text and all its filters; compared by
     * searchRecipe to decide whether to page forward.
     */
    private var lastRecipeSearch: String? = null
    /**
     * Page number the last recipe search asked for, counted from 1.
     */
    private var recipeSearchPage = 0

    /**
     * The Retrofit service, for repositories that make their own (suspending) calls.
     */
    val apiEndpoints: RestService
        get() = restService

    /**
     * Within this class the flag is only ever set to true, by getBannersFromServer; clearing it is
     * left to holders of this instance.
     */
    fun setCallInProgress(inProgress: Boolean) {
        isCallInProgress = inProgress
    }

    fun isCallInProgress(): Boolean = isCallInProgress

    // ---------------------------------------------------------------------------------------
    // Account
    // ---------------------------------------------------------------------------------------

    fun register(phoneNumber: String, callback: MyCallback<LoginModel>) {
        // The phone number is handed to the service unchanged and the LoginModel reply goes to the
        // caller's callback.
        restService.register(phoneNumber).enqueue(callback)
    }

    fun registerWithOTP(request: RegisterRequest, callback: MyCallback<LoginModel>) {
        // The registration request object is passed through as built by the caller.
        restService.registerWithOTP(request).enqueue(callback)
    }

    fun verifyPhoneNumber(request: VerifyPhoneRequest, callback: MyCallback<VerifyPhoneResponse>) {
        restService.verifyPhone(request).enqueue(callback)
    }

    fun isUserExist(email: String, callback: MyCallback<GeneralResponse>) {
        // The email is sent as the only field of a one-entry map.
        restService.isUserExist(hashMapOf("email" to email)).enqueue(callback)
    }

    fun createUser(
        email: String,
        password: String,
        phoneNumber: String,
        otp: String,
        callback: MyCallback<LoginModel>
    ) {
        // All fields go as strings in one map, with the language taken from language() rather than
        // from the caller.
        val params = HashMap<String, String>()
        params["email"] = email
        params["password"] = password
        params["phone_number"] = phoneNumber
        params["otp"] = otp
        // language() prefers the stored app language over the device locale, so a shopper who
        // picked "ar" registers with "ar" whatever the phone's locale.
        params["language"] = language()
        restService.createUser(params).enqueue(callback)
    }

    fun changePassword(oldPassword: String, newPassword: String, callback: MyCallback<BooleanResponse>) {
        // The old password is sent as "old_password" and the new one as "password".
        val params = HashMap<String, String>()
        params["old_password"] = oldPassword
        params["password"] = newPassword
        restService.changePassword(params).enqueue(callback)
    }

    fun updateProfile(email: String?, name: String?, phone: String?, callback: MyCallback<UserInfo>) {
        // Null email, name or phone are passed into ProfileRequest as they are.
        restService.updateProfile(ProfileRequest(email, name, phone)).enqueue(callback)
    }

    /**
     * Registers the push token of this device for the signed-in shopper (device type 1 is
     * Android).
     */
    fun updateDevice(callback: MyCallback<LoginModel>) {
        // A missing push token is sent as an empty string; the call is still made.
        restService.updateDevice(DEVICE_TYPE_ANDROID, AppPreferences.getGCMRegisterID() ?: "")
            .enqueue(callback)
    }

    fun sendLanguageToServer(callback: MyCallback<LoginModel>) {
        // The same language() choice as createUser, as the only field.
        restService.sendDeviceLangToServer(mapOf("language" to language())).enqueue(callback)
    }

    fun logout(callback: MyCallback<GeneralResponse>) {
        restService.logout().enqueue(callback)
    }

    fun versionCheck(callback: MyCallback<VersionCheckResponse>) {
        val params = HashMap<String, String>()
        // Sends the app version from the module config together with device_type "1", both as
        // strings.
        params["version"] = ShopperInitializer.initializeShopper().appVersion
        params["device_type"] = DEVICE_TYPE_ANDROID.toString()
        restService.versionCheck(params).enqueue(callback)
    }

    fun getConfigurations(callback: MyCallback<ConfigurationsResponse>) {
        // The reply's Configurations object keeps its field defaults for any setting the backend
        // leaves out.
        restService.getConfigurations().enqueue(callback)
    }

    fun getTopSortData(callback: MyCallback<TopSortDataResponse>) {
        // The market type is the flavour's header value from the module config, the same value
        // RequestInterceptor sends in the market_type header.
        restService.getTopSortData(marketTypeId()).enqueue(callback)
    }

    fun sendAgreement(isAgreed: Boolean, message: String?, callback: MyCallback<BaseResponse>) {
        val params = HashMap<String, String>()
        // is_agreed goes as "true" or "false", and a null message is sent as an empty string
        // rather than left out.
        params["is_agreed"] = isAgreed.toString()
        params["message"] = message ?: ""
        restService.sendAgreement(params).enqueue(callback)
    }

    fun getPendingFeedbackOrders(callback: MyCallback<OrderTrackingResponse>) {
        restService.getPendingFeedbackOrder().enqueue(callback)
    }

    fun sendOrderFeedback(
        orderId: Int,
        accuracy: Int,
        speed: Int,
        delay: Int,
        tips: String?,
        comments: String?,
        callback: MyCallback<GeneralResponse>
    ) {
        // Every value is sent as a string; null tips or comments go as empty strings, so all six
        // fields are always present.
        val params = HashMap<String, String>()
        params["order_id"] = orderId.toString()
        params["accuracy"] = accuracy.toString()
        params["speed"] = speed.toString()
        params["delay"] = delay.toString()
        params["tips"] = tips ?: ""
        params["comments"] = comments ?: ""
        restService.sendOrderFeedback(params).enqueue(callback)
    }

    // ---------------------------------------------------------------------------------------
    // Addresses and location
    // ---------------------------------------------------------------------------------------

    fun getUserAddress(callback: MyCallback<AddressResponse>) {
        // All saved addresses of the shopper; the reply is handed to the callback unchanged.
        restService.getUserAddress().enqueue(callback)
    }

    fun getDefaultAddress(callback: MyCallback<AddressResponse>) {
        restService.getDefaultAddress().enqueue(callback)
    }

    fun createNewAddress(address: UserAddress, callback: MyCallback<UserAddressResponse>) {
        // addressParams turns the address into form fields from its Gson JSON form, so nested
        // objects and arrays are not sent.
        restService.createNewAddress(addressParams(address)).enqueue(callback)
    }

    /**
     * Saves changes to an address; the body is every plain field of the edit payload.
     */
    fun updateLocationInfo(address: EditUserAddress, callback: MyCallback<UserInfo>) {
        // Uses the same addressParams conversion as createNewAddress, so both requests carry the
        // same field names.
        restService.updateLocationInfo(addressParams(address)).enqueue(callback)
    }

    /**
     * Makes the address the shopper's default one.
     */
    fun setAddressToDefault(address: EditUserAddress, callback: MyCallback<UserInfo>) {
        restService.setAddressToDefault(addressParams(address)).enqueue(callback)
    }

    fun getMapImage(latitude: Double, longitude: Double, callback: MyCallback<GeneralResponse>) {
        restService.getMapImageUnSuspended(latitude, longitude).enqueue(callback)
    }

    /**
     * Approximate location of the device from its IP address; the caller handles the raw reply.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : LocationApiResponse?> getLocation(callback: Callback<T>) {
        // The unchecked cast lets a callback typed for any LocationApiResponse type be handed to
        // the service's call.
        restService.getLocation().enqueue(callback as Callback<LocationApiResponse>)
    }

    fun getRetailerCoverage(latitude: Double, longitude: Double, callback: MyCallback<RetailerCoveredResponse>) {
        // The coordinates go as numbers in the map, e.g. latitude 25.2 and longitude 55.3, not as
        // text.
        val params = HashMap<String, Double>()
        params["latitude"] = latitude
        params["longitude"] = longitude
        restService.getRetailerCoverage(params).enqueue(callback)
    }

    /**
     * Tells the backend that the shopper wants a store that does not deliver here yet.
     */
    @JvmOverloads
    fun locationWithoutShop(storeName: String, email: String, shopId: Int = 0, callback: MyCallback<GeneralResponse>) {
        val params = HashMap<String, String>()
        params["store_name"] = storeName
        params["email"] = email
        // 0 (the Java callers' form) means no particular shop.
        if (shopId != 0) params["location_without_shop_id"] = shopId.toString()
        // Only store_name and email are always sent; the shop id joins them when it is not 0.
        restService.locationWithoutShop(params).enqueue(callback)
    }

    // ---------------------------------------------------------------------------------------
    // Retailers
    // ---------------------------------------------------------------------------------------

    fun getRetailers(latitude: String, longitude: String, callback: MyCallback<HomeStoreBean>) {
        // retailerParams passes latitude and longitude on as the strings given, without parsing
        // them.
        restService.getRetailers(retailerParams(latitude, longitude)).enqueue(callback)
    }

    fun getPreFetchRetailers(latitude: String, longitude: String, callback: MyCallback<HomeStoreBean>) {
        // Same parameters as getRetailers, sent to the prefetch endpoint.
        restService.getRetailersPreFetch(retailerParams(latitude, longitude)).enqueue(callback)
    }

    /**
     * Stores that offer click and collect around the point.
     */
    fun getPickupRetailers(latitude: Double, longitude: Double, callback: MyCallback<HomeStoreBean>) {
        // Coordinates go as doubles straight to the service call, not through retailerParams.
        restService.getRetailersPickup(latitude, longitude).enqueue(callback)
    }

    fun getSingleRetailerInfo(id: Int, parentId: Int, callback: MyCallback<SingleRetailerResponse>) {
        restService.getRetailer(id, parentId).enqueue(callback)
    }

    /**
     * With withLocation the shopper's default location is sent too, so the reply tells whether the
     * store delivers there.
     */
    fun getSingleRetailerInfo(
        id: Int,
        parentId: Int,
        withLocation: Boolean,
        callback: MyCallback<SingleRetailerResponse>
    ) {
        // The default location is only read when withLocation is true; when there is none, the
        // plain retailer request is sent instead of failing.
        val location = if (withLocation) DatabaseManager.getUserDefaultLocation() else null
        if (location != null) {
            restService.getRetailerWithLocation(id, parentId, location.latitude, location.longitude).enqueue(callback)
        } else {
            restService.getRetailer(id, parentId).enqueue(callback)
        }
    }

    fun getSingleRetailerInfoWithLocation(
        id: Int,
        parentId: Int,
        latitude: Double,
        longitude: Double,
        callback: MyCallback<SingleRetailerResponse>
    ) {
        // Like the withLocation overload, but with coordinates chosen by the caller instead of the
        // default location.
        restService.getRetailerWithLocation(id, parentId, latitude, longitude).enqueue(callback)
    }

    fun getStoreFlavourStore(latitude: Double, longitude: Double, callback: MyCallback<SingleRetailerResponse>) {
        restService.getFlavourSingleStore(latitude, longitude).enqueue(callback)
    }

    fun getDeliverySlots(
        retailerId: String,
        itemsCount: Int,
        callback: MyCallback<RetailerDeliverySlotsResponse>,
        retailerDeliveryZone: RetailerDeliveryZone?,
        forCheckout: Boolean
    ) {
        // item_count and for_checkout go as strings, e.g. "12" and "true"; the delivery zone id is
        // only added when a zone is given.
        val params = HashMap<String, String>()
        params["retailer_id"] = retailerId
        params["item_count"] = itemsCount.toString()
        params["for_checkout"] = forCheckout.toString()
        if (retailerDeliveryZone != null) {
            params["retailer_delivery_zone_id"] = retailerDeliveryZone.deliveryZoneId.toString()
        }
        restService.getDeliverySlots(params).enqueue(callback)
    }

    // ---------------------------------------------------------------------------------------
    // Catalogue
    // ---------------------------------------------------------------------------------------

    fun getSubCategories(retailerId: Int, categoryId: Int, deliveryTime: Long, callback: MyCallback<StoreCategoryListDTO>) {
        // A Number map lets the Int ids and the Long deliveryTime share one request.
        val params = HashMap<String, Number>()
        params["retailer_id"] = retailerId
        params["parent_id"] = categoryId
        params["delivery_time"] = deliveryTime
        restService.getSubCategories(params).enqueue(callback)
    }

    fun getSingleBrand(brandId: Int, callback: MyCallback<SingleBrandResponse>) {
        // The brand id is passed straight to the service.
        restService.getSingleBrand(brandId).enqueue(callback)
    }

    fun getTopSelling(subcategoryId: Int, offset: Int, callback: MyCallback<TopProductsResponse>) {
        // productListParams already holds the selected retailer, the page size of 20 and the
        // offset.
        val params = productListParams(offset)
        // Ids of 0 or less leave subcategory_id out, which is how the two-argument overload asks
        // without a subcategory.
        if (subcategoryId > 0) params["subcategory_id"] = subcategoryId
        restService.getTopSelling(params).enqueue(callback)
    }

    /**
     * Passes subcategory 0, so no subcategory_id is sent.
     */
    fun getTopSelling(offset: Int, callback: MyCallback<TopProductsResponse>) =
        getTopSelling(0, offset, callback)

    fun getFeatured(offset: Int, callback: MyCallback<TopProductsResponse>) {
        val params = HashMap<String, Int>()
        // Always the currently selected retailer, with the limit fixed at PAGE_SIZE (20) and the
        // caller's offset.
        params["retailer_id"] = DatabaseManager.getSelectedRetailerId()
        params["limit"] = PAGE_SIZE
        params["offset"] = offset
        restService.getFeatured(params).enqueue(callback)
    }

    fun getTrending(offset: Int, callback: MyCallback<TopProductsResponse>) {
        val params = productListParams(offset)
        // Same endpoint and parameters as getTopSelling, with trending set to 1 added.
        params["trending"] = 1
        restService.getTopSelling(params).enqueue(callback)
    }

    /**
     * Products the shopper bought before ("buy it again").
     */
    fun getTopCartItems(offset: Int, callback: MyCallback<TopProductsResponse>) {
        // Same base parameters as the other product lists, sent to the previously purchased
        // endpoint.
        restService.getPreviouslyPurchased(productListParams(offset)).enqueue(callback)
    }

    /**
     * Brands of a subcategory with their first products; the reply reaches the callback as a
     * [ProductsDTO].
     */
    fun getProductsByBrand(
        subcategoryId: Int,
        retailerId: Int,
        deliveryTime: Long,
        limit: Int,
        offset: Int,
        brandId: Int,
        callback: MyCallback<ProductsDTO>
    ) {
        // All values go as numbers; brand_id is added only when positive.
        val params = HashMap<String, Number>()
        params["subcategory_id"] = subcategoryId
        params["retailer_id"] = retailerId
        params["delivery_time"] = deliveryTime
        params["limit"] = limit
        params["offset"] = offset
        if (brandId > 0) params["brand_id"] = brandId
        // Wraps the caller's callback: the brand reply's data, status and response code are copied
        // into a ProductsDTO before onSuccess, and failures are passed on unchanged.
        restService.getProductsByBrand(params).enqueue(object : MyCallback<BrandProductsResponse>() {
            override fun onSuccess(response: BrandProductsResponse) {
                val dto = ProductsDTO(response.data)
                dto.status = response.status
                dto.responseCode = response.responseCode
                callback.onSuccess(dto)
            }

            override fun onFail(error: com.ixtatro.shoppercore.model.errors.ElErrorModel) {
                callback.onFail(error)
            }
        })
    }

    fun getProductsByBrandRetailer(
        subcategoryId: Int,
        categoryId: Int,
        retailerId: Int,
        deliveryTime: Long,
        limit: Int,
        offset: Int,
        brandId: Int,
        callback: MyCallback<ProductsResponse>
    ) {
        val params = HashMap<String, Number>()
        // Subcategory and category ids are only sent when positive, while brand_id is always sent,
        // unlike getProductsByBrand, which leaves it out when it is 0 or less.
        if (subcategoryId > 0) params["subcategory_id"] = subcategoryId
        if (categoryId > 0) params["category_id"] = categoryId
        params["retailer_id"] = retailerId
        params["delivery_time"] = deliveryTime
        params["limit"] = limit
        params["offset"] = offset
        params["brand_id"] = brandId
        restService.getProductsByOnlyBrand(params).enqueue(callback)
    }

    fun getScreenProducts(screenId: Int, offset: Int, callback: MyCallback<ScreenProductsResponse>) {
        // The screen's products in the selected retailer, one PAGE_SIZE page from the given
        // offset.
        val params = HashMap<String, Int>()
        params["screen_id"] = screenId
        params["retailer_id"] = DatabaseManager.getSelectedRetailerId()
        params["limit"] = PAGE_SIZE
        params["offset"] = offset
        restService.getScreenProducts(params).enqueue(callback)
    }

    fun getCampaignProducts(campaignId: Int, offset: Int, callback: MyCallback<CampaignProductsResponse>) {
        // Same shape as getScreenProducts, keyed by campaign instead of screen.
        val params = HashMap<String, Any>()
        params["campaign_id"] = campaignId
        params["retailer_id"] = DatabaseManager.getSelectedRetailerId()
        params["limit"] = PAGE_SIZE
        params["offset"] = offset
        restService.getCampaignProducts(params).enqueue(callback)
    }

    /**
     * Products of the shopper's past orders; with isStore only those of the given retailer.
     */
    fun getHistoryProductsSearch(
        marketType: String,
        retailerId: String,
        isStore: Boolean,
        callback: MyCallback<HistoryProductsSearch>
    ) {
        // market_type_id is always sent; retailer_id only when isStore is true.
        val params = HashMap<String, String>()
        params["market_type_id"] = marketType
        if (isStore) params["retailer_id"] = retailerId
        restService.getHistoryProductsSearch(params).enqueue(callback)
    }

    // ---------------------------------------------------------------------------------------
    // Basket
    // ---------------------------------------------------------------------------------------

    fun getBasket(callback: MyCallback<TopProductsResponse>) {
        val params = HashMap<String, String>()
        // The selected retailer id is sent as a string.
        params["retailer_id"] = DatabaseManager.getSelectedRetailerId().toString()
        restService.getBasket(params).enqueue(callback)
    }

    fun updateBasket(productId: Int, retailerId: Int, quantity: Int, callback: MyCallback<UpdateBasketResponse>) {
        // Product, retailer and quantity all go as strings, e.g. quantity 3 as "3".
        val params = HashMap<String, String>()
        params["product_id"] = productId.toString()
        params["retailer_id"] = retailerId.toString()
        params["quantity"] = quantity.toString()
        restService.updateBasket(params).enqueue(callback)
    }

    /**
     * How many of each product (comma-separated ids) the store still has, for the replacement
     * screen of out-of-stock items.
     */
    fun checkAvailability(productIds: String, retailerId: String, callback: MyCallback<com.ixtatro.shoppercore.webcalls.model.UpdateSubstitutionResponse>) {
        val params = HashMap<String, String>()
        // productIds goes as one comma-separated string, e.g. "12,15,30", not as a list.
        params["product_ids"] = productIds
        params["retailer_id"] = retailerId
        restService.checkAvailability(params).enqueue(callback)
    }

    /** Deletes a saved address of the shopper by its id. */
    fun removeAddress(addressId: Int, callback: MyCallback<BaseResponse>) {
        // The address id is passed straight to the service.
        restService.removeAddress(addressId).enqueue(callback)
    }

    /** The shopper's stored cards and the available payment methods (Adyen). */
    fun getAdyenPaymentMethods(request: com.ixtatro.shoppercore.adyen.PaymentMethodsRequest, callback: MyCallback<com.ixtatro.shoppercore.model.credit_card.AdyenPaymentMethodResponse>) {
        restService.paymentMethodsAsync(request).enqueue(callback)
    }

    fun bulkUpdate(request: JsonObject, callback: MyCallback<BulkUpdateResponse>) {
        // The JSON body is sent as given to the bulk create endpoint.
        restService.bulkCreate(request).enqueue(callback)
    }

    /** The basket rows as the bulk endpoint's JSON body. */
    fun bulkUpdate(request: com.ixtatro.shoppercore.model.BulkUpdateRequest, callback: MyCallback<BulkUpdateResponse>) {
        // Converts the request with a new default Gson, not the client's lenient one, then sends
        // it through the JsonObject overload.
        bulkUpdate(com.google.gson.Gson().toJsonTree(request).asJsonObject, callback)
    }

    fun clearBasket(callback: MyCallback<GeneralResponse>) {
        val params = HashMap<String, Number>()
        // Only the selected retailer is named in the request.
        params["retailer_id"] = DatabaseManager.getSelectedRetailerId()
        restService.clearBasket(params).enqueue(callback)
    }

    fun getBalanceCache(callback: MyCallback<BalanceCacheResponse>) {
        // No parameters; the reply is handed to the callback unchanged.
        restService.getBalanceCache().enqueue(callback)
    }

    fun deleteCreditCard(cardId: String, forceDelete: Boolean, callback: MyCallback<JsonObjectResponse>) {
        // A missing user id is sent as an empty string; forceDelete is passed through as given.
        restService.deleteCreditCard(AppPreferences.getUserId() ?: "", cardId, forceDelete).enqueue(callback)
    }

    // ---------------------------------------------------------------------------------------
    // Orders
    // ---------------------------------------------------------------------------------------

    fun orderHistory(offset: Int, callback: MyCallback<OrderHistoryModel>) {
        // limit is PAGE_SIZE (20) and offset comes from the caller.
        val params = HashMap<String, Any>()
        params["limit"] = PAGE_SIZE
        params["offset"] = offset
        restService.orderHistory(params).enqueue(callback)
    }

    fun getOrderDetail(orderId: String, callback: MyCallback<OrderResponse>) {
        // The order id is passed on as the string given.
        restService.getOrderDetail(orderId).enqueue(callback)
    }

    fun getOpenOrders(callback: MyCallback<OpenOrderResponse>) {
        restService.openOrders().enqueue(callback)
    }

    fun openOrderDetails(orderId: Int, callback: MyCallback<OpenOrderDetailResponse>) {
        // Takes an int id, unlike getOrderDetail, which takes a string.
        restService.openOrderDetails(orderId).enqueue(callback)
    }

    /**
     * Puts the order back into edit mode so its basket can be changed.
     */
    fun editOrderStatus(orderId: Int, callback: MyCallback<GeneralBooleanResponse>) {
        // order_id goes as a string in a one-entry map.
        restService.editOrderStatus(mapOf("order_id" to orderId.toString())).enqueue(callback)
    }

    fun updateCollectorInfo(orderId: String, status: Int, callback: MyCallback<BaseResponse>) {
        // The collector status int is sent as a string next to the order id.
        val params = HashMap<String, String>()
        params["order_id"] = orderId
        params["collector_status"] = status.toString()
        restService.updateCollectorInfo(params).enqueue(callback)
    }

    fun startSubstitutionSelection(orderId: String, callback: MyCallback<DelegationStatusChecker>) {
        // order_id is sent in a one-entry map.
        restService.startSubstitutionSelection(mapOf("order_id" to orderId)).enqueue(callback)
    }

    fun amendOrder(order: SubstitutableOrder, callback: MyCallback<DelegationStatusChecker>) {
        // The order model is sent as the body unchanged.
        restService.amendOrder(order).enqueue(callback)
    }

    fun getSubstitutionPreferences(callback: MyCallback<ReasonParentResponse>) {
        // The reasons arrive as the key/value list of ReasonParentResponse.
        restService.getSubstitutionPreferences().enqueue(callback)
    }

    // ---------------------------------------------------------------------------------------
    // Click and collect
    // ---------------------------------------------------------------------------------------

    fun getCollectors(callback: MyCallback<CollectorsResponse>) {
        // Collectors, cars and car attributes are each asked for the currently selected retailer.
        restService.getCollectors(mapOf("retailer_id" to DatabaseManager.getSelectedRetailerId())).enqueue(callback)
    }

    fun getCollectorCars(callback: MyCallback<CollectorCarsResponse>) {
        restService.getCollectorCars(mapOf("retailer_id" to DatabaseManager.getSelectedRetailerId())).enqueue(callback)
    }

    fun getCarAttributes(callback: MyCallback<VehicleAttributesResponse>) {
        restService.getCarAttributes(mapOf("retailer_id" to DatabaseManager.getSelectedRetailerId())).enqueue(callback)
    }

    fun addCollector(collector: CollectorModel, callback: MyCallback<AddCollectorResponse>) {
        // is_deleted is the inverse of isSaved, so a collector used for one order only is sent
        // "true"; a null name or phone goes as an empty string. No id is sent, unlike
        // editCollectorCar.
        val fields = HashMap<String, String>()
        fields["name"] = collector.name ?: ""
        fields["phone_number"] = collector.phoneNumber ?: ""
        fields["is_deleted"] = (!collector.isSaved).toString()
        restService.addCollector(fields).enqueue(callback)
    }

    fun addCollectorCar(car: CollectorCarModel, callback: MyCallback<AddCollectorResponse>) {
        // carFields builds the same fields used for editing, without an id.
        restService.addCollectorCar(carFields(car)).enqueue(callback)
    }

    fun editCollectorCar(car: CollectorCarModel, callback: MyCallback<AddCollectorResponse>) {
        val fields = carFields(car)
        // The car's id is added as "id" to the same fields used when adding a car.
        fields["id"] = car.id.toString()
        restService.editCollectorCar(fields).enqueue(callback)
    }

    /**
     * Deletes a saved collector or car; the model decides which. A null callback ignores the
     * reply.
     */
    fun deleteCollectorModel(model: Any?, callback: MyCallback<BaseResponse>?) {
        // A model that is neither a collector nor a car returns before any request is made; a null
        // callback is replaced with a DeleteCollectorModelCallback, so the call always has a
        // handler.
        val call: Call<BaseResponse> = when (model) {
            is CollectorModel -> restService.deleteCollector(model.id)
            is CollectorCarModel -> restService.deleteCollectorCar(model.id)
            else -> return
        }
        call.enqueue(callback ?: DeleteCollectorModelCallback())
    }

    // ---------------------------------------------------------------------------------------
    // Recipes
    // ---------------------------------------------------------------------------------------

    fun getChefs(retailerIds: String, callback: MyCallback<ChefResponse>) {
        // Named arguments; the ids go as the one string given.
        restService.getChefs(retailerIds = retailerIds).enqueue(callback)
    }

    fun getRecipes(chefId: Int?, categoryId: Int?, callback: MyCallback<RecipesResponse>) {
        // Recipes are asked for the selected retailer only, with the user id sent empty when
        // missing.
        restService.getRecipes(
            chefID = chefId,
            categoryID = categoryId,
            retailerIds = DatabaseManager.getSelectedRetailerId().toString(),
            shopperID = AppPreferences.getUserId() ?: ""
        ).enqueue(callback)
    }

    fun getRecipeDetail(recipeId: Int, callback: MyCallback<RecipeDetailResponse>) {
        // The user id goes with the recipe id, empty when missing.
        restService.getRecipeDetail(recipeId, AppPreferences.getUserId() ?: "").enqueue(callback)
    }

    // ---------------------------------------------------------------------------------------
    // Banners (Topsort sponsored banners merged with the backend's campaigns)
    // ---------------------------------------------------------------------------------------

    fun getAllBanners(retailerIDs: String, locationType: Int, callback: MyCallback<BannerResponse>) =
        getAllBanners(retailerIDs, locationType, -1, "", callback)

    /**
     * Sponsored banners of the location's Topsort slot first, then the backend's banners for the
     * same place. subcategoryId (or -1) and searchKey (or "") narrow the backend request.
     */
    fun getAllBanners(
        retailerIDs: String,
        locationType: Int,
        subcategoryId: Int,
        searchKey: String,
        callback: MyCallback<BannerResponse>
    ) {
        // The Topsort slot of this location picks the path: with none, the backend campaigns are
        // fetched at once onto an empty banner list.
        val slot = SessionManager.getInstance().topSortData.getBannersByLocationId(locationType)
        if (slot == null) {
            val response = BannerResponse()
            response.banners = ArrayList()
            getBannersFromServer(retailerIDs, locationType, response, callback, subcategoryId, searchKey)
            return
        }
        // With a slot, one banner auction for its placement and slot count (plus the search text,
        // if any) goes out first.
        restService.getBanners(TOPSORT_AUCTIONS_URL, bannerAuction(slot.placementId, slot.noOfSlots, searchKey))
            .enqueue(object : Callback<TopSortResponse> {
                // The inner callback given to AllBannersCallback fetches the backend banners with
                // the same subcategory and search filters on success and passes any failure to the
                // caller.
                private val delegate = AllBannersCallback(false, this@RestClientManager, retailerIDs, locationType,
                    object : MyCallback<BannerResponse>() {
                        override fun onSuccess(response: BannerResponse) {
                            getBannersFromServer(retailerIDs, locationType, response, callback, subcategoryId, searchKey)
                        }

                        override fun onFail(error: com.ixtatro.shoppercore.model.errors.ElErrorModel) {
                            callback.onFail(error)
                        }
                    })

                // Both outcomes go to the delegate, which is built once per request.
                override fun onResponse(call: Call<TopSortResponse>, response: Response<TopSortResponse>) =
                    delegate.onResponse(call, response)

                override fun onFailure(call: Call<TopSortResponse>, t: Throwable) =
                    delegate.onFailure(call, t)
            })
    }

    /**
     * bannerType is used as the location type, with no subcategory filter.
     */
    fun getSearchBanners(retailerId: String, searchKey: String, bannerType: Int, callback: MyCallback<BannerResponse>) =
        getAllBanners(retailerId, bannerType, -1, searchKey, callback)

    /**
     * Subcategory pages use BANNER_LOCATION_SUBCATEGORY and the selected retailer.
     */
    fun getSubcategoryBanners(subcategoryId: Int, callback: MyCallback<BannerResponse>) =
        getAllBanners(DatabaseManager.getSelectedRetailerId().toString(), BANNER_LOCATION_SUBCATEGORY, subcategoryId, "", callback)

    /**
     * Collects sponsored banners for the home page in rounds; the first round (isNextRound false)
     * starts from empty lists.
     */
    fun getHomePageBanners(
        retailerIDs: String,
        locationType: Int,
        isNextRound: Boolean,
        isStorePageBanners: Boolean,
        callback: MyCallback<BannerResponse>
    ) {
        // The lists for this location are reset on a first round, or on a later round when none
        // exist yet; other rounds keep what earlier rounds gathered.
        if (!isNextRound || !multiBanners.containsKey(locationType)) {
            multiBanners[locationType] = ArrayList()
            multiBannersAssets[locationType] = HashSet()
        }
        // Without a Topsort slot, the gathered list itself, possibly empty, is handed to
        // getBannersFromServer as the sponsored part.
        val slot = SessionManager.getInstance().topSortData.getBannersByLocationId(locationType)
        if (slot == null) {
            val response = BannerResponse()
            response.banners = multiBanners[locationType]
            getBannersFromServer(retailerIDs, locationType, response, callback)
            return
        }
        // One auction asks for all the slots of the location, so the first round is the last.
        val isAllTypesConsumed = Ref.BooleanRef()
        isAllTypesConsumed.element = true
        // The flag, location, retailers, caller callback and store-page choice go to
        // HomePageBannersCallback along with this instance, which holds multiBanners.
        restService.getBanners(TOPSORT_AUCTIONS_URL, bannerAuction(slot.placementId, slot.noOfSlots, ""))
            .enqueue(HomePageBannersCallback(isAllTypesConsumed, this, locationType, retailerIDs, callback, isStorePageBanners))
    }

    /**
     * Public form without filters: subcategory -1 and an empty search key.
     */
    fun getBannersFromServer(
        retailerIDs: String,
        locationType: Int,
        topSortBanners: BannerResponse,
        callback: MyCallback<BannerResponse>
    ) = getBannersFromServer(retailerIDs, locationType, topSortBanners, callback, -1, "")

    private fun getBannersFromServer(
        retailerIDs: String,
        locationType: Int,
        topSortBanners: BannerResponse,
        callback: MyCallback<BannerResponse>,
        subcategoryId: Int,
        searchKey: String
    ) {
        // A null list is replaced with an empty one, so TopSortBannersCallback always receives a
        // list.
        if (topSortBanners.banners == null) topSortBanners.banners = ArrayList()
        val params = HashMap<String, String>()
        params["retailer_ids"] = retailerIDs
        params["locations"] = locationType.toString()
        // store_type_ids is always sent empty.
        params["store_type_ids"] = ""
        // subcategoryId -1 and searchKey "" (the public overload's values) leave those fields out.
        if (subcategoryId > 0) params["subcategory_id"] = subcategoryId.toString()
        if (searchKey.isNotEmpty()) params["search_input"] = searchKey
        // The flag is raised before the request; TopSortBannersCallback gets the sponsored
        // banners, the caller's callback and this instance.
        setCallInProgress(true)
        restService.getCampaigns(params).enqueue(TopSortBannersCallback(topSortBanners, callback, this))
    }

    /**
     * Sponsored products (Topsort "listings" auction).
     */
    fun topSortProducts(request: TopSortRequest, callback: Callback<TopSortResponse>) {
        // The request is sent as built by the caller; the raw Topsort reply goes to the callback.
        restService.getAuctions(TOPSORT_AUCTIONS_URL, request).enqueue(callback)
    }

    /**
     * Sponsored product banners shown in search results for the query.
     */
    fun getProductBanners(searchKey: String, callback: Callback<TopSortResponse>) {
        // Only the first product banner slot is used; with none, the auction goes out with an
        // empty placement and 1 slot.
        val slots = SessionManager.getInstance().topSortData.productBannerSlots
        val slot = slots.firstOrNull()
        restService.getBanners(
            TOPSORT_AUCTIONS_URL,
            bannerAuction(slot?.placementId ?: "", slot?.noOfSlots ?: 1, searchKey)
        ).enqueue(callback)
    }

    /**
     * Sponsored thin banners shown in search results for the query.
     */
    fun getThinBanners(searchKey: String, callback: Callback<TopSortResponse>) {
        // Same rule as getProductBanners: the first thin banner slot, or an empty placement with 1
        // slot.
        val slot = SessionManager.getInstance().topSortData.thinBannerSlots.firstOrNull()
        restService.getBanners(
            TOPSORT_AUCTIONS_URL,
            bannerAuction(slot?.placementId ?: "", slot?.noOfSlots ?: 1, searchKey)
        ).enqueue(callback)
    }

    /**
     * Reports an impression or click to Topsort; the outcome is only logged.
     */
    fun sendTopSortEvent(event: JsonObject) {
        // The event JSON is also given to TopSortEventCallback.
        restService.sendTopSortEvent(TOPSORT_EVENTS_URL, event).enqueue(TopSortEventCallback(event))
    }

    // ---------------------------------------------------------------------------------------
    // Algolia searches
    // ---------------------------------------------------------------------------------------

    /**
     * Products of the given retailer matching the text.
     */
    fun searchProductAlgolia(searchKey: String, retailerId: String, page: Int, callback: AlgoliaCallback) {
        // retailerFilter uses the typed shop filter for a numeric id and a raw shops.retailer_id
        // term otherwise.
        val filters = retailerFilter(retailerId)
        searchProducts(searchKey, filters, page, PAGE_SIZE, callback)
    }

    /**
     * The search screen's product search. With allStores (or a "0" retailer) the shopper's
     * nearby stores are searched; brand and subcategory narrow the result when a suggestion of
     * that kind was picked.
     */
    fun searchProductAlgolia(
        allStores: Boolean,
        isFromMultiSearch: Boolean,
        searchKey: String,
        retailerId: String,
        page: Int,
        searchType: Int,
        brand: String?,
        subcategory: String?,
        brandSubcategoryId: Int,
        callback: AlgoliaCallback
    ) {
        val filters = ArrayList<String>()
        // All stores, a "0" or an empty retailer id make one OR term per store, from the config's
        // retailers for a multi-search or else from the session's service retailers, e.g.
        // "(shops.retailer_id:3 OR shops.retailer_id:7)"; with no stores, no retailer filter is
        // added.
        if (allStores || retailerId == "0" || retailerId.isEmpty()) {
            val ids = (if (isFromMultiSearch) ShopperInitializer.initializeShopper().mRetailers
            else SessionManager.getInstance().serviceRetailers ?: ArrayList()).map { it.id }
            if (ids.isNotEmpty()) filters.add(ids.joinToString(" OR ", "(", ")") { "shops.retailer_id:$it" })
        } else {
            filters.add(retailerFilter(retailerId))
        }
        // Brand and subcategory names are quoted, with backslashes and quotes escaped, so the
        // brand Ben "B" becomes brand.name:"Ben \"B\"".
        if (!brand.isNullOrEmpty()) filters.add("brand.name:\"${escapeFilterValue(brand)}\"")
        if (!subcategory.isNullOrEmpty()) filters.add("subcategories.name:\"${escapeFilterValue(subcategory)}\"")
        // The brand's subcategory id is only added when positive.
        if (brandSubcategoryId > 0) filters.add(SubcategoryIdFilter(brandSubcategoryId.toString()).toString())
        // Only product searches take their size from the first Topsort products slot's
        // store-search limit; otherwise, or with no slot, 20 hits per page.
        val limit = if (searchType == SEARCH_TYPE_PRODUCTS) productSlots()?.algoliaLimitsStoreSearch ?: PAGE_SIZE else PAGE_SIZE
        // Every part is joined with AND, e.g. a retailer term AND a brand term.
        searchProducts(searchKey, filters.joinToString(" AND "), page, limit, callback)
    }

    /**
     * Products listed in one subcategory (or category) of a store, optionally of one brand and
     * matching extra facet filters (filterNames[i]:filterValues[i]).
     */
    @JvmOverloads
    fun browseAlgoliaProducts(
        limit: Int,
        subcategoryId: Int,
        categoryId: Int,
        brandId: Int,
        retailerId: Int,
        page: Int,
        callback: AlgoliaCallback,
        filterNames: List<String> = emptyList(),
        filterValues: List<String> = emptyList()
    ) {
        val filters = ArrayList<String>()
        // The retailer filter is always added, whatever the other ids.
        filters.add(ShopRetailerIdFilter(retailerId).toString())
        if (subcategoryId > 0) filters.add(SubcategoryIdFilter(subcategoryId.toString()).toString())
        if (categoryId > 0) filters.add("categories.id:$categoryId")
        if (brandId > 0) filters.add(BrandIdFilter(brandId.toString()).toString())
        // Names are paired with values by index; a name with no value at its index is skipped, and
        // values beyond the last name are never read.
        for (i in filterNames.indices) {
            val value = filterValues.getOrNull(i) ?: continue
            filters.add("${filterNames[i]}:\"${escapeFilterValue(value)}\"")
        }
        // Browsing sends an empty query, so only the filters choose the hits.
        searchProducts("", filters.joinToString(" AND "), page, limit, callback)
    }

    /**
     * Products of one brand in the shopper's stores.
     */
    fun browseAlgoliaProducts(brandId: Int, page: Int, callback: AlgoliaCallback) {
        val filters = ArrayList<String>()
        filters.add(BrandIdFilter(brandId.toString()).toString())
        val retailers = serviceRetailerIds()
        // ProductRetailerIdTerm makes one OR term per service retailer inside parentheses; with no
        // service retailers, no store filter is added.
        if (retailers.isNotEmpty()) filters.add(retailers.joinToString(" OR ", "(", ")", transform = ProductRetailerIdTerm))
        // Hits per page come from the first products slot's brand limit, or 20.
        searchProducts("", filters.joinToString(" AND "), page, productSlots()?.algoliaLimitsBrand ?: PAGE_SIZE, callback)
    }

    /**
     * One product (by id) as it is sold in the shopper's stores.
     */
    fun browseAlgoliaProduct(productId: Int, page: Int, callback: AlgoliaCallback) {
        val filters = ArrayList<String>()
        // The product id filter comes first, then the store terms in the same form as brand
        // browsing.
        filters.add(UniversalProductIdTerm(productId).toString())
        val retailers = serviceRetailerIds()
        if (retailers.isNotEmpty()) filters.add(retailers.joinToString(" OR ", "(", ")", transform = UniversalProductRetailerIdTerm))
        searchProducts("", filters.joinToString(" AND "), page, PAGE_SIZE, callback)
    }

    /**
     * A free-text query configured on a landing page, in the selected store.
     */
    @JvmOverloads
    fun searchCustomQueryProducts(query: String, callback: AlgoliaCallback, limit: Int = PAGE_SIZE) {
        // Always page 1 of the selected retailer's products.
        val filters = ShopRetailerIdFilter(DatabaseManager.getSelectedRetailerId()).toString()
        searchProducts(query, filters, 1, limit, callback)
    }

    /**
     * Alternatives for an unavailable product: products matching its name in the store, without
     * the product itself.
     */
    fun searchAlternateProduct(searchKey: String, productId: Int, callback: AlgoliaCallback) {
        // NOT id drops the unavailable product itself, e.g. "... AND NOT id:42".
        val filters = "${ShopRetailerIdFilter(DatabaseManager.getSelectedRetailerId())} AND NOT id:$productId"
        searchProducts(searchKey, filters, 1, PAGE_SIZE, callback)
    }

    fun searchAlternateProductAlgolia(
        searchKey: String,
        retailerId: String,
        productId: String,
        page: Int,
        includePromotions: Boolean,
        callback: AlgoliaCallback
    ) {
        val filters = ArrayList<String>()
        filters.add(retailerFilter(retailerId))
        // The product is only excluded when its id is not empty; the promotion filter is only
        // added when retailerId parses as an int.
        if (productId.isNotEmpty()) filters.add("NOT id:$productId")
        if (includePromotions) {
            retailerId.toIntOrNull()?.let { filters.add(PromotionRetailerIdFilter(it).toString()) }
        }
        searchProducts(searchKey, filters.joinToString(" AND "), page, PAGE_SIZE, callback)
    }

    /**
     * Products across the shopper's stores for the universal search.
     */
    fun searchUniversalProducts(searchKey: String, callback: AlgoliaCallback) {
        val retailers = serviceRetailerIds()
        // The store terms are joined by OR without parentheses and form the whole filter; hits per
        // page are the products slot's universal search count but never fewer than 20, so 12 gives
        // 20 and 40 gives 40.
        val filters = if (retailers.isEmpty()) "" else retailers.joinToString(" OR ", transform = UniversalProductRetailerIdTerm)
        searchProducts(searchKey, filters, 1, productSlots()?.slotsOnUniversalSearch?.let { maxOf(it, PAGE_SIZE) } ?: PAGE_SIZE, callback)
    }

    /**
     * Query suggestions for the text. The suggestions and the matching products come back
     * together as the "results" of one multi-index query.
     */
    fun searchUniversalSuggestions(searchKey: String, comingFromSearch: Boolean, callback: AlgoliaCallback) {
        // Two index requests share one body: the suggestions index with no filter, and the
        // products index filtered by the service retailers (from search) or the selected retailer,
        // each limited to 10 hits.
        val requests = JsonArray()
        requests.add(indexRequest(SUGGESTIONS_INDEX, searchKey, "", 1, SUGGESTION_LIMIT))
        val filters = if (comingFromSearch) {
            serviceRetailerIds().joinToString(" OR ", transform = UniversalProductRetailerIdTerm)
        } else {
            ShopRetailerIdFilter(DatabaseManager.getSelectedRetailerId()).toString()
        }
        requests.add(indexRequest(AppConstant.algoliaProductsIndexName, searchKey, filters, 1, SUGGESTION_LIMIT))
        val body = JsonObject()
        body.add("requests", requests)
        algoliaPost("*/queries", body, object : AlgoliaReply {
            override fun onReply(json: String) {
                SuggestionsCompletionHandler(callback).requestCompleted(JSONObject(json), null)
            }

            override fun onError(error: Any) = callback.onFail(error)
        })
    }

    /**
     * Recipes matching the text that can be cooked from the given stores, optionally of one
     * category or chef. The callback gets an ArrayList of RecipeInfo.
     */
    fun searchRecipe(
        input: String,
        retailerIds: ArrayList<Int>,
        categoryId: Int?,
        chefId: Int,
        isFromHome: Boolean,
        callback: AlgoliaCallback
    ) {
        val filters = ArrayList<String>()
        // RecipeRetailerIdTerm makes one OR term per store id, in parentheses.
        if (retailerIds.isNotEmpty()) filters.add(retailerIds.joinToString(" OR ", "(", ")", transform = RecipeRetailerIdTerm))
        if (categoryId != null && categoryId > 0) filters.add("recipe_category_ids:$categoryId")
        if (chefId > 0) filters.add("chef.id:$chefId")
        // The same search again asks for its next page; any other search starts at page 1.
        val key = "$input|$retailerIds|$categoryId|$chefId|$isFromHome"
        // Calling twice with the same text and filters asks for page 1, then page 2; a change in
        // text, stores, category, chef or home flag starts again at page 1.
        recipeSearchPage = if (key == lastRecipeSearch) recipeSearchPage + 1 else 1
        lastRecipeSearch = key
        // Home searches take 10 hits, the others 20.
        val body = queryBody(input, filters.joinToString(" AND "), recipeSearchPage, if (isFromHome) HOME_RECIPE_LIMIT else PAGE_SIZE)
        algoliaPost("$RECIPES_INDEX/query", body, object : AlgoliaReply {
            override fun onReply(json: String) {
                val hits = JSONObject(json).optJSONArray("hits")
                // An absent or empty hits array reports NOT_FOUND ("101") instead of an empty
                // list.
                if (hits == null || hits.length() == 0) {
                    callback.onFail(NOT_FOUND)
                    return
                }
                // The hits are parsed from their JSON text into RecipeInfo objects with the
                // lenient Gson.
                val type = object : TypeToken<ArrayList<RecipeInfo>>() {}.type
                val recipes: ArrayList<RecipeInfo> = gson.fromJson(hits.toString(), type)
                callback.onSuccess(recipes)
            }

            override fun onError(error: Any) = callback.onFail(error)
        })
    }

    /**
     * For the host app's search: which of the prefetched stores sell products matching the text.
     */
    fun getSDKResults(searchKey: String, callback: PreFetchRetailersData) {
        // With no retailers in the config the filter is empty; otherwise it ORs one
        // SdkRetailerIdFilter term per retailer.
        val retailers = ShopperInitializer.initializeShopper().mRetailers
        val filters = retailers.joinToString(" OR ", transform = RetailerIdSelector).let { ids ->
            if (ids.isEmpty()) "" else retailers.joinToString(" OR ") { SdkRetailerIdFilter(it.id.toInt()).toString() }
        }
        // Up to 100 hits on page 1; SdkResultsCallback gets the start time, this instance, the
        // text and the caller's callback.
        searchProducts(searchKey, filters, 1, SDK_SEARCH_LIMIT, SdkResultsCallback(System.currentTimeMillis(), this, searchKey, callback))
    }

    /**
     * The stores among retailers that sell at least one of the found products, in the order of
     * the given list.
     */
    fun getStoresFromSearchResultTest(
        retailers: ArrayList<Retailer>,
        searchKey: String,
        products: ArrayList<AlgoliaProductModel>
    ): ArrayList<Retailer> {
        // Collects each retailer id named in any product's shops as a string, then keeps the
        // retailers whose id is in that set; products sold in shops 3 and 7 keep retailers "3" and
        // "7" and drop "5".
        val sellingIds = HashSet<String>()
        for (product in products) {
            product.shopModels?.forEach { shop -> sellingIds.add(shop.retailerId.toString()) }
        }
        // Only logs the number of selling stores for the text.
        Log.d("StoreFiltering", "$searchKey: ${sellingIds.size} stores")
        return ArrayList(retailers.filter { sellingIds.contains(it.id) })
    }

    // ---------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------

    private fun searchProducts(query: String, filters: String, page: Int, limit: Int, callback: AlgoliaCallback) {
        // Every product search goes through here, with the lenient Gson parsing the reply.
        val body = queryBody(query, filters, page, limit)
        algoliaPost("${AppConstant.algoliaProductsIndexName}/query", body, object : AlgoliaReply {
            override fun onReply(json: String) {
                val response = gson.fromJson(json, AlgoliaProductResponse::class.java)
                // A null reply or one without product hits is reported as NOT_FOUND ("101"), so
                // onSuccess never gets an empty result.
                if (response?.algoliaProductModels.isNullOrEmpty()) {
                    callback.onFail(NOT_FOUND)
                } else {
                    callback.onSuccess(response)
                }
            }

            override fun onError(error: Any) = callback.onFail(error)
        })
    }

    /**
     * Algolia pages start at 0; the app counts from 1.
     */
    private fun queryBody(query: String, filters: String, page: Int, limit: Int): JsonObject {
        val body = JsonObject()
        body.addProperty("query", query)
        // Filters are left out when empty; page 1 becomes Algolia page 0, and 0 or less also maps
        // to 0; clickAnalytics asks Algolia for a query ID in the reply.
        if (filters.isNotEmpty()) body.addProperty("filters", filters)
        body.addProperty("page", maxOf(page - 1, 0))
        body.addProperty("hitsPerPage", limit)
        body.addProperty("clickAnalytics", true)
        return body
    }

    private fun indexRequest(index: String, query: String, filters: String, page: Int, limit: Int): JsonObject {
        // Same paging as queryBody, but as one URL-encoded params string; query "milk" with page 1
        // and limit 10 gives "query=milk&page=0&hitsPerPage=10".
        val params = StringBuilder()
        params.append("query=").append(encode(query))
        if (filters.isNotEmpty()) params.append("&filters=").append(encode(filters))
        params.append("&page=").append(maxOf(page - 1, 0))
        params.append("&hitsPerPage=").append(limit)
        val request = JsonObject()
        request.addProperty("indexName", index)
        request.addProperty("params", params.toString())
        return request
    }

    /**
     * The reply channel of algoliaPost: onReply gets the raw body text, onError a String in each
     * case here (a status code, an exception message or NO_SEARCH_SERVICE).
     */
    private interface AlgoliaReply {
        fun onReply(json: String)
        fun onError(error: Any)
    }

    /**
     * POSTs to the Algolia search API; the reply is handed over on the main thread.
     */
    private fun algoliaPost(path: String, body: JsonObject, reply: AlgoliaReply) {
        val config = ShopperInitializer.initializeShopper()
        val appId = config.algoliaAppId
        // Without an application id no request is made, and NO_SEARCH_SERVICE is still delivered
        // on the main thread, so the caller always gets an answer.
        if (appId.isNullOrEmpty()) {
            mainHandler.post { reply.onError(NO_SEARCH_SERVICE) }
            return
        }
        // The host is built from the application id; the API key header is empty when none is
        // configured.
        val request = Request.Builder()
            .url("https://$appId-dsn.algolia.net/1/indexes/$path")
            .header("X-Algolia-Application-Id", appId)
            .header("X-Algolia-API-Key", config.algoliaApiKey ?: "")
            .post(body.toString().toRequestBody(JSON))
            .build()
        plainClient.newCall(request).enqueue(object : HttpCallback {
            override fun onFailure(call: HttpCall, e: IOException) {
                mainHandler.post { reply.onError(e.message ?: NO_SEARCH_SERVICE) }
            }

            override fun onResponse(call: HttpCall, response: HttpResponse) {
                // use closes the response once the body text has been read on OkHttp's thread;
                // only the handling is posted to the main thread.
                response.use {
                    val text = it.body?.string() ?: ""
                    mainHandler.post {
                        // An HTTP failure reports its status code as text, e.g. "403".
                        if (!it.isSuccessful) {
                            reply.onError(it.code.toString())
                        } else {
                            // If handling the reply throws, the exception is logged and turned
                            // into onError, so the caller still gets one answer.
                            try {
                                reply.onReply(text)
                            } catch (e: Exception) {
                                Log.e("Algolia", "bad reply", e)
                                reply.onError(e.message ?: NO_SEARCH_SERVICE)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds a single banners auction inside an "auctions" array; a slot count below 1 becomes 1,
     * and the search text is only added when not empty.
     */
    private fun bannerAuction(placementId: String, slots: Int, searchKey: String): JsonObject {
        val auction = JsonObject()
        auction.addProperty("type", "banners")
        auction.addProperty("slots", maxOf(slots, 1))
        auction.addProperty("slotId", placementId)
        if (searchKey.isNotEmpty()) auction.addProperty("searchQuery", searchKey)
        val auctions = JsonArray()
        auctions.add(auction)
        val request = JsonObject()
        request.add("auctions", auctions)
        return request
    }

    /**
     * A numeric id uses ShopRetailerIdFilter; any other text, e.g. "abc", becomes the raw term
     * shops.retailer_id:abc.
     */
    private fun retailerFilter(retailerId: String): String =
        retailerId.toIntOrNull()?.let { ShopRetailerIdFilter(it).toString() } ?: "shops.retailer_id:$retailerId"

    /**
     * Retailers whose id is null or not a number are dropped.
     */
    private fun serviceRetailerIds(): List<Int> =
        (SessionManager.getInstance().serviceRetailers ?: ArrayList()).mapNotNull { it.id?.toIntOrNull() }

    /**
     * Only the first products slot is used; null when the Topsort data or its slots are missing.
     */
    private fun productSlots(): TopSortProductsSlots? =
        SessionManager.getInstance().topSortData?.productsSlots?.firstOrNull()

    /**
     * Backslashes are escaped first, so the backslashes added before quotes are not doubled again.
     */
    private fun escapeFilterValue(value: String): String = value.replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * Form encoding in UTF-8, so a space becomes "+".
     */
    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /**
     * Shared base of the product lists; callers add their own fields to the returned map.
     */
    private fun productListParams(offset: Int): HashMap<String, Number> {
        val params = HashMap<String, Number>()
        params["retailer_id"] = DatabaseManager.getSelectedRetailerId()
        params["limit"] = PAGE_SIZE
        params["offset"] = offset
        return params
    }

    private fun retailerParams(latitude: String, longitude: String): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["latitude"] = latitude
        params["longitude"] = longitude
        return params
    }

    /**
     * A missing model or colour sends id "0"; is_deleted is the inverse of isRemembered, so a car
     * used only for this order is sent "true".
     */
    private fun carFields(car: CollectorCarModel): HashMap<String, String> {
        val fields = HashMap<String, String>()
        fields["plate_number"] = car.plate ?: ""
        fields["vehicle_model_id"] = (car.model?.id ?: 0).toString()
        fields["color_id"] = (car.color?.id ?: 0).toString()
        fields["company"] = car.company ?: ""
        fields["is_deleted"] = (!car.isRemembered).toString()
        return fields
    }

    /**
     * The address as form fields: every plain value of its JSON form.
     */
    private fun addressParams(address: Any): HashMap<String, String> {
        // Only primitive JSON values are kept, as strings, e.g. latitude 25.2 becomes "25.2";
        // nested objects and arrays are dropped, and null fields, which Gson leaves out by
        // default, are not sent.
        val params = HashMap<String, String>()
        val json = gson.toJsonTree(address).asJsonObject
        for ((key, value) in json.entrySet()) {
            if (value.isJsonPrimitive) params[key] = value.asString
        }
        return params
    }

    /**
     * The stored app language wins when it is not empty, otherwise the device locale's language
     * code.
     */
    private fun language(): String =
        AppPreferences.getLanguage()?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().language

    /**
     * The same value RequestInterceptor sends as the market_type header.
     */
    private fun marketTypeId(): String = ShopperInitializer.initializeShopper().flavour.header

    /**
     * Adds the backend's headers to every request: the app token, the shopper's session token and
     * the language.
     */
    class RequestInterceptor : Interceptor {
        /**
         * Added only to httpClient by buildClient; requests sent on plainClient carry none of
         * these headers.
         */
        override fun intercept(chain: Interceptor.Chain): HttpResponse {
            val builder = chain.request().newBuilder()
            val auth = AppPreferences.getAuth()
            // The token is read again for each request, so a token that AuthManager saves is used
            // from the next request on; with no stored token the header is left out.
            if (auth?.accessToken != null) {
                builder.header("Authorization", "Bearer ${auth.accessToken}")
            }
            val sessionToken = AppPreferences.getAuthToken()
            // The shopper's session token goes in its own header and is left out when empty.
            if (!sessionToken.isNullOrEmpty()) {
                builder.header("Authentication-Token", sessionToken)
            }
            val language = AppPreferences.getLanguage()
            // Falls back to the device language, the same rule as language().
            builder.header("Locale", if (language.isNullOrEmpty()) Locale.getDefault().language else language)
            builder.header("market_type", ShopperInitializer.initializeShopper().flavour.header)
            builder.header("Accept", "application/json")
            return chain.proceed(builder.build())
        }
    }

    companion object {
        /**
         * Of the three search types, only SEARCH_TYPE_PRODUCTS is compared in this class, to pick
         * the hit limit.
         */
        const val SEARCH_TYPE_PRODUCTS = 1
        const val SEARCH_TYPE_SUGGESTIONS = 2
        const val SEARCH_TYPE_SUGGESTIONS_RECIPES = 3

        /**
         * Page size of the backend lists and the default number of Algolia hits per page.
         */
        private const val PAGE_SIZE = 20
        private const val SUGGESTION_LIMIT = 10
        private const val HOME_RECIPE_LIMIT = 10
        /**
         * Number of hits getSDKResults asks for.
         */
        private const val SDK_SEARCH_LIMIT = 100
        private const val DEVICE_TYPE_ANDROID = 1
        /**
         * Connect, read and write timeout of both clients.
         */
        private const val TIMEOUT_SECONDS = 30L

        /**
         * Banner location of the subcategory pages.
         */
        private const val BANNER_LOCATION_SUBCATEGORY = 5

        private const val SUGGESTIONS_INDEX = "Product_query_suggestions"
        private const val RECIPES_INDEX = "Recipe"
        private const val TOPSORT_AUCTIONS_URL = "https://api.topsort.com/v2/auctions"
        private const val TOPSORT_EVENTS_URL = "https://api.topsort.com/v2/events"

        /**
         * Failure value of a search that found nothing.
         */
        private const val NOT_FOUND = "101"
        /**
         * Failure value when no Algolia application id is configured, or when a failed request
         * carries no message.
         */
        private const val NO_SEARCH_SERVICE = "102"

        /**
         * Media type of every Algolia request body.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @Volatile
        private var instance: RestClientManager? = null

        /**
         * The one client of the process; the context only matters for the first call (its
         * application context gives the cache directory).
         */
        @JvmStatic
        fun getInstance(context: Context?): RestClientManager {
            // Double-checked locking: the volatile read skips the lock once the client exists, and
            // the second check inside the lock stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: RestClientManager(context).also { instance = it }
            }
        }

        private fun buildClient(context: Context?): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            // Without a context no disk cache is set on the client.
            if (context != null) {
                builder.cache(InjectorUtil.storeCache(context))
            }
            // As an application interceptor it runs once per call, before the cache is consulted.
            builder.addInterceptor(RequestInterceptor())
            val logging = HttpLoggingInterceptor()
            // Bodies are logged only when the module config is in debug mode; as a network
            // interceptor the logger sees the final headers and only requests that reach the
            // network.
            logging.level = if (ShopperInitializer.initializeShopper().isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            builder.addNetworkInterceptor(logging)
            val client = builder.build()
            // Raises OkHttp's limit on concurrent calls to one host from its default of 5 to 20.
            client.dispatcher.maxRequestsPerHost = 20
            return client
        }
    }
}
