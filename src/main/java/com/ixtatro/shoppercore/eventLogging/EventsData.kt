/*
 * Tracks which screen the user is on for analytics and holds shared context for event logging.
 * Each Activity or Fragment class is mapped to a screen name. setCurrentActivityName,
 * setCurrentFragment and openLiveChat move the old currentScreenName into lastScreenName, set the
 * new one, and copy it into SessionManager.screenName. getSource, doNotShowCartButton and the
 * search naming logic all read those two names, so a screen must be registered before they are
 * asked. The nested objects define prefixed key strings for event parameters, and RetailerData
 * builds ID lists from the session's retailers.
 */
package com.ixtatro.shoppercore.eventLogging

import android.app.Activity
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.ixtatro.shoppercore.OtpActivity
import com.ixtatro.shoppercore.WebViewActivity
import com.ixtatro.shoppercore.adyen.AddCardActivity
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.ShowFloatingCart
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.elWallet.AddFundsFragment
import com.ixtatro.shoppercore.elWallet.AddFundsStatusFragment
import com.ixtatro.shoppercore.elWallet.TransactionHistoryFragment
import com.ixtatro.shoppercore.elWallet.VouchersFragment
import com.ixtatro.shoppercore.elWallet.WalletFragment
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.banner.Banner
import com.ixtatro.shoppercore.model.banner.MultiSearchResult
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.model.userInfo.UserInfo
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.ActPolicy
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity
import com.ixtatro.shoppercore.ui.activity.FeedbackActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.activity.LoginActivity
import com.ixtatro.shoppercore.ui.adapter.FeedbackPagerAdapter
import com.ixtatro.shoppercore.ui.auth.phonenumber.FragmentCreateAccount
import com.ixtatro.shoppercore.ui.fragment.AllCategoriesFragment
import com.ixtatro.shoppercore.ui.fragment.AlternateProductsFragment
import com.ixtatro.shoppercore.ui.fragment.BrandSearchFragment
import com.ixtatro.shoppercore.ui.fragment.CancelOrderFragment
import com.ixtatro.shoppercore.ui.fragment.CartFragment
import com.ixtatro.shoppercore.ui.fragment.CartOutOfStockFragment
import com.ixtatro.shoppercore.ui.fragment.ChangesPasswordFragment
import com.ixtatro.shoppercore.ui.fragment.CheckoutFragment
import com.ixtatro.shoppercore.ui.fragment.ChooseLocationFragment
import com.ixtatro.shoppercore.ui.fragment.CommonProductFragment
import com.ixtatro.shoppercore.ui.fragment.CreditCardsFragment
import com.ixtatro.shoppercore.ui.fragment.CustomLandingFragment
import com.ixtatro.shoppercore.ui.fragment.FaqDetailFragment
import com.ixtatro.shoppercore.ui.fragment.FaqFragment
import com.ixtatro.shoppercore.ui.fragment.ForgotPasswordActivity
import com.ixtatro.shoppercore.ui.fragment.FragmentMyLocation
import com.ixtatro.shoppercore.ui.fragment.HomePageFragment
import com.ixtatro.shoppercore.ui.fragment.LoginFragment
import com.ixtatro.shoppercore.ui.fragment.OrderDetailsFragment
import com.ixtatro.shoppercore.ui.fragment.OrderHistory
import com.ixtatro.shoppercore.ui.fragment.OutOfStockItemsFragment
import com.ixtatro.shoppercore.ui.fragment.PostCheckoutFragment
import com.ixtatro.shoppercore.ui.fragment.ProfileFragment
import com.ixtatro.shoppercore.ui.fragment.RegistrationFragmentNew
import com.ixtatro.shoppercore.ui.fragment.SearchFragment
import com.ixtatro.shoppercore.ui.fragment.SetupDeliveryAddressFragment
import com.ixtatro.shoppercore.ui.fragment.ShoppingListFragment
import com.ixtatro.shoppercore.ui.fragment.SmilesFragment
import com.ixtatro.shoppercore.ui.fragment.SmilesHomeFragment
import com.ixtatro.shoppercore.ui.fragment.SmilesOTPFragment
import com.ixtatro.shoppercore.ui.fragment.StoreListingFragment
import com.ixtatro.shoppercore.ui.fragment.StoreSearchFragment
import com.ixtatro.shoppercore.ui.fragment.ViewPlacesFragment
import com.ixtatro.shoppercore.ui.pickupmap.PickupRetailersMapFragment
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment
import com.ixtatro.shoppercore.ui.recipe.chef.ChefRecipeFragment
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment
import com.ixtatro.shoppercore.ui.recipe.saved.SavedRecipeFragment
import com.ixtatro.shoppercore.ui.splash.SplashActivity
import com.ixtatro.shoppercore.ui.store.view.category.FragmentProductCategories
import com.ixtatro.shoppercore.ui.store.view.home.HomeStoreFragment
import com.ixtatro.shoppercore.ui.store.view.products.AllProductsFragmentNew
import com.ixtatro.shoppercore.ui.userdeletion.reasonlist.UserDeletionReasonFragment
import com.ixtatro.shoppercore.ui.userdeletion.success.UserDeletionSuccessActivity
import com.google.gson.Gson

