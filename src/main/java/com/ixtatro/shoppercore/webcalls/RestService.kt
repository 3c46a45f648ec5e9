/*
 * Declares the HTTP endpoints that the app calls, as Retrofit methods that Retrofit turns into a
 * working client at runtime. Paths without a scheme are resolved against the base URL of the
 * Retrofit instance that creates this interface; annotations with an absolute URL, and `@Url`
 * parameters, send the request elsewhere. Methods come in two styles: those returning `Call` are
 * run with `execute` or `enqueue`, and suspend methods returning `Response` run inside a
 * coroutine. Several endpoints are declared in both styles, or more than once with different
 * response types. Request bodies and response bodies go through whatever converter the Retrofit
 * instance registers; Gson `JsonObject` bodies are built by the caller and given no shape here.
 */
package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.adyen.PaymentMethodsRequest
import com.ixtatro.shoppercore.checkout.BalanceCacheResponse
import com.ixtatro.shoppercore.checkout.CheckoutDetailsResponse
import com.ixtatro.shoppercore.checkout.SubstitutionsResponse
import com.ixtatro.shoppercore.elWallet.FundsResponse
import com.ixtatro.shoppercore.elWallet.TransactionResponse
import com.ixtatro.shoppercore.elWallet.VoucherRedeemResponse
import com.ixtatro.shoppercore.elWallet.VoucherResponse
import com.ixtatro.shoppercore.model.AuthTokenRequest
import com.ixtatro.shoppercore.model.AuthTokenResponse
import com.ixtatro.shoppercore.model.BannerResponse
import com.ixtatro.shoppercore.model.CampaignProductsResponse
import com.ixtatro.shoppercore.model.CustomLandingResponseModel
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.model.LocationApiResponse
import com.ixtatro.shoppercore.model.PromoCodeResponse
import com.ixtatro.shoppercore.model.ScreenProductsResponse
import com.ixtatro.shoppercore.model.SingleBrandResponse
import com.ixtatro.shoppercore.model.credit_card.AdyenPaymentMethodResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderDetailResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderHistoryModel
import com.ixtatro.shoppercore.model.orders.tracking.OrderTrackingResponse
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.model.products.TopProductsResponse
import com.ixtatro.shoppercore.model.products.brandProducts.BrandProductsResponse
import com.ixtatro.shoppercore.model.products.nonbrandProducts.ProductsResponse
import com.ixtatro.shoppercore.model.promotionCode.PromoRequest
import com.ixtatro.shoppercore.model.recipe.CategoriesResponse
import com.ixtatro.shoppercore.model.recipe.ChefResponse
import com.ixtatro.shoppercore.model.recipe.RecipeDetailResponse
import com.ixtatro.shoppercore.model.recipe.RecipesResponse
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlotsResponse
import com.ixtatro.shoppercore.model.search.HistoryProductsSearch
import com.ixtatro.shoppercore.model.substitutables.receivableObjects.DelegationStatusChecker
import com.ixtatro.shoppercore.model.substitutables.sendables.SubstitutableOrder
import com.ixtatro.shoppercore.model.userInfo.LoginModel
import com.ixtatro.shoppercore.model.userInfo.ProfileRequest
import com.ixtatro.shoppercore.model.userInfo.UserInfo
import com.ixtatro.shoppercore.model.userLocations.AddressResponse
import com.ixtatro.shoppercore.model.userLocations.SingleRetailerResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse
import com.ixtatro.shoppercore.multiCart.IsCartAvailableResponse
import com.ixtatro.shoppercore.multiCart.MultiCartResponse
import com.ixtatro.shoppercore.promo_codes.ListPromoCodesResponse
import com.ixtatro.shoppercore.smiles.models.MemberInfoResponse
import com.ixtatro.shoppercore.smiles.models.SmilesLoginOTPRequest
import com.ixtatro.shoppercore.smiles.models.SmilesLoginResponse
import com.ixtatro.shoppercore.topsort.request.TopSortRequest
import com.ixtatro.shoppercore.topsort.response.TopSortResponse
import com.ixtatro.shoppercore.ui.store.model.entity.dto.StoreCategoryListDTO
import com.ixtatro.shoppercore.webcalls.model.UpdateBasketResponse
import com.ixtatro.shoppercore.webcalls.model.UpdateSubstitutionResponse
import com.ixtatro.shoppercore.webcalls.registration.RegisterRequest
import com.ixtatro.shoppercore.webcalls.registration.VerifyPhoneRequest
import com.ixtatro.shoppercore.webcalls.registration.VerifyPhoneResponse
import com.google.gson.JsonObject

