/*
 * Builds the account screen shown inside the Home activity. It shows either a signed-in block
 * filled from stored name, email and phone, or a sign-in/sign-up block, and shows or hides menu
 * rows from feature flags read from ShopperInitializer. onViewCreated fills the views, wires the
 * clicks, then applies the flags, so flag-based visibility is set last. Each row click logs a menu
 * event and then swaps in another fragment, asks the host activity to handle a numeric action, or
 * starts an activity. On resume it posts bus events that set up the host's header and navigation,
 * while onStart and onPause keep two FAQ flags in AppPreferences in step.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.NoStoreSelected
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.smiles.SmilesViewModel
import com.ixtatro.shoppercore.ui.activity.ActPolicy
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.activity.LoginActivity
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.recipe.saved.SavedRecipeFragment
import com.ixtatro.shoppercore.ui.userdeletion.reasonlist.UserDeletionReasonFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.databinding.EgFragmentProfileBinding

/**
 * Must be hosted by Home: several clicks cast activity to Home and force it non-null, so any other
 * host, or a detached fragment, throws at the tap.
 */
class ProfileFragment : BindingFragment<EgFragmentProfileBinding>() {

    private val TAG = ProfileFragment::class.java.simpleName

    private val smilesViewModel: SmilesViewModel by activityViewModels()

    /**
     * These four flags are read once, when the fragment object is constructed, so later changes to
     * the shopper config only show in a new instance; the change-password and saved-cars flags are
     * instead read each time their code runs.
     */
    private val isDeleteUserEnabled =
        ShopperInitializer.initializeShopper().isDeleteUserEnabled

    private val isLanguageEnabled =
        ShopperInitializer.initializeShopper().isLanguageEnabled

    private val isLogout =
        ShopperInitializer.initializeShopper().isLogoutEnabled

    private val isShowRecipe =
        ShopperInitializer.initializeShopper().isRecipeEnabled

    override fun getFragmentLayout(): Int {
        return R.layout.eg_fragment_profile
    }