/**
 * A Kotlin object, so one instance is shared process-wide and every caller sees the same mutable
 * screen state and selections. Nothing here is synchronized, so concurrent writers can interleave
 * the last/current shift.
 */
object EventsData {
    // Screen class -> analytics screen name
    @JvmField
    val map: HashMap<Class<out Any>, String> = HashMap()

    /**
     * Null before any screen is set, and also null when the class being set has no entry in map.
     * The private setter means only the three screen-setting functions below change it.
     */
    var currentScreenName: String? = null
        private set
    /**
     * Always holds the value currentScreenName had just before its most recent change. getSource
     * relies on this to tell whether the user arrived from Home or from Search.
     */
    var lastScreenName: String? = null
        private set
    /**
     * Written only by setCurrentActivityName. No shown code clears it, so it keeps pointing at the
     * last registered activity.
     */
    var currentActivity: Activity? = null
        private set

    /**
     * These fields are plain holders set and read by other code. Apart from isHomeLandingPage,
     * nothing in this object reads them.
     */
    var retailer: Retailer? = null
    var userInfo: UserInfo? = null
    var lastSelectedRetailer: Retailer? = null
    /**
     * selectedPaymentType and orderId default to 0 rather than null, so "not chosen" looks like
     * the value 0 to readers.
     */
    var selectedPaymentType: Int = 0
    var selectedAddress: UserAddress? = null
    var lastRetailerType: RetailerType? = null
    var orderId: Int = 0
    var message: String? = null
    var buttonText: String? = null

    var product: ProductModel? = null
    var bannerType: String? = null
    var subcategoryType: String? = null

    var promoCode: String? = null
    var selectedChef: Chef? = null
    var selectedRecipe: RecipeInfo? = null
    var recipeType: String? = null
    var banner: Banner? = null
    var allBannerModel: BannerModel? = null
    var searchTerm: String? = null
    /**
     * Read by getSource. When true, a Cat, Brand or Screen page counts as a banner landing page
     * even if lastScreenName does not start with "Home".
     */
    @JvmField
    var isHomeLandingPage: Boolean = false

    /**
     * Runs on first access to EventsData, so map is filled before any lookup made through this
     * object.
     */
    init {
        generatesHashMap()
    }