import java.util.HashMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Each returned `Call` can be executed once, and `clone` gives a fresh copy for a retry. Suspend
 * methods report non-2xx status codes through `Response.isSuccessful` instead of throwing, but
 * network failures still throw inside the coroutine.
 */
interface RestService {

    /**
     * Each map entry becomes one field of an application/x-www-form-urlencoded body, so a map of
     * "a"→"1" and "b"→"2" sends a=1&b=2. `HashMap` gives no fixed field order.
     */
    @FormUrlEncoded
    @POST("v1/sessions/shopper.json")
    fun login(@FieldMap params: HashMap<String, String>): Call<LoginModel>

    @POST("v5/shoppers/register")
    fun register(@Query("phone_number") phoneNumber: String): Call<LoginModel>

    /**
     * Same request as `register`, but as a suspend method, for callers already inside a coroutine.
     */
    @POST("v5/shoppers/register")
    suspend fun registerV2(@Query("phone_number") phoneNumber: String): Response<LoginModel>

    /**
     * The request object is serialized by the converter into the body; nothing goes in the query.
     */
    @POST("v4/sessions/shopper/signin-with-otp")
    fun registerWithOTP(@Body registerRequest: RegisterRequest): Call<LoginModel>

    @POST("v4/sessions/shopper/verify-phone")
    fun verifyPhone(@Body verifyPhoneRequest: VerifyPhoneRequest): Call<VerifyPhoneResponse>

    @FormUrlEncoded
    @POST("v3/shoppers/register.json")
    fun createUser(@FieldMap params: HashMap<String, String>): Call<LoginModel>

    @FormUrlEncoded
    @POST("v1/order_feedbacks.json")
    fun sendOrderFeedback(@FieldMap params: HashMap<String, String>): Call<GeneralResponse>

    /**
     * The map is sent as form fields, while `updateLocationInfo` sends a map to the same path with
     * PUT as a converted body.
     */
    @FormUrlEncoded
    @POST("v2/shopper_addresses.json")
    fun createNewAddress(@FieldMap params: HashMap<String, String>): Call<UserAddressResponse>

    /**
     * Suspend twin of `createNewAddress`, with the same form encoding and path.
     */
    @FormUrlEncoded
    @POST("v2/shopper_addresses.json")
    suspend fun createNewAddressV2(@FieldMap params: HashMap<String, String>): Response<UserAddressResponse>

    /**
     * Unlike the form methods, this map is serialized whole by the converter into the PUT body.
     */
    @PUT("v2/location_without_shops")
    fun locationWithoutShop(@Body params: HashMap<String, String>): Call<GeneralResponse>

    /**
     * Every argument is a query parameter on a POST that has no body, and the Boolean is written
     * as "true" or "false".
     */
    @POST("v1/shopper_recipes/save")
    fun saveRecipe(@Query("recipe_id") recipeID: Int, @Query("is_saved") is_saved: Boolean, @Query("shopper_id")shopperID: Int): Call<BaseResponse>

    @PUT("v1/shoppers/update.json")
    fun updateProfile(@Body profile: ProfileRequest): Call<UserInfo>

    @PUT("v1/shoppers/update_password")
    fun changePassword(@Body params: HashMap<String, String>): Call<BooleanResponse>

