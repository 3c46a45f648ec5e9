/*
 * Associates screen classes, mostly activities and fragments, with fixed name strings, and turns
 * free text into an underscore form. The private map is filled once by the init block, on first
 * access to EventLogger. Some names carry #...# tokens such as #BrandName#, which are stored
 * literally.
 */
package com.ixtatro.shoppercore.utils

import com.ixtatro.shoppercore.HomePageActivity
import com.ixtatro.shoppercore.OtpActivity
import com.ixtatro.shoppercore.WebViewActivity
import com.ixtatro.shoppercore.model.banner.MultiSearchResult
import com.ixtatro.shoppercore.ui.activity.ActPolicy
import com.ixtatro.shoppercore.ui.activity.FaqActivity
import com.ixtatro.shoppercore.ui.activity.FeedbackActivity
import com.ixtatro.shoppercore.ui.adapter.FeedbackPagerAdapter
import com.ixtatro.shoppercore.ui.fragment.AlternateProductsFragment
import com.ixtatro.shoppercore.ui.fragment.ChangesPasswordFragment
import com.ixtatro.shoppercore.ui.fragment.ChooseLocationFragment
import com.ixtatro.shoppercore.ui.fragment.FragmentMyLocation
import com.ixtatro.shoppercore.ui.fragment.LoginFragment
import com.ixtatro.shoppercore.ui.fragment.OrderDetailsFragment
import com.ixtatro.shoppercore.ui.fragment.OrderHistory
import com.ixtatro.shoppercore.ui.fragment.OutOfStockItemsFragment
import com.ixtatro.shoppercore.ui.fragment.PostCheckoutFragment
import com.ixtatro.shoppercore.ui.fragment.ProfileFragment
import com.ixtatro.shoppercore.ui.fragment.RegistrationFragment
import com.ixtatro.shoppercore.ui.fragment.SearchFragment
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment
import com.ixtatro.shoppercore.ui.splash.SplashActivity
import com.ixtatro.shoppercore.ui.store.view.category.FragmentProductCategories
import com.ixtatro.shoppercore.ui.store.view.home.HomeStoreFragment
import com.ixtatro.shoppercore.ui.store.view.products.AllProductsFragmentNew

object EventLogger {

    //Initializing HashMap variable
    private val map = HashMap<Class<*>, String>()

    @JvmName("forFirebaseBasicOf")
    fun forFirebaseBasic(value: String): String = value.forFirebaseBasic()

    /**
     * Order matters: " & " is replaced before single spaces, so "Fruits & Veg" becomes
     * "Fruits_Veg". Replacing spaces first would give "Fruits_&_Veg". Hyphens also become
     * underscores, so "Ready-to-eat" gives "Ready_to_eat".
     */
    fun String.forFirebaseBasic(): String =
        this.replace(" & ", "_").replace(" ", "_").replace("-", "_")

    /**
     * Must stay below the map declaration. Initializers run top to bottom, so placing this block
     * above it would call generatesHashMap before the map exists.
     */
    init {
        generatesHashMap()
    }

    /**
     * Keys are exact Class objects, so a subclass of a listed screen does not match its parent's
     * entry in a plain map lookup.
     */
    private fun generatesHashMap() {
        map[HomeStoreFragment::class.java] = "StoreHome"
        map[HomePageActivity::class.java] = "Home"
        map[FragmentProductCategories::class.java] = "Categories"
        map[AllProductsFragmentNew::class.java] = "Brand_#BrandName#"
        map[PostCheckoutFragment::class.java] = "PurchaseOrder"
        map[SearchFragment::class.java] = "Search_Main"
        map[AlternateProductsFragment::class.java] = "Search_Alternatives"
        map[ProfileFragment::class.java] = "Profile"
        map[LoginFragment::class.java] = "LogIn"
        map[RegistrationFragment::class.java] = "CreateAccount"
        map[MultiSearchResult::class.java] = "MultiSearch"
        map[RecipeBoutiqueFragment::class.java] = "Recipes"
        map[RecipeDetailFragment::class.java] = "Chef-#chefname#-#recipeName#"
        map[OrderHistory::class.java] = "MyOrders"
        map[OrderDetailsFragment::class.java] = "ViewOrder"
        map[ChangesPasswordFragment::class.java] = "ChangePassword"
        map[FragmentMyLocation::class.java] = "SelectLocation"
        map[FeedbackActivity::class.java] = "Feedback"
        map[OutOfStockItemsFragment::class.java] = "Substitutions"
        map[FeedbackPagerAdapter.PagerRatingItemFragment::class.java] = "Feedback_#accurate#"
        map[FeedbackPagerAdapter.PagerItemFragment::class.java] = "Feedback_#speed#"
        map[FeedbackPagerAdapter.PagerItemFragment::class.java] = "Feedback_#price#"
        map[FeedbackPagerAdapter.PagerItemFragment::class.java] = "Feedback_#quality#"
        map[FeedbackPagerAdapter.PagerInputItemFragment::class.java] = "Feedback_#send_feedback#"
        map[OtpActivity::class.java] = "OtpRequest"
        map[ActPolicy::class.java] = "TermsConditions"
        map[FaqActivity::class.java] = "FAQ"
        map[ChooseLocationFragment::class.java] = "ChooseLocation"
        map[SplashActivity::class.java] = "Splash"
        map[WebViewActivity::class.java] = "PaymentConfirmation"
    }
}