    /**
     * Uses HashMap.put, so a repeated key keeps only its last value. PagerItemFragment ends up
     * mapped to "Feedback_#quality#", not the speed or price names, and the second
     * SavedRecipeFragment put changes nothing. Several classes share a name ("Home", "LogIn",
     * "elWalletCards"), so a screen name cannot be turned back into a single class.
     */
    private fun generatesHashMap() {
        map[HomeStoreFragment::class.java] = "Store"
        map[HomePageFragment::class.java] = "Home"
        map[StoreListingFragment::class.java] = "StoreListing"
        map[AllCategoriesFragment::class.java] = "CategoryListing"
        map[CartOutOfStockFragment::class.java] = "CartOutOfStock"
        map[CartFragment::class.java] = "MyBasket"
        map[CheckoutFragment::class.java] = "Checkout"
        map[PostCheckoutFragment::class.java] = "PurchaseOrder"
        map[SearchFragment::class.java] = "Search"
        map[LoginFragment::class.java] = "LogIn"
        map[FragmentCreateAccount::class.java] = "CreateAccount"
        map[RegistrationFragmentNew::class.java] = "SignUp"
        map[RecipeBoutiqueFragment::class.java] = "RecipeBoutique"
        map[ShoppingListFragment::class.java] = "ShoppingList"
        map[MultiSearchResult::class.java] = "MultiSearch"
        map[OrderHistory::class.java] = "MyOrders"
        map[OrderDetailsFragment::class.java] = "OrderDetails"
        map[ProfileFragment::class.java] = "Profile"
        map[ChooseLocationFragment::class.java] = "ChooseLocation"
        map[FragmentMyLocation::class.java] = "CreateLocation"
        map[ChangesPasswordFragment::class.java] = "ChangePassword"
        map[OutOfStockItemsFragment::class.java] = "Substitution"
        // The #...# placeholders are stored literally and nothing in this object replaces them.
        // Prefix checks still work: "Brand_#BrandName#" starts with "Brand_", so getSearchScreen
        // returns Search_Brand.
        map[AllProductsFragmentNew::class.java] = "Brand_#BrandName#"
        map[AlternateProductsFragment::class.java] = "Replacement"
        map[OtpActivity::class.java] = "OTP"
        map[FragmentProductCategories::class.java] = "Categories"
        map[ViewPlacesFragment::class.java] = "SearchPlaces"
        // This name starts with "Chef-" and contains "Recipe", so doNotShowCartButton returns true
        // on this screen.
        map[RecipeDetailFragment::class.java] = "Chef-#chefname#-#recipeName#"
        map[FeedbackPagerAdapter.PagerRatingItemFragment::class.java] = "Feedback_#accurate#"
        map[FeedbackPagerAdapter.PagerItemFragment::class.java] = "Feedback_#speed#"
        map[FeedbackPagerAdapter.PagerItemFragment::class.java] = "Feedback_#price#"
        map[FeedbackPagerAdapter.PagerItemFragment::class.java] = "Feedback_#quality#"
        map[FeedbackPagerAdapter.PagerInputItemFragment::class.java] = "Feedback_#send_feedback#"
        map[CommonProductFragment::class.java] = "PreviousPurchaseViewMore"
        map[ForgotPasswordActivity::class.java] = "ForgotPassword"
        map[ActPolicy::class.java] = "TermsConditions"
        map[FaqFragment::class.java] = "FAQ"
        map[FaqDetailFragment::class.java] = "FAQDetails"
        map[WebViewActivity::class.java] = "CardConfirmation"
        map[AddCardActivity::class.java] = "elWalletCards"
        map[CreditCardsFragment::class.java] = "elWalletCards"
        map[SplashActivity::class.java] = "Splash"
        map[StoreSearchFragment::class.java] = "StoreSearches"
        map[PickupRetailersMapFragment::class.java] = "ClickAndCollect"
        map[ChefRecipeFragment::class.java] = "ChefPage"
        map[SavedRecipeFragment::class.java] = "SavedRecipes"
        map[SavedRecipeFragment::class.java] = "SavedRecipes"
        map[CancelOrderFragment::class.java] = "CancelOrder"
        map[BrandSearchFragment::class.java] = "BrandSearch"
        map[SmilesOTPFragment::class.java] = "SmilesOTP"
        map[SmilesFragment::class.java] = "SmilesPoints"
        map[SmilesHomeFragment::class.java] = "SdkHome"
        map[SetupDeliveryAddressFragment::class.java] = "AddAddress"
        map[UserDeletionReasonFragment::class.java] = "UserDeletionReason"
        map[UserDeletionSuccessActivity::class.java] = "UserDeletionSuccessActivity"
        map[AddFundsFragment::class.java] = "AddFunds"
        map[AddFundsStatusFragment::class.java] = "AddFundsStatus"
        // The only name here that contains spaces, so code matching on exact names must use it
        // verbatim.
        map[CustomLandingFragment::class.java] = "Custom Marketing Campaign"
        map[Home::class.java] = "Home"
        map[AlternateProductActivity::class.java] = "Search_Alternatives"
        map[LoginActivity::class.java] = "LogIn"
        map[FeedbackActivity::class.java] = "Feedback"
        map[VouchersFragment::class.java] = "Vouchers"
        map[WalletFragment::class.java] = "elWallet"
        map[TransactionHistoryFragment::class.java] = "TransactionHistory"

    }