    /**
     * Same path as `createNewAddress`, but PUT with a converted body, so the server tells the two
     * apart only by method and encoding.
     */
    @PUT("v2/shopper_addresses.json")
    fun updateLocationInfo(@Body params: HashMap<String, String>): Call<UserInfo>

    @PUT("v1/shopper_addresses.json")
    fun setAddressToDefault(@Body params: HashMap<String, String>): Call<UserInfo>

    /**
     * `QueryMap` values are turned into strings with `toString`, so an `Int` 5 is sent as "5" and
     * a `Double` 2.5 as "2.5".
     */
    @GET("v2/products/category_brands")
    fun getProductsByBrand(@QueryMap params: HashMap<String, Number>): Call<BrandProductsResponse>

    @GET("v1/products/show/brand_products")
    fun getProductsByOnlyBrand(@QueryMap params: HashMap<String, Number>): Call<ProductsResponse>

    @GET("v2/products/previously_purchased")
    fun getPreviouslyPurchased(@QueryMap params: HashMap<String, Number>): Call<TopProductsResponse>

    @GET("v1/products/show/featured")
    fun getFeatured(@QueryMap params: HashMap<String, Int>): Call<TopProductsResponse>

    /**
     * `getTopSelling` and `getProducts` hit the same path with the same map type and differ only
     * in the type the response is parsed into.
     */
    @GET("v2/products/list")
    fun getTopSelling(@QueryMap params: HashMap<String, Number>): Call<TopProductsResponse>

    @GET("v2/products/list")
    fun getProducts(@QueryMap params: HashMap<String, Number>): Call<ProductsResponse>

    @GET("v2/recipes/recipe_detail")
    fun getRecipeDetail(@Query("id") recipeID: Int, @Query("shopper_id")shopperID: String): Call<RecipeDetailResponse>

    @GET("v2/baskets/accounts_balance")
    fun getBalanceCache(): Call<BalanceCacheResponse>

    /**
     * A GET whose filters all come from the string map.
     */
    @GET("v2/shopper_cart_products/index")
    fun getBasket(@QueryMap params: HashMap<String, String>): Call<TopProductsResponse>

    /**
     * The `JsonObject` is sent as is, so the caller owns the field names and nesting.
     */
    @POST("v2/shopper_cart_products/bulk_create_update")
    fun bulkCreate(@Body bulkCreate: JsonObject): Call<BulkUpdateResponse>

    /**
     * A DELETE that carries its selectors only in the query string.
     */
    @DELETE("v1/shopper_cart_products")
    fun clearBasket(@QueryMap params: HashMap<String, Number>): Call<GeneralResponse>

    @POST("v2/shopper_cart_products/create_update")
    fun updateBasket(@QueryMap params: HashMap<String, String>): Call<UpdateBasketResponse>

    @GET("v1/products/available_quantity")
    fun checkAvailability(@QueryMap params: HashMap<String, String>): Call<UpdateSubstitutionResponse>

    @GET("v2/recipe_categories")
    fun getRecipesCategories(
        @Query("retailer_ids") retailerIds: String?,
        @Query("shopper_id")shopperID: String,
        @Query("chef_id")chefID: Int?
    ): Call<CategoriesResponse>

    /**
     * Kotlin callers can omit the defaulted arguments, but `retailerIds` and `shopperID` have no
     * default and must be given. For example `retailerIds = "1,2"` and `shopperID = "7"` produce a
     * query with only retailer_ids and shopper_id, since the null chef_id, category_id, offset and
     * limit are skipped.
     */
    @GET("v2/recipes")
    fun getRecipes(
        @Query("chef_id") chefID: Int? = null,
        @Query("category_id") categoryID: Int? = null,
        @Query("retailer_ids") retailerIds: String?,
        @Query("shopper_id")shopperID: String,
        @Query("offset")offset: Int? = null,
        @Query("limit")limit: Int? = null,
    ): Call<RecipesResponse>

