/*
 * Hosts the explorer feature as a Compose navigation graph. onCreate turns on edge-to-edge drawing
 * and sets the content, and ScreenContent watches the explorer view model's UI state to show a
 * loader, an error view with retry, or a NavHost whose start route depends on whether the explorer
 * type is SUBSCRIBED. The routes share one holder for the chosen LifestyleOffer, so a package
 * picked on the subscription screen is seen by the package, gift detail and success routes.
 * Payment runs in a separate activity through paymentLauncher and returns to the subscription pass
 * success route, while some flows restart the whole activity with its original intent.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.core.models.sections.SMILE_EXPLORER_TYPE
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.paymentlist.PaymentListActivity
import ae.quavivik.smiles.smilesexplorer.ui.freepass.FreePassSelectionScreen
import ae.quavivik.smiles.smilesexplorer.ui.subscription.SubscriptionScreen
import ae.quavivik.smiles.smilesexplorer.viewmodels.FreePassSelectionViewModel
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import ae.quavivik.smiles.ui.error.SmileErrorView
import ae.quavivik.smiles.ui.webview.WebViewActivity
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class SmilesExplorerActivity : Hilt_SmilesExplorerActivity() {
    /**
     * Comes from the activity's view-model store, so it survives configuration changes. onCreate
     * configures it before the content is set, and ScreenContent reads its state.
     */
    private val viewModel: SmileExplorerViewModel by viewModels()

    /**
     * Assigned only once the explorer type is known and the graph composes, which is why
     * paymentLauncher checks isInitialized before using it.
     */
    lateinit var navController: NavHostController
    /**
     * Set when the subscribe route composes, so onResume forwards resume events only after that
     * route has been shown; until then it stays null.
     */
    var subscriptionViewModel: SubscriptionScreenViewModel? = null

    companion object

    /**
     * Registered when the activity is constructed, because the Activity Result API needs
     * registration before the activity starts. Navigation happens only for RESULT_OK with a
     * PAYMENT_SUCCESS extra of true; a cancelled result, missing data or a false flag is ignored.
     */
    internal val paymentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    if (data.getBooleanExtra("PAYMENT_SUCCESS", false)) {
                        // The navigation graph may not have been composed yet
                        if (::navController.isInitialized) {
                            navController.navigate("explorer_route_subscription_pass_success")
                        }
                    }
                }
            }
        }

    /**
     * Builds the intent for PaymentListActivity. With a null package the bundle stays empty, so no
     * payment extras are added. Otherwise the offer is sent as a parcelable, with sub-type
     * explorer and the promo and gift flags set to false.
     */
    internal fun getPaymentBundle(selectedPackage: LifestyleOffer?): Intent {
        val bundle = Bundle()
        val intent = Intent(this, PaymentListActivity::class.java)

        if (selectedPackage != null) {
            bundle.putInt(
                "EXTRA_PAYMENT_PAYMENT_ITEM_TYPE", 5
            )
            bundle.putString(
                "EXTRA_PAYMENT_PAYMENT_ITEM_SUB_TYPE", "explorer"
            )
            bundle.putBoolean(
                "EXTRA_PAYMENT_IS_LIFESTYLE_PROMO_OFFER", false
            )
            bundle.putParcelable(
                "EXTRA_PAYMENT_LIFESTYLE_OFFER", selectedPackage
            )
            bundle.putBoolean(
                "EXTRA_PAYMENT_IS_SPECIAL_GIFT_OFFER", false
            )
            bundle.putParcelable(
                "EXTRA_PAYMENT_VALIDATE_PROMO_CODE_RESPONSE", null
            )
        }
        intent.putExtras(bundle)
        return intent
    }

    /**
     * Whatever result comes back, the activity is restarted so that its state loads afresh.
     */
    private val onViewPassLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            reloadCurrentActivity()
        }


    // Restarts this screen with the intent it was opened with
    internal fun reloadCurrentActivity() {
        // The intent is captured before finish so the new instance gets the same extras, including
        // the platinum flag read in ScreenContent.
        val currentIntent = intent
        finish()
        startActivity(currentIntent)
    }

    /**
     * A null URL is passed on unchanged as the extra.
     */
    internal fun startWebViewActivity(redirectionURL: String?) {
        val webViewIntent = Intent(this, WebViewActivity::class.java)
        webViewIntent.putExtra("EXTRA_WEB_VIEW_URL", redirectionURL)
        startActivity(webViewIntent)
    }

    @Composable
    fun ScreenContent(modifier: Modifier = Modifier, viewModel: SmileExplorerViewModel) {
        // Reading value here makes the composable recompose on every new state emission.
        val uiState = viewModel.explorerUiState.collectAsStateWithLifecycle().value
        var isPlatinumFreeTicketAvailed =
            intent.getBooleanExtra("platinumUserFreeTicketScreen", false)

        // Loading takes priority over error, and error over content. If neither applies and
        // explorerType is null, nothing is drawn.
        if (uiState.isLoading) {
            SmileProgressIndicator(backgroundColor = Color.White)
        } else if (uiState.onError != null) {
            SmileErrorView(throwable = uiState.onError,
                onRetry = { viewModel.loadExplorerDetails() })

        } else if (uiState.explorerType != null) {
            // Only SUBSCRIBED starts at the subscribe route; every other type opens the
            // unsubscribe route.
            val startDestination: String = when (uiState.explorerType) {
                SMILE_EXPLORER_TYPE.SUBSCRIBED -> "explorer_route_subscribe"
                else -> "explorer_route_unsubscribe"
            }

            // rememberNavController returns the same controller across recompositions. The field
            // is updated to it so the payment result callback can navigate.
            navController = rememberNavController()

            NavHost(
                navController = navController, startDestination = startDestination
            ) {
                // Created each time the graph builder runs, and captured by the routes below. An
                // offer stored by onGetPackage is then read by the package, gift detail and
                // subscription success routes.
                val selectedPackage = Ref.ObjectRef<LifestyleOffer?>()
                composable(route = "explorer_route_unsubscribe") {
                    UnSubscriptionRoute(this@SmilesExplorerActivity, uiState, modifier)(this, it)
                }
                composable(route = "explorer_route_subscribe") {
                    // This viewModels is the activity's delegate, so the view model is scoped to
                    // the activity rather than to the back-stack entry. The field copy lets
                    // onResume reach it.
                    val subscriptionScreenViewModel: SubscriptionScreenViewModel by viewModels()
                    subscriptionViewModel = subscriptionScreenViewModel
                    SubscriptionScreen(
                        modifier = modifier, viewModel = subscriptionScreenViewModel,
                        onAvailClick = {
                            navController.navigate(
                                "explorer_route_Free_pass_selection?isFromPackageSuccess={isFromPackageSuccess}".replace(
                                    "{isFromPackageSuccess}", false.toString()
                                )
                            )
                        },
                        onGetPackage = {
                            selectedPackage.element = it
                            navController.navigate("explorer_route_subscribe_package")
                        },
                        onOpenStoryDetail = OfferRedirectAction(this@SmilesExplorerActivity))
                }
                // isFromPackageSuccess is an optional query argument; the subscribe route fills it
                // as explorer_route_Free_pass_selection?isFromPackageSuccess=false. On payment
                // success the route is built with the transaction number and a URI-encoded offer
                // title, so spaces or slashes in the title cannot break route matching.
                composable(arguments = listOf(navArgument("isFromPackageSuccess") { type =
                    NavType.BoolType }),
                    route = "explorer_route_Free_pass_selection?isFromPackageSuccess={isFromPackageSuccess}",
                    content = {
                        val freePassSelectionViewModel: FreePassSelectionViewModel by viewModels()
                        FreePassSelectionScreen(
                            onBackPressed = { navController.popBackStack() },
                            viewModel = freePassSelectionViewModel,
                            onSkip = { reloadCurrentActivity() },
                            onPaymentSuccess = { (offer, response) ->
                                navController.navigate(
                                    "explorer_route_Free_pass_success?TRANSACTION_NUMBER=${response.transactionNo}/OfferTitle=${Uri.encode(offer.offerTitle)}"
                                )
                            }
                        )
                    })
                // Both arguments are nullable. The success screen shows OfferTitle.
                composable(route = "explorer_route_Free_pass_success?TRANSACTION_NUMBER={TRANSACTION_NUMBER}/OfferTitle={OfferTitle}",
                    arguments = listOf(navArgument("TRANSACTION_NUMBER") {
                        nullable = true; type = NavType.StringType
                    }, navArgument("OfferTitle") {
                        nullable = true; type = NavType.StringType
                    }),
                    content = { backStackEntry ->
                        FreePassSuccessComposable(viewModel, this@SmilesExplorerActivity)(this, backStackEntry)
                    })
                // Reached from paymentLauncher after a successful payment. It receives the shared
                // package holder and the start destination chosen above.
                composable(route = "explorer_route_subscription_pass_success") {
                    SubscriptionPassSuccessComposable(
                        selectedPackage, viewModel, this@SmilesExplorerActivity, startDestination
                    )(this, it)
                }
                composable(route = "explorer_route_smiles_voucher") {
                    SmilesVoucherComposable(viewModel, this@SmilesExplorerActivity)(this, it)
                }
                composable(route = "explorer_route_subscribe_package") {
                    SubscriptionPackagesRoute(viewModel, selectedPackage, this@SmilesExplorerActivity)(this, it)
                }
                composable(route = "explorer_route_gift_package_detail") {
                    GiftCardDetailRoute(viewModel, this@SmilesExplorerActivity, selectedPackage)(this, it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, which is why ScreenContent is given
        // navigationBarsPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Set before setContent, so the first composition already runs with it.
        viewModel.setPersonalizationSource(personalizationSource)
        StatusBarUtils.setStatusBarColors(this, false)
        setContent {
            ScreenContent(modifier = Modifier.navigationBarsPadding(), viewModel = viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the subscribe route has not yet composed and the field is still null.
        subscriptionViewModel?.onResume()
    }
}