    /**
     * Returns the value unchanged when the session has no orderId, and with an "Edit" prefix
     * otherwise. For example, "MyBasket" with an order being edited becomes "EditMyBasket", which
     * still contains "MyBasket" for the contains-based checks.
     */
    private fun getEditedValue(value: String): String {
        return if (SessionManager.getInstance().orderId == null) {
            value
        } else {
            "Edit$value"
        }
    }

    /**
     * Called from setCurrentFragment before currentScreenName is overwritten, so it names the
     * search after the screen the user came from. The branches are checked in order and the first
     * match wins. For example, "Cat_Dairy" gives Search_SubCategories, "Categories" gives
     * Search_Categories, and null or "" gives Search_Main.
     */
    private fun getSearchScreen(): String {
        return if (TextUtils.isEmpty(currentScreenName)) {
            "Search_Main"
        } else {
            val screen: String
            // TextUtils.isEmpty returned false, which implies the value is non-null, so this
            // assertion holds here.
            val name = currentScreenName!!
            screen = if (name.startsWith("Brand_")) {
                "Search_Brand"
            } else if (name.startsWith("Categories")) {
                "Search_Categories"
            } else if (name.startsWith("Cat_")) {
                "Search_SubCategories"
            } else if (name.contains("MyBasket")
                && !TextUtils.isEmpty(SessionManager.getInstance().orderId)
            ) {
                "MyBasketEdited_Search"
            } else if (name.startsWith("MultiSearch")) {
                "Search_MultiSearch"
            } else {
                "Search_Main"
            }
            screen
        }
    }


    /**
     * Returns false only when currentScreenName is non-null and matches none of the listed exact
     * names or patterns; a null name returns true. For example, "Store" or "Search_Main" gives
     * false, while "EditMyBasket" (contains MyBasket), "SavedRecipes" (contains Recipe) and
     * "Checkout" give true. Any new screen name is treated as allowing the button unless it is
     * added here.
     */
    fun doNotShowCartButton(): Boolean {


        if ((currentScreenName != null) && (currentScreenName != "Home"
                ) && (currentScreenName != "ClickAndCollect"
                ) && (currentScreenName != "AddAddress"
                ) && (currentScreenName != "EditAddress"
                ) && (currentScreenName != "UpdateAddress"
                ) && (currentScreenName != "MyOrders"
                ) && (currentScreenName != "CartOutOfStock"
                ) && (!currentScreenName!!.startsWith("MyBasket")
                ) && (!currentScreenName!!.contains("MyBasket")
                ) && (!currentScreenName!!.contains("Cart")

                    ) && (!currentScreenName!!.startsWith("Checkout")
                ) && (currentScreenName != "PurchaseOrder"
                    ) && (!currentScreenName!!.startsWith("StoreListing")
                ) && (currentScreenName != "Profile"
                ) && (currentScreenName != "MyOrders"
                ) && (currentScreenName != "OrderDetails"
                ) && (currentScreenName != "StoreSearches"
                ) && (currentScreenName != "SmilesOTP"
                ) && (currentScreenName != "SmilesPoints"
                ) && (currentScreenName != "Substitution"
                ) && (!currentScreenName!!.startsWith("Chef-")
                ) && (!currentScreenName!!.contains("Recipe")
                ) && (currentScreenName != "ChooseLocation"
                ) && (currentScreenName != "CreateLocation"
                    && (currentScreenName != "SdkHome"))
        ) {
            // Reached only for a named screen outside every exclusion, such as "LiveChat" set by
            // openLiveChat.
            return false
        }
        return true
    }