    /**
     * Every argument defaults to null, so a bare `getChefs()` requests v2/chefs with no query at
     * all.
     */
    @GET("v2/chefs")
    fun getChefs(
        @Query("id")chefID: Int? = null,
        @Query("retailer_ids") retailerIds: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Call<ChefResponse>

    /**
     * `categoryID` is nullable but has no default: callers must pass it explicitly, and null omits
     * it.
     */
    @GET("v1/shopper_recipes/show")
    fun getSavedRecipes(
        @Query("shopper_id") shopperID: String,
        @Query("category_id") categoryID: Int?): Call<RecipesResponse>

    /**
     * The absolute URL replaces the configured base URL, so this request goes to that host
     * whatever the Retrofit instance points at.
     */
    @GET("http://ip-api.com/json")
    fun getLocation(): Call<LocationApiResponse>

    @GET("v3/retailers/is_covered.json")
    fun getRetailerCoverage(@QueryMap params: HashMap<String, Double>): Call<RetailerCoveredResponse>

    /**
     * Shares its map type and response type with `getRetailers`, and differs only in the path
     * version.
     */
    @GET("v4/retailers/delivery")
    fun getRetailersPreFetch(@QueryMap params: HashMap<String, Any>): Call<HomeStoreBean>

    @GET("v3/retailers/delivery")
    fun getRetailers(@QueryMap params: HashMap<String, Any>): Call<HomeStoreBean>

    @GET("v1/retailers/click_and_collect")
    fun getRetailersPickup(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Call<HomeStoreBean>

    /**
     * `getMapImage` and `getMapImageUnSuspended` send identical requests, one per calling style.
     */
    @GET("v1/shopper_addresses/image.json")
    suspend fun getMapImage(@Query("latitude") latitude: Double, @Query("longitude") longitude:Double): Response<GeneralResponse>

    @GET("v1/shopper_addresses/image.json")
    fun getMapImageUnSuspended(@Query("latitude") latitude: Double, @Query("longitude") longitude:Double): Call<GeneralResponse>

    @POST("v2/shoppers/check_shopper.json")
    fun isUserExist(@Body params: HashMap<String, String>): Call<GeneralResponse>

    /**
     * The map is a converted JSON body, not form fields.
     */
    @POST("v2/shoppers/verifyPhoneNumber")
    fun isPhoneNoExist(@Body params: HashMap<String, String>): Call<ExistingUserVerificationResponse>

    @POST("v1/shoppers/reset_password_request")
    fun forgotPassword(@Body params: HashMap<String, String>): Call<GeneralResponse>

    /**
     * The v1 and v2 address paths both parse into `AddressResponse`; `getUserAddressV2` is the
     * suspend form of the v2 call.
     */
    @GET("v1/shopper_addresses.json")
    fun getDefaultAddress(): Call<AddressResponse>

    @GET("v2/shopper_addresses.json")
    fun getUserAddress(): Call<AddressResponse>

    @GET("v2/shopper_addresses.json")
    suspend fun getUserAddressV2(): Response<AddressResponse>

    @GET("v1/retailers/single_store")
    fun getFlavourSingleStore(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Call<SingleRetailerResponse>

    @GET("v2/retailers/delivery/show")
    fun getRetailer(@Query("id") id: Int, @Query("parent_id") parent_id: Int): Call<SingleRetailerResponse>

    /**
     * Same path as `getRetailer`, with latitude and longitude added to the query.
     */
    @GET("v2/retailers/delivery/show")
    fun getRetailerWithLocation(@Query("id") id: Int, @Query("parent_id") parent_id: Int,
                                @Query("latitude") latitude: Double,@Query("longitude") longitude: Double): Call<SingleRetailerResponse>

    /**
     * The `Headers` annotation adds Cache-Control: no-cache to every request made through this
     * method.
     */
    @GET("v4/delivery_slots/all")
    @Headers("Cache-Control: no-cache")
    fun getDeliverySlots(@QueryMap params: HashMap<String, String>): Call<RetailerDeliverySlotsResponse>

    /**
     * Same endpoint as `getDeliverySlots`, but without the no-cache header.
     */
    @GET("v4/delivery_slots/all")
    suspend fun getRetailerDeliverySlots(@QueryMap params: HashMap<String, String>): Response<RetailerDeliverySlotsResponse>

    /**
     * Pickup variant, which also always sends the no-cache header.
     */
    @GET("v2/delivery_slots/click_and_collect")
    @Headers("Cache-Control: no-cache")
    fun getDeliverySlotsForPickup(@QueryMap params: HashMap<String, String>): Call<RetailerDeliverySlotsResponse>

    /**
     * `deviceType` is an `Int`, sent as its decimal string.
     */
    @PUT("v1/shoppers/update_device")
    fun updateDevice(@Query("device_type") deviceType: Int, @Query("registration_id") regId: String): Call<LoginModel>

    @GET("v2/campaigns")
    fun getCampaigns(@QueryMap params: HashMap<String, String>): Call<BannerResponse>

    @GET("v1/brands/show")
    fun getSingleBrand(@Query("id") brandId: Int): Call<SingleBrandResponse>

    /**
     * Values typed `Any` are each written with their own `toString`, so mixed numbers and strings
     * can share the map.
     */
    @GET("v2/campaigns/products/list")
    fun getCampaignProducts(@QueryMap listQuery: HashMap<String, Any>): Call<CampaignProductsResponse>

    @GET("v1/screens/screen_products")
    fun getScreenProducts(@QueryMap listQuery: HashMap<String, Int>): Call<ScreenProductsResponse>

    @GET("v3/orders/history")
    fun orderHistory(@QueryMap params: HashMap<String, Any>): Call<OrderHistoryModel>

    /**
     * Here the order id is a `String`, while `openOrderDetails` takes an `Int` for the same query
     * key.
     */
    @GET("v5/orders/show")
    fun getOrderDetail(@Query("order_id") orderId: String): Call<OrderResponse>

    /**
     * A PUT whose data travels only in the query string, taken from a read-only `Map`.
     */
    @PUT("v1/shoppers/update_language")
    fun sendDeviceLangToServer(@QueryMap listFields: Map<String, String>): Call<LoginModel>

    @GET("v1/order_feedbacks/tracking.json")
    fun getPendingFeedbackOrder(): Call<OrderTrackingResponse>

    @GET("v1/categories/list")
    fun getSubCategories(@QueryMap params: HashMap<String, Number>): Call<StoreCategoryListDTO>

    @GET("v1/orders/purchased_order")
    fun getHistoryProductsSearch(@QueryMap listQuery: Map<String, String>): Call<HistoryProductsSearch>

    /**
     * The promo request object is the converted body; the suspend form returns the raw `Response`.
     */
    @POST("v3/promotion_codes/create_realization")
    suspend fun applyPromoCodeC(@Body promoRequest: PromoRequest): Response<PromoCodeResponse>
    @GET("v1/collector_details/all")
    fun getCollectors(@QueryMap params: Map<String, Int>): Call<CollectorsResponse>

    @GET("v1/vehicle_details/all")
    fun getCollectorCars(@QueryMap params: Map<String, Int>): Call<CollectorCarsResponse>

    @GET("v1/pickup_locations/all")
    fun getCollectionPosition(@Query("retailer_id") retailerId: Int): Call<CollectionPositionResponse>

    /**
     * Collector creation and both vehicle writes below send their fields as query parameters, not
     * as a body.
     */
    @POST("v1/collector_details/create")
    fun addCollector(@QueryMap fields: Map<String, String>): Call<AddCollectorResponse>

    /**
     * The delete is a PUT carrying only the id in the query.
     */
    @PUT("v1/collector_details/delete")
    fun deleteCollector(@Query("id") collectorId: Int): Call<BaseResponse>

    @POST("v1/vehicle_details/create")
    fun addCollectorCar(@QueryMap fields: Map<String, String>): Call<AddCollectorResponse>

    @PUT("v1/vehicle_details/update")
    fun editCollectorCar(@QueryMap fields: Map<String, String>): Call<AddCollectorResponse>

    @PUT("v1/vehicle_details/delete")
    fun deleteCollectorCar(@Query("id") collectorCarId: Int): Call<BaseResponse>

    @GET("v1/vehicle_details/vehicle_attributes")
    fun getCarAttributes(@QueryMap params: Map<String, Int>): Call<VehicleAttributesResponse>

    @GET("v2/orders/show/open_orders")
    fun openOrders(): Call<OpenOrderResponse>

    @GET("v2/orders/show/open_order_detail")
    fun openOrderDetails(@Query("order_id") orderId: Int): Call<OpenOrderDetailResponse>

    /**
     * Status edits travel entirely in the query of a PUT.
     */
    @PUT("v2/orders/edit")
    fun editOrderStatus(@QueryMap listQuery: Map<String, String>): Call<GeneralBooleanResponse>

    @PUT("v1/order_collection_details/update")
    fun updateCollectorInfo(@QueryMap listQuery: Map<String, String>): Call<BaseResponse>
    /**
     * `getCancelOrderReasons`, `getSubstitutionPreferences` and `getUserDeletionReasons` all parse
     * into `ReasonParentResponse`.
     */
    @GET("v1/orders/cancel/reasons")
    fun getCancelOrderReasons(): Call<ReasonParentResponse>
    /**
     * `orderConfirm` and `editOrder` share one path and split on POST versus PUT, each with
     * market_type_id in the query and a caller-built JSON body.
     */
    @POST("v5/orders/generate")
    fun orderConfirm(@Query("market_type_id") marketTypeId:String,@Body orderRequest : JsonObject): Call<OrderResponse>
    @PUT("v5/orders/generate")
    fun editOrder(@Query("market_type_id") marketTypeId:String,@Body orderRequest : JsonObject): Call<OrderResponse>
    /**
     * Both paging values are required `Int`s, so every request carries them, for example limit=10
     * and offset=20 for the third page of ten.
     */
    @GET("v1/loyalty_integration/list_vouchers")
    suspend fun getVouchers(@Query("limit") limit: Int,
                            @Query("offset") offset: Int
    ): Response<VoucherResponse>

    @GET("v1/el_wallets/transaction_history")
    suspend fun getTransactionHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<TransactionResponse>

    @GET("v1/el_wallets/balance")
    suspend fun getFunds(): Response<FundsResponse>

    /**
     * The absolute URL bypasses the base URL. `{userId}` is replaced by `id` after the literal s_
     * prefix, so "42" gives the segment s_42, and path values are URL-encoded by default. Headers
     * come from the per-call map.
     */
    @DELETE("https://api-YOUR_SENDBIRD_APP_ID.sendbird.com/v3/users/s_{userId}")
    suspend fun deleteSendBirdSession(
        @Path("userId") id: String,
        @HeaderMap header: Map<String, String>
    ): Response<BaseResponse>

    /**
     * Absolute URL, so the base URL is ignored. Headers come from the map, and the body map is
     * serialized by the converter.
     */
    @POST("https://api.clevertap.com/1/delete/profiles.json")
    suspend fun deleteClevertapSession(
        @HeaderMap header: Map<String, String>,
        @Body params: Map<String, String>
    ): Response<BaseResponse>

    @POST
    fun getAuthToken(@Url tokenUrl: String, @Body authTokenRequest: AuthTokenRequest): Call<AuthTokenResponse>

    /**
     * Suspend counterpart of `getAuthToken`, with the same dynamic URL rule.
     */
    @POST
    suspend fun getAccessTokenV2(@Url tokenUrl: String, @Body authTokenRequest: AuthTokenRequest): Response<AuthTokenResponse>

    @GET("v1/orders/substitution/preferences")
    fun getSubstitutionPreferences(): Call<ReasonParentResponse>
    /**
     * A DELETE that names the address through a single query parameter.
     */
    @DELETE("v1/shopper_addresses.json")
    fun removeAddress(@Query("address_id") address_id: Int): Call<BaseResponse>

    @GET("v1/shoppers/reasons")
    suspend fun getUserDeletionReasons(): Response<ReasonParentResponse>

    /**
     * The phone number goes in the query of a POST with no body.
     */
    @POST("v1/shoppers/deletion_otp")
    suspend fun verifyPhoneNumber(@Query("phone_number") phoneNumber: String): Response<BaseResponse>

    @POST("v1/shoppers/delete")
    suspend fun verifyOtpAndDeleteUser(@Body request: DeleteUserRequest): Response<BaseResponse>

    /**
     * `getConfigurations` and `getConfigurationsV2` request the same path, one per calling style;
     * `versionCheck` and `versionCheckV2` below pair the same way.
     */
    @GET("v1/configurations")
    fun getConfigurations(): Call<ConfigurationsResponse>

    @GET("v1/configurations")
    suspend fun getConfigurationsV2(): Response<ConfigurationsResponse>

    @POST("v1/versions/check_version")
    fun versionCheck(@QueryMap params: Map<String, String>): Call<VersionCheckResponse>

    @POST("v1/versions/check_version")
    suspend fun versionCheckV2(@QueryMap params: Map<String, String>): Response<VersionCheckResponse>

    /**
     * The agreement data is sent as query parameters on a bodyless POST.
     */
    @POST("v1/shopper_agreements")
    fun sendAgreement(@QueryMap params: Map<String, String>): Call<BaseResponse>

    @GET("v1/custom_campaigns")
    suspend fun getCustomLandingData(@Query("custom_screen_id") customeScreenId: Int): Response<CustomLandingResponseModel>

    /**
     * The v2 and v3 order_basket and payment_details calls all take a caller-built `JsonObject`
     * and parse into `CheckoutDetailsResponse`; they differ only in path.
     */
    @POST("v2/baskets/order_basket")
    suspend fun postEditCheckoutDetails(@Body checkoutRequest: JsonObject): Response<CheckoutDetailsResponse>

    @POST("v2/baskets/payment_details")
    suspend fun postCheckoutDetails(@Body checkoutRequest: JsonObject): Response<CheckoutDetailsResponse>

    @POST("v3/baskets/order_basket")
    suspend fun postEditCheckoutDetailsShopper(@Body checkoutRequest: JsonObject): Response<CheckoutDetailsResponse>

    @POST("v3/baskets/payment_details")
    suspend fun postCheckoutDetailsShopper(@Body checkoutRequest: JsonObject): Response<CheckoutDetailsResponse>

    @POST("v2/baskets/substitution")
    suspend fun getSubstitutionDetails(@Body requestBody: JsonObject): Response<SubstitutionsResponse>

    /**
     * A null `orderID` drops order_id, so the request goes to member_info with no query.
     */
    @GET("v1/smiles/member_info")
    suspend fun getMemberInfo(@Query("order_id") orderID: String?): Response<MemberInfoResponse>

    @GET("v1/smiles/member_info_cache")
    suspend fun getMemberInfoCache(): Response<MemberInfoResponse>

    @POST("v1/smiles/login")
    suspend fun confirmOTPRequest(@Body smilesOTPRequest: SmilesLoginOTPRequest): Response<SmilesLoginResponse>

    /**
     * A POST with neither query nor body.
     */
    @POST("v1/smiles/account_pin")
    suspend fun sendLoginRequest(): Response<SmilesLoginResponse>

    /**
     * Three methods target v1/payments/payment_methods with the same body and response types: this
     * one returns a `Call`, while `getCards` and `getCreditCards` are suspend forms.
     */
    @POST("v1/payments/payment_methods")
    fun paymentMethodsAsync(@Body requestBody: PaymentMethodsRequest
    ): Call<AdyenPaymentMethodResponse>

    @POST("v1/payments/payment_methods")
    suspend fun getCards(@Body requestBody: PaymentMethodsRequest
    ): Response<AdyenPaymentMethodResponse>

    @POST("v1/payments/initiate_payment")
    fun initiatePayment( @Body map: JsonObject ): Call<JsonObjectResponse>

    // Credit card APIs
    @POST("v1/payments/payment_methods")
    suspend fun getCreditCards(@Body requestBody: PaymentMethodsRequest
    ): Response<AdyenPaymentMethodResponse>

    /**
     * All three values ride in the query of a POST, and `cancelOrders` is sent as "true" or
     * "false".
     */
    @POST("v1/payments/disable")
    fun deleteCreditCard(
        @Query("shopperReference") shopperId: String,
        @Query("recurringDetailReference") storedPaymentMethodId: String,
        @Query("cancel_orders") cancelOrders: Boolean
    ): Call<JsonObjectResponse>

    @POST("v1/payments/submit_additional_details")
    fun sendAdditionalDetails(@Body initiatePaymentRequest: JsonObject): Call<JsonObjectResponse>

    /**
     * `orderCancel`, `amendOrder` and `startSubstitutionSelection` all parse into
     * `DelegationStatusChecker`, although they use PUT with a query, PUT with a body, and GET
     * respectively.
     */
    @PUT("v2/orders/cancel")
    fun orderCancel(@QueryMap listQuery: Map<String, String>): Call<DelegationStatusChecker>
    @PUT("v4/orders/substitution")
    fun amendOrder(@Body substitutableOrder: SubstitutableOrder): Call<DelegationStatusChecker>
    @GET("v1/order_substitutions/selecting_products")
    fun startSubstitutionSelection(@QueryMap listQuery: Map<String, String>): Call<DelegationStatusChecker>

    /**
     * Same path as `login`, but a DELETE with no parameters.
     */
    @DELETE("v1/sessions/shopper.json")
    fun logout(): Call<GeneralResponse>

    /**
     * The coordinates here are `Float`, which keeps about seven significant digits, while the
     * retailer queries use `Double`.
     */
    @GET("v2/baskets/is_cart_available")
    suspend fun getCartAvailable(@Query("latitude") latitude: Float, @Query("longitude") longitude:Float): Response<IsCartAvailableResponse>

    @GET("v2/baskets/all_carts")
    suspend fun getActiveCarts(@Query("latitude") latitude: Float, @Query("longitude") longitude:Float): Response<MultiCartResponse>

    @POST
    fun getAuctions(@Url url: String, @Body request: TopSortRequest): Call<TopSortResponse>

    @POST
    fun getBanners(@Url url: String, @Body request: JsonObject): Call<TopSortResponse>

    @POST
    fun sendTopSortEvent(@Url url: String, @Body request: JsonObject): Call<BaseResponse>

    /**
     * `getTopSortData` and `getTopSortDataV2` are the same request in the two calling styles.
     */
    @GET("v1/ad_slots")
    fun getTopSortData(@Query("market_type_id") id: String): Call<TopSortDataResponse>

    @GET("v1/ad_slots")
    suspend fun getTopSortDataV2(@Query("market_type_id") id: String): Response<TopSortDataResponse>

    /**
     * Retailer, limit and offset are all required, so every request sends all three.
     */
    @GET("v1/promotion_codes/list")
    suspend fun getPromoCodes(@Query("retailer_id") retailerId: Int,
        @Query("limit") limit: Int,@Query("offset") offset: Int
    ): Response<ListPromoCodesResponse>

    /**
     * The voucher code is carried in the query of a POST with no body.
     */
    @POST("v1/loyalty_integration/voucher_realization")
    suspend fun voucherRedeem(@Query("voucher_code") voucher_code: String): Response<VoucherRedeemResponse>
}