    /**
     * Because this runs after initializeViews, the isLogout flag replaces the login-based
     * visibility given to btnSignOut there; for example, a signed-out user with isLogout true
     * still sees the button. llElWallet is shown in every case, and the language flag alone drives
     * five views, including the settings header and the wallet divider.
     */
    private fun checkConfigurationSDK() {
        binding.llChangeLanguage.visibility =
            if (isLanguageEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.llSettings.visibility =
            if (isLanguageEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.dividerChangeLanguage.visibility =
            if (isLanguageEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.dividerElWallet.visibility =
            if (isLanguageEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.tvSettings.visibility =
            if (isLanguageEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.llDeleteUser.visibility =
            if (isDeleteUserEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.llElWallet.visibility =
            View.VISIBLE

        binding.btnSignOut.visibility =
            if(isLogout){
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.llRecipes.visibility =
            if(isShowRecipe){
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.llSavedRecipesSep.visibility =
            if(isShowRecipe){
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.llChangePassword.visibility =
            if(ShopperInitializer.initializeShopper().isChangePasswordEnable()){
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Order matters: initializeViews sets login-based visibility, setListeners sets the saved-cars
     * row, and checkConfigurationSDK goes last so its flags win for any view both touch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        setListeners()
        checkConfigurationSDK()
    }

    override fun onResume() {
        super.onResume()
        try {
            // The try covers only the bus posts, so the screen tracking below still runs if a post
            // throws.
            BusProvider.getInstance().eventBus.post(NoStoreSelected(8, NoStoreSelected.OTHER))
            BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
            BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llProfile))
            // Header is made visible, titled with the profile bottom-nav string, and given a back
            // control.
            val headerBuilder = Header.Builder()
                .visibility(true)
                .title(true, AppUtils.getStringValue(R.string.eg_profile_bottom_nav)).back(true)
            BusProvider.getInstance().eventBus.post(headerBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ShopperCoreData.getInstance()
            .trackScreenView("Settings Screen")
        updateCurrentScreen("Profile Screen")
    }

    private fun initializeViews() {
        // Two opposite values from the same login check, so exactly one of layoutLogin and
        // layoutNotLogin is visible.
        val isLoginVisible = if (AppPreferences.isLogin()) View.VISIBLE else View.GONE
        val isNotLoginVisible = if (AppPreferences.isLogin()) View.GONE else View.VISIBLE
        binding.layoutLogin.visibility = isLoginVisible
        binding.layoutNotLogin.visibility = isNotLoginVisible
        showVersion()
        binding.tvAccTitle.visibility = isLoginVisible
        binding.llAccountMenuContainer.visibility = isLoginVisible
        binding.btnSignOut.visibility = isLoginVisible

        // Outside a session these text views keep whatever the layout gives them.
        if (AppPreferences.isLogin()) {
            binding.tvUserName.text = AppPreferences.getUserName()
            binding.tvEmail.text = AppPreferences.getUserEmail()
            binding.tvPhoneNumber.text = AppPreferences.getPhone()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs when coming back from the FAQ: openFAQ set both flags to true, and here both are
        // reset to false.
        if (AppPreferences.getBackFromHelpShift()) {
            AppPreferences.setBackFromHelpShift(false)
            if (AppPreferences.getFAQ()) {
                AppPreferences.setFAQ(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Trace: a normal pause with FAQ false clears the back flag; after openFAQ, FAQ is true,
        // so the back flag survives the pause for onStart to see on return.
        if (!AppPreferences.getFAQ()) {
            AppPreferences.setBackFromHelpShift(false)
        }
    }

    private fun setListeners() {
        // Sign-in and sign-up share openLoginScreen and differ only in the mode number it passes.
        binding.btnSignIn.setOnClickListener { openLoginScreen(true) }
        binding.llChangeLanguage.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("Language")
            replaceFragment(LanguagesFragment())
        }
        binding.btnSignUp.setOnClickListener { openLoginScreen(false) }
        binding.btnEdit.setOnClickListener { replaceFragment(EditProfileFragment()) }
        binding.llFaq.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("FAQ")
            openFAQ()
        }

        binding.llPrivacyPolicy.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("Privacy Policy")
            openPrivacyPolicy()
        }
        binding.llTermConditions.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("Terms and Conditions")
            openTermsAndConditions()
        }

        binding.llChat.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("Live Chat")
            openChat()
        }

        binding.llChangePassword.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("Passwords")
            openChangePassword()
        }
        binding.llNotification.setOnClickListener { openNotifications() }
        binding.llOrders.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("Orders")
            openOrders()
        }
        binding.llRecipes.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("Saved Recipe")
            openRecipes()
        }

        // This row's visibility is set here rather than in checkConfigurationSDK, and the flag is
        // read fresh on each view creation.
        binding.llSavedCars.visibility =
            if (ShopperInitializer.initializeShopper().isCNCEnabled()) View.VISIBLE else View.GONE

        binding.llSavedCars.setOnClickListener {
            replaceFragment( CarsFragment())
        }
        binding.llAddresses.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("Addresses")
            replaceFragment(ChooseLocationFragment.getInstance(false))
        }
        binding.btnSignOut.setOnClickListener {
           (activity as Home?)!!.onHandle(47)
        }

        binding.llManageCards.setOnClickListener{
            EventTracker.getInstance().menuItemClicked("Payment Methods")
            openCardsScreen()
        }

        binding.llDeleteUser.setOnClickListener{
            EventTracker.getInstance().menuItemClicked("Delete Account")

            replaceFragment(UserDeletionReasonFragment())

        }

        binding.llElWallet.setOnClickListener {
            EventTracker.getInstance().menuItemClicked("elWallet")
            openElWalletScreen()
        }
    }

    private fun openFAQ() {
        // Both flags are set before the host handles the action, so the onPause that follows sees
        // FAQ true and keeps the back flag.
        AppPreferences.setFAQ(true)
        AppPreferences.setBackFromHelpShift(true)
        AppPreferences.putLastFragment(ProfileFragment::class.java.simpleName)
        ShopperCoreData.getInstance()
            .sendTracking("open_faq")
        ShopperCoreData.getInstance().trackScreenView("About/Faq Screen")
        (activity as Home?)!!.onHandle(11)
    }

    private fun openLoginScreen(isLogin: Boolean) {
        // Posts HomeNavIcons(8) before leaving, where onResume posts HomeNavIcons(0) on return.
        BusProvider.getInstance().eventBus.post(HomeNavIcons(8))
        startActivity(
            LoginActivity.getIntent(
                activity,
                if (isLogin) 1 else 2,
                2
            )
        )
    }

    private fun openPrivacyPolicy() {
        AppUtils.openPrivacyPolicy(activity)
    }

    private fun openChat() {
        ShopperCoreData.getInstance()
            .sendTracking("open_help_from_menu")
        (activity as Home?)!!.onHandle(12)
    }

    private fun openChangePassword() {
        replaceFragment(ChangesPasswordFragment.getInstance())
    }

    private fun openNotifications() {
        ShopperCoreData.getInstance()
            .sendTracking("open_notification")
        (activity as Home?)!!.onHandle(13)
    }

    private fun openOrders() {
        // Orders, cards and wallet go through the base class's mCallback, while FAQ, chat and
        // notifications cast activity to Home.
        mCallback.onHandle(8)
    }

    /**
     * Goes through Home.iReplaceFragment rather than this fragment's own replaceFragment.
     */
    private fun openRecipes(){
        (activity as Home?)!!.iReplaceFragment(SavedRecipeFragment.instance())

    }
    private fun openTermsAndConditions() {
        // With Zendesk enabled, the tap only logs its menu event and opens nothing.
        if (!AppPreferences.isZendeskEnabled()) {
            val intent = Intent(activity, ActPolicy::class.java)
            intent.putExtra("comingFrom", "MoreFragment")
            intent.putExtra("KEY_TERMS", true)
            startActivity(intent)
        }
    }

    // Tapping the version label shows the version for a short time
    private fun showVersion() {
        // The delayed callback captures this local copy, so it writes to the binding that existed
        // when the listener was set.
        val binding = binding
        // Debounce flag local to this listener: a tap at 0 ms shows the version, further taps are
        // ignored, and at 1500 ms the label is emptied and taps work again.
        var tapped = false
        binding.tvVersion.setOnClickListener {
            if (!tapped) {
                tapped = true
                binding.tvVersion.text = "1.4.88"
                // Handler() with no argument uses the current thread's looper, which is the main
                // thread because click listeners run there.
                Handler().postDelayed({
                    tapped = false
                    binding.tvVersion?.text = ""
                }, 1500)
            }
        }
    }

    private fun openCardsScreen(){
        mCallback.onHandle(52)
    }

    private fun openElWalletScreen(){
        mCallback.onHandle(4)
    }
}