    /**
     * Labels where a product was added from, using the current and previous screen names. The
     * branches are ordered and the first match wins. On "Store", dataType 7 gives
     * PreviouslyPurchasedCarousel and anything else gives StoreCarousel. For Cat, Brand or Screen
     * pages, arriving from Home (or with isHomeLandingPage set) gives BannerLandingPage. For Cat
     * or Brand pages, arriving from Search gives SearchLandingPage.
     */
    fun getSource(
        item: ProductModel,
        isCarousel: Boolean,
        recipeDetail: RecipeDetail?
    ): String {
        return if (currentScreenName == "Store") {
            when {
                // The "Cat" prefix used in the checks below also matches "Categories" and
                // "CategoryListing". For example, current "Categories" with last "Search_Main"
                // gives SearchLandingPage.
                item.dataType == 7 -> "PreviouslyPurchasedCarousel"
                else -> "StoreCarousel"
            }
        } else if (
            currentScreenName != null
            && (currentScreenName!!.startsWith("Cat") || currentScreenName!!.startsWith("Brand") || currentScreenName!!.startsWith("Screen"))
                && (lastScreenName?.startsWith("Home") == true || isHomeLandingPage)

        ) {
            "BannerLandingPage"
        } else if (
            currentScreenName != null
            && (currentScreenName!!.startsWith("Cat") || currentScreenName!!.startsWith("Brand"))
            && (lastScreenName?.startsWith("Search") == true)
        ) {
            "SearchLandingPage"
        } else if (currentScreenName != null && currentScreenName!!.startsWith("Previous")
            && item.dataType == 7
        ) {
            "PreviouslyPurchasedViewMore"
        } else if (currentScreenName != null && currentScreenName!!.startsWith("Multi")) {
            "MultiSearch"
        } else if (currentScreenName != null && currentScreenName!!.startsWith("Cat")) {
            // Cat and Brand pages not reached from Home or Search report their own screen name,
            // such as "Brand_#BrandName#", as the source.
            currentScreenName.toString()
        } else if (currentScreenName != null && currentScreenName!!.startsWith("Brand")) {
            currentScreenName.toString()
        } else if (currentScreenName != null && currentScreenName!!.startsWith("Search")) {
            "Search"
        } else if (currentScreenName != null && currentScreenName!!.startsWith("MyBasket") && item.isSponsored) {
            "BasketSponsored"
        } else if (isCarousel) {
            "BasketCarousel"
        } else if (recipeDetail != null) {
            "Recipe"
        } else {
            "AddItem"
        }
    }


    /**
     * Sets the name directly without a map lookup, so "LiveChat" needs no map entry. It is not in
     * doNotShowCartButton's exclusions, so that function returns false while the chat is current.
     */
    fun openLiveChat() {
        lastScreenName = currentScreenName
        currentScreenName = "LiveChat"
        SessionManager.getInstance().screenName = currentScreenName
    }


    /**
     * A non-empty customActivity permanently replaces the map entry for that class, so later calls
     * without a custom name keep reporting the custom one. The last/current shift must happen
     * before the lookup, or lastScreenName would receive the new name.
     */
    fun setCurrentActivityName(activity: Activity, customActivity: String?) {
        if (!TextUtils.isEmpty(customActivity)) {
            map[activity.javaClass] = customActivity!!
        }
        currentActivity = activity
        lastScreenName = currentScreenName
        currentScreenName = map[activity.javaClass]
        SessionManager.getInstance().screenName = currentScreenName
    }

    /**
     * The fragment must be non-null: the !! below throws NullPointerException for null. For
     * SearchFragment and CartFragment the computed name overrides any custom name, because those
     * puts run after the custom one. getSearchScreen is evaluated while currentScreenName still
     * holds the previous screen.
     */
    fun setCurrentFragment(fragment: Fragment?, customFragment: String?) {
        if (!TextUtils.isEmpty(customFragment)) {
            map[fragment!!.javaClass] = customFragment!!
        }

        if (fragment is SearchFragment) {
            map[fragment.javaClass] = getSearchScreen()
        } else if (fragment is CartFragment) {
            map[fragment.javaClass] = getEditedValue("MyBasket")
        }

        // As with activities, the previous name is saved before the new one is looked up, and the
        // same value is mirrored into SessionManager.
        lastScreenName = currentScreenName
        currentScreenName = map[fragment!!.javaClass]
        SessionManager.getInstance().screenName = currentScreenName
        // ShowFloatingCart(0) is posted only when a custom name was given, and after the screen
        // name has been updated, so subscribers already see the new screen.
        if (!TextUtils.isEmpty(customFragment)) {
            BusProvider.getInstance().eventBus.post(ShowFloatingCart(0))
        }
    }

