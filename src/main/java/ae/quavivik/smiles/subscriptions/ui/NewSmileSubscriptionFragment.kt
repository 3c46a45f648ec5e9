/*
 * Hosts the lifestyle subscription flow as a Compose navigation graph inside a Fragment, with
 * every screen sharing one SmileSubscriptionViewModel. onCreateView copies the fragment arguments
 * into the view model. It then either reports the customer as not eligible or loads offers, logs
 * the entry events, and returns a ComposeView that renders SubscriptionRoute. SubscriptionRoute
 * shows a spinner, an error dialog or a NavHost whose start route comes from the view model's main
 * UI state. Payment screens are opened through launchPaymentResult with an Intent built by
 * getPaymentBundle, and a successful result either closes the host activity or reloads offers.
 */
package ae.quavivik.smiles.subscriptions.ui

import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.payment.ui.paymentlist.PaymentListActivity
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.SmileSubscriptionModuleInitializer
import ae.quavivik.smiles.subscriptions.ui.main.CancelSubscriptionReasonScreen
import ae.quavivik.smiles.subscriptions.ui.main.CancelSubscriptionScreen
import ae.quavivik.smiles.subscriptions.ui.main.CustomerNotEligibleScreen
import ae.quavivik.smiles.subscriptions.ui.main.SubscriptionMainScreen
import ae.quavivik.smiles.subscriptions.ui.main.SubscriptionPackageDetailScreen
import ae.quavivik.smiles.subscriptions.ui.main.navgraph.Screen
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel
import ae.quavivik.smiles.ui.BottomBarVisibilityListener
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewSmileSubscriptionFragment : Hilt_NewSmileSubscriptionFragment() {

    /**
     * Scoped to this fragment, so every composable destination below reads and mutates the same
     * instance and its state flows.
     */
    private val viewModel: SmileSubscriptionViewModel by viewModels()

    /**
     * Stays null when the hosting context does not implement the listener, which turns every
     * bottom-bar toggle into a no-op.
     */
    var bottomBarListener: BottomBarVisibilityListener? = null

    /**
     * Written only from a successful payment result and exposed through isOfferSubscribed().
     */
    private var isOfferSubscribed: Boolean = false
    /**
     * Registered as a field initializer, so it exists before the fragment is created, which the
     * Activity Result API requires.
     */
    val launchPaymentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or failed payment results are ignored and leave the screen and the flag
            // untouched.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    isOfferSubscribed =
                        it.data!!.getBooleanExtra("SUBSCRIBED_TO_BOGO", false)
                }
                (activity as? NewSmileSubscriptionActivity)?.run {
                    // finish() returns Unit, so run yields a non-null value and the elvis branch
                    // runs only when the host is not NewSmileSubscriptionActivity. For example,
                    // when embedded elsewhere, the offers are reloaded in place instead of closing
                    // the activity.
                    this.setResult(Activity.RESULT_OK)
                    finish()
                } ?: viewModel.loadLifeStyleOffers()
            }
        }

    /**
     * Chooses among loading, error and navigation from the latest mainUiState. The NavHost is only
     * composed after loading ends, so its start route reflects the screenType the view model
     * resolved.
     */
    @Composable
    fun SubscriptionRoute(navController: NavHostController) {
        val mainUiState = viewModel.mainUiState.collectAsStateWithLifecycle()
        val uiState = mainUiState.value

        val context = LocalContext.current

        if (uiState.isLoading) {
            // Display a progress indicator while the offers are loading
            SmileProgressIndicator(backgroundColor = Color.White)
        } else if (uiState.error != null) {
            // There is an error, just show dialog to the user
            SmileErrorDialog(
                title = stringResource(R.string.error),
                description = uiState.error!!,
                onOk = { findNavController().popBackStack() }
            )
            // Keyed on the error text, so the event is logged once per distinct message rather
            // than on every recomposition.
            LaunchedEffect(uiState.error) {
                viewModel.logEvent("service_error", bundleOf("error_message" to uiState.error))
            }
        } else {
            // Load the correct screen based on the current start destination

            NavHost(
                navController = navController,
                startDestination = uiState.screenType.route
            ) {
                // Packages is the only destination that shows the bottom bar; see the destination
                // listener in onCreateView.
                composable(route = Screen.Packages.route) {
                    SubscriptionMainScreen(
                        viewModel = viewModel,
                        onSubscribeNow = { navController.navigate(Screen.PackageDetail.route) },
                        onLaunchPayment = { type, offer ->
                            launchPaymentResult.launch(getPaymentBundle(type, offer))
                        }, onBackPressed = { activity?.onBackPressedDispatcher?.onBackPressed() },
                        onUnSubscribe = { offer, themeResources ->
                            viewModel.setManageSubscriptionInfo(offer, themeResources)
                            navController.navigate(Screen.CancelSubscription.route)
                        }
                    )
                    // Runs on each composition of this destination, re-applying the status bar
                    // colours whenever the user returns to the packages list.
                    activity?.let { StatusBarUtils.setStatusBarColors(it, false) }
                }
                // Before launching payment, this destination pops back to the graph's start route,
                // so returning from PaymentListActivity lands on the start screen, not on the
                // detail screen.
                composable(route = Screen.PackageDetail.route) {
                    SubscriptionPackageDetailScreen(
                        viewModel = viewModel,
                        onBackPressed = {
                            navController.popBackStack()
                        },
                        onSubscribeSuccess = {
                            navController.popBackStack(Screen.Packages.route, false)
                            viewModel.loadLifeStyleOffers()
                        },
                        openPaymentListActivity = { action, offer, gift ->
                            navController.popBackStack(uiState.screenType.route, false)
                            launchPaymentResult.launch(getPaymentBundle(action, offer, gift))
                        },
                        onTermConditionClick = {
                            val termsAndConditionsActivity =
                                SmileSubscriptionModuleInitializer.instance.initializerInterface?.getTermsAndConditionsWebActivity(
                                    context
                                )
                            termsAndConditionsActivity?.let {
                                // The intent is flagged and started only when the module
                                // initializer supplies a terms activity; otherwise the click does
                                // nothing.
                                it.putExtra(
                                    "HIDE_BOTTOM_NAVIGATION_KEY",
                                    true
                                )
                                context.startActivity(it)
                            }
                        })

                }
                // Reads subscriptionUiState, a separate flow from mainUiState, whose text is
                // supplied by onCustomerNotEligible in onCreateView.
                composable(route = Screen.CustomerNotEligible.route){
                    val state= viewModel.subscriptionUiState.collectAsStateWithLifecycle()
                    CustomerNotEligibleScreen(text = state.value.customerNotEligibleTxt, onCustomerNotEligibleResponse = state.value.onCustomerNotEligibleResponse)
                }

                // Shows whatever setManageSubscriptionInfo stored when the user chose to
                // unsubscribe from the packages screen.
                composable(route = Screen.CancelSubscription.route) {
                    val state=viewModel.manageSubscriptionState.collectAsStateWithLifecycle()
                    CancelSubscriptionScreen(manageSubscriptionScreenUiState=state.value,
                        onBackPress = {
                            navController.popBackStack()
                        },
                        onTermsAndConditionClicked = {
                            val termsAndConditionsActivity =
                                SmileSubscriptionModuleInitializer.instance.initializerInterface?.getTermsAndConditionsWebActivity(
                                    context
                                )
                            termsAndConditionsActivity?.let {intent->
                                intent.putExtra(
                                    "HIDE_BOTTOM_NAVIGATION_KEY",
                                    true
                                )
                                context.startActivity(intent)
                            }
                        },
                        onUnsubscribeClicked = {
                            navController.navigate(Screen.CancelSubscriptionReason.route)
                        })

                }
                // On completion, the unsubscribe state is reset first, so a later visit does not
                // show the previous outcome. The flow then pops to Packages and refreshes offers
                // so the cancelled package is shown with its new status.
                composable(route = Screen.CancelSubscriptionReason.route) {
                    CancelSubscriptionReasonScreen(viewModel = viewModel,
                        onUnsubscribed = {
                            viewModel.resetUnSubscriptionScreenState()
                            navController.popBackStack(Screen.Packages.route, false)
                            viewModel.loadLifeStyleOffers()
                        },)

                }

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
            // A safe cast, so hosts without the listener simply leave bottomBarListener null.
            bottomBarListener = context as? BottomBarVisibilityListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Offer, expiry, promo code, food platform and open source keys are removed after being
        // read, so a later onCreateView on this fragment does not apply them again. ACTIVITY_FLAG
        // and PERSONALIZATION_EVENT_SOURCE are kept.
        arguments?.run {
            viewModel.activityFlag = getBoolean("ACTIVITY_FLAG", false)
            viewModel.isFoodPlatform = getBoolean("foodPlatform", false)
            viewModel.offerId = getString("OFFER_ID_KEY")
            viewModel.expiry = getString("EXPIRY_KEY")
            viewModel.promoCode = getString("PROMO_CODE_KEY")
            viewModel.personalizationSource = getString("PERSONALIZATION_EVENT_SOURCE")
            viewModel.openSource = getString("OPEN_SOURCE_KEY", "app")
            // The default in getString applies only when the key is absent. A present but null or
            // blank value, for example "", falls through to this line and becomes "app".
            if (viewModel.openSource.isNullOrBlank()) viewModel.openSource = "app"
            remove("OFFER_ID_KEY")
            remove("EXPIRY_KEY")
            remove("PROMO_CODE_KEY")
            remove("foodPlatform")
            remove("OPEN_SOURCE_KEY")
        }

            // When the lifestyle feature is marked non-eligible, only the not-eligible text is
            // handed to the view model and offers are never loaded.
            if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle"))
            {
                viewModel.onCustomerNotEligible(SharedPreferencesManager.getInstance().notEligibleText)
            }

        else {
            viewModel.loadLifeStyleOffers()
        }
        // Runs on every view creation, so returning to this fragment logs the screen events again.
        initEvents()
        observeLogout(viewModel)

        val subCompose = ComposeView(requireContext()).also {
            it.setContent {
                val logController = rememberNavController()
                // Ties disposal of the composition to the view tree lifecycle, so the Compose
                // content goes away with the fragment's view, not with the fragment itself.
                it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                SubscriptionRoute(navController = logController)
                // Any route other than Packages hides the bottom bar, including detail,
                // cancellation and not-eligible screens.
                logController.addOnDestinationChangedListener { controller, destination, arguments ->
                    when (destination.route) {
                        Screen.Packages.route -> {
                            bottomBarListener?.toggleBottomBarVisibility(true)
                        }
                        else -> {
                            bottomBarListener?.toggleBottomBarVisibility(false)
                        }
                    }
                }
            }
        }
        return subCompose
    }

    override fun onPause() {
        super.onPause()
        // Restores system-window fitting when the fragment leaves the foreground, so other screens
        // are not drawn edge to edge.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    override fun onResume() {
        super.onResume()
        // Content draws behind the system bars only while this fragment is resumed.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
    }


    /**
     * Builds the PaymentListActivity intent. With a null selectedPackage, no extras are added and
     * the intent carries an empty bundle. Gift-code fields come from validateGiftCodeResponse, so
     * the plain subscribe path sends null duration and promo code.
     */
    fun getPaymentBundle(
        paymentType: String?,
        selectedPackage: LifestyleOffer?,
        validateGiftCodeResponse: ValidateGiftCodeResponse? = null
    ): Intent {
        val bundle = Bundle()
        val intent = Intent(activity, PaymentListActivity::class.java)
        selectedPackage?.run {
            bundle.apply {
                putInt(
                    "EXTRA_PAYMENT_PAYMENT_ITEM_TYPE",
                    5
                )
                putString("EXTRA_PAYMENT_PAYMENT_ITEM_SUB_TYPE", "lifestyle")
                putString("EXTRA_PAYMENT_PAYMENT_TYPE", paymentType)
                putString(
                    "EXTRA_PAYMENT_DURATION",
                    validateGiftCodeResponse?.promoCode?.duration
                )
                putString("EXTRA_PAYMENT_EXPIRY", viewModel.expiry)
                putBoolean(
                    "EXTRA_PAYMENT_IS_LIFESTYLE_PROMO_OFFER",
                    viewModel.isLifestylePromoOffer
                )
                putParcelable("EXTRA_PAYMENT_LIFESTYLE_OFFER", this@run)
                putBoolean("EXTRA_PAYMENT_IS_FOOD_PLATFORM", viewModel.isFoodPlatform)
                // True exactly when a gift-code response was passed, which only the package-detail
                // payment path does.
                putBoolean("EXTRA_PAYMENT_IS_SPECIAL_GIFT_OFFER",validateGiftCodeResponse!=null)
                // The authorized card is attached only when the view model holds one; otherwise
                // the key is absent from the extras.
                if (viewModel.authorizeCard != null) {
                    putParcelable("EXTRA_PAYMENT_AUTHORIZE_CARD", viewModel.authorizeCard)
                }
                putString("EXTRA_PAYMENT_PROMO_CODE", validateGiftCodeResponse?.promoCode?.promoCode)

                // A gift promo code is forwarded already wrapped as a ValidatePromoCodeResponse,
                // so PaymentListActivity receives it in that form.
                validateGiftCodeResponse?.promoCode?.let {
                    val response = ValidatePromoCodeResponse(true, it)
                    putParcelable("EXTRA_PAYMENT_VALIDATE_PROMO_CODE_RESPONSE", response)
                }
            }
        }
        intent.putExtras(bundle)
        return intent
    }

    /**
     * Uses openSource and personalizationSource, so it must run after the arguments are copied in
     * onCreateView. The same sources are registered under both the lifestyle and bogo keys.
     */
    private fun initEvents() {
        Bundle().apply { viewModel.logEvent("smiles_life_style", this) }
        viewModel.registerPersonalizationEvent(
            "lifestyle",
            viewModel.openSource,
            viewModel.personalizationSource
        )
        viewModel.registerPersonalizationEvent(
            "bogo",
            viewModel.openSource,
            viewModel.personalizationSource
        )

        viewModel.logEvent("unlimited_screen", bundleOf())
    }

    /**
     * Stays false until a successful payment result carries SUBSCRIBED_TO_BOGO set to true.
     */
    fun isOfferSubscribed(): Boolean = isOfferSubscribed

    companion object {
    }
}