    /**
     * Each nested object builds its keys from its own simple class name, so Smiles.points is
     * "Smiles_points". Renaming one of these objects changes every key it emits. Private keys
     * cannot be used outside their object.
     */
    object Smiles {
        private val smilePrefix = Smiles::class.java.simpleName

        val isSmileLogin = "${smilePrefix}_issmileslogin"
        val points = "${smilePrefix}_points"
        val currentScreen = "${smilePrefix}_currentscreen"
        private val isChecked = "${smilePrefix}_ischecked"
        private val orderValue = "${smilePrefix}_ordervalue"
        val newOrderValue = "${smilePrefix}_newordervalue"
        val errorMsg = "${smilePrefix}_error_message"
    }

    /**
     * Keys here take the form "SDK_loyaltyid" and "SDK_deeplink".
     */
    object SDK {
        private val sdkPrefix = SDK::class.java.simpleName

        val loyaltyId = "${sdkPrefix}_loyaltyid"
        val searchKey = "${sdkPrefix}_searchkey"
        val retailerId = "${sdkPrefix}_retailerid"
        val phoneNumber = "${sdkPrefix}_phonenumber"
        val notification = "${sdkPrefix}_notification"
        val deeplink = "${sdkPrefix}_deeplink"
        val language = "${sdkPrefix}_language"
    }

    /**
     * Produces "Feedback_rating" and "Feedback_comment".
     */
    object Feedback {
        private val feedbackPrefix = Feedback::class.java.simpleName

        val rating = "${feedbackPrefix}_rating"
        val comment = "${feedbackPrefix}_comment"
    }

    /**
     * Produces "Search_term" and "Search_termold". The prefix comes from this nested object, not
     * from the SearchFragment class.
     */
    object Search {
        private val searchPreFix = Search::class.java.simpleName
        val term = "${searchPreFix}_term"
        val termOld = "${searchPreFix}_termold"
    }

    /**
     * Produces "Message_msg" and "Message_button".
     */
    object Message {
        private val messagePreFix = Message::class.java.simpleName
        val msg = "${messagePreFix}_msg"
        val button = "${messagePreFix}_button"
    }

    /**
     * The key suffix does not always match the property name: recipe emits "Nav_recipename".
     */
    object Nav {
        private val navName = Nav::class.java.simpleName

        val nextScreen = "${navName}_nextscreen"
        val view = "${navName}_view"
        val category = "${navName}_category"
        val subcategory = "${navName}_subcategory"
        val brand = "${navName}_brand"
        val recipe = "${navName}_recipename"
        val recipeChef = "${navName}_recipechef"


    }

    /**
     * Produces keys such as "Item_id" and "Item_availablequantity". Suffixes are lower-case even
     * where the property is camelCase.
     */
    object Item {
        private val itemPrefix = Item::class.java.simpleName

        val id = "${itemPrefix}_id"
        val brand = "${itemPrefix}_brand"
        val brandId = "${itemPrefix}_brandid"
        val category = "${itemPrefix}_category"
        val subcategory = "${itemPrefix}_subcategory"
        val name = "${itemPrefix}_name"
        val qty = "${itemPrefix}_qty"
        val availableQuantity = "${itemPrefix}_availablequantity"
        val reason = "${itemPrefix}_reason"
        val price = "${itemPrefix}_price"
        val currency = "${itemPrefix}_currency"
        val size = "${itemPrefix}_size"
        val orderId = "${itemPrefix}_orderid"
        val isPromotional = "${itemPrefix}_ispromotional"
        private val hasPromotion = "${itemPrefix}_haspromotion"
        val isCarousel = "${itemPrefix}_iscarousel"
        val isSponsored = "${itemPrefix}_issponsored"

    }

    /**
     * Produces "Share_contenttype" and "Share_contentid".
     */
    object Share {
        private val sharePrefix = Share::class.java.simpleName

        val contentType = "${sharePrefix}_contenttype"
        val contentId = "${sharePrefix}_contentid"
    }

    /**
     * latLng emits "User_latlon", and smilesSDK keeps mixed case as "User_SmilesSDK", so the key
     * strings cannot be derived from the property names.
     */
    object User {
        private val userPrefix = User::class.java.simpleName

        val id = "${userPrefix}_id"
        val email = "${userPrefix}_email"
        val sessionId = "${userPrefix}_sessionid"
        /**
         * The key suffix here is "latlon" while the property is latLng; code that matches keys by
         * text must use "User_latlon".
         */
        val latLng = "${userPrefix}_latlon"
        val platform = "${userPrefix}_platform"
        val smilesSDK = "${userPrefix}_SmilesSDK"
        private val foodSubscription = "${userPrefix}_FoodSubscription"
        val shoppingMethod = "${userPrefix}_shoppingmethod"
        val above18 = "${userPrefix}_above18"
        val address = "${userPrefix}_address"
        val addressOld = "${userPrefix}_addressold"
        val currentLat = "${userPrefix}_currentlat"
        val currentLng = "${userPrefix}_currentlng"
        val currentSavedLat = "${userPrefix}_currentsavedlat"
        val currentSavedLng = "${userPrefix}_currentsavedlng"
    }

    /**
     * Produces the single key "Promo_code".
     */
    object Promo {
        private val promoPreFix = Promo::class.java.simpleName
        val code = "${promoPreFix}_code"
    }

    /**
     * Produces "Recipe_id", "Recipe_name" and so on; recipeIngredientId emits
     * "Recipe_ingredientid".
     */
    object Recipe {
        private val prefix = Recipe::class.java.simpleName

        val id = "${prefix}_id"
        val recipeName = "${prefix}_name"
        val chefId = "${prefix}_chefid"
        val chefName = "${prefix}_chefname"
        val recipeIngredientId = "${prefix}_ingredientid"
    }

    /**
     * Unlike the other objects, this prefix is the literal "Banner" rather than the class simple
     * name, which would be "BannerPrefix". The keys are therefore "Banner_id", "Banner_type" and
     * so on.
     */
    object BannerPrefix {
        private val bannerPreFix = "Banner"

        val id = "${bannerPreFix}_id"
        val name = "${bannerPreFix}_name"
        val type = "${bannerPreFix}_type"
        val brandId = "${bannerPreFix}_brandid"
        val brandName = "${bannerPreFix}_brandname"
        val categoryId = "${bannerPreFix}_categoryid"
        val categoryName = "${bannerPreFix}_categoryname"
        val subcategoryId = "${bannerPreFix}_subcategoryid"
        val subcategoryName = "${bannerPreFix}_subcategoryname"
        val location = "${bannerPreFix}_location"
        val position = "${bannerPreFix}_position"
    }

    /**
     * Produces keys such as "Store_id" and "Store_oldbasket". selectedCategoryId emits the suffix
     * exactly as written in its template.
     */
    object Store {
        private val storePrefix = Store::class.java.simpleName

        val id = "${storePrefix}_id"
        val name = "${storePrefix}_name"
        val oldId = "${storePrefix}_oldid"
        val oldName = "${storePrefix}_oldname"
        val oldBasket = "${storePrefix}_oldbasket"
        val row = "${storePrefix}_row"
        val position = "${storePrefix}_position"
        val categoryId = "${storePrefix}_categoryid"
        val selectedCategoryId = "${storePrefix}_selecredcategoryid"
        val categoryName = "${storePrefix}_categoryname"
        val selectedCategoryName = "${storePrefix}_selectedcategoryname"
        val categoryPosition = "${storePrefix}_categoryposition"
    }

    /**
     * savings emits "Order_discount", and the Smiles fields use mixed-case suffixes such as
     * "Order_SmilesPointsSpent".
     */
    object Order {
        private val orderPrefix = Order::class.java.simpleName

        val id = "${orderPrefix}_id"
        val status = "${orderPrefix}_status"
        val value = "${orderPrefix}_value"
        val currency = "${orderPrefix}_currency"
        val serviceFee = "${orderPrefix}_servicefee"
        val gross = "${orderPrefix}_gross"
        val promoCode = "${orderPrefix}_promocode"
        val promoValue = "${orderPrefix}_promovalue"
        val net = "${orderPrefix}_net"
        val paymentMethod = "${orderPrefix}_paymentmethod"
        val recipeIDs = "${orderPrefix}_recipeids"
        val purchasedItems = "${orderPrefix}_purchaseditems"
        val savings = "${orderPrefix}_discount"
        val date = "${orderPrefix}_date"
        val statusId = "${orderPrefix}_statusid"
        val trackingUrl = "${orderPrefix}_trackingurl"
        val cancelReason = "${orderPrefix}_cancelreason"
        val cancelSuggestion = "${orderPrefix}_cancelsuggestion"
        val smileBurnt = "${orderPrefix}_SmilesPointsSpent"
        val smileEarned = "${orderPrefix}_SmilesPointsEarned"
        val isSmile = "${orderPrefix}_IsSmiles"
    }

    /**
     * Produces the single key "PaymentMethod_type".
     */
    object PaymentMethod {
        private val paymentMethodPreFix = PaymentMethod::class.java.simpleName
        val type = "${paymentMethodPreFix}_type"

    }

    /**
     * Produces "HomeTile_id", "HomeTile_type" and "HomeTile_name".
     */
    object HomeTile {
        private val homeTilePrefix = HomeTile::class.java.simpleName
        val id = "${homeTilePrefix}_id"
        val type = "${homeTilePrefix}_type"
        val name = "${homeTilePrefix}_name"
    }

    /**
     * Produces keys such as "Action_currentscreen" and "Action_source"; the zoneId key is private
     * and not reachable from outside.
     */
    object Action {
        private val actionName = Action::class.java.simpleName

        val currentScreen = "${actionName}_currentscreen"
        val lastScreen = "${actionName}_lastscreen"
        val source = "${actionName}_source"
        val recipe = "${actionName}_recipe"
        val recipeId = "${actionName}_recipeid"
        val recipeChef = "${actionName}_recipechef"
        val storeId = "${actionName}_storeid"
        val storeName = "${actionName}_storename"
        val parentId = "${actionName}_parentid"
        private val zoneId = "${actionName}_zoneid"
        val success = "${actionName}_success"
    }


    /**
     * Open, so subclasses can override the getters. Each getter reads SessionManager's retailers
     * at call time and returns a new list in that order, so index i in the parent, store and zone
     * lists refers to the same retailer.
     */
    open class RetailerData {
        private var retailerName = ""

        open fun getParentIDs(): ArrayList<String> {
            val parentId = arrayListOf<String>()
            SessionManager.getInstance().retailers.forEach {
                // The string template turns parentId into text whatever its declared type.
                parentId.add("${it.parentId}")
            }
            return parentId
        }

        open fun getStoreIDs(): ArrayList<String> {
            val retailerId = arrayListOf<String>()
            SessionManager.getInstance().retailers.forEach {
                // id is added without conversion, unlike parentId and the zone id.
                retailerId.add(it.id)
            }
            return retailerId
        }

        open fun getZoneIDs(): ArrayList<String> {
            val deliveryZoneId = arrayListOf<String>()
            SessionManager.getInstance().retailers.forEach {
                // Reads the nested zone object of each retailer and converts its deliveryZoneId to
                // text.
                deliveryZoneId.add("${it.retailer_delivery_zone_object.deliveryZoneId}")
            }
            return deliveryZoneId
        }

        /**
         * Gson serializes fields only, so the getter lists above do not appear in the JSON. The
         * output holds retailerName plus any fields declared by a subclass.
         */
        override fun toString(): String {
            return Gson().toJson(this)
        }
    }
}
